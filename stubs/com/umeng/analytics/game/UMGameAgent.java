// Stand-in for Umeng's game analytics (not served by Maven Central): it prints and keeps what it is told,
// the event ids among it.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMGameAgent {

	public static final List<String> told = Collections.synchronizedList(new ArrayList<>());

	private static void tell(String what) {
		System.out.println("UMGameAgent " + what);
		told.add(what);
	}

	public static void init(Context context) {
		tell("init");
	}

	public static void onPause(Context context) {
		tell("onPause");
	}

	public static void onResume(Context context) {
		tell("onResume");
	}

	public static void onEvent(Context context, String eventId) {
		tell("event=" + eventId);
	}
}
