package com.nortetra.mfnt.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.mfnt.pojo.MfntPoint;

import java.util.Map;

/**
 * 取回自己的积分
 */
public class MfntGetPoint extends AbstractMessage {

	private final int		matchId;

	private final int		type;

	private final MfntPoint	point	= new MfntPoint();

	public MfntGetPoint(int matchId, int type) {
		super(MessageConstant.MFNT_GET_POINT);
		this.matchId = matchId;
		this.type = type;
	}

	@Override
	public void decode(Map<String, Object> request) {
		request.put("matchId", matchId);
		request.put("type", type);
	}

	@Override
	public void encode(IoBuffer buffer) {
		point.encode(buffer);
	}

	public MfntPoint getPoint() {
		return point;
	}
}
