package com.jallatro.pay;

/** 支付结果回调: state 0 成功, 1 取消, 2 失败 */
public interface PayCallback {

	void payResult(int requestId, int state, String msg);
}
