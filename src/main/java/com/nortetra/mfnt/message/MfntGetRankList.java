/*
 * Sends matchId and type as form fields. The reply is a short count followed by that many
 * MfntPoint records, kept in reply order.
 */
package com.nortetra.mfnt.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.mfnt.pojo.MfntPoint;

import java.util.ArrayList;
import java.util.List;

/** 排行榜, 积分从高到低 */
public class MfntGetRankList extends AbstractMessage {

	private final List<MfntPoint>	rankList	= new ArrayList<MfntPoint>();

	public MfntGetRankList(int matchId, int type) {
		super(MessageConstant.MFNT_GET_RANK_LIST);
		put("matchId", matchId);
		put("type", type);
	}

	@Override
	public void encode(IoBuffer buffer) {
		// A count of 0 or less yields an empty list; a count of 3 reads three records back to
		// back.
		for (int i = buffer.getShort(); i > 0; i--) {
			MfntPoint point = new MfntPoint();
			point.encode(buffer);
			rankList.add(point);
		}
	}

	public List<MfntPoint> getRankList() {
		return rankList;
	}
}
