/*
 * Sequential reader over a reply's bytes. Each getter advances the position, so encode methods
 * must read fields in exactly the server's order. Reading past the end throws
 * BufferUnderflowException.
 */
package com.nortetra.io;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** 服务器回复的读取缓冲: 数字为大端序, 字符串为两字节长度加 UTF-8 字节. */
public class IoBuffer {

	private final ByteBuffer	buffer;

	private IoBuffer(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	public static IoBuffer wrap(byte[] bytes) {
		return new IoBuffer(ByteBuffer.wrap(bytes));
	}

	public byte getByte() {
		return buffer.get();
	}

	public short getShort() {
		return buffer.getShort();
	}

	public int getInt() {
		return buffer.getInt();
	}

	public long getLong() {
		return buffer.getLong();
	}

	public String getString() {
		// The length is masked to unsigned, so prefix bytes 0x80 0x00 mean 32768 bytes, not a
		// negative size.
		byte[] bytes = new byte[buffer.getShort() & 0xFFFF];
		buffer.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
