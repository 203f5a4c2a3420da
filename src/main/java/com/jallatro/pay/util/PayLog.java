/*
 * Writes each message at info level to the Android log.
 */
package com.jallatro.pay.util;

/** 支付日志 */
public class PayLog {

	public static void Log(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
