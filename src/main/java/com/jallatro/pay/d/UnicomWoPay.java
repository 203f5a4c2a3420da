/*
 * Payment channel for Unicom Wo. pay looks up the paycode and product name in Payment.settings,
 * builds a timestamped order id and starts the SDK payment with a PayResultListener, which reports
 * back and calls sendNotify. sendNotify builds a query-string URL signed with an MD5 of selected
 * fields plus the app key and sends it on a new thread through NotifyTask. orderId is shared state
 * written by pay and read by the listener, so a second pay before the first result replaces the id
 * that the earlier notify reports.
 */
package com.jallatro.pay.d;

import android.app.Activity;

import com.unicom.dcLoader.Utils;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.PayChannel;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class UnicomWoPay extends PayChannel {
	private static final String TAG = "XOPayment:UnicomWoPay";
	String orderId;

	public UnicomWoPay(Activity activity, Payment payment) {
		super(activity, payment);
		logInit();
	}

	private static void logInit() {
		PayLog.Log(TAG, "init...");
	}

	// order id with a timestamp suffix, cut to 24 characters
	private static String buildOrderId(String orderid) {
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
		return PubUtils.strLen2(orderid + "_" + f.format(new Date()), 24);
	}

	@Override
	public void pay(final int requestId, int rmb, String productKey, String orderid, String userId,
			final PayCallback callback) {
		super.pay(requestId, rmb, productKey, orderid, userId, callback);

		final String paycode = Payment.settings.getUnicomWoProductNum(rmb, productKey);
		final String payname = Payment.settings.getUnicomWoProductName(rmb, productKey);
		PayLog.Log(TAG, "pay：rmb=" + rmb + ",xo=" + orderid
				+ ",payCode=" + paycode + ",payName" + payname);
		// Set before the paycode check, so a failed lookup still replaces the order id that a
		// pending listener would report.
		orderId = buildOrderId(orderid);
		if (paycode == null || payname == null) {
			payment.closeProgressDialog();
			callback.payResult(requestId, 2, "计费代码获取失败！");
			return;
		}

		// Returns without a result; the SDK later calls PayResultListener, which closes the dialog
		// and triggers sendNotify.
		Utils.getInstances().pay(activity, paycode,
				new PayResultListener(this, requestId, callback));
	}

	public void sendNotify(String orderid, String orderName, int status, String amount, String imei,
			String memo, String phoneName, String appid, String provider) {

		StringBuffer url = new StringBuffer(
				Payment.settings.getUnicomWoPayClientNotifyUrl());
		url.append("?amount=" + amount);
		url.append("&code=" + orderName);
		url.append("&status=" + status);
		url.append("&orderid=" + orderid);
		url.append("&userid=" + phoneName);
		url.append("&appid=" + appid);
		url.append("&imei=" + imei);
		url.append("&toicp=" + provider);
		url.append("&memo=" + PubUtils.urlEncodeUTF(memo));
		url.append("&versionCode=" + PubUtils.getVserionCode(activity));

		// The signature input is amount, code, status, orderid, userid, appid and the app key
		// joined in that order; imei, toicp, memo and versionCode are not covered, and memo is the
		// only value URL-encoded.
		String key = amount + orderName + status + orderid
				+ phoneName + appid+ Payment.settings.getUnicomWoPayAppKey();

		url.append("&key=" + PubUtils.MD5(key));

		PayLog.Log(TAG, "Send:" + url.toString());

		NotifyTask nt = new NotifyTask(this, url);
		// The request runs on a new thread so sendNotify returns without waiting on the network.
		new Thread(nt).start();
	}
}
