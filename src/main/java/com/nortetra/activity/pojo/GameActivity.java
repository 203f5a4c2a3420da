/*
 * One activity record read from a reply in fixed order: an int type id, then a length-prefixed
 * string name.
 */
package com.nortetra.activity.pojo;

import com.nortetra.io.IoBuffer;

/** 游戏活动 */
public class GameActivity {

	private int		typeId;

	private String	name;

	public void encode(IoBuffer buffer) {
		typeId = buffer.getInt();
		name = buffer.getString();
	}

	public int getTypeId() {
		return typeId;
	}

	@Override
	public String toString() {
		return "GameActivity [typeId=" + typeId + ", name=" + name + "]";
	}
}
