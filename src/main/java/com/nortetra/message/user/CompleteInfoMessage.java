/*
 * Sends nickName as a form field. The reply is one int return code, which GameClient passes to the
 * ICompleteInfoDo callback.
 */
package com.nortetra.message.user;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

/** 完善资料: 修改昵称 */
public class CompleteInfoMessage extends AbstractMessage {

	private int	returnCode;

	public CompleteInfoMessage(String nickName) {
		super(MessageConstant.COMPLETE_INFO_MSG);
		put("nickName", nickName);
	}

	@Override
	public void encode(IoBuffer buffer) {
		returnCode = buffer.getInt();
	}

	public int getReturnCode() {
		return returnCode;
	}
}
