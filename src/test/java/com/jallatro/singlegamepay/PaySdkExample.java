/*
 * print drains the main looper first, then waits for, removes and prints the first message sent to
 * the given object and method. A call that sends nothing makes StandIn.sent fail after about ten
 * seconds, which ends the run.
 */
package com.jallatro.singlegamepay;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.example.message.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandIn;

/**
 * Plays Unity's part, as Unity isn't available: starts the stand-in server, launches PaySdkActivity and then
 * Message, calls the bridge methods once in the order a game would, and prints what each sends to Unity.
 * Run: mvn -q test -Dtest=PaySdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class PaySdkExample {

	private static void print(String call, String objMethod) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(">>> " + call + " -> " + objMethod + ": " + StandIn.sent(objMethod));
	}

	@Test
	public void playsUnitysPart() throws Exception {
		StandIn.start();
		PaySdkActivity pay = Robolectric.buildActivity(PaySdkActivity.class).setup().get();
		pay.Login("Game", "onLogin", "onFail");
		print("Login", "Game.onLogin");
		pay.sign("Game", "onSign", "onFail");
		print("sign", "Game.onSign");
		pay.signInfo("Game", "onSignInfo", "onFail");
		print("signInfo", "Game.onSignInfo");
		// The server remembers redeemed codes for the whole process, so a second run in the same
		// process prints this code as already used.
		pay.subExchangeCode("PP7g6aaOiU", "Game", "onExchange", "onFail");
		print("subExchangeCode", "Game.onExchange");
		pay.SubmitGameOver(0, 1200, "boss1", "Game", "onSubmit", "onFail");
		print("SubmitGameOver", "Game.onSubmit");
		pay.RankList(0, "Game", "onRankList", "onFail");
		print("RankList", "Game.onRankList");
		pay.getAppId("", "Game", "onAppId", "onFail");
		print("getAppId", "Game.onAppId");
		pay.initUpdateGame("Game", "onUpdate");
		print("initUpdateGame", "Game.onUpdate");
		// The billing Utils answers flag 2 unless setAnswer changed it, so this payment prints a
		// failure.
		pay.showPaySDK("PayManager", "purchaseCallBack", "order1", 200, "gold");
		print("showPaySDK", "PayManager.purchaseCallBack");
		pay.getSet("", "Game", "onSet", "onFail");
		print("getSet", "Game.onSet");

		Message message = Robolectric.buildActivity(Message.class).setup().get();
		// GetAffirm returns its value directly rather than through Unity, so it is printed as is.
		System.out.println(">>> GetAffirm -> " + message.GetAffirm());
		message.showPaySDK("Pay", "Buy gold?", "Game", "onAnswer");
		shadowOf(Looper.getMainLooper()).idle();
		// Only the positive button is pressed, so one answer is printed for the dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		print("showPaySDK (positive pressed)", "Game.onAnswer");
	}
}
