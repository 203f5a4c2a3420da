/*
 * Exercises GameClient against the shared StandInServer. It covers MagicClayManager's sign, share,
 * activity list and code redemption, the task list and submit actions, and a reply whose action
 * has no callback. Callbacks push into replies, and StandIn.next takes each within ten seconds, so
 * every step waits on the one before. A fresh mac per test makes the server treat each test as a
 * new user.
 */
package com.nortetra;

import static org.junit.Assert.*;
import static standin.StandIn.next;

import com.jallatro.singlegamepay.MagicClayManager;
import com.nortetra.exception.NoInitDoActionException;
import com.nortetra.newfj.action.GetTaskListMessageAction;
import com.nortetra.newfj.action.SubmitTaskMessageAction;
import com.nortetra.newfj.message.GetTaskListMessage;
import com.nortetra.newfj.message.SubmitTaskMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class GameClientTest {

	private final BlockingQueue<Object> replies = new LinkedBlockingQueue<Object>();
	private GameClient client;

	@Before
	public void start() throws Exception {
		StandIn.start();
		client = GameClient.getInstance().init("http://203.0.113.1:8080/client/index.jsp", null);
		client.setInfo("mac-" + System.nanoTime(), 1043, 1000);
	}

	@Test
	public void magicClaySignsSharesAndListsActivities() throws Exception {
		MagicClayManager manager = MagicClayManager.getInstance(null);
		client.doSignUpSx((status, totalDays, info) -> replies.add(status + "|" + totalDays + "|" + info));
		// The first sign gives status 0 and one day. A second sign on the same day gives 1 and
		// leaves one day. Sharing gives 0 and raises the share count to 1, which the info reply
		// then shows.
		manager.sign();
		assertTrue(((String) next(replies)).startsWith("0|1|"));
		manager.sign();
		assertTrue(((String) next(replies)).startsWith("1|1|"));
		manager.addSign();
		assertTrue(((String) next(replies)).startsWith("0|"));
		manager.signInfo();
		String info = (String) next(replies);
		assertTrue(info, info.equals("0|1|SXSignUpInfo [lastDate=" + LocalDate.now() + ", shareCount=1]"));

		manager.getAllActivitysNew("1");
		// Polls up to 200 times, 50 ms apart, because the activity list arrives with no callback
		// to wait on.
		for (int i = 0; i < 200 && manager.getGameActivity(2) == null; i++)
			Thread.sleep(50);
		assertEquals("GameActivity [typeId=2, name=分享]", String.valueOf(manager.getGameActivity(2)));

		// Only the state is queued; 0 means the fresh code was redeemed.
		client.callBack_exchangeCode((state, msg, exchangeCode) -> replies.add(state));
		manager.exchangeCode("magic-" + System.nanoTime());
		assertEquals(0, next(replies));
	}

	@Test
	public void tasksReachTheCallbacksSetOnTheirActions() throws Exception {
		GetTaskListMessageAction.getInstance().setDoAction(tasks -> replies.add(tasks.toString()));
		client.send(new GetTaskListMessage());
		assertEquals("[TaskGift [giftId=1, name=金币, count=100], TaskGift [giftId=2, name=钻石, count=10]]", next(replies));

		SubmitTaskMessageAction.getInstance().setDoAction((errno, rewards) -> replies.add(errno + "|" + rewards));
		client.send(new SubmitTaskMessage(2));
		assertEquals("0|[TaskGift [giftId=2, name=钻石, count=10]]", next(replies));
		// Resubmitting task 2 for the same user gives errno 1 and no rewards.
		client.send(new SubmitTaskMessage(2));
		assertEquals("1|[]", next(replies));
	}

	@Test
	public void aReplyWithoutItsCallbackDoesNotStopTheClient() throws Exception {
		// With the callback cleared, doAction is expected to throw. Sending the message anyway
		// must not stop the client, as the later login still gets its reply.
		GetTaskListMessageAction.getInstance().setDoAction(null);
		assertEquals("no doAction set for GetTaskListMessage", assertThrows(NoInitDoActionException.class,
				() -> GetTaskListMessageAction.getInstance().doAction(new GetTaskListMessage())).getMessage());
		client.send(new GetTaskListMessage());
		client.callBack_LoginMac(userId -> replies.add(userId));
		client.loginMac();
		assertTrue((Long) next(replies) > 0);
	}
}
