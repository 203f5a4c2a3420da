package com.nortetra.message;

import com.nortetra.io.IoBuffer;

import java.util.Map;

/**
 * 消息: decode 把请求字段放入表单, encode 从服务器回复中读出字段.
 */
public abstract class AbstractMessage {

	private final int	id;

	protected AbstractMessage(int id) {
		this.id = id;
	}

	/**
	 * 消息类型, MessageConstant 中的值
	 */
	public int getId() {
		return id;
	}

	public abstract void decode(Map<String, Object> request);

	public abstract void encode(IoBuffer buffer);
}
