/*
 * Called when a request times out while connecting or reading.
 */
package com.nortetra.doAction.user;

public interface IDroppedDo {

	void doDropped();
}
