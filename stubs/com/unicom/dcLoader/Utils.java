// Stand-in for China Unicom's billing SDK (a billing service isn't rebuilt here). Every payment answers
// unpaid (flag 2, a failed order) unless a test's own call to setAnswer sets another flag (1 paid, 3 cancelled).
// It keeps the pay code of each call.
package com.unicom.dcLoader;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Utils {

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int flag2, String error);
	}

	private static final Utils instance = new Utils();

	public final List<String> payCodes = Collections.synchronizedList(new ArrayList<>());

	private int answer = 2;

	public static Utils getInstances() {
		return instance;
	}

	/** For tests only. */
	public void setAnswer(int flag) {
		answer = flag;
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		System.out.println("Unicom billing stand-in: pay " + payCode + ", answers flag " + answer);
		payCodes.add(payCode);
		listener.PayResult(payCode, answer, 0, answer == 1 ? "" : "unpaid");
	}
}
