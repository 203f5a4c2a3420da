/*
 * Receives the error code and reward list from a task submission.
 */
package com.nortetra.newfj.doAction;

import com.nortetra.pojo.task.TaskGift;

import java.util.List;

public interface ISubmitTaskDo {

	void doSubmitTask(int errno, List<TaskGift> rewards);
}
