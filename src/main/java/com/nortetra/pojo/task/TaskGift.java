/*
 * Reads one reward (id, name, count) from an IoBuffer, or a list of rewards led by a two-byte
 * count, and prints it for logs and test checks.
 */
package com.nortetra.pojo.task;

import com.nortetra.io.IoBuffer;

import java.util.ArrayList;
import java.util.List;

/** 任务或兑换的奖励: 物品 id, 名称, 数量 */
public class TaskGift {

	private int		giftId;

	private String	name;

	private int		count;

	/**
	 * Fields are read in wire order int, string, int, which must match the order the sender
	 * writes.
	 */
	public void encode(IoBuffer buffer) {
		giftId = buffer.getInt();
		name = buffer.getString();
		count = buffer.getInt();
	}

	/** 读出一个奖励列表: 两字节个数, 然后每个奖励 */
	public static List<TaskGift> encodeList(IoBuffer buffer) {
		List<TaskGift> gifts = new ArrayList<TaskGift>();
		// A count of zero or a negative short gives an empty list, never null.
		for (int i = buffer.getShort(); i > 0; i--) {
			TaskGift gift = new TaskGift();
			gift.encode(buffer);
			gifts.add(gift);
		}
		return gifts;
	}

	@Override
	public String toString() {
		return "TaskGift [giftId=" + giftId + ", name=" + name + ", count=" + count + "]";
	}
}
