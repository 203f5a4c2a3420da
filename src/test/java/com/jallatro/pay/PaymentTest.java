package com.jallatro.pay;

import static org.junit.Assert.*;
import static standin.StandIn.next;
import static standin.StandIn.got;

import android.app.Activity;

import com.jallatro.client.MessageManager;
import com.jallatro.pay.util.PubUtils;
import com.unicom.dcLoader.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.StandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	private final BlockingQueue<String> results = new LinkedBlockingQueue<String>();
	private final PayCallback callback = (requestId, state, msg) -> results.add(requestId + "|" + state + "|" + msg);
	private StandInServer server;
	private Activity activity;

	@Before
	public void start() throws Exception {
		server = StandIn.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void paysThroughTheUnicomChannelAndNotifies() throws Exception {
		Payment payment = Payment.getInstance(activity, -1);
		int notified = server.notifies.size();
		payment.pay(7, 200, "gold", "order7", callback);
		assertEquals("7|2|订购失败", next(results));
		Map<String, String> notify = got(server.notifies, notified, "orderid", "order7_");
		assertEquals("-1", notify.get("status"));
		assertEquals("140901", notify.get("code"));
		assertEquals("200", notify.get("amount"));
		assertEquals("1001", notify.get("userid"));
		assertEquals("true", notify.get("keyChecks"));

		Utils.getInstances().setAnswer(1);
		try {
			payment.pay(8, 600, "diamond", "order8", callback);
		} finally {
			Utils.getInstances().setAnswer(2);
		}
		assertEquals("8|0|订购成功", next(results));
		notify = got(server.notifies, notified, "orderid", "order8_");
		assertEquals("2", notify.get("status"));
		assertEquals("true", notify.get("keyChecks"));

		int calls = Utils.getInstances().payCodes.size();
		payment.pay(9, 100, "gold", "order9", callback);
		assertEquals("9|2|计费代码获取失败！", next(results));
		assertEquals(calls, Utils.getInstances().payCodes.size());
	}

	@Test
	public void reportsEventsWithTheGameAndDevice() throws Exception {
		int reported = server.reports.size();
		MessageManager.getInstance().init(activity, 1043, "1001");
		MessageManager.getInstance().postMsg("boss", "3", "gold", "1");
		assertEquals("{gameid=1043, appid=1001, deviceid=" + PubUtils.getImei(activity)
				+ ", event=boss, subevent=3, param=gold, sucflag=1}", got(server.reports, reported, "event", "boss").toString());
		MessageManager.getInstance().postMsg("pause", "");
		assertEquals("", got(server.reports, reported, "event", "pause").get("subevent"));
	}
}
