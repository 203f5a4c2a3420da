/*
 * Queues an APK download with the Android DownloadManager for a TgGameBean, over mobile or Wi-Fi
 * and while roaming. It then registers an UpdataBroadcastReceiver for download-complete broadcasts
 * and stores the download reference, ad id and APK URL in the "downloadcomplete" preferences.
 */
package com.jallatro.pay.util.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

public class DownLoadUtil {

	public static final String ALBUM_PATH = Environment
			.getExternalStorageDirectory() + "/xoupdate";

	/**
	 * Created eagerly when the class loads; getInstance always returns this one object.
	 */
	private static DownLoadUtil instance = new DownLoadUtil();

	public static DownLoadUtil getInstance() {
		return instance;
	}

	public void downLoadAPK(TgGameBean bean, Context context) {

		DownloadManager manager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse(bean.getApkUrl());
		String title = bean.getTitle();

		DownloadManager.Request request = new DownloadManager.Request(uri);

		request.setShowRunningNotification(true);
		request.setTitle(title);

		request.setVisibleInDownloadsUi(true);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
				| DownloadManager.Request.NETWORK_WIFI);
		request.setAllowedOverRoaming(true);
		request.setMimeType("application/vnd.android.package-archive");
		request.allowScanningByMediaScanner();
		// The file lands in the app-specific external files directory under xoupdate/<title>.apk,
		// not under ALBUM_PATH.
		request.setDestinationInExternalFilesDir(context, "xoupdate", title
				+ ".apk");
		long reference = manager.enqueue(request);
		// Registered after enqueue, and each call registers another receiver instance.
		context.registerReceiver(new UpdataBroadcastReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		SharedPreferences sPreferences = context.getSharedPreferences("downloadcomplete", Context.MODE_PRIVATE);
		// The key is stored as spelled, "refernece", so readers must use that spelling; each of
		// these lines opens its own editor and commits synchronously.
		sPreferences.edit().putLong("refernece", reference).commit();
		sPreferences.edit().putString("adid", bean.getAdid()).commit();
		sPreferences.edit().putString("apkurl", bean.getApkUrl()).commit();
	}
	
	
}
