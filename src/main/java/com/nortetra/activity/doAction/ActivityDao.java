/*
 * Callback that receives the activity list parsed from an ACTIVITY_LIST reply.
 */
package com.nortetra.activity.doAction;

import com.nortetra.activity.pojo.GameActivity;

import java.util.List;

public interface ActivityDao {

	void doAllActivitys(List<GameActivity> activitys);
}
