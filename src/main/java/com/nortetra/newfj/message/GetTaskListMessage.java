package com.nortetra.newfj.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.task.TaskGift;

import java.util.List;
import java.util.Map;

/**
 * 任务列表: 每个任务的奖励
 */
public class GetTaskListMessage extends AbstractMessage {

	private List<TaskGift>	response;

	public GetTaskListMessage() {
		super(MessageConstant.GET_TASK_LIST);
	}

	@Override
	public void decode(Map<String, Object> request) {
	}

	@Override
	public void encode(IoBuffer buffer) {
		response = TaskGift.encodeList(buffer);
	}

	public List<TaskGift> getResponse() {
		return response;
	}
}
