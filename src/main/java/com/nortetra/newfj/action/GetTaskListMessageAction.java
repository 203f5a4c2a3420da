/*
 * Singleton that passes a task-list message's response to a single registered IGetTaskListDo
 * callback. setDoAction must be called first; otherwise doAction throws NoInitDoActionException
 * naming GetTaskListMessage.
 */
package com.nortetra.newfj.action;

import com.nortetra.action.AbstractAction;
import com.nortetra.exception.NoInitDoActionException;
import com.nortetra.newfj.doAction.IGetTaskListDo;
import com.nortetra.newfj.message.GetTaskListMessage;

public class GetTaskListMessageAction extends AbstractAction<GetTaskListMessage>
{
	private static GetTaskListMessageAction self;

	private IGetTaskListDo doAction;

	private GetTaskListMessageAction()
	{	
	}
	
	/**
	 * 用户只能调用获得实例对象，不能直接new对象
	 * @return
	 */
	public static GetTaskListMessageAction getInstance()
	{
		// Built on the first call; every later call returns the same instance, along with its
		// callback.
		if (self != null)
		{
			return self;
		}
		else
		{
			self = new GetTaskListMessageAction();
			return self;
		}
	}
	
	/****
	 * 设置回调
	 * @param doAction
	 */
	public void setDoAction(IGetTaskListDo doAction)
	{
		this.doAction = doAction;
	}

	@Override
	public void doAction(GetTaskListMessage message) throws NoInitDoActionException
	{
		if (doAction == null)
		{
			throw new NoInitDoActionException(GetTaskListMessage.class);
		}

		doAction.doGetTaskList(message.getResponse());
	}
}
