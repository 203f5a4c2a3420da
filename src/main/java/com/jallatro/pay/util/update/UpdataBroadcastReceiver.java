/*
 * Handles download broadcasts. It compares the broadcast's download id with the id stored under
 * "refernece" in the "downloadcomplete" preferences. Only on a match does it open the package
 * installer for the downloaded file.
 */
package com.jallatro.pay.util.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 下载完成: 是 DownLoadUtil 记下的下载时, 开始安装下载的 apk */
public class UpdataBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		// Broadcasts for any other download return here without action.
		if (id != context.getSharedPreferences("downloadcomplete", Context.MODE_PRIVATE).getLong("refernece", -1))
			return;
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(manager.getUriForDownloadedFile(id), "application/vnd.android.package-archive");
		// NEW_TASK is needed to start an activity from a receiver's context; the read grant lets
		// the installer open the download's content URI.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(install);
	}
}
