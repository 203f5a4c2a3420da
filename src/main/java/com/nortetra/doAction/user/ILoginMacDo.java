/*
 * Receives the user id from a MAC login reply.
 */
package com.nortetra.doAction.user;

public interface ILoginMacDo {

	void doLoginMac(long userId);
}
