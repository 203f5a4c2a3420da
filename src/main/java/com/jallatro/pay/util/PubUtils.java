/*
 * Static helpers for the payment code. They cover device and SIM lookups through TelephonyManager,
 * settings lookups through the cached PaySettings, and number, JSON, hashing and URL-encoding
 * helpers. Lookups that can fail return a fallback (empty string, 0, null or SIM_NONE) instead of
 * throwing. MD5 and urlEncodeUTF wrap the checked exceptions for their fixed algorithm and charset
 * in IllegalStateException.
 */
package com.jallatro.pay.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.jallatro.pay.PaySettings;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** 支付用的公共方法 */
public class PubUtils {

	/** getIMSI 的卡类型 */
	public static final int	SIM_NONE			= 0;
	public static final int	SIM_CHINA_MOBILE	= 1;
	public static final int	SIM_CHINA_UNICOM	= 2;
	public static final int	SIM_CHINA_TELECOM	= 3;

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** @return 设备 id, 取不到时为 "" */
	public static String getImei(Context context) {
		// A null id and a missing phone-state permission both give an empty string.
		try {
			String imei = telephony(context).getDeviceId();
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			return "";
		}
	}

	/** SIM 卡运营商 (MCC+MNC) 的卡类型: 移动, 联通, 电信或无卡 */
	public static int getIMSI(Context context) {
		// A null operator, an empty string or any code not listed below gives SIM_NONE.
		String operator = telephony(context).getSimOperator();
		if (operator == null)
			return SIM_NONE;
		switch (operator) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return SIM_CHINA_MOBILE;
		case "46001":
		case "46006":
		case "46009":
			return SIM_CHINA_UNICOM;
		case "46003":
		case "46005":
		case "46011":
			return SIM_CHINA_TELECOM;
		default:
			return SIM_NONE;
		}
	}

	public static String getGameID(Context context) {
		return PaySettings.load(context).getGameId();
	}

	public static String getBDID(Context context) {
		return PaySettings.load(context).getBaiduKey();
	}

	public static int getVserionCode(Context context) {
		try {
			// Flags 0 asks for no extra package details; only versionCode is read. A missing
			// package gives 0.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** @return 不是数字时为 0 */
	public static int parseInt(String value) {
		try {
			// E.g. "42" gives 42, while "4x", null or a value past int range gives 0.
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** @return 不是 JSON 时为 null */
	public static JSONObject parseJson(String content) {
		// Any exception from parsing is caught; the content is logged and null returned.
		try {
			return new JSONObject(content);
		} catch (Exception e) {
			PayLog.Log("PubUtils", "not JSON: " + content);
			return null;
		}
	}

	/** @return 小写十六进制的 MD5 */
	public static String MD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// BigInteger(1, ...) reads the digest as positive, and %032x pads with leading zeros,
			// so the result is always 32 hex characters even when the digest starts with zero
			// bits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String urlEncodeUTF(String text) {
		try {
			// Form encoding: a space becomes + and non-ASCII characters become %XX of their UTF-8
			// bytes; e.g. "a b" gives "a+b".
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 截到 length 个字符 */
	public static String strLen2(String text, int length) {
		// E.g. ("abcdef", 4) gives "abcd"; a text at or under length is returned unchanged.
		return text.length() > length ? text.substring(0, length) : text;
	}
}
