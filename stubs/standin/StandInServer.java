// Stand-in for the game's servers (a game's server isn't rebuilt here): a plain HTTP server on 127.0.0.1
// that answers the game client's messages, the update check, the payment notify and the event reports
// from its own state, and prints what it gets.
// Run: mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.args=18086
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.*;

public class StandInServer {

	private static StandInServer running;

	private final HttpServer http;

	// game server state
	private final Map<String, Long> users = new HashMap<>();
	private final Map<Long, String> nickNames = new HashMap<>();
	private final Map<Integer, Map<Long, Object[]>> boards = new HashMap<>();
	private final Map<Long, Object[]> signUps = new HashMap<>();
	private final Set<String> redeemed = new HashSet<>();
	private final Map<String, Object[]> sanxiao = new HashMap<>();
	private final Set<String> submittedTasks = new HashSet<>();

	/** What the update, notify and report paths got, as fields. */
	public final List<Map<String, String>> updateChecks = Collections.synchronizedList(new ArrayList<>());
	public final List<Map<String, String>> notifies = Collections.synchronizedList(new ArrayList<>());
	public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

	private StandInServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
	}

	/** Starts the server, or returns the one already running in this process. */
	public static synchronized StandInServer start(int port) throws IOException {
		if (running == null)
			running = new StandInServer(port);
		return running;
	}

	public static synchronized void stop() {
		if (running != null)
			running.http.stop(0);
		running = null;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> fields = parse(query == null ? body : query);
		System.out.println("stand-in got " + path + " " + fields);
		byte[] reply;
		if (path.endsWith("game_upgrade")) {
			fields.put("path", path);
			updateChecks.add(fields);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			reply = Files.readAllBytes(Paths.get("stubs/update.json"));
		} else if (path.endsWith("notify")) {
			String key = fields.get("amount") + fields.get("code") + fields.get("status") + fields.get("orderid")
					+ fields.get("userid") + fields.get("appid") + appKey();
			boolean checks = md5(key).equals(fields.get("key"));
			fields.put("keyChecks", String.valueOf(checks));
			notifies.add(fields);
			reply = ("{\"result\":" + (checks ? 0 : 1) + "}").getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("report")) {
			reports.add(fields);
			reply = "{\"result\":0}".getBytes(StandardCharsets.UTF_8);
		} else {
			reply = answer(fields);
		}
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private byte[] answer(Map<String, String> fields) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		String mac = String.valueOf(fields.get("mac"));
		Long user = users.get(mac);
		if (user == null) {
			user = (long) users.size() + 1;
			users.put(mac, user);
		}
		int type = fields.containsKey("type") ? Integer.parseInt(fields.get("type")) : 0;
		Map<Long, Object[]> board = boards.computeIfAbsent(type, t -> new HashMap<>());
		String today = LocalDate.now().toString();
		switch (Integer.parseInt(fields.get("id"))) {
		case 2: // LOGIN_MAC
			out.writeLong(user);
			break;
		case 5: // COMPLETE_INFO_MSG
			nickNames.put(user, fields.get("nickName"));
			out.writeInt(0);
			break;
		case 62: { // GAME_EXCHANGE_CODE_MSG
			String code = fields.get("code");
			if (code == null || code.isEmpty()) {
				out.writeByte(1);
				string(out, "兑换码不存在");
			} else if (!redeemed.add(code)) {
				out.writeByte(2);
				string(out, "兑换码已使用");
			} else {
				out.writeByte(0);
				string(out, "兑换成功");
				string(out, code);
				out.writeShort(1);
				gift(out, 1, "金币", 500);
			}
			break;
		}
		case 115: { // MFNT_SUBMIT_POINT
			int point = Integer.parseInt(fields.get("point"));
			Object[] old = board.get(user);
			if (old == null || (Integer) old[1] < point)
				board.put(user, new Object[] { String.valueOf(fields.get("summary")), point });
			out.writeByte(1);
			break;
		}
		case 116: { // MFNT_GET_RANK_LIST
			List<Long> ranked = new ArrayList<Long>(board.keySet());
			ranked.sort((a, b) -> (Integer) board.get(b)[1] - (Integer) board.get(a)[1]);
			out.writeShort(ranked.size());
			for (Long id : ranked)
				point(out, id, board.get(id));
			break;
		}
		case 117: // MFNT_GET_POINT
			point(out, user, board.getOrDefault(user, new Object[] { "", 0 }));
			break;
		case 118: // MFNT_SIGN_UP
			if (type != 0 && type != 1) {
				out.writeInt(2);
			} else if (signUps.containsKey(user)) {
				out.writeInt(1);
			} else {
				signUps.put(user, new Object[] { type, today });
				out.writeInt(0);
			}
			break;
		case 119: { // MFNT_GET_SIGN_UP_INFO
			Object[] signUp = signUps.getOrDefault(user, new Object[] { -1, "" });
			out.writeInt(LocalDate.now().lengthOfMonth());
			out.writeLong(user);
			out.writeInt((Integer) signUp[0]);
			string(out, (String) signUp[1]);
			break;
		}
		case 106: { // SX_SIGN_UP: 0 sign, 1 share, 3 info
			Object[] sx = sanxiao.computeIfAbsent(mac, m -> new Object[] { "", 0, 0 });
			int status = 0;
			if (type == 0 && today.equals(sx[0])) {
				status = 1;
			} else if (type == 0) {
				sx[0] = today;
				sx[1] = (Integer) sx[1] + 1;
			} else if (type == 1) {
				sx[2] = (Integer) sx[2] + 1;
			} else if (type != 3) {
				status = 2;
			}
			out.writeInt(status);
			out.writeInt((Integer) sx[1]);
			string(out, (String) sx[0]);
			out.writeInt((Integer) sx[2]);
			break;
		}
		case 109: // ACTIVITY_LIST
			out.writeShort(3);
			out.writeInt(1);
			string(out, "签到");
			out.writeInt(2);
			string(out, "分享");
			out.writeInt(3);
			string(out, "兑换码");
			break;
		case 121: // GET_TASK_LIST
			out.writeShort(2);
			gift(out, 1, "金币", 100);
			gift(out, 2, "钻石", 10);
			break;
		case 122: { // SUBMIT_TASK: errno 0 rewarded, 1 already submitted, 2 no such task
			int task = Integer.parseInt(fields.get("taskId"));
			boolean known = task == 1 || task == 2;
			boolean first = known && submittedTasks.add(user + "/" + task);
			out.writeInt(first ? 0 : known ? 1 : 2);
			out.writeShort(first ? 1 : 0);
			if (first)
				gift(out, task, task == 1 ? "金币" : "钻石", task == 1 ? 100 : 10);
			break;
		}
		default:
			throw new IOException("unknown message " + fields.get("id"));
		}
		out.flush();
		return bytes.toByteArray();
	}

	private void point(DataOutputStream out, long user, Object[] entry) throws IOException {
		out.writeLong(user);
		string(out, (String) entry[0]);
		string(out, nickNames.getOrDefault(user, ""));
		out.writeInt((Integer) entry[1]);
	}

	private static void gift(DataOutputStream out, int id, String name, int count) throws IOException {
		out.writeInt(id);
		string(out, name);
		out.writeInt(count);
	}

	private static void string(DataOutputStream out, String value) throws IOException {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		out.writeShort(bytes.length);
		out.write(bytes);
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> fields = new LinkedHashMap<>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return fields;
	}

	private static String appKey() throws IOException {
		Properties settings = new Properties();
		try (InputStreamReader in = new InputStreamReader(new FileInputStream("src/main/assets/pay.properties"),
				StandardCharsets.UTF_8)) {
			settings.load(in);
		}
		return settings.getProperty("unicom.appkey");
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
