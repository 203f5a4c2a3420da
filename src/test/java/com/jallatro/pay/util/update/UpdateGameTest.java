package com.jallatro.pay.util.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandIn.nth;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateGameTest {

	private StandInServer server;
	private Activity activity;

	@Before
	public void start() throws Exception {
		server = StandIn.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void checksForAnUpdateAndTellsTheListener() throws Exception {
		int checks = server.updateChecks.size();
		UpdateGame update = new UpdateGame(activity);
		assertEquals("/GameServer/game_upgrade", nth(server.updateChecks, checks));

		List<String> shown = new ArrayList<String>();
		update.setShowUpgrade((up, url, type, title, items, name) -> shown.add(up + "|" + url + "|" + type + "|" + title + "|" + items + "|" + name));
		update.sendUrl(StandIn.ROOT + "GameServer/game_upgrade");
		assertEquals("[true|http://127.0.0.1:18086/download/game-1.2.0.apk|1|新版本 1.2.0|新关卡|game-1.2.0.apk]", shown.toString());

		update.exceJson(new JSONObject("{\"up\":false,\"title\":\"t\",\"url\":\"u\",\"type\":\"1\",\"items\":\"i\",\"name\":\"n\"}"));
		assertEquals(1, shown.size());
	}

	@Test
	public void downloadsAndInstallsOnlyItsOwnDownload() throws Exception {
		SharedPreferences preferences = activity.getSharedPreferences("downloadcomplete", 0);
		new UpdateGame(activity).updateDownLoad("http://127.0.0.1:18086/game.apk", "game", "Gold Rush");
		for (int i = 0; i < 200 && !preferences.contains("apkurl"); i++)
			Thread.sleep(50);
		long id = preferences.getLong("refernece", -1);
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = shadowOf(manager).getRequest(id);
		assertEquals("http://127.0.0.1:18086/game.apk", shadowOf(request).getUri().toString());
		assertEquals("game", shadowOf(request).getTitle().toString());
		assertEquals("http://127.0.0.1:18086/game.apk", preferences.getString("apkurl", null));
		assertEquals("", preferences.getString("adid", null));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Gold Rush 开始下载", ShadowToast.getTextOfLatestToast());

		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		shadowOf(Looper.getMainLooper()).idle();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}
