// Stand-in for Baidu's statistics service (not served by Maven Central): it prints and keeps what it is told.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatService {

	public static final List<String> told = Collections.synchronizedList(new ArrayList<>());

	private static void tell(String what) {
		System.out.println("StatService " + what);
		told.add(what);
	}

	public static void setAppKey(String appKey) {
		tell("appKey=" + appKey);
	}

	public static void setAppChannel(String channel) {
		tell("channel=" + channel);
	}

	public static void setSessionTimeOut(int seconds) {
		tell("sessionTimeOut=" + seconds);
	}

	public static void onPause(Context context) {
		tell("onPause");
	}

	public static void onResume(Context context) {
		tell("onResume");
	}
}
