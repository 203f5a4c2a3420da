/*
 * Callback taking whether to upgrade, plus the upgrade texts and URLs.
 */
package com.jallatro.pay.util.update;

/** 有新版本时的提示 */
public interface IShowUpgrade {

	void showUpgrade(boolean isUpgrade, String upgradeInfo, String updateUrl, String updateBackUrl,
			String downloadTitle, String message);
}
