package com.jallatro.pay.d;

import com.jallatro.pay.util.HttpConnect;
import com.jallatro.pay.util.PubUtils;

final class NotifyTask implements Runnable {
	private UnicomWoPay outer;
	private final StringBuffer url;

	NotifyTask(UnicomWoPay outer, StringBuffer url) {
		this.outer = outer;
		this.url = url;
	}

	public final void run() {
		String content = new HttpConnect(url.toString()).Connect();
		PubUtils.parseJson(content);
	}
}
