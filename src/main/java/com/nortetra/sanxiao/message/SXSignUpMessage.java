/*
 * Builds a sign-up request from device, game, phone and type fields, then reads the reply's
 * status, total days and sign-up info from the buffer.
 */
package com.nortetra.sanxiao.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.sanxiao.pojo.SXSignUpInfo;

/** 签到: type 为签到, 分享加分或取签到信息 */
public class SXSignUpMessage extends AbstractMessage {

	private int					status;

	private int					totalDays;

	private final SXSignUpInfo	info	= new SXSignUpInfo();

	public SXSignUpMessage(String mac, int gameId, String gameVersion, String phone, String type) {
		super(MessageConstant.SX_SIGN_UP);
		put("mac", mac);
		put("gameId", gameId);
		put("gameVersion", gameVersion);
		put("phone", phone);
		put("type", type);
	}

	@Override
	public void encode(IoBuffer buffer) {
		// The reply order is status, totalDays, then the info's own fields; info is filled in
		// place, so getInfo always returns the same object.
		status = buffer.getInt();
		totalDays = buffer.getInt();
		info.encode(buffer);
	}

	public int getStatus() {
		return status;
	}

	public int getTotalDays() {
		return totalDays;
	}

	public SXSignUpInfo getInfo() {
		return info;
	}
}
