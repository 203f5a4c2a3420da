/*
 * Client for the game server. Callers register reply callbacks, set identity with setInfo or init,
 * then call request methods. send starts a new thread per message that posts the message's form
 * fields to the server URL, together with the client's id, mac, gameId, channelId and userId. The
 * message's encode parses the reply bytes, and dispatch routes the message by id to the matching
 * callback or action singleton on that same thread. A timeout goes to the dropped callback and
 * other I/O failures go to the network-error callback.
 */
package com.nortetra;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.nortetra.activity.doAction.ActivityDao;
import com.nortetra.activity.message.ActivityListMessage;
import com.nortetra.common.MessageConstant;
import com.nortetra.doAction.exchange.IExchangeDo;
import com.nortetra.doAction.system.INetworkErrorDo;
import com.nortetra.doAction.user.ICompleteInfoDo;
import com.nortetra.doAction.user.IDroppedDo;
import com.nortetra.doAction.user.ILoginMacDo;
import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.message.exchange.ExchangeMessage;
import com.nortetra.message.user.CompleteInfoMessage;
import com.nortetra.message.user.LoginMacMessage;
import com.nortetra.mfnt.action.MfntGetSignUpInfoAction;
import com.nortetra.mfnt.action.MfntSignUpAction;
import com.nortetra.mfnt.doAction.IGetPointDo;
import com.nortetra.mfnt.doAction.IGetRankListDo;
import com.nortetra.mfnt.doAction.IGetSignUpInfoDo;
import com.nortetra.mfnt.doAction.IMfntSignUpDo;
import com.nortetra.mfnt.doAction.ISubmitPointDo;
import com.nortetra.mfnt.message.MfntGetPoint;
import com.nortetra.mfnt.message.MfntGetRankList;
import com.nortetra.mfnt.message.MfntGetSignUpInfo;
import com.nortetra.mfnt.message.MfntSignUpMessage;
import com.nortetra.mfnt.message.MfntSubmitPoint;
import com.nortetra.newfj.action.GetTaskListMessageAction;
import com.nortetra.newfj.action.SubmitTaskMessageAction;
import com.nortetra.newfj.message.GetTaskListMessage;
import com.nortetra.newfj.message.SubmitTaskMessage;
import com.nortetra.sanxiao.doAction.SXSignUpDo;
import com.nortetra.sanxiao.message.SXSignUpMessage;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 游戏服务器客户端. 每个请求是一个 AbstractMessage, 在自己的线程里以 HTTP POST 发往服务器,
 * 回复交给为该消息类型注册的最新回调.
 */
public class GameClient {

	/** 设置时替换 init 收到的服务器地址 */
	public static final String	URL_PROPERTY	= "gameserver.url";
	/**
	 * Milliseconds, applied to both the connect and the read phase of each request.
	 */
	private static final int	TIMEOUT			= 10000;

	private static GameClient	self;
	private String				url;
	/**
	 * Set by setInfo, or by init from the Wi-Fi connection info while still null.
	 */
	private String				mac;
	private int					gameId;
	private int					channelId;
	/**
	 * Zero until a LOGIN_MAC reply is dispatched; from then on every request form carries the
	 * returned id.
	 */
	private long				userId;
	/**
	 * Each callback field holds only the latest registration; registering again replaces it.
	 */
	private INetworkErrorDo		networkErrorDo;
	private IDroppedDo			droppedDo;
	private ILoginMacDo			loginMacDo;
	private ICompleteInfoDo		completeInfoDo;
	private IExchangeDo			exchangeDo;
	private IGetPointDo			getPointDo;
	private IGetRankListDo		getRankListDo;
	private ISubmitPointDo		submitPointDo;
	private ActivityDao			activityDao;
	private SXSignUpDo			sxSignUpDo;

	private GameClient() {
	}

	public static synchronized GameClient getInstance() {
		if (self == null)
			self = new GameClient();
		return self;
	}

