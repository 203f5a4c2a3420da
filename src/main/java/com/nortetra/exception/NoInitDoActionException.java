/*
 * Checked exception whose message names the class; e.g. LoginMacMessage.class gives "no doAction
 * set for LoginMacMessage".
 */
package com.nortetra.exception;

/** 回复到达时, 处理它的 Action 还没有设置回调 */
public class NoInitDoActionException extends Exception {

	private static final long	serialVersionUID	= 1L;

	public NoInitDoActionException(Class<?> messageClass) {
		super("no doAction set for " + messageClass.getSimpleName());
	}
}
