/*
 * Base class for handlers that take one parsed reply type and pass it on to a callback.
 */
package com.nortetra.action;

import com.nortetra.exception.NoInitDoActionException;
import com.nortetra.message.AbstractMessage;

/** 处理一种回复消息, 交给调用者设置的回调 */
public abstract class AbstractAction<T extends AbstractMessage> {

	public abstract void doAction(T message) throws NoInitDoActionException;
}
