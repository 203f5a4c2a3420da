/*
 * Runs the Message activity under Robolectric and checks three things: its affirm value, its
 * toast, and its two-button dialog, which can't be cancelled. Each button press is expected to
 * reach Unity as an obj.method message.
 */
package com.example.message;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	@Test
	public void readsAffirmShowsToastAndAsksWithADialog() {
		Message message = Robolectric.buildActivity(Message.class).setup().get();
		assertEquals(1, message.GetAffirm());

		message.makeText("hello");
		// Toasts and dialogs are posted to the main looper, so it is drained before the shadows
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		message.showPaySDK("Pay", "Buy gold?", "Shop", "onAnswer");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Pay", shadowOf(dialog).getTitle().toString());
		assertEquals("Buy gold?", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("\u0237\ufffd\ufffd", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("\u0221\ufffd\ufffd", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		// Both buttons of the same dialog are pressed, and the test expects one message per press,
		// Positive and Negative, sent to the object and method given to showPaySDK.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(UnityPlayer.sent.contains("Shop.onAnswer: Positive"));
		assertTrue(UnityPlayer.sent.contains("Shop.onAnswer: Negative"));
	}
}
