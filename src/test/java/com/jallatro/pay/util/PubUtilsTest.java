/*
 * Checks PubUtils under Robolectric: the card type taken from the SIM operator, MD5, lenient
 * integer parsing, the game id, string cutting and null JSON.
 */
package com.jallatro.pay.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PubUtilsTest {

	@Test
	public void tellsTheCardTypeOfEachOperator() {
		Context context = RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Each pair is an operator code and its expected card type, with 0 for an unknown code or
		// an empty one.
		String[][] cards = { { "46000", "1" }, { "46007", "1" }, { "46001", "2" }, { "46009", "2" }, { "46003", "3" },
				{ "46011", "3" }, { "31026", "0" }, { "", "0" } };
		for (String[] card : cards) {
			shadowOf(telephony).setSimOperator(card[0]);
			assertEquals(card[0], Integer.parseInt(card[1]), PubUtils.getIMSI(context));
		}
	}

	@Test
	public void hashesParsesAndCuts() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", PubUtils.MD5("abc"));
		// A string that isn't a number is expected to give 0 rather than throw.
		assertEquals(0, PubUtils.parseInt("12a"));
		assertEquals(1043, PubUtils.parseInt(PubUtils.getGameID(RuntimeEnvironment.getApplication())));
		// Cutting to 10 characters keeps "order_" plus the next four digits.
		assertEquals("order_2026", PubUtils.strLen2("order_20261216", 10));
		assertNull(PubUtils.parseJson(null));
	}
}
