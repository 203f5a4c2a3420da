/*
 * Receives the int return code from a nickname update reply.
 */
package com.nortetra.doAction.user;

public interface ICompleteInfoDo {

	void doCompleteInfo(int returnCode);
}
