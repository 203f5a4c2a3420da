/*
 * Singleton that forwards a sign-up reply's errno to a single registered IMfntSignUpDo callback.
 * doAction throws NoInitDoActionException until setDoAction has supplied one.
 */
package com.nortetra.mfnt.action;

import com.nortetra.action.AbstractAction;
import com.nortetra.exception.NoInitDoActionException;
import com.nortetra.mfnt.doAction.IMfntSignUpDo;
import com.nortetra.mfnt.message.MfntSignUpMessage;

/**
 * 当doAction不能满足需求的时候，需要用到Action 比如一个消息需要调用多个方法时，就需要用到doAction 回调
 */
public class MfntSignUpAction extends AbstractAction<MfntSignUpMessage> {

	private static MfntSignUpAction	self;

	private IMfntSignUpDo			doAction;

	private MfntSignUpAction() {
	}

	/**
	 * 用户只能调用获得实例对象，不能直接new对象
	 * 
	 * @return
	 */
	public static MfntSignUpAction getInstance() {
		if (self != null)
			return self;
		else {
			self = new MfntSignUpAction();
			return self;
		}
	}

	/****
	 * 设置回调
	 * 
	 * @param doAction
	 */
	public void setDoAction(IMfntSignUpDo doAction) {
		// Only one callback is held, so a later call replaces the earlier one.
		this.doAction = doAction;
	}

	@Override
	public void doAction(MfntSignUpMessage message) throws NoInitDoActionException {
		if (doAction == null)
			throw new NoInitDoActionException(MfntSignUpMessage.class);

		// Only the errno is passed on; nothing else in the message is read here.
		doAction.doSignUp(message.getErrno());
	}
}
