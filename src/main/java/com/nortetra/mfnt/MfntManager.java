/*
 * Wraps one shared GameClient for the match features. The private constructor points the client at
 * a fixed server address and registers one callback per reply type, and each callback only prints
 * its result. The public methods forward requests to the client and turn the Boss/Love and
 * Normal/Manual choices into type codes. Because the client field is static and set in the
 * constructor, nothing that uses it works before the first getInstance call.
 */
package com.nortetra.mfnt;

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
 * The sign-up types NORMAL/MANUAL and the task types BOSS/LOVE share the values 0 and 1, so a
 * value alone does not tell the groups apart.
 */
public class MfntManager {

	/**
	 * 普通模式
	 */
	public static final int	NORMAL				= 0;

	/**
	 * 手动模式
	 */
	public static final int	MANUAL				= 1;
	
	/**
	 * boss攻略
	 */
	public static final int	BOSS				= 0;

	/**
	 * 情报攻略
	 */
	public static final int	LOVE				= 1;

	/**
	 * 报名成功
	 */
	public static final int	ErrnoNone			= 0;

	/**
	 * 已经报名
	 */
	public static final int	ErrnoRepeat			= 1;

	/**
	 * 无效的报名类型
	 */
	public static final int	ErrnoType			= 2;

	/**
	 * 手动模式报名，未完成日常任务
	 */
	public static final int	ErrnoManual			= 3;

	/**
	 * Singleton instance; it stays null until getInstance first runs.
	 */
	private static MfntManager self;

	/**
	 * Static, so main can use it directly, but it stays null until the constructor runs.
	 */
	private static GameClient client;

	private static final String	URL				= "http://203.0.113.1:8080/client/index.jsp";

	private MfntManager(Context context) {
		// The client has to be assigned before initAction, which registers every callback on it.
		client = GameClient.getInstance().init(URL, context);
		initAction();
	}

	private void initAction() {

		// Network errors and dropped connections are received but ignored.
		client.doNetWorkError(new INetworkErrorDo() {
			@Override
			public void doNetworkError(int messageId) {
				// do nothing
			}
		});

		client.callBack_Dropped(new IDroppedDo() {
			@Override
			public void doDropped() {
				// do nothing
			}
		});

		client.callBack_LoginMac(new ILoginMacDo() {
			@Override
			public void doLoginMac(long period) {
				// A period of 0 or less prints nothing.
				if (period > 0)
					System.out.println("登陆成功");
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
				// One line is printed per entry; an empty list prints only the heading.
				for (MfntPoint point : response) {
					System.out.println(point);
				}
			}
		});

		client.callBack_mfntSubmitPoint(new ISubmitPointDo() {
			@Override
			public void doSubmitPoint(boolean bSuccess) {
				System.out.print("you mfnt point submit result is :");
				System.out.println(bSuccess);
			}
		});

		client.callBack_mfntSignUp(new IMfntSignUpDo() {
			@Override
			public void doSignUp(int errno) {
				System.out.print("you mfnt sign up result is :");
				System.out.println(errno);
			}
		});
		
		client.callBack_mfntGetSignUpInfo(new IGetSignUpInfoDo(){

			@Override
			public void doGetSignUpInfo(int monthDays, MfntSignUp signUpInfo) {
				System.out.print("callBack_mfntGetSignUpInfo: " + monthDays + "\t");
				System.out.println(signUpInfo);
			}
		});
		//兑换码消息回调
		client.callBack_exchangeCode(new IExchangeDo() {
			
			@Override
			public void doExchange(int state, String msg, ExchangeCode exchangeCode) {
				System.out.print(state);
				System.out.print(msg);
				System.out.println(exchangeCode);
			}
		});
		client.callBack_UpdateNickName(new ICompleteInfoDo()
		{
			public void doCompleteInfo(int returnCode) 
			{
				System.out.println("UpdateNickName" + returnCode);
			}
		});
	}

