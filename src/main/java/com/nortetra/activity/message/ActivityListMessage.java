package com.nortetra.activity.message;

import com.nortetra.activity.pojo.GameActivity;
import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 活动列表
 */
public class ActivityListMessage extends AbstractMessage {

	private final String		mac;

	private final String		zhebie;

	private final int			gameId;

	private final String		gameVersion;

	private List<GameActivity>	activitys	= new ArrayList<GameActivity>();

	public ActivityListMessage(String mac, String zhebie, int gameId, String gameVersion) {
		super(MessageConstant.ACTIVITY_LIST);
		this.mac = mac;
		this.zhebie = zhebie;
		this.gameId = gameId;
		this.gameVersion = gameVersion;
	}

	@Override
	public void decode(Map<String, Object> request) {
		request.put("mac", mac);
		request.put("zhebie", zhebie);
		request.put("gameId", gameId);
		request.put("gameVersion", gameVersion);
	}

	@Override
	public void encode(IoBuffer buffer) {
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
