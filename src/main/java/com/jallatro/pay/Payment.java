/*
 * Entry point for a purchase. Building a Payment loads the settings into the static settings field
 * and creates the channel, so the static getAppid needs a Payment built first. pay shows a
 * progress dialog, then hands the order to the channel. The dialog stays up until
 * closeProgressDialog is called.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.app.ProgressDialog;

import com.jallatro.pay.d.UnicomWoPay;

/** 支付入口: 读取支付设置, 订单交给联通沃支付渠道 */
public class Payment {

	/** 已读取的支付设置 */
	public static PaySettings	settings;

	private static Payment		self;

	private final Activity		activity;

	private final PayChannel	channel;

	private ProgressDialog		progressDialog;

	private Payment(Activity activity) {
		this.activity = activity;
		settings = PaySettings.load(activity);
		channel = new UnicomWoPay(activity, this);
	}

	/** 同一个 Activity 得到同一个 Payment */
	public static Payment getInstance(Activity activity, int ctOpenPayType) {
		// Compares by reference: a different Activity gets a fresh Payment and channel, replacing
		// the old one.
		if (self == null || self.activity != activity)
			self = new Payment(activity);
		return self;
	}

	public static String getAppid() {
		return settings.getAppid();
	}

	public void pay(int requestId, int rmb, String productKey, String orderId, PayCallback callback) {
		progressDialog = ProgressDialog.show(activity, null, "正在支付...");
		channel.pay(requestId, rmb, productKey, orderId, getAppid(), callback);
	}

	public void closeProgressDialog() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}
}
