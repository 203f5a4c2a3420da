/*
 * Lazily builds one manager and one GameClient aimed at a fixed server URL, and registers
 * callbacks that fill an activity map keyed by type id and print sign-in and network-error
 * results. Public methods forward requests to the client with the fixed game id and the MAC and
 * version strings; answers arrive later through those callbacks. getGameActivity returns an entry
 * only after the activity-list callback has stored it.
 */
package com.jallatro.singlegamepay;

import android.content.Context;

import com.nortetra.GameClient;
import com.nortetra.activity.doAction.ActivityDao;
import com.nortetra.activity.pojo.GameActivity;
import com.nortetra.doAction.system.INetworkErrorDo;
import com.nortetra.doAction.user.IDroppedDo;
import com.nortetra.sanxiao.doAction.SXSignUpDo;
import com.nortetra.sanxiao.pojo.SXSignUpInfo;

import java.util.HashMap;
import java.util.List;

public class MagicClayManager {

	private static final int GAME_ID = 1043;
	private static MagicClayManager instance = null;

	private static String MAC = ""; // 休眠MAC
	public static GameClient client;
	private static String GAME_VERSION_CODE = ""; // 游戏版本号

	private static final String SHARE_SAVE = "0";

	private static final String SHARE_CHECK = "1";

	private static final String SIGN_UP_A = "0";

	private static final String SIGN_UP_B = "1";

	private static final String SIGN_UP_C = "2";

	private static final String SIGN_UP_D = "3";

	/**
	 * Filled only by the doAllActivitys callback; read by getGameActivity.
	 */
	private HashMap<Integer, GameActivity> activityMap = new HashMap<Integer, GameActivity>();

	
	public static final boolean isFinalIp=true;
	
	private static String URL = "http://203.0.113.20:1286/GameServer/client/index.jsp";
	
	/**
	 * 得到游戏管理的单例
	 */
	public static MagicClayManager getInstance(Context context) {
		if (null == instance) {
			
			// Created on the first call only; later calls return this object and ignore their
			// context.
			instance = new MagicClayManager();

			// The client is initialised with a null context, whatever context the caller passed.
			client = GameClient.getInstance().init(URL, null);
			// Callbacks are registered once, when the singleton is built.
			instance.initAction();
		}
		return instance;
	}

	public static GameClient getGameClient(Context context) {
		getInstance(context);
		return client;
	}

	/**
	 * 兑换码
	 * 
	 * @param codeValue
	 */
	public void exchangeCode(String codeValue) {
		client.exchangeCode(codeValue);
	}

	/**
	 * 签到
	 */
	public void sign() {
		// The last argument selects the action: SIGN_UP_A for a daily sign-in, SIGN_UP_B for a
		// share bonus, SIGN_UP_D to read sign-in info.
		client.signUpSx(MAC, GAME_ID, GAME_VERSION_CODE, "", SIGN_UP_A);
	}

	/**
	 * 分享增加计分
	 */
	public void addSign() {
		client.signUpSx(MAC, GAME_ID, GAME_VERSION_CODE, "", SIGN_UP_B);
	}

	/**
	 * 取得签到信息
	 */
	public void signInfo() {
		client.signUpSx(MAC, GAME_ID, GAME_VERSION_CODE, "", SIGN_UP_D);
	}

	/**
	 * 取得游戏活动信息
	 */
	public void getAllActivitysNew(String zhebie) {
		client.getAllActivityListNew(MAC, zhebie, GAME_ID, GAME_VERSION_CODE);
	}

	public GameActivity getGameActivity(int i) {
		// Returns null for a type id the activity list has not delivered yet.
		return activityMap.get(i);
	}

	public void initAction() {

		client.doAllActivityListNew(new ActivityDao() {

			@Override
			public void doAllActivitys(List<GameActivity> activitys) {
				// A null or empty list leaves the map unchanged, so earlier entries stay.
				if (activitys != null && activitys.size() > 0) {

					System.out.println("activity size is " + activitys.size());
					for (GameActivity ga : activitys) {
						System.out.println(ga.toString());
						// Entries with the same type id overwrite one another, so the last one in
						// the list wins.
						activityMap.put(ga.getTypeId(), ga);
					}
				} else {
					System.out.println("activity list is null");
				}

			}

		});
		

		client.doSignUpSx(new SXSignUpDo() {

			@Override
			public void doSignUpSx(int status, int totalDays, SXSignUpInfo info) {
				System.out.println("status is: " + status);
				System.out.println("totalDays is: " + totalDays);
				System.out.println("clent info is: " + info.toString());
			}
		});

		client.doNetWorkError(new INetworkErrorDo() {

			public void doNetworkError(int cmd) {
				System.out.println(cmd);

			}
		});

		client.callBack_Dropped(new IDroppedDo() {
			public void doDropped() {
			}
		});

	}

	/**
	 * 测试方法
	 * 
	 * @param args
	 * @throws InterruptedException
	 */
	public static void main(String[] args) throws InterruptedException {

		MagicClayManager manager = MagicClayManager.getInstance(null);

		// getInstance has already run initAction once, so this registers the handlers a second
		// time.
		manager.initAction();

		// The requests are asynchronous; the short pause gives callbacks time to print before main
		// ends.
		Thread.sleep(300);

		System.out.println("*******************************");
	}

}
