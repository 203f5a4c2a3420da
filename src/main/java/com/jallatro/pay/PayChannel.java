/*
 * Base class for payment channels that holds the owning Payment and Activity. pay only records rmb
 * and userId, so each call replaces the previous order's values.
 */
package com.jallatro.pay;

import android.app.Activity;

/** 支付渠道的基类, 保存当前订单的值 */
public abstract class PayChannel {

	/** 支付入口 */
	public Payment	payment;

	/** 支付的 Activity */
	public Activity	activity;

	/** 订单金额 (分) */
	public int		rmb;

	/** 订单的用户 id */
	public String	userId;

	public PayChannel(Activity activity, Payment payment) {
		this.activity = activity;
		this.payment = payment;
	}

	public void pay(int requestId, int rmb, String productKey, String orderid, String userId, PayCallback callback) {
		this.rmb = rmb;
		this.userId = userId;
	}
}
