package standin;

import static org.junit.Assert.assertNotNull;

import com.nortetra.GameClient;
import com.unity3d.player.UnityPlayer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** Starts the stand-in server once and points the game client and the update check at it. */
public class StandIn {

	public static final String ROOT = "http://127.0.0.1:18086/";

	public static StandInServer start() throws Exception {
		System.setProperty(GameClient.URL_PROPERTY, ROOT + "client/index.jsp");
		System.setProperty("update.url", ROOT + "GameServer/game_upgrade");
		return StandInServer.start(18086);
	}

	public static <T> T next(BlockingQueue<T> replies) throws InterruptedException {
		T reply = replies.poll(10, TimeUnit.SECONDS);
		assertNotNull("no reply", reply);
		return reply;
	}

	/** Waits for the fields, got from index from on, whose key starts with the prefix, and returns them. */
	public static Map<String, String> got(List<Map<String, String>> list, int from, String key, String prefix)
			throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			synchronized (list) {
				for (Map<String, String> fields : list.subList(Math.min(from, list.size()), list.size()))
					if (String.valueOf(fields.get(key)).startsWith(prefix))
						return fields;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("nothing got with " + key + "=" + prefix);
	}

	/** Waits for the message that UnitySendMessage sent to obj.method, and returns it. */
	public static String sent(String objMethod) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			synchronized (UnityPlayer.sent) {
				for (String line : UnityPlayer.sent)
					if (line.startsWith(objMethod + ": ")) {
						UnityPlayer.sent.remove(line);
						return line.substring(objMethod.length() + 2);
					}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("nothing sent to " + objMethod);
	}
}
