package com.jallatro.pay.d;

import com.unicom.dcLoader.Utils;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

final class PayResultListener implements Utils.UnipayPayResultListener {

	private int requestId;
	private PayCallback callback;
	private UnicomWoPay outer;

	public PayResultListener(UnicomWoPay outer, int requestId,
			PayCallback callback) {
		this.outer = outer;
		this.requestId = requestId;
		this.callback = callback;
	}

	@Override
	public void PayResult(String pay_code, int flag, int cpparam, String result) {
		outer.d.closeProgressDialog();

		PayLog.Log("XOPayment:UnicomWoPay", "UnipayPayResultListener:" + pay_code + ":flag=" + flag
				+ ",flag2=" + cpparam + ":error:" + result);

		switch (flag) {
		case 1: {
			callback.payResult(requestId, 0, "订购成功");
			outer.sendNotify(outer.orderId, pay_code, 2,
					outer.a_ + "", PubUtils.getImei(outer.e), result
							+ cpparam, outer.b_ + "", outer.b_
							+ "", outer.b_
							+ "");
		}
			break;
		case 2: {
			callback.payResult(requestId, 2, "订购失败");
			outer.sendNotify(outer.orderId, pay_code, -1,
					outer.a_ + "", PubUtils.getImei(outer.e), result
							+ cpparam, outer.b_ + "", outer.b_
							+ "", outer.b_
							+ "");
		}
			break;
		case 3: {
			callback.payResult(requestId, 1, "订购取消");
			outer.sendNotify(outer.orderId, pay_code, -2,
					outer.a_ + "", PubUtils.getImei(outer.e), result
							+ cpparam, outer.b_ + "", outer.b_
							+ "", outer.b_
							+ "");
		}
			break;
		default: {
			callback.payResult(requestId, 2, "未知错误");
			outer.sendNotify(outer.orderId, pay_code, -3,
					outer.a_ + "", PubUtils.getImei(outer.e), result
							+ cpparam, outer.b_ + "", outer.b_
							+ "", outer.b_
							+ "");
		}
			break;
		}
	}
}
