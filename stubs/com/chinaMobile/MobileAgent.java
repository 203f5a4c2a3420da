// Stand-in for China Mobile's statistics agent (not served by Maven Central): it prints and keeps what it is told.
package com.chinaMobile;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobileAgent {

	public static final List<String> told = Collections.synchronizedList(new ArrayList<>());

	public static void onPause(Context context) {
		System.out.println("MobileAgent onPause");
		told.add("onPause");
	}

	public static void onResume(Context context) {
		System.out.println("MobileAgent onResume");
		told.add("onResume");
	}
}
