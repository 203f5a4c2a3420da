/*
 * Handles the Unicom SDK payment result for one request: it closes the progress dialog, logs the
 * raw values, then reports to the caller and to the notify server with codes chosen from the SDK
 * flag. The channel's orderId, rmb and userId are read when the result arrives, not when the
 * listener was built.
 */
package com.jallatro.pay.d;

import com.unicom.dcLoader.Utils;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

final class PayResultListener implements Utils.UnipayPayResultListener {

	private int requestId;
	private PayCallback callback;
	private UnicomWoPay channel;

	public PayResultListener(UnicomWoPay channel, int requestId,
			PayCallback callback) {
		this.channel = channel;
		this.requestId = requestId;
		this.callback = callback;
	}

	@Override
	public void PayResult(String pay_code, int flag, int cpparam, String result) {
		// Closed first so the dialog goes away for every flag, including unknown ones.
		channel.payment.closeProgressDialog();

		PayLog.Log("XOPayment:UnicomWoPay", "UnipayPayResultListener:" + pay_code + ":flag=" + flag
				+ ",flag2=" + cpparam + ":error:" + result);

		// Flag 1 gives caller code 0 and notify status 2, flag 2 gives 2 and -1, flag 3 gives 1
		// and -2, and any other flag gives 2 and -3.
		switch (flag) {
		case 1: {
			callback.payResult(requestId, 0, "订购成功");
			// The memo joins result and cpparam as text, so result "ok" with cpparam 7 becomes
			// "ok7"; userId fills the phone, app and provider slots alike.
			channel.sendNotify(channel.orderId, pay_code, 2,
					channel.rmb + "", PubUtils.getImei(channel.activity), result
							+ cpparam, channel.userId + "", channel.userId
							+ "", channel.userId
							+ "");
		}
			break;
		case 2: {
			callback.payResult(requestId, 2, "订购失败");
			channel.sendNotify(channel.orderId, pay_code, -1,
					channel.rmb + "", PubUtils.getImei(channel.activity), result
							+ cpparam, channel.userId + "", channel.userId
							+ "", channel.userId
							+ "");
		}
			break;
		case 3: {
			callback.payResult(requestId, 1, "订购取消");
			channel.sendNotify(channel.orderId, pay_code, -2,
					channel.rmb + "", PubUtils.getImei(channel.activity), result
							+ cpparam, channel.userId + "", channel.userId
							+ "", channel.userId
							+ "");
		}
			break;
		default: {
			callback.payResult(requestId, 2, "未知错误");
			channel.sendNotify(channel.orderId, pay_code, -3,
					channel.rmb + "", PubUtils.getImei(channel.activity), result
							+ cpparam, channel.userId + "", channel.userId
							+ "", channel.userId
							+ "");
		}
			break;
		}
	}
}
