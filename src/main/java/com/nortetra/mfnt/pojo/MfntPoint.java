/*
 * One rank entry read in fixed order: long userId, string bossId, string nickName, int distance.
 * The same layout serves the own-point reply and each rank list entry.
 */
package com.nortetra.mfnt.pojo;

import com.nortetra.io.IoBuffer;

/** 一个用户在一个排行榜上的积分 */
public class MfntPoint {

	private long	userId;

	private String	bossId;

	private String	nickName;

	private int		distance;

	public void encode(IoBuffer buffer) {
		userId = buffer.getLong();
		bossId = buffer.getString();
		nickName = buffer.getString();
		distance = buffer.getInt();
	}

	public long getUserId() {
		return userId;
	}

	public String getBossId() {
		return bossId;
	}

	public String getNickName() {
		return nickName;
	}

	public int getDistance() {
		return distance;
	}

	@Override
	public String toString() {
		return "MfntPoint [userId=" + userId + ", bossId=" + bossId + ", nickName=" + nickName + ", distance="
				+ distance + "]";
	}
}
