package com.nortetra.sanxiao.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.sanxiao.pojo.SXSignUpInfo;

import java.util.Map;

/**
 * 签到: type 为签到, 分享加分或取签到信息
 */
public class SXSignUpMessage extends AbstractMessage {

	private final String		mac;

	private final int			gameId;

	private final String		gameVersion;

	private final String		phone;

	private final String		type;

	private int					status;

	private int					totalDays;

	private final SXSignUpInfo	info	= new SXSignUpInfo();

	public SXSignUpMessage(String mac, int gameId, String gameVersion, String phone, String type) {
		super(MessageConstant.SX_SIGN_UP);
		this.mac = mac;
		this.gameId = gameId;
		this.gameVersion = gameVersion;
		this.phone = phone;
		this.type = type;
	}

	@Override
	public void decode(Map<String, Object> request) {
		request.put("mac", mac);
		request.put("gameId", gameId);
		request.put("gameVersion", gameVersion);
		request.put("phone", phone);
		request.put("type", type);
	}

	@Override
	public void encode(IoBuffer buffer) {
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
