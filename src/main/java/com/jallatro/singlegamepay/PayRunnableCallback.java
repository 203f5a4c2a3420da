package com.jallatro.singlegamepay;

import com.unity3d.player.UnityPlayer;
import com.jallatro.pay.PayCallback;

class PayRunnableCallback implements PayCallback {

	final PayRunnable payRunnable;

	PayRunnableCallback(PayRunnable payRunnable) {
		this.payRunnable = payRunnable;
	}

	/**
	 * Only statePay 0 records payTime. Every result is forwarded to Unity as "statePay|msg", e.g.
	 * "0|msg".
	 */
	@Override
	public void payResult(int requestId, int statePay, String msg) {
		// 0 表示支付成功
		if (statePay == 0) {

			PaySdkActivity.payTime = System.currentTimeMillis();
		}
		// 交易返回
		UnityPlayer.UnitySendMessage(
				this.payRunnable.activity.mUnityCallBackGameObjectName,
				this.payRunnable.activity.mUnityCallBackGameObjectMethodName,
				statePay + "|" + msg);
	}

}
