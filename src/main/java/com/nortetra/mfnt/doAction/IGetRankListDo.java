/*
 * Receives the rank list entries in the order the reply gave them.
 */
package com.nortetra.mfnt.doAction;

import com.nortetra.mfnt.pojo.MfntPoint;

import java.util.List;

public interface IGetRankListDo {

	void doGetRankList(List<MfntPoint> points);
}
