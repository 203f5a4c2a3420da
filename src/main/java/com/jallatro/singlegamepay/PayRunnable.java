/*
 * Holds one payment request so it can be posted to a Handler; run() hands it to the shared Payment
 * along with a result callback.
 */
package com.jallatro.singlegamepay;

class PayRunnable implements Runnable {

	final PaySdkActivity activity;
	private final int rmb;
	private final String productType;
	private final String xo;
	

	PayRunnable(PaySdkActivity activity, int rmb, String productType, String xo) {

		this.activity = activity;
		this.rmb = rmb;
		this.productType = productType;
		this.xo = xo;

	}

	@Override
	public void run() {

		// Post-increment gives each request its own id: the first gets 0, the next 1.
		PaySdkActivity.payment.pay(PaySdkActivity.payNumber++, rmb, productType, xo, new PayRunnableCallback(this));
	}

}
