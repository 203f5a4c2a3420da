/*
 * Carries one exchange-code request and its reply. decode copies the MAC, game id, channel id and
 * code into the outgoing request map. encode reads the reply from an IoBuffer: a state byte, then
 * a message string, then the exchange-code body only when state is 0. The setters must fill the
 * request fields before decode is called.
 */
package com.nortetra.message.exchange;

import com.nortetra.common.MessageConstant;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.exchange.ExchangeCode;
import com.nortetra.pojo.task.TaskGift;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 兑换码消息
 */
public class ExchangeMessage extends AbstractMessage {

	private String				mac;

	private int					gameId;

	private String				gameVersion;

	private int					channelId;

	private String				code;

	private byte				state;

	private String				msg;

	private List<TaskGift>		giftList	= new ArrayList<TaskGift>();

	/**
	 * Constants 1 to 6 are all non-zero, and encode reads an exchange-code body only for state 0.
	 */
	public static final int		NOEXIST				= 1;

	public static final int		ALREADY				= 2;

	public static final int		INVALIDGAMEID	= 3;

	public static final int		INVALIDCHANNELID		= 4;
	
	public static final int		OUTTIME		= 5;
	
	public static final int		UNDEFINE			= 6;
	
	/**
	 * Created up front, so encode always has an object to call encode on; setExchangeCode swaps in
	 * the caller's instance, and the next encode reads into that one.
	 */
	private ExchangeCode exchangeCode = new ExchangeCode();
	
	public ExchangeCode getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(ExchangeCode exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public ExchangeMessage() {
		super(MessageConstant.GAME_EXCHANGE_CODE_MSG);
	}

	@Override
	public void decode(Map<String, Object> request) {
		// Fields that were never set go in as null for strings and 0 for ints.
		request.put("mac", mac);
		request.put("gameId", gameId);
		request.put("channelId", channelId);
		request.put("code", code);
	}

	@Override
	public void encode(IoBuffer buffer) {
		System.out.println("ExchangeMessage::encode");
		// The read order is fixed: state byte, then message string, then the optional body.
		// Reordering these reads would misalign every later read.
		state = buffer.getByte();
		msg = buffer.getString();
		if(state == 0)
		{
			exchangeCode.encode(buffer);
			System.out.println("exchangeCode: " + exchangeCode);
		}
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public byte getState() {
		return state;
	}

	public void setState(byte state) {
		this.state = state;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<TaskGift> getGiftList() {
		return giftList;
	}

	public void setGiftList(List<TaskGift> giftList) {
		this.giftList = giftList;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

}
