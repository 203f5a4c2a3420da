/*
 * Sends the sign-up type as a form field. The reply is one int error code, and GameClient passes
 * the whole message to MfntSignUpAction.
 */
package com.nortetra.mfnt.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

/** 报名, 回复 MfntManager 的 Errno 值 */
public class MfntSignUpMessage extends AbstractMessage {

	private int	errno;

	public MfntSignUpMessage(int type) {
		super(MessageConstant.MFNT_SIGN_UP);
		put("type", type);
	}

	@Override
	public void encode(IoBuffer buffer) {
		errno = buffer.getInt();
	}

	public int getErrno() {
		return errno;
	}
}
