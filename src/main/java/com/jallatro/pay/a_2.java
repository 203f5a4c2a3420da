package com.jallatro.pay;

import android.app.Activity;

/** 支付渠道的基类, 保存当前订单的值 */
public abstract class a_2 {

	/** 支付入口 */
	public Payment	d;

	/** 支付的 Activity */
	public Activity	e;

	/** 订单金额 (分) */
	public int		a_;

	/** 订单的用户 id */
	public String	b_;

	public a_2(Activity activity, Payment payment) {
		e = activity;
		d = payment;
	}

	public void a(int requestId, int rmb, String productKey, String orderid, String userId, PayCallback callback) {
		a_ = rmb;
		b_ = userId;
	}
}
