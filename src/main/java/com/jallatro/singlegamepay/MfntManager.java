/*
 * Singleton wrapper over a GameClient for ranked game modes. Building it initialises the client
 * with a fixed server URL and the given context, then registers callbacks for login, points, rank
 * lists, score submission, sign-up, sign-up info, code exchange and nickname updates, each of
 * which only prints what it receives. Public methods choose a board (BOSS or LOVE) or a sign-up
 * mode (NORMAL or MANUAL) and forward to the client; results arrive asynchronously through those
 * callbacks. client is a static field set only in the constructor, so getInstance or getGameClient
 * must run before any request.
 */
package com.jallatro.singlegamepay;

import android.content.Context;

import com.nortetra.GameClient;
import com.nortetra.doAction.exchange.IExchangeDo;
import com.nortetra.doAction.system.INetworkErrorDo;
import com.nortetra.doAction.user.ICompleteInfoDo;
import com.nortetra.doAction.user.IDroppedDo;
import com.nortetra.doAction.user.ILoginMacDo;
import com.nortetra.mfnt.doAction.IGetPointDo;
import com.nortetra.mfnt.doAction.IGetRankListDo;
import com.nortetra.mfnt.doAction.IGetSignUpInfoDo;
import com.nortetra.mfnt.doAction.IMfntSignUpDo;
import com.nortetra.mfnt.doAction.ISubmitPointDo;
import com.nortetra.mfnt.pojo.MfntPoint;
import com.nortetra.mfnt.pojo.MfntSignUp;
import com.nortetra.pojo.exchange.ExchangeCode;

import java.util.List;

/**
 * 获取排行榜信息，提交信息,登录等<br/> 
 * 
 */
public class MfntManager {

	private static final String URL = "http://203.0.113.30:8080/client/index.jsp";

	/**
	 * Null until the first getInstance call builds the manager.
	 */
	public static GameClient client;

	/** 普通模式 */
	public static final int NORMAL = 0;

	/** 经典模式(手动发射) */
	public static final int MANUAL = 1;

	/** 排行榜 BOSS */
	public static final int BOSS = 0;

	/** 排行榜 爱情 */
	public static final int LOVE = 1;

	/** 报名则出错的类型 无错 */
	public static final int ErrnoNone = 0;

	/** 重复报名 */
	public static final int ErrnoRepeat = 1;
	/** 模式错误 */
	public static final int ErrnoType = 2;
	/** 已是经典模式报名用户 */
	public static final int ErrnoManual = 3;

	/**
	 * Created lazily by getInstance without locking.
	 */
	private static MfntManager self;

	private MfntManager(Context context) {
		// The context from the first getInstance call is the one the client keeps.
		client = GameClient.getInstance().init(URL, context);
		// Runs once per construction, and construction happens once, so each callback is
		// registered a single time.
		initAction();
	}

	private void initAction() {

		client.doNetWorkError(new INetworkErrorDo() {

			public void doNetworkError(int cmd) {
			}
		});

		client.callBack_Dropped(new IDroppedDo() {
			public void doDropped() {
			}
		});
		client.callBack_LoginMac(new ILoginMacDo() {

			@Override
			public void doLoginMac(long userId) {
				// Only a positive userId counts as a login; zero or a negative id prints nothing.
				if (userId > 0) {
					System.out.println("登陆成功");
				}
			}
		});

		client.callBack_mfntGetPoint(new IGetPointDo() {

			@Override
			public void doGetPoint(MfntPoint response) {
				System.out.println("you mfnt point is :");
				System.out.println(response);
			}
		});

		client.callBack_mfntGetRankList(new IGetRankListDo() {

			@Override
			public void doGetRankList(List<MfntPoint> response) {
				System.out.println("mfnt ranklist is :");
				for (MfntPoint mp : response) {
					System.out.println(mp);
				}
			}
		});

		client.callBack_mfntSubmitPoint(new ISubmitPointDo() {

			@Override
			public void doSubmitPoint(boolean success) {
				System.out.print("you mfnt point submit result is :");
				System.out.println(success);
			}
		});

		client.callBack_mfntSignUp(new IMfntSignUpDo() {

			@Override
			public void doSignUp(int errno) {
				System.out.print("you mfnt sign up result is :");
				System.out.println(errno);
			}
		});

		client.callBack_mfntGetSignUpInfo(new IGetSignUpInfoDo() {

			@Override
			public void doGetSignUpInfo(int days, MfntSignUp signUpInfo) {
				System.out.print("callBack_mfntGetSignUpInfo: " + days + "\t");
				System.out.println(signUpInfo);
			}
		});

		client.callBack_exchangeCode(new IExchangeDo() {

			@Override
			public void doExchange(int state, String msg,
					ExchangeCode exchangeCode) {
				System.out.print(state);
				System.out.print(msg);
				System.out.println(exchangeCode);

			}
		});

		client.callBack_UpdateNickName(new ICompleteInfoDo() {

			@Override
			public void doCompleteInfo(int status) {
				System.out.println("UpdateNickName" + status);
			}
		});

	}

