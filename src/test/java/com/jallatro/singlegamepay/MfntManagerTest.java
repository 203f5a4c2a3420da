package com.jallatro.singlegamepay;

import static org.junit.Assert.*;
import static standin.StandIn.next;

import com.nortetra.GameClient;
import com.nortetra.mfnt.pojo.MfntPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MfntManagerTest {

	private final BlockingQueue<Object> replies = new LinkedBlockingQueue<Object>();
	private MfntManager manager;
	private GameClient client;

	@Before
	public void start() throws Exception {
		StandIn.start();
		manager = MfntManager.getInstance(RuntimeEnvironment.getApplication());
		client = MfntManager.getGameClient(null);
		client.setInfo("mac-" + System.nanoTime(), 1043, 1000);
	}

	@Test
	public void logsInExchangesOnceAndUpdatesTheNickName() throws Exception {
		client.callBack_LoginMac(userId -> replies.add(userId));
		manager.login();
		assertTrue((Long) next(replies) > 0);

		String code = "code-" + System.nanoTime();
		client.callBack_exchangeCode((state, msg, exchangeCode) -> replies.add(state + "|" + msg + "|" + exchangeCode.getRewardList()));
		manager.exchangeCode(code);
		assertEquals("0|兑换成功|[TaskGift [giftId=1, name=金币, count=500]]", next(replies));
		manager.exchangeCode(code);
		assertEquals("2|兑换码已使用|[]", next(replies));
		manager.exchangeCode("");
		assertEquals("1|兑换码不存在|[]", next(replies));

		client.callBack_UpdateNickName(returnCode -> replies.add(returnCode));
		manager.updateNickName("Ann");
		assertEquals(0, next(replies));
		client.callBack_mfntGetPoint(point -> replies.add(point.getNickName()));
		manager.mfntGetPointBoss(0);
		assertEquals("Ann", next(replies));
	}

	@Test
	public void signsUpOnceAndTellsTheSignUp() throws Exception {
		client.callBack_mfntSignUp(errno -> replies.add(errno));
		manager.mfntSignUpNormal();
		assertEquals(MfntManager.ErrnoNone, next(replies));
		manager.mfntSignUpManual();
		assertEquals(MfntManager.ErrnoRepeat, next(replies));

		client.callBack_mfntGetSignUpInfo((days, signUp) -> replies.add(days + "|" + signUp));
		manager.mfntGetSignUpInfo();
		String info = (String) next(replies);
		assertTrue(info, info.startsWith(LocalDate.now().lengthOfMonth() + "|MfntSignUp [userId="));
		assertTrue(info, info.endsWith("type=0, date=" + LocalDate.now() + "]"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void ranksSubmittedPointsHighestFirst() throws Exception {
		client.callBack_mfntSubmitPoint(success -> replies.add(success));
		client.callBack_LoginMac(userId -> replies.add(userId));
		manager.login();
		long low = (Long) next(replies);
		manager.mfntSubmitPointLove(0, 100, "love1");
		assertEquals(true, next(replies));
		manager.mfntSubmitPointBoss(0, 900, "boss");
		assertEquals(true, next(replies));

		client.setInfo("mac-" + System.nanoTime(), 1043, 1000);
		manager.login();
		long high = (Long) next(replies);
		manager.mfntSubmitPointLove(0, 1000000, "love2");
		assertEquals(true, next(replies));

		client.callBack_mfntGetRankList(points -> replies.add(points));
		manager.mfntGetRankListLove(0);
		List<MfntPoint> rank = (List<MfntPoint>) next(replies);
		assertEquals(high, rank.get(0).getUserId());
		assertEquals(1000000, rank.get(0).getDistance());
		int lowAt = 0;
		while (rank.get(lowAt).getUserId() != low)
			lowAt++;
		assertEquals("love1", rank.get(lowAt).getBossId());
		assertEquals(100, rank.get(lowAt).getDistance());
		for (int i = 1; i < rank.size(); i++)
			assertTrue(rank.get(i - 1).getDistance() >= rank.get(i).getDistance());

		client.callBack_mfntGetPoint(point -> replies.add(point));
		manager.mfntGetPointLove(0);
		MfntPoint own = (MfntPoint) next(replies);
		assertEquals(high, own.getUserId());
		assertEquals("love2", own.getBossId());
	}
}
