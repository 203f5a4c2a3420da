/*
 * Receives the month's day count and the user's sign-up record.
 */
package com.nortetra.mfnt.doAction;

import com.nortetra.mfnt.pojo.MfntSignUp;

public interface IGetSignUpInfoDo {

	void doGetSignUpInfo(int monthDays, MfntSignUp signUpInfo);
}
