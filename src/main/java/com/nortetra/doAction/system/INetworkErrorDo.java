/*
 * Receives the message id of a request that failed with an I/O error.
 */
package com.nortetra.doAction.system;

public interface INetworkErrorDo {

	void doNetworkError(int messageId);
}
