/*
 * Callback for an exchange-code reply: state, message and the parsed ExchangeCode.
 */
package com.nortetra.doAction.exchange;

import com.nortetra.pojo.exchange.ExchangeCode;

public interface IExchangeDo {

	void doExchange(int state, String msg, ExchangeCode exchangeCode);
}
