/*
 * Sends no fields of its own. The reply is an int day count followed by one MfntSignUp record,
 * read in that order. GameClient hands the whole message to MfntGetSignUpInfoAction.
 */
package com.nortetra.mfnt.message;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.mfnt.pojo.MfntSignUp;

/** 报名信息: 本月天数和自己的报名 */
public class MfntGetSignUpInfo extends AbstractMessage {

	private int					monthDays;

	private final MfntSignUp	signUpInfo	= new MfntSignUp();

	public MfntGetSignUpInfo() {
		super(MessageConstant.MFNT_GET_SIGN_UP_INFO);
	}

	@Override
	public void encode(IoBuffer buffer) {
		monthDays = buffer.getInt();
		signUpInfo.encode(buffer);
	}

	public int getMonthDays() {
		return monthDays;
	}

	public MfntSignUp getSignUpInfo() {
		return signUpInfo;
	}
}
