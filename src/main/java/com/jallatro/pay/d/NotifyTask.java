/*
 * Runnable that sends the prebuilt notify URL through HttpConnect on its own thread and passes the
 * returned text to PubUtils.parseJson.
 */
package com.jallatro.pay.d;

import com.jallatro.pay.util.HttpConnect;
import com.jallatro.pay.util.PubUtils;

final class NotifyTask implements Runnable {
	private UnicomWoPay channel;
	private final StringBuffer url;

	NotifyTask(UnicomWoPay channel, StringBuffer url) {
		this.channel = channel;
		this.url = url;
	}

	public final void run() {
		String content = new HttpConnect(url.toString()).Connect();
		PubUtils.parseJson(content);
	}
}
