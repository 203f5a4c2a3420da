/*
 * Singleton that passes a submit-task reply's errno and reward response to a single registered
 * ISubmitTaskDo callback. It throws NoInitDoActionException if no callback has been set.
 */
package com.nortetra.newfj.action;

import com.nortetra.action.AbstractAction;
import com.nortetra.exception.NoInitDoActionException;
import com.nortetra.newfj.doAction.ISubmitTaskDo;
import com.nortetra.newfj.message.SubmitTaskMessage;

public class SubmitTaskMessageAction extends AbstractAction<SubmitTaskMessage>
{
	private static SubmitTaskMessageAction self;

	private ISubmitTaskDo doAction;

	private SubmitTaskMessageAction()
	{
		
	}
	
	/**
	 * 用户只能调用获得实例对象，不能直接new对象
	 */
	public static SubmitTaskMessageAction getInstance()
	{
		if (self != null)
		{
			return self;
		}
		else
		{
			self = new SubmitTaskMessageAction();
			return self;
		}
	}
	
	/****
	 * 设置回调
	 */
	public void setDoAction(ISubmitTaskDo doAction)
	{
		// Replaces any earlier callback; null makes the next doAction throw.
		this.doAction = doAction;
	}

	@Override
	public void doAction(SubmitTaskMessage message) throws NoInitDoActionException
	{
		if (doAction == null)
		{
			throw new NoInitDoActionException(SubmitTaskMessage.class);
		}
		
		// Both values are passed together whatever the errno, so the callback must check the errno
		// itself.
		doAction.doSubmitTask(message.getErrno(), message.getRewardResponse());
	}
}
