/*
 * Callback that gets a sign-up reply's status, total days and info.
 */
package com.nortetra.sanxiao.doAction;

import com.nortetra.sanxiao.pojo.SXSignUpInfo;

public interface SXSignUpDo {

	void doSignUpSx(int status, int totalDays, SXSignUpInfo info);
}
