/*
 * Requests the activity list, sending mac, zhebie, gameId and gameVersion as form fields. The
 * reply is a short count followed by that many GameActivity records. They are read in order into
 * the list that GameClient hands to the ActivityDao callback.
 */
package com.nortetra.activity.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.activity.pojo.GameActivity;

import java.util.ArrayList;
import java.util.List;

/** 活动列表 */
public class ActivityListMessage extends AbstractMessage {

	private final List<GameActivity>	activitys	= new ArrayList<GameActivity>();

	public ActivityListMessage(String mac, String zhebie, int gameId, String gameVersion) {
		super(MessageConstant.ACTIVITY_LIST);
		put("mac", mac);
		put("zhebie", zhebie);
		put("gameId", gameId);
		put("gameVersion", gameVersion);
	}

	@Override
	public void encode(IoBuffer buffer) {
		// A count of 0 or below leaves the list empty; a count of 2 reads two records back to
		// back.
		for (int i = buffer.getShort(); i > 0; i--) {
			GameActivity activity = new GameActivity();
			activity.encode(buffer);
			activitys.add(activity);
		}
	}

	public List<GameActivity> getActivitys() {
		return activitys;
	}
}
