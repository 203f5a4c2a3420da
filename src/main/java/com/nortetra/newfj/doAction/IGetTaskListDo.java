/*
 * Receives the task reward list from a task list reply.
 */
package com.nortetra.newfj.doAction;

import com.nortetra.pojo.task.TaskGift;

import java.util.List;

public interface IGetTaskListDo {

	void doGetTaskList(List<TaskGift> tasks);
}