	/** 设置服务器地址; 有 context 而没有 setInfo 时, MAC 取设备的 */
	public GameClient init(String url, Context context) {
		// System.getProperty returns the argument only when gameserver.url is unset, so the
		// property wins when present.
		this.url = System.getProperty(URL_PROPERTY, url);
		// Filling mac only while it is null lets a setInfo made before init keep its value;
		// setInfo after init still overwrites it.
		if (context != null && mac == null) {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			mac = wifi.getConnectionInfo().getMacAddress();
		}
		return this;
	}

	/** 每个请求都带的身份 */
	public void setInfo(String mac, int gameId, int channelId) {
		this.mac = mac;
		this.gameId = gameId;
		this.channelId = channelId;
	}

	public void doNetWorkError(INetworkErrorDo doAction) {
		networkErrorDo = doAction;
	}

	public void callBack_Dropped(IDroppedDo doAction) {
		droppedDo = doAction;
	}

	public void callBack_LoginMac(ILoginMacDo doAction) {
		loginMacDo = doAction;
	}

	public void callBack_UpdateNickName(ICompleteInfoDo doAction) {
		completeInfoDo = doAction;
	}

	public void callBack_exchangeCode(IExchangeDo doAction) {
		exchangeDo = doAction;
	}

	public void callBack_mfntGetPoint(IGetPointDo doAction) {
		getPointDo = doAction;
	}

	public void callBack_mfntGetRankList(IGetRankListDo doAction) {
		getRankListDo = doAction;
	}

	public void callBack_mfntSubmitPoint(ISubmitPointDo doAction) {
		submitPointDo = doAction;
	}

	/**
	 * This and the next registration are stored in the action singletons that dispatch calls, not
	 * in fields of this client.
	 */
	public void callBack_mfntSignUp(IMfntSignUpDo doAction) {
		MfntSignUpAction.getInstance().setDoAction(doAction);
	}

	public void callBack_mfntGetSignUpInfo(IGetSignUpInfoDo doAction) {
		MfntGetSignUpInfoAction.getInstance().setDoAction(doAction);
	}

	public void doAllActivityListNew(ActivityDao doAction) {
		activityDao = doAction;
	}

	public void doSignUpSx(SXSignUpDo doAction) {
		sxSignUpDo = doAction;
	}

	public void loginMac() {
		send(new LoginMacMessage());
	}

	public void updateNickName(String nickName) {
		send(new CompleteInfoMessage(nickName));
	}

	public void exchangeCode(String code) {
		// Copies the current identity onto the message as well, before it is sent.
		ExchangeMessage message = new ExchangeMessage();
		message.setMac(mac);
		message.setGameId(gameId);
		message.setChannelId(channelId);
		message.setCode(code);
		send(message);
	}

	public void mfntSubmitPoint(int matchId, int type, int point, String summary) {
		send(new MfntSubmitPoint(matchId, type, point, summary));
	}

	public void mfntGetRankList(int matchId, int type) {
		send(new MfntGetRankList(matchId, type));
	}

	public void mfntGetPoint(int matchId, int type) {
		send(new MfntGetPoint(matchId, type));
	}

	public void mfntSignUp(int type) {
		send(new MfntSignUpMessage(type));
	}

	public void mfntGetSignUpInfo() {
		send(new MfntGetSignUpInfo());
	}

	public void signUpSx(String mac, int gameId, String gameVersion, String phone, String type) {
		send(new SXSignUpMessage(mac, gameId, gameVersion, phone, type));
	}

	/**
	 * ActivityListMessage puts its own mac and gameId as fields, and those replace the client's
	 * values of the same names in the form.
	 */
	public void getAllActivityListNew(String mac, String zhebie, int gameId, String gameVersion) {
		send(new ActivityListMessage(mac, zhebie, gameId, gameVersion));
	}

	/** 发送一个消息, 不阻塞调用者 */
	public void send(final AbstractMessage message) {
		// A new thread per message with no queue: replies and callbacks may arrive in any order
		// and run on that worker thread, not the caller's.
		new Thread(new Runnable() {
			@Override
			public void run() {
				request(message);
			}
		}).start();
	}

