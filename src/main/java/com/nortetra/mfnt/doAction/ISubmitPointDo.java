/*
 * Receives whether a point submission reply reported success.
 */
package com.nortetra.mfnt.doAction;

public interface ISubmitPointDo {

	void doSubmitPoint(boolean success);
}
