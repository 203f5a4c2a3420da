/*
 * Receives the int error code from a sign-up reply.
 */
package com.nortetra.mfnt.doAction;

public interface IMfntSignUpDo {

	void doSignUp(int errno);
}
