/*
 * Reports client events to the configured report URL. init must run first: it reads the URL from
 * PaySettings and stores the game id, appid and device id that each report repeats in its query
 * string. postMsg builds the query on the caller's thread, then sends the GET on a new thread and
 * ignores the reply.
 */
package com.jallatro.client;

import android.content.Context;

import com.jallatro.pay.PaySettings;
import com.jallatro.pay.util.HttpConnect;
import com.jallatro.pay.util.PubUtils;

/** 事件上报: 每个事件和游戏 id, appid, 设备 id 一起, 在后台线程发往设置的上报地址 */
public class MessageManager {

	private static MessageManager	self;

	private String					reportUrl;

	private int						gameId;

	private String					appid;

	private String					deviceId;

	public static synchronized MessageManager getInstance() {
		if (self == null)
			self = new MessageManager();
		return self;
	}

	public void init(Context context, int gameId, String appid) {
		reportUrl = PaySettings.load(context).getReportUrl();
		this.gameId = gameId;
		this.appid = appid;
		deviceId = PubUtils.getImei(context);
	}

	public void postMsg(String event, String subevent) {
		postMsg(event, subevent, "", "");
	}

	public void postMsg(String event, String subevent, String param, String sucflag) {
		// Every value except gameId is URL-encoded; e.g. event "pay start" with the two-argument
		// form gives ...&event=pay+start&subevent=ok&param=&sucflag= when subevent is "ok".
		final String url = reportUrl + "?gameid=" + gameId + "&appid=" + PubUtils.urlEncodeUTF(appid) + "&deviceid="
				+ PubUtils.urlEncodeUTF(deviceId) + "&event=" + PubUtils.urlEncodeUTF(event) + "&subevent="
				+ PubUtils.urlEncodeUTF(subevent) + "&param=" + PubUtils.urlEncodeUTF(param) + "&sucflag="
				+ PubUtils.urlEncodeUTF(sucflag);
		new Thread(new Runnable() {
			@Override
			public void run() {
				new HttpConnect(url).Connect();
			}
		}).start();
	}
}
