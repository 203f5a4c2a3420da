/*
 * Sign-up record read in fixed order: long userId, int type, then a string date.
 */
package com.nortetra.mfnt.pojo;

import com.nortetra.io.IoBuffer;

/** 用户的报名信息: 报名类型 (未报名为 -1) 和报名日期 */
public class MfntSignUp {

	private long	userId;

	private int		type;

	private String	date;

	public void encode(IoBuffer buffer) {
		userId = buffer.getLong();
		type = buffer.getInt();
		date = buffer.getString();
	}

	@Override
	public String toString() {
		return "MfntSignUp [userId=" + userId + ", type=" + type + ", date=" + date + "]";
	}
}
