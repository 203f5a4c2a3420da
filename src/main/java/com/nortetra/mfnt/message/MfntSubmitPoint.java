package com.nortetra.mfnt.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 提交积分
 */
public class MfntSubmitPoint extends AbstractMessage {

	private final int		matchId;

	private final int		type;

	private final int		point;

	private final String	summary;

	private boolean			success;

	public MfntSubmitPoint(int matchId, int type, int point, String summary) {
		super(MessageConstant.MFNT_SUBMIT_POINT);
		this.matchId = matchId;
		this.type = type;
		this.point = point;
		this.summary = summary;
	}

	@Override
	public void decode(Map<String, Object> request) {
		request.put("matchId", matchId);
		request.put("type", type);
		request.put("point", point);
		request.put("summary", summary);
	}

	@Override
	public void encode(IoBuffer buffer) {
		success = buffer.getByte() != 0;
	}

	public boolean isSuccess() {
		return success;
	}
}
