/*
 * Holds the last sign-up date and share count read from a reply, in that wire order.
 */
package com.nortetra.sanxiao.pojo;

import com.nortetra.io.IoBuffer;

/** 签到信息: 最后签到日期和分享次数 */
public class SXSignUpInfo {

	private String	lastDate;

	private int		shareCount;

	public void encode(IoBuffer buffer) {
		lastDate = buffer.getString();
		shareCount = buffer.getInt();
	}

	@Override
	public String toString() {
		return "SXSignUpInfo [lastDate=" + lastDate + ", shareCount=" + shareCount + "]";
	}
}