	public static MfntManager getInstance(Context context) {
		// Later calls return the same object and ignore the context they pass.
		if (self != null)
			return self;

		self = new MfntManager(context);
		return self;
	}

	public static GameClient getGameClient(Context context) {
		// Called for its side effect of creating the manager, which sets the static client.
		getInstance(context);
		return client;
	}

	/**
	 * 登录
	 */
	public void login() {
		client.loginMac();
	}

	/**
	 * 取回爱情值BOSS
	 * 
	 * @param matchType
	 */
	private void mfntGetPoint(int matchType, int type) {
		// matchType takes NORMAL or MANUAL and type takes BOSS or LOVE; NORMAL and BOSS are both 0
		// and MANUAL and LOVE are both 1, so swapped arguments still compile.
		client.mfntGetPoint(matchType, type);
	}
	
	public void mfntGetPointBoss(int matchType){
		// The point arrives through the doGetPoint callback, not as a return value.
		mfntGetPoint(matchType, BOSS);
	}
	
	public void mfntGetPointLove(int matchType){
		mfntGetPoint(matchType, LOVE);
	}

	/**
	 * 取回排行榜BOSS
	 * 
	 * @param matchType
	 */
	private void mfntGetRankList(int matchType, int type) {
		client.mfntGetRankList(matchType, type);
	}
	
	public void mfntGetRankListBoss(int matchType){
		// The list arrives through doGetRankList, which prints each entry.
		mfntGetRankList(matchType, BOSS);
	}
	
	public void mfntGetRankListLove(int matchType){
		mfntGetRankList(matchType, LOVE);
	}

	/**
	 * 提交分数到服务器
	 * 
	 * @param matchType
	 * @param point
	 */
	private void mfntSubmitPoint(int matchType, int type, int point,
			String userId) {
		// The outcome arrives as a boolean through doSubmitPoint.
		client.mfntSubmitPoint(matchType, type, point, userId);
	}
	
	public void mfntSubmitPointBoss(int matchType, int point, String userId){
		mfntSubmitPoint(matchType, BOSS, point, userId);
	}
	
	public void mfntSubmitPointLove(int matchType, int point, String userId){
		mfntSubmitPoint(matchType, LOVE, point, userId);
	}

	/**
	 * 报名
	 * 
	 * @param signType
	 */
	private void mfntSignUp(int signType) {
		// The result arrives as an errno through doSignUp, which prints it unchanged.
		client.mfntSignUp(signType);
	}
	
	public void mfntSignUpNormal(){
		mfntSignUp(NORMAL);
	}
	
	public void mfntSignUpManual(){
		mfntSignUp(MANUAL);
	}

	public void exchangeCode(String codeValue) {
		// The outcome arrives through doExchange with a state, a message and the ExchangeCode.
		client.exchangeCode(codeValue);
	}

	/**
	 * 报名信息
	 */
	public void mfntGetSignUpInfo() {
		System.out.println("========== mfntGetSignUpInfo ");
		// The reply arrives through doGetSignUpInfo with the day count and sign-up details.
		client.mfntGetSignUpInfo();
	}

	public void updateNickName(String nickName) {
		// The status arrives through doCompleteInfo.
		client.updateNickName(nickName);
	}

	/**
	 * 测试方法
	 * 
	 * @param args
	 * @throws InterruptedException
	 */
	public static void main(String[] args) throws InterruptedException {

		MfntManager manager = MfntManager.getInstance(null);

		// Client info is set before login so it is in place when loginMac runs.
		client.setInfo("1234", 1043, 1000);

		manager.login();

		// Login replies asynchronously; the ten-second pause lets doLoginMac print before the
		// point request goes out.
		Thread.sleep(10000);
		// 普通模式排行榜
		manager.mfntGetPointBoss(MfntManager.NORMAL);
	}
}
