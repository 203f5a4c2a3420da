/*
 * Sends no fields of its own and relies on the client's mac. The reply is one long user id, which
 * GameClient keeps for later requests.
 */
package com.nortetra.message.user;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

/** 用 MAC 登陆, 回复用户 id */
public class LoginMacMessage extends AbstractMessage {

	private long	userId;

	public LoginMacMessage() {
		super(MessageConstant.LOGIN_MAC);
	}

	@Override
	public void encode(IoBuffer buffer) {
		userId = buffer.getLong();
	}

	public long getUserId() {
		return userId;
	}
}
