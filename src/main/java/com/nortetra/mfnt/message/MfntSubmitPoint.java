/*
 * Sends matchId, type, point and summary as form fields, and a null summary is left out of the
 * body. The reply is one byte.
 */
package com.nortetra.mfnt.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

/** 提交积分 */
public class MfntSubmitPoint extends AbstractMessage {

	private boolean	success;

	public MfntSubmitPoint(int matchId, int type, int point, String summary) {
		super(MessageConstant.MFNT_SUBMIT_POINT);
		put("matchId", matchId);
		put("type", type);
		put("point", point);
		put("summary", summary);
	}

	@Override
	public void encode(IoBuffer buffer) {
		// Any nonzero byte counts as success; 0 means failure.
		success = buffer.getByte() != 0;
	}

	public boolean isSuccess() {
		return success;
	}
}
