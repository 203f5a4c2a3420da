/*
 * Sends matchId and type as form fields. The reply is one MfntPoint record, read into the point
 * created with the message, which GameClient hands to the IGetPointDo callback.
 */
package com.nortetra.mfnt.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.mfnt.pojo.MfntPoint;

/** 取回自己的积分 */
public class MfntGetPoint extends AbstractMessage {

	private final MfntPoint	point	= new MfntPoint();

	public MfntGetPoint(int matchId, int type) {
		super(MessageConstant.MFNT_GET_POINT);
		put("matchId", matchId);
		put("type", type);
	}

	@Override
	public void encode(IoBuffer buffer) {
		point.encode(buffer);
	}

	public MfntPoint getPoint() {
		return point;
	}
}
