package com.jallatro.pay.d;

import android.app.Activity;

import com.unicom.dcLoader.Utils;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.a_2;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class UnicomWoPay extends a_2 {
	private static final String TAG = "XOPayment:UnicomWoPay";
	String orderId;

	public UnicomWoPay(Activity activity, Payment d) {
		super(activity, d);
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
	public void a(final int requestId, int rmb, String productKey, String orderid, String userId,
			final PayCallback callback) {
		super.a(requestId, rmb, productKey, orderid, userId, callback);

		float rmbyuan = Float.valueOf(rmb) / (float) 100;

		final String paycode = Payment.e.getUnicomWoProductNum(rmb, productKey);
		final String payname = Payment.e.getUnicomWoProductName(rmb, productKey);
		PayLog.Log(TAG, "pay：rmb=" + rmb + ",xo=" + orderid
				+ ",payCode=" + paycode + ",payName" + payname);
		orderId = buildOrderId(orderid);
		if (paycode == null || payname == null) {
			d.closeProgressDialog();
			callback.payResult(requestId, 2, "计费代码获取失败！");
			return;
		}

		Utils.getInstances().pay(e, paycode,
				new PayResultListener(this, requestId, callback));
	}

	public void sendNotify(String orderid, String orderName, int status, String amount, String imei,
			String memo, String phoneName, String appid, String provider) {

		StringBuffer url = new StringBuffer(
				Payment.e.getUnicomWoPayClientNotifyUrl());
		url.append("?amount=" + amount);
		url.append("&code=" + orderName);
		url.append("&status=" + status);
		url.append("&orderid=" + orderid);
		url.append("&userid=" + phoneName);
		url.append("&appid=" + appid);
		url.append("&imei=" + imei);
		url.append("&toicp=" + provider);
		url.append("&memo=" + PubUtils.urlEncodeUTF(memo));
		url.append("&versionCode=" + PubUtils.getVserionCode(e));

		String key = amount + orderName + status + orderid
				+ phoneName + appid+ Payment.e.getUnicomWoPayAppKey();

		url.append("&key=" + PubUtils.MD5(key));

		PayLog.Log(TAG, "Send:" + url.toString());

		NotifyTask nt = new NotifyTask(this, url);
		new Thread(nt).start();
	}
}
