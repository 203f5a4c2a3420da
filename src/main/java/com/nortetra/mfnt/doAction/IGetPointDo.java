/*
 * Receives the user's own MfntPoint parsed from a point reply.
 */
package com.nortetra.mfnt.doAction;

import com.nortetra.mfnt.pojo.MfntPoint;

public interface IGetPointDo {

	void doGetPoint(MfntPoint point);
}
