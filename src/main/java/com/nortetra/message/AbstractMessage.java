/*
 * Base class for requests and replies. Subclasses put request fields in their constructors, decode
 * copies them into GameClient's form in insertion order, and encode parses the reply into subclass
 * fields.
 */
package com.nortetra.message;

import com.nortetra.io.IoBuffer;

import java.util.LinkedHashMap;
import java.util.Map;

/** 消息: decode 把请求字段放入表单, encode 从服务器回复中读出字段. */
public abstract class AbstractMessage {

	private final int					id;

	private final Map<String, Object>	fields	= new LinkedHashMap<String, Object>();

	protected AbstractMessage(int id) {
		this.id = id;
	}

	/** MessageConstant 中的消息类型 */
	public int getId() {
		return id;
	}

	protected void put(String key, Object value) {
		fields.put(key, value);
	}

	public void decode(Map<String, Object> request) {
		// putAll replaces keys already in request, so a message field such as mac overrides the
		// client's value.
		request.putAll(fields);
	}

	public abstract void encode(IoBuffer buffer);
}
