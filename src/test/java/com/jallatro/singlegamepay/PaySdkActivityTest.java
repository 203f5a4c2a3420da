/*
 * Drives PaySdkActivity under Robolectric against the StandInServer shared by the whole process.
 * It covers payment, the update offer and download, toasts and dialogs, reports and analytics, and
 * the game-server calls. Answers to Unity are read with StandIn.sent, which waits for the first
 * message for an object and method, then removes it. Server requests are read with StandIn.got,
 * from the list sizes recorded before setup onward. Macs and codes carry System.nanoTime, so state
 * left by other tests doesn't match.
 */
package com.jallatro.singlegamepay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.got;
import static standin.StandIn.sent;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.baidu.mobstat.StatService;
import com.chinaMobile.MobileAgent;
import com.jallatro.pay.util.PubUtils;
import com.umeng.analytics.game.UMGameAgent;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PaySdkActivityTest {

	private StandInServer server;
	private int updateChecks;
	private int reports;
	private ActivityController<PaySdkActivity> controller;
	private PaySdkActivity activity;

	@Before
	public void start() throws Exception {
		server = StandIn.start();
		// Sizes are recorded before setup, because building the activity already sends the update
		// check and login report that the first test looks for.
		updateChecks = server.updateChecks.size();
		reports = server.reports.size();
		controller = Robolectric.buildActivity(PaySdkActivity.class).setup();
		activity = controller.get();
		// A new mac makes the server assign a new user id, so sign-ups and scores from other tests
		// don't carry over.
		MfntManager.getGameClient(activity).setInfo("mac-" + System.nanoTime(), 1043, 1000);
		// Messages from setup are dropped, so each test's sent() sees only its own answers.
		UnityPlayer.sent.clear();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsPaymentUpdateAnalyticsAndTheLoginEvent() throws Exception {
		assertNotNull(PaySdkActivity.payment);
		got(server.updateChecks, updateChecks, "path", "/GameServer/game_upgrade");
		assertTrue(StatService.told.containsAll(Arrays.asList("appKey=bd1043", "channel=1001", "sessionTimeOut=30")));
		assertTrue(UMGameAgent.told.contains("init"));
		assertEquals("1043", got(server.reports, reports, "event", "login_1").get("gameid"));

		assertEquals("1001", activity.getAppid(""));
		assertEquals("1001", activity.readAppid());
		activity.getAppId("", "Game", "onAppId", "onFail");
		assertEquals("1001", sent("Game.onAppId"));
		assertEquals("1.1.9", activity.getVserionName(""));
		assertEquals(119, activity.getVserionCode(""));
		assertEquals("com.jallatro.singlegamepay", activity.getGamePackageName(""));
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46003");
		assertEquals(3, activity.getImsi(""));
		activity.getSet("", "Game", "onSet", "onFail");
		assertEquals("1|1", sent("Game.onSet"));
	}

	@Test
	public void paysNotifiesAndSendsTheResultToUnity() throws Exception {
		int notified = server.notifies.size();
		// With the billing Utils at its default flag 2, the order is expected to fail. Its notify
		// is expected to carry status -1 and a key that matches.
		activity.showPaySDK("Shop", "onPay", "sdk1", 200, "gold");
		idle();
		assertEquals("2|订购失败", sent("Shop.onPay"));
		Map<String, String> notify = got(server.notifies, notified, "orderid", "sdk1_");
		// Fields that vary per run (order id suffix, imei, memo, version code, key) are stripped,
		// and the rest are compared in arrival order. The server's LinkedHashMap keeps that order
		// and adds keyChecks last.
		assertEquals("{amount=200, code=140901, status=-1, userid=1001, appid=1001, toicp=1001, keyChecks=true}",
				notify.toString().replaceAll("orderid=sdk1_\\d+, |imei=.*?, |memo=.*?, |versionCode=.*?, |key=.*?, ", ""));

		// Flag 1 makes the next payment succeed; the finally restores flag 2 even if the call
		// throws, so later tests still see failures.
		Utils.getInstances().setAnswer(1);
		try {
			activity.showPaySDK("Shop", "onPay", "sdk2", 600, "diamond");
			idle();
		} finally {
			Utils.getInstances().setAnswer(2);
		}
		assertEquals("0|订购成功", sent("Shop.onPay"));
		notify = got(server.notifies, notified, "orderid", "sdk2_");
		assertEquals("2", notify.get("status"));
		assertEquals("true", notify.get("keyChecks"));

		// Amount 1 is expected to have no pay code, so the error is sent without calling pay, as
		// the unchanged count of recorded pay codes shows.
		int calls = Utils.getInstances().payCodes.size();
		activity.showPaySDK("Shop", "onPay", "sdk3", 1, "gold");
		idle();
		assertEquals("2|计费代码获取失败！", sent("Shop.onPay"));
		assertEquals(calls, Utils.getInstances().payCodes.size());
	}

	@Test
	public void offersAndDownloadsTheUpdate() throws Exception {
		// As on a device, the game's script asks after the start's check has been answered.
		got(server.updateChecks, updateChecks, "path", "/GameServer/game_upgrade");
		Thread.sleep(500);
		activity.initUpdateGame("Game", "onUpdate");
		// Expected as the update's fields joined by bars in the order up, url, type, title, items,
		// name.
		assertEquals("true|http://127.0.0.1:18086/download/game-1.2.0.apk|1|新版本 1.2.0|新关卡|game-1.2.0.apk",
				sent("Game.onUpdate"));
		assertEquals(updateChecks + 1, server.updateChecks.size());

		// A reply with up false, fed in directly, must not send a false update to Unity.
		activity.uGame.exceJson(new JSONObject("{\"up\":false,\"title\":\"t\",\"url\":\"u\",\"type\":\"1\",\"items\":\"i\",\"name\":\"n\"}"));
		assertFalse(UnityPlayer.sent.toString().contains("Game.onUpdate: false"));

		SharedPreferences preferences = activity.getSharedPreferences("downloadcomplete", 0);
		activity.downLoadUrl("http://127.0.0.1:18086/game.apk", "game", "Gold Rush");
		// Polls up to 200 times, 50 ms apart, for the apkurl key, then reads the download id
		// stored under refernece.
		for (int i = 0; i < 200 && !preferences.contains("apkurl"); i++)
			Thread.sleep(50);
		long id = preferences.getLong("refernece", -1);
		DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
		assertEquals("http://127.0.0.1:18086/game.apk", shadowOf(request).getUri().toString());
		assertEquals("game", shadowOf(request).getTitle().toString());
		assertEquals("http://127.0.0.1:18086/game.apk", preferences.getString("apkurl", null));
		assertEquals("", preferences.getString("adid", null));
		idle();
		assertEquals("Gold Rush 开始下载", ShadowToast.getTextOfLatestToast());

		// A completion broadcast for another id must start nothing; only the stored id is expected
		// to open the package installer view.
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		idle();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void showsToastsTheExitDialogAndMoreGames() {
		activity.pushToast("one");
		idle();
		assertEquals("one", ShadowToast.getTextOfLatestToast());
		activity.pushNewToast("two", "Game", "m", "f");
		idle();
		assertEquals("two", ShadowToast.getTextOfLatestToast());

		// The exit dialog can't be cancelled; its negative button is expected to close it.
		activity.exitGame("Game");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定退出吗？", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());

		activity.showMore("Game");
		idle();
		assertEquals("http://wapgame.189.cn/", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void reportsEventsAndTellsAnalytics() throws Exception {
		// Both reports are found by their event field, so the order in which they arrive doesn't
		// matter.
		activity.onEvent("level", "3", "gold", "1");
		activity.onExitEvent();
		assertEquals("{gameid=1043, appid=1001, deviceid=" + PubUtils.getImei(activity) + ", event=level, subevent=3, param=gold, sucflag=1}",
				got(server.reports, reports, "event", "level").toString());
		got(server.reports, reports, "event", "tuichu");

		activity.setEvent("Game", "m", "boss_killed", "label", 1);
		idle();
		assertTrue(UMGameAgent.told.contains("event=boss_killed"));

		// Records are cleared so only the pause-resume cycle is compared, with each agent told
		// onPause and then onResume.
		StatService.told.clear();
		MobileAgent.told.clear();
		UMGameAgent.told.clear();
		controller.pause().resume();
		assertEquals(Arrays.asList("onPause", "onResume"), StatService.told);
		assertEquals(Arrays.asList("onPause", "onResume"), MobileAgent.told);
		assertEquals(Arrays.asList("onPause", "onResume"), UMGameAgent.told);
	}

	@Test
	public void bridgesTheGameServer() throws Exception {
		// The server keeps redeemed codes for the life of the process, so each run needs a fresh
		// code.
		String code = "code-" + System.nanoTime();
		activity.subExchangeCode(code, "Game", "onCode", "onFail");
		// Answers are state|message|gifts: first use succeeds with one gift of 500, reuse gives 2
		// and an empty code gives 1.
		assertEquals("0|兑换成功|[TaskGift [giftId=1, name=金币, count=500]]", sent("Game.onCode"));
		idle();
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		activity.subExchangeCode(code, "Game", "onCode", "onFail");
		assertEquals("2|兑换码已使用|[]", sent("Game.onCode"));
		activity.subExchangeCode("", "Game", "onCode", "onFail");
		assertEquals("1|兑换码不存在|[]", sent("Game.onCode"));

		// A first sign-up gives 0 and a repeat gives 1; addSign also gives 1, because this user
		// already has a sign-up record.
		activity.sign("Game", "onSign", "onFail");
		assertEquals("0", sent("Game.onSign"));
		activity.sign("Game", "onSign", "onFail");
		assertEquals("1", sent("Game.onSign"));
		activity.addSign("Game", "onSign", "onFail");
		assertEquals("1", sent("Game.onSign"));
		activity.signInfo("Game", "onInfo", "onFail");
		assertTrue(sent("Game.onInfo").matches(LocalDate.now().lengthOfMonth() + "\\|MfntSignUp \\[userId=\\d+, type=0, date=.*"));

		activity.Login("Game", "onLogin", "onFail");
		long me = Long.parseLong(sent("Game.onLogin"));
		assertTrue(me > 0);
		activity.SubmitUserID("Ann", "Game", "onName", "onFail");
		assertEquals("0", sent("Game.onName"));
		activity.SubmitGameOver(0, 50, "boss1", "Game", "onSubmit", "onFail");
		assertEquals("true", sent("Game.onSubmit"));
		MfntManager.getGameClient(activity).setInfo("mac-" + System.nanoTime(), 1043, 1000);
		activity.Login("Game", "onLogin", "onFail");
		long other = Long.parseLong(sent("Game.onLogin"));
		activity.SubmitGameOver(0, 2000000, "boss2", "Game", "onSubmit", "onFail");
		assertEquals("true", sent("Game.onSubmit"));

		// The second user logged in above has the larger score, so that user is expected to head
		// the ranking. Entries come highest first as id,summary,nickname,points separated by bars,
		// and the second user's nickname is empty.
		activity.RankList(0, "Game", "onRank", "onFail");
		String rank = sent("Game.onRank");
		assertTrue(rank, rank.startsWith(other + ",boss2,,2000000|"));
		assertTrue(rank, rank.contains("|" + me + ",boss1,Ann,50|"));
		activity.RankMyPos(0, "Game", "onPos", "onFail");
		assertEquals(other + ",boss2,,2000000", sent("Game.onPos"));
	}

	@Test
	public void aServerThatIsDownCallsTheFailMethod() throws Exception {
		// With the server stopped, Login is expected to call the fail method with an empty
		// message; the finally restarts it on the same port for later tests.
		StandInServer.stop();
		try {
			activity.Login("Game", "onLogin", "onFail");
			assertEquals("", sent("Game.onFail"));
		} finally {
			StandIn.start();
		}
	}
}
