/*
 * Reply part read as a string code followed by a TaskGift list. encode replaces the initial empty
 * list, so before encode getRewardList returns an empty list rather than null.
 */
package com.nortetra.pojo.exchange;

import com.nortetra.io.IoBuffer;
import com.nortetra.pojo.task.TaskGift;

import java.util.ArrayList;
import java.util.List;

/** 兑换成功的兑换码和它的奖励 */
public class ExchangeCode {

	private String			code;

	private List<TaskGift>	rewardList	= new ArrayList<TaskGift>();

	public void encode(IoBuffer buffer) {
		code = buffer.getString();
		rewardList = TaskGift.encodeList(buffer);
	}

	public List<TaskGift> getRewardList() {
		return rewardList;
	}

	@Override
	public String toString() {
		return "ExchangeCode [code=" + code + ", rewardList=" + rewardList + "]";
	}
}
