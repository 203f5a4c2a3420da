/*
 * Checks an upgrade server for a new game version, shows an upgrade prompt and can start an APK
 * download. Creating an instance stores the context and itself in static fields and starts a
 * background thread that, above API level Froyo, fetches JSON from the update.url system property
 * or the default URL and passes it to exceJson. exceJson drops replies whose "up" flag is false or
 * that lack a field, and keeps a valid reply in keptJson until setShowUpgrade supplies a display
 * callback, which replays it. Both methods are synchronized on the instance, so the swap of
 * keptJson cannot interleave with a reply from the network thread.
 */
package com.jallatro.pay.util.update;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 游戏版本更新
 * 
 */
public class UpdateGame {

	public static final String TAG = "UpdateGame";

	/** 设置时替换 updateSendUrl */
	public static final String URL_PROPERTY = "update.url";

	protected static String updateSendUrl = "http://203.0.113.10:86/GameServer/game_upgrade";
	public static Context context;
	private IShowUpgrade showUpgrade;
	private JSONObject keptJson; // 监听设置前到达的更新信息
	public static String apkUrl; // 下载地址

	public UpdateGame(Context c) {
		context = c;
		instance = this;
		// thread is a field initialised before this body runs, so each new instance starts its own
		// fetch once.
		if (!thread.isAlive())
			thread.start();
	}

	/**
	 * 获取资源
	 */
	public static int getIdentifier(String name, String defType) {

		// Reads the static context set by the constructor, so it fails with a NullPointerException
		// before any UpdateGame exists.
		return context.getResources().getIdentifier(name, defType,
				context.getPackageName());
	}

	public void ReadData(JSONObject json) {
		exceJson(json);
	}

	public synchronized void exceJson(JSONObject json) {

		boolean up;
		try {
			// A missing key or wrong type throws a JSONException that the outer catch swallows, so
			// a malformed reply shows nothing.
			up = json.getBoolean("up");

			if (!up) {
				return;
			}

			String title = json.getString("title"); // 升级标题
			String url = json.getString("url");
			String type = json.getString("type");
			String items = json.getString("items"); // 更新信息
			String name = json.getString("name"); // 文件名
			if (showUpgrade == null) {
				keptJson = json;
				return;
			}
			try {
				if (url.substring(url.lastIndexOf("/") + 1, url.length()).length() > 0) {

					showUpgrade.showUpgrade(up, url, type, title, items, url
							.substring(url.lastIndexOf("/") + 1, url.length()));
				} else
					showUpgrade.showUpgrade(up, url, type, title, items, name);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
		}

	}

	public void sendUrl(String url) {
		HttpClient httpClient = new DefaultHttpClient();
		/*
		 * 连接超时
		 */
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 10 * 1000);
		/*
		 * 请求超时
		 */
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
				10 * 1000);
		HttpGet httpGet = null;

		try {

			httpGet = new HttpGet(url);
			HttpResponse response = httpClient.execute(httpGet);
			HttpEntity entity = response.getEntity();

			if (entity != null) {

				String webContent = EntityUtils.toString(entity);
				try {
					JSONObject json = new JSONObject(webContent);
					ReadData(json);
				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the client's connections are always released.
			httpClient.getConnectionManager().shutdown();
		}
	}

	public static UpdateGame instance;

	public synchronized void setShowUpgrade(IShowUpgrade showUpgrade) {
		this.showUpgrade = showUpgrade;
		JSONObject json = keptJson;
		// Cleared before the replay so the same reply is shown at most once; exceJson re-enters
		// the lock this thread already holds.
		keptJson = null;
		if (json != null)
			exceJson(json);
	}

	Thread thread = new Thread(new Runnable() {

		@Override
		public void run() {
			// On API level Froyo and below no request is sent, so no prompt ever appears.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
				sendUrl(System.getProperty(URL_PROPERTY, updateSendUrl));
		}
	});

	public void updateDownLoad(String url, final String title, final String name) {
		// Stored statically before the download starts, so it holds the latest URL requested.
		apkUrl = url;
		try {
			new Thread(new Runnable() {

				@Override
				public void run() {
					DownLoadUtil.getInstance().downLoadAPK(new TgGameBean(url, title, ""), context);
				}
			}).start();

			try {
				// new Handler() binds to the calling thread's Looper; on a thread without one it
				// throws, the catch below logs it, and no toast is shown, though the download
				// still runs.
				new Handler().post(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(context, name + " 开始下载", Toast.LENGTH_LONG).show();
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
