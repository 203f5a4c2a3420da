/*
 * Sends taskId as a form field. The reply is an int error code followed by a TaskGift list, parsed
 * in that order. GameClient dispatches the whole message to SubmitTaskMessageAction. Until encode
 * runs, errno is 0 and the reward list is null.
 */
package com.nortetra.newfj.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.task.TaskGift;

import java.util.List;

/** 提交任务完成, 回复错误码和奖励 */
public class SubmitTaskMessage extends AbstractMessage {

	private int				errno;

	private List<TaskGift>	rewardResponse;

	public SubmitTaskMessage(int taskId) {
		super(MessageConstant.SUBMIT_TASK);
		put("taskId", taskId);
	}

	@Override
	public void encode(IoBuffer buffer) {
		errno = buffer.getInt();
		rewardResponse = TaskGift.encodeList(buffer);
	}

	public int getErrno() {
		return errno;
	}

	public List<TaskGift> getRewardResponse() {
		return rewardResponse;
	}
}