	/**
	 * 用户只能调用获得实例方法，不能直接new对象。
	 * 
	 * @return MfntManager 实例对象
	 */
	public static MfntManager getInstance(Context context) {
		// A repeat call returns the first instance, so the context passed on that call is not
		// used.
		if (self != null) {
			return self;
		} else {
			self = new MfntManager(context);
			return self;
		}
	}

	/**
	 * 登陆
	 */
	public void login() {
		// Returns nothing; the outcome reaches the login callback registered in initAction.
		client.loginMac();
	}

	private void mfntGetPoint(int matchId, int type) {
		client.mfntGetPoint(matchId, type);
	}

	/**
	 * 获取自己的(翼飞攻略)boss攻略积分
	 * @param matchId 联赛id
	 */
	public void mfntGetPointBoss(int matchId) {
		// Example: mfntGetPointBoss(7) becomes client.mfntGetPoint(7, 0), while
		// mfntGetPointLove(7) sends type 1.
		mfntGetPoint(matchId, BOSS);
	}

	/**
	 * 获取自己的(翼飞攻略)情报攻略积分
	 * @param matchId 联赛id
	 */
	public void mfntGetPointLove(int matchId) {
		mfntGetPoint(matchId, LOVE);
	}

	private void mfntGetRankList(int matchId, int type) {
		client.mfntGetRankList(matchId, type);
	}

	/**
	 * 获取排名列表，(翼飞攻略)boss攻略积分列表
	 * @param matchId 联赛id
	 */
	public void mfntGetRankListBoss(int matchId) {
		mfntGetRankList(matchId, BOSS);
	}

	/**
	 * 获取排名列表，(翼飞攻略)情报攻略积分列表
	 * @param matchId 联赛id
	 */
	public void mfntGetRankListLove(int matchId) {
		mfntGetRankList(matchId, LOVE);
	}

	private void mfntSubmitPoint(int matchId, int type, int point, String summary) {
		client.mfntSubmitPoint(matchId, type, point, summary);
	}

	/**
	 * 提交(翼飞攻略)boss攻略积分
	 * @param matchId 联赛id
	 * @param point 所得积分
	 * @param summary boss id
	 */
	public void mfntSubmitPointBoss(int matchId, int point, String summary) {
		// summary is passed through unchanged; the Javadoc says it holds the boss id here and the
		// intel id in the Love variant.
		mfntSubmitPoint(matchId, BOSS, point, summary);
	}

	/**
	 * 提交(翼飞攻略)情报攻略积分
	 * @param matchId 联赛id
	 * @param point 所得积分
	 * @param summary 情报 id
	 */
	public void mfntSubmitPointLove(int matchId, int point,String summary) {
		mfntSubmitPoint( matchId, LOVE, point, summary);
	}

	private void mfntSignUp(int type) {
		client.mfntSignUp(type);
	}

	/**
	 * 正常模式下(翼飞攻略)报名
	 */
	public void mfntSignUpNormal() {
		mfntSignUp(NORMAL);
	}

	/**
	 * 手动模式下，完成日常的情况下，(翼飞攻略)报名
	 */
	public void mfntSignUpManual() {
		// Sends type 1; ErrnoManual names the reply for a manual sign-up without the daily tasks
		// done.
		mfntSignUp(MANUAL);
	}
	/**
	 * 兑换码
	 * @param code	<String> 兑换码
	 */
	public void exchangeCode(String code)
	{
		client.exchangeCode(code);
	}
	
	/**
	 * 获取报名信息(为了取得奖励信息)
	 */
	public void mfntGetSignUpInfo()
	{
		client.mfntGetSignUpInfo();
	}
	
	public void updateNickName(String name)
	{
		client.updateNickName(name);
	}
	
	public static void main(String[] args) throws InterruptedException {
		// Passes a null context, and the static client is read only after this call has created
		// it.
		MfntManager manager = MfntManager.getInstance(null);
		client.setInfo("1234", 1043, 1000);
		manager.login();
		Thread.sleep(10000);
		// Sent 10,000 ms after login was requested; the result is printed by the doExchange
		// callback, not returned here.
		manager.exchangeCode("PP7g6aaOiU");
	}

}