	private void request(AbstractMessage message) {
		// Insertion order fixes the body order: id, mac, gameId, channelId, userId, then the
		// message's own fields. A message field with one of these names replaces the value but
		// keeps its place.
		Map<String, Object> form = new LinkedHashMap<String, Object>();
		form.put("id", message.getId());
		form.put("mac", mac);
		form.put("gameId", gameId);
		form.put("channelId", channelId);
		form.put("userId", userId);
		message.decode(form);
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, Object> field : form.entrySet()) {
				// Null values are left out and only values are URL-encoded; e.g. id 5, mac null,
				// gameId 3, channelId 1, userId 0 gives id=5&gameId=3&channelId=1&userId=0.
				if (field.getValue() != null)
					body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=')
							.append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			// Writing to the output stream makes HttpURLConnection send the form as a POST.
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// A non-200 status is turned into an IOException so it takes the network-error path
			// below with the message id.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + connection.getResponseCode());
			// encode reads the whole reply into the message's fields, which dispatch then hands
			// out.
			message.encode(IoBuffer.wrap(connection.getInputStream().readAllBytes()));
		} catch (SocketTimeoutException e) {
			droppedDo.doDropped();
			return;
		} catch (IOException e) {
			System.out.println("message " + message.getId() + ": " + e);
			networkErrorDo.doNetworkError(message.getId());
			return;
		}
		// Separate from the network try, so an exception from a callback or action, such as
		// NoInitDoActionException, is printed instead of being reported as a network error.
		try {
			dispatch(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void dispatch(AbstractMessage message) throws Exception {
		// Replies whose id has no case here are parsed but reach no callback.
		switch (message.getId()) {
		case MessageConstant.LOGIN_MAC:
			// Stored before the callback runs, so requests sent from inside doLoginMac already
			// carry the new user id.
			userId = ((LoginMacMessage) message).getUserId();
			loginMacDo.doLoginMac(userId);
			break;
		case MessageConstant.COMPLETE_INFO_MSG:
			completeInfoDo.doCompleteInfo(((CompleteInfoMessage) message).getReturnCode());
			break;
		case MessageConstant.GAME_EXCHANGE_CODE_MSG:
			ExchangeMessage exchange = (ExchangeMessage) message;
			exchangeDo.doExchange(exchange.getState(), exchange.getMsg(), exchange.getExchangeCode());
			break;
		case MessageConstant.MFNT_SUBMIT_POINT:
			submitPointDo.doSubmitPoint(((MfntSubmitPoint) message).isSuccess());
			break;
		case MessageConstant.MFNT_GET_RANK_LIST:
			getRankListDo.doGetRankList(((MfntGetRankList) message).getRankList());
			break;
		case MessageConstant.MFNT_GET_POINT:
			getPointDo.doGetPoint(((MfntGetPoint) message).getPoint());
			break;
		// This case and the MFNT_GET_SIGN_UP_INFO, GET_TASK_LIST and SUBMIT_TASK cases pass the
		// whole message to an action singleton instead of a callback field.
		case MessageConstant.MFNT_SIGN_UP:
			MfntSignUpAction.getInstance().doAction((MfntSignUpMessage) message);
			break;
		case MessageConstant.MFNT_GET_SIGN_UP_INFO:
			MfntGetSignUpInfoAction.getInstance().doAction((MfntGetSignUpInfo) message);
			break;
		case MessageConstant.SX_SIGN_UP:
			SXSignUpMessage sx = (SXSignUpMessage) message;
			sxSignUpDo.doSignUpSx(sx.getStatus(), sx.getTotalDays(), sx.getInfo());
			break;
		case MessageConstant.ACTIVITY_LIST:
			activityDao.doAllActivitys(((ActivityListMessage) message).getActivitys());
			break;
		case MessageConstant.GET_TASK_LIST:
			GetTaskListMessageAction.getInstance().doAction((GetTaskListMessage) message);
			break;
		case MessageConstant.SUBMIT_TASK:
			SubmitTaskMessageAction.getInstance().doAction((SubmitTaskMessage) message);
			break;
		}
	}
}
