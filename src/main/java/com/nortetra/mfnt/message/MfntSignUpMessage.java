package com.nortetra.mfnt.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 报名, 回复 MfntManager 的 Errno 值
 */
public class MfntSignUpMessage extends AbstractMessage {

	private final int	type;

	private int			errno;

	public MfntSignUpMessage(int type) {
		super(MessageConstant.MFNT_SIGN_UP);
		this.type = type;
	}

	@Override
	public void decode(Map<String, Object> request) {
		request.put("type", type);
	}

	@Override
	public void encode(IoBuffer buffer) {
		errno = buffer.getInt();
	}

	public int getErrno() {
		return errno;
	}
}
