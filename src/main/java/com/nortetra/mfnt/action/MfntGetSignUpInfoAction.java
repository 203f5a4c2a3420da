/*
 * Singleton that hands a sign-up-info message to a single registered IGetSignUpInfoDo callback,
 * passing the month-day count and sign-up info from the message. setDoAction must run before
 * doAction, or doAction throws NoInitDoActionException.
 */
package com.nortetra.mfnt.action;

import com.nortetra.action.AbstractAction;
import com.nortetra.exception.NoInitDoActionException;
import com.nortetra.mfnt.doAction.IGetSignUpInfoDo;
import com.nortetra.mfnt.message.MfntGetSignUpInfo;

/**
 * 当doAction不能满足需求的时候，需要用到Action 比如一个消息需要调用多个方法时，就需要用到doAction 回调
 */
public class MfntGetSignUpInfoAction extends AbstractAction<MfntGetSignUpInfo> {

	private static MfntGetSignUpInfoAction	self;

	private IGetSignUpInfoDo			doAction;

	private MfntGetSignUpInfoAction() {
	}

	/**
	 * 用户只能调用获得实例对象，不能直接new对象
	 * 
	 * @return
	 */
	public static MfntGetSignUpInfoAction getInstance() {
		// Built on the first call and reused afterwards, so every caller shares the same callback.
		if (self != null)
			return self;
		else {
			self = new MfntGetSignUpInfoAction();
			return self;
		}
	}

	/****
	 * 设置回调
	 * 
	 * @param doAction
	 */
	public void setDoAction(IGetSignUpInfoDo doAction) {
		// Replaces any earlier callback; passing null makes the next doAction throw.
		this.doAction = doAction;
	}

	@Override
	public void doAction(MfntGetSignUpInfo message) throws NoInitDoActionException {
		if (doAction == null)
			throw new NoInitDoActionException(MfntGetSignUpInfo.class);

		doAction.doGetSignUpInfo(message.getMonthDays(), message.getSignUpInfo());
	}
}
