/*
 * Reads assets/pay.properties once per process and serves its values. load caches the first
 * result, so later calls reuse it whatever context they pass. If the file cannot be read, the
 * error is logged and each getter then finds no entry and returns null. Product entries hold a
 * charging code and a name, split by a comma.
 */
package com.jallatro.pay;

import android.content.Context;

import com.jallatro.pay.util.PayLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/** 支付设置, 读自 assets/pay.properties. 联通商品写作 unicom.product.[分].[商品键]=[计费代码],[商品名] */
public class PaySettings {

	private static PaySettings	loaded;

	private final Properties	properties	= new Properties();

	public static synchronized PaySettings load(Context context) {
		if (loaded == null) {
			loaded = new PaySettings();
			try (Reader in = new InputStreamReader(context.getAssets().open("pay.properties"), "UTF-8")) {
				loaded.properties.load(in);
			} catch (IOException e) {
				PayLog.Log("XOPayment", "pay.properties: " + e);
			}
		}
		return loaded;
	}

	public String getAppid() {
		return properties.getProperty("appid");
	}

	public String getGameId() {
		return properties.getProperty("gameid");
	}

	/** 百度统计的 key, 没有设置时为 null */
	public String getBaiduKey() {
		// An empty value is treated like an absent one, so both give null.
		String key = properties.getProperty("baidu.key", "");
		return key.isEmpty() ? null : key;
	}

	public String getUnicomWoProductNum(int rmb, String productKey) {
		return product(rmb, productKey, 0);
	}

	public String getUnicomWoProductName(int rmb, String productKey) {
		return product(rmb, productKey, 1);
	}

	private String product(int rmb, String productKey, int field) {
		String product = properties.getProperty("unicom.product." + rmb + "." + productKey);
		// Field 0 is the charging code and field 1 the name; e.g. a value "A1,Coins" gives "A1"
		// and "Coins". No entry for that amount and key gives null. The name lookup needs both
		// parts present.
		return product == null ? null : product.split(",")[field];
	}

	public String getUnicomWoPayClientNotifyUrl() {
		return properties.getProperty("unicom.notify");
	}

	public String getUnicomWoPayAppKey() {
		return properties.getProperty("unicom.appkey");
	}

	public String getReportUrl() {
		return properties.getProperty("report");
	}
}
