/*
 * Immutable holder of a downloadable game's apk URL, title and adid, all set once in the
 * constructor.
 */
package com.jallatro.pay.util.update;

/** 要下载的游戏 */
public class TgGameBean {

	private final String	apkUrl;

	private final String	title;

	private final String	adid;

	public TgGameBean(String apkUrl, String title, String adid) {
		this.apkUrl = apkUrl;
		this.title = title;
		this.adid = adid;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getAdid() {
		return adid;
	}
}
