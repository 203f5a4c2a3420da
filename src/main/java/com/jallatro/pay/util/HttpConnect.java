/*
 * Performs one GET with 10-second connect and read timeouts and returns the body decoded as UTF-8.
 * A non-200 status or an I/O error gives null, and I/O errors are also logged with the URL.
 */
package com.jallatro.pay.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** 一次 GET 请求 */
public class HttpConnect {

	private final String	url;

	public HttpConnect(String url) {
		this.url = url;
	}

	/** @return 回复内容, 失败时为 null */
	public String Connect() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			return new String(connection.getInputStream().readAllBytes(), "UTF-8");
		} catch (IOException e) {
			PayLog.Log("HttpConnect", url + ": " + e);
			return null;
		}
	}
}
