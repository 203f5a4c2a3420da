/*
 * Sends no fields of its own. TaskGift.encodeList parses the whole reply, and GameClient hands the
 * message to GetTaskListMessageAction. The response stays null until encode runs.
 */
package com.nortetra.newfj.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.task.TaskGift;

import java.util.List;

/** 任务列表: 每个任务的奖励 */
public class GetTaskListMessage extends AbstractMessage {

	private List<TaskGift>	response;

	public GetTaskListMessage() {
		super(MessageConstant.GET_TASK_LIST);
	}

	@Override
	public void encode(IoBuffer buffer) {
		response = TaskGift.encodeList(buffer);
	}

	public List<TaskGift> getResponse() {
		return response;
	}
}
