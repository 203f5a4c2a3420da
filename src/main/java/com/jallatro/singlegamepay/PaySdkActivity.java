/*
 * Android activity whose public methods take the names of a Unity game object and method, and
 * which report back either by return value or through UnityPlayer.UnitySendMessage. onCreate calls
 * initPay, which sets the static context, handler, Payment instance, analytics and update checker.
 * Toasts, dialogs, browser intents and payments are posted to mHandler, so they run on the thread
 * that created it. The network methods register result, network-error and dropped callbacks on
 * MfntManager's game client before sending their request. The static payment, mHandler, mContext,
 * payNumber and payTime fields are shared with PayRunnable and PayRunnableCallback.
 */
package com.jallatro.singlegamepay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.chinaMobile.MobileAgent;
import com.nortetra.common.MessageConstant;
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
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.jallatro.client.MessageManager;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PubUtils;
import com.jallatro.pay.util.update.IShowUpgrade;
import com.jallatro.pay.util.update.UpdateGame;

import java.util.List;

public class PaySdkActivity extends UnityPlayerActivity {
	
	
	
	/**
	 * PayRunnableCallback reads these two names from the activity when a result arrives, not when
	 * the payment starts. So a later showPaySDK call also redirects the result of any payment
	 * still pending.
	 */
	public String mUnityCallBackGameObjectName;//unity的回调对象
	public String mUnityCallBackGameObjectMethodName;//unity的回调接口

	 /**
	 * 支付类
	 */
	static Payment payment;

	
	//游戏、界面弹出提示
	static Handler mHandler;
	/**
	 * Filled by getAppId from readAppid(); it stays empty until then.
	 */
	public String appid = "";
	/**
	 * Static copy of the activity set in initPay. Toasts, dialogs, PackageManager lookups,
	 * analytics and MfntManager clients all use it, so they depend on initPay having run.
	 */
	static Activity mContext = null;
	UpdateGame uGame;
	
	/**
	 * Request id source for Payment.pay. PayRunnable increments it inside run(), which executes on
	 * mHandler's thread.
	 */
	static int payNumber=0;
	/**
	 * PayRunnableCallback sets this to System.currentTimeMillis() when a payment reports state 0.
	 */
	static long payTime;
	
	/**
	 * statistics() passes this to StatService unless PubUtils.getBDID returns a non-null value,
	 * which then replaces it.
	 */
	public static String apikey = "YOUR_BAIDU_STAT_APP_KEY";
	public static String vsersion = "1.1.9";
	
	
	/**
	 * getSet sends these flags as "Sound|Music", so the defaults give "1|1".
	 */
	public static int Sound = 1;
	public static int Music = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passes -1 as ctOpenPayType. Each onCreate replaces mContext and mHandler and creates a
		// new UpdateGame.
		initPay(this,-1);
	}
	
	/**
	 * 支付初始化,需要支付方法前初始化，请在【onCreate()】方法内初始化实例类Payment
	 * @param context 请传入applicationContext(activity)
	 * @param ctOpenPayType
	 */
	public void initPay(Activity context,int ctOpenPayType){
			// mContext must be set before Payment.getInstance and statistics(), which read it.
			// payment must exist before onLoginEvent, whose getAppid("") falls back to "1000"
			// while payment is null.
			mContext = context;
			// new Handler() binds to the calling thread's looper; from onCreate this is the main
			// thread, so everything posted to it later runs there.
			mHandler = new Handler();
			payment  = Payment.getInstance(mContext,ctOpenPayType);
			
			uGame = new UpdateGame(this);
			
			statistics();
			onLoginEvent(this);
		}
	
	
	/**
	 * 包升包
	 * @param UnityCallBackGameObjectName
	 * @param UnityCallBackGameObjectMethodName
	 * @return
	 */
	public String initUpdateGame ( final String UnityCallBackGameObjectName, final String UnityCallBackGameObjectMethodName){
		
		// Registers the listener, which also gets an update answer that came before it. The
		// string returned is always "", and exceptions are printed and swallowed.
		try {
			// Creates the update checker if it is missing, so a listener can still be attached.
			if(uGame == null){
				uGame = new UpdateGame(this);
			}
			//检查更新**********************************************
			uGame.setShowUpgrade(new IShowUpgrade() {
						
						@Override
						public void showUpgrade(boolean isUpgrade, String upgradeInfo,
								String updateUrl, String updateBackUrl,
								String downloadTitle, String message) {
							
							// Joins all six values with '|', for example
							// "true|info|url|backUrl|title|msg". Java string concatenation turns a
							// null argument into "null".
							UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName,
									UnityCallBackGameObjectMethodName,isUpgrade+"|"+upgradeInfo+"|"+updateUrl
									+"|"+updateBackUrl+"|"+downloadTitle+"|"+message);
							System.out.print( 
									"updateGame="+UnityCallBackGameObjectName+","+
									UnityCallBackGameObjectMethodName+","+
									isUpgrade+"|"+upgradeInfo+"|"+updateUrl
									+"|"+updateBackUrl+"|"+downloadTitle+"|"+message);
						}
					});
			
			
			
		} 
		catch (Exception e) {
			e.printStackTrace();
		}

				
		return "";
	}
	
	/**
	 * 开始下载更新
	 * @param downUrl 下载地址
	 * @param downApkname 存在疑问，apk另存时用
	 * @param gameName 游戏名，提示用
	 * @return
	 */
	public int downLoadUrl(String downUrl,String downApkname,String gameName){
		try {
			// When uGame is null nothing happens. Exceptions from the download call are printed,
			// and 0 is returned in every case.
			if(uGame != null){
				uGame.updateDownLoad(downUrl,downApkname,gameName);
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	
	/**
	 * 弹出提示
	 * @param info 提示文字
	 * @return
	 */
	public int pushToast(final String info){
		
		System.out.println("u3d === im>>now>>here");
		
		// Posting makes the Toast appear on mHandler's thread whatever thread called in. The
		// method returns 0 before the Toast is shown.
		mHandler.post(new Runnable() {

			public void run() {
				Toast.makeText(mContext, info, Toast.LENGTH_LONG)
						.show();
			}
		});
		return 0;
	}
	
	/**
	 * 统计
	 */
	public static void statistics() {
		// 友盟
		UMGameAgent.init(mContext);
		//百度
		if(PubUtils.getBDID(mContext)!=null)
			apikey = PubUtils.getBDID(mContext);
		// getBDID is called twice, once for the null test and once for the value. StatService then
		// gets that key, Payment.getAppid() as its channel and a session timeout of 30 in
		// StatService's units.
		StatService.setAppKey(apikey);
		StatService.setAppChannel(Payment.getAppid());
		StatService.setSessionTimeOut(30);
			
	
	}
	
	/**
	 * 游戏主动调用退出提示
	 * @param UnityCallBackGameObjectName
	 * @return
	 */
	public int exitGame(String UnityCallBackGameObjectName) {
		
		// The dialog is built and shown on mHandler's thread; the callback object name argument is
		// not used.
		mHandler.post(new Runnable() {
			public void run() {
				 AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
				 builder.setTitle("提示")
						 .setMessage("您确定退出吗？")
		                 .setCancelable(true)
		                 .setPositiveButton("退出",new DialogInterface.OnClickListener()
		                     {
		                         public void onClick(DialogInterface dialog, int id)
		                         {
		                             // Exit first calls System.exit(0) and then kills the process
		                             // by its own pid.
		                             System.exit(0);
		                             android.os.Process.killProcess(android.os.Process.myPid());
		                         }
		                     }
		                 )
		                 .setNegativeButton("取消",null);
		                 AlertDialog alert = builder.create();
		                 // Setting the created dialog non-cancelable means back presses and
		                 // outside taps do not close it; only the two buttons do.
		                 alert.setCancelable(false);
		                 alert.show();
		         }
		});
		
		

		return 0;
	}
	
	/**
	 * 打开更多游戏页面
	 * @param UnityCallBackGameObjectName
	 * @return
	 */
	public int showMore(String UnityCallBackGameObjectName) {
		mHandler.post(new Runnable() {
			public void run() {
			
				// The page opened depends on readAppid(). "8105" selects the first page, and any
				// other value selects the second, including the "1000" fallback used when payment
				// is null.
				if(readAppid().equals("8105")){
					Intent intent = new Intent(
						       Intent.ACTION_VIEW, Uri.parse("http://mm.10086.cn/"));
						    mContext.startActivity(intent);
				}else{
					Intent intent = new Intent(
							Intent.ACTION_VIEW,Uri.parse("http://wapgame.189.cn/"));
					mContext.startActivity(intent);
				}
				
			}
		});
		return 0;
	}
	
	/**
	 * 获取版本名
	 * @param UnityCallBackGameObjectName
	 * @return
	 */
	public String getVserionName(String UnityCallBackGameObjectName) 
	{
		// Looks up this package's PackageInfo with flags 0. If the lookup throws
		// NameNotFoundException, the trace is printed and "" is returned. The argument is ignored.
		PackageManager pm = mContext.getPackageManager();
		String ver = "";
		try {
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			ver = pi.versionName;
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ver;
	}
	
	/**
	 * 获取版本号
	 * @param UnityCallBackGameObjectName
	 * @return
	 */
	public int getVserionCode(String UnityCallBackGameObjectName) 
	{
		// Same lookup as getVserionName but returns versionCode, or 0 when the package is not
		// found.
		PackageManager pm = mContext.getPackageManager();
		int ver = 0;
		try {
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			ver = pi.versionCode;
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return ver;
	}
	
	@Override
	protected void onPause() {

		super.onPause();
		// super.onPause() always runs first. The three analytics pauses are skipped if initPay
		// never set mContext.
		if (mContext != null)
		{
			StatService.onPause(mContext);
			MobileAgent.onPause(mContext);
			UMGameAgent.onPause(mContext);
			
			Log.v("", "onPause_java");
		}
		
	}
	
	@Override
	protected void onResume() {
		// Mirrors onPause: the analytics resume calls need mContext, so they are skipped when it
		// is still null.
		super.onResume();
		if (mContext != null)
		{
			StatService.onResume(mContext);
			MobileAgent.onResume(mContext);
			UMGameAgent.onResume(mContext);
			
			Log.v("", "onResume_java");
		}
	}
	
	/**
	 * 获取包名
	 * @param UnityCallBackGameObjectName
	 * @return
	 */
	@SuppressLint("NewApi")
	public String getGamePackageName(String UnityCallBackGameObjectName) {
		// Returns the activity's own package name; the argument is ignored.
		return getPackageName();
		
	}
	
	
	/**
	 * 获取APPID(接口对照代码)
	 * @param UnityCallBackGameObjectName
	 * @return
	 */
		public String getAppid(String UnityCallBackGameObjectName) {
			// Returns "1000" until initPay has created payment. Otherwise the value comes from the
			// static Payment.getAppid(), not from the instance.
			return (payment!=null)?Payment.getAppid():"1000";
		}

	// 获得IMSI，判断是否为移动，联通，或电信SIM卡
	public int getImsi(String UnityCallBackGameObjectName) {

		// Returns PubUtils.getIMSI's int result for this activity unchanged; the argument is
		// ignored.
		return PubUtils.getIMSI(this);

	}
		
	/**
	 * 打印游戏开始数据
	 * @param cContext Activity对象
	 * @return
	 */
	public int onLoginEvent(Context cContext){
		// Initialises the MessageManager singleton with the game id from PubUtils.parseInt and the
		// app id from getAppid(""), then posts "login_1". Called from initPay after payment
		// exists.
		MessageManager.getInstance().init(cContext, PubUtils.parseInt(PubUtils.getGameID(cContext)), getAppid(""));
		MessageManager.getInstance().postMsg("login_1", "");
		return 0;
	}
	
	/**
	 * 打印游戏结束数据
	 * @return
	 */
	public int onExitEvent(){

		// Posts "tuichu" with an empty second argument through the MessageManager that
		// onLoginEvent initialised.
		MessageManager.getInstance().postMsg("tuichu", "");
		return 0;
	}
	
	/**
	 * 打印普通数据
	 * @param event 导入参数
	 * @param subevent 导入参数
	 * @param param 导入参数
	 * @param sucflag 导入参数
	 * @return
	 */
	public int onEvent(String event,String subevent,String param,String sucflag){
		// Forwards the four strings unchanged to MessageManager's four-argument postMsg.
		MessageManager.getInstance().postMsg(event,  
				subevent, param, sucflag);
		return 0;
	}
	
	/**
	 * android详情页数据
	 * @param UnityCallBackGameObjectName 参数_1
	 * @param UnityCallBackGameObjectMethodName 参数_2
	 * @param event_id 事件id
	 * @param label 事件标签
	 * @param acc 事件结果
	 * @return
	 */
	public int setEvent(final String UnityCallBackGameObjectName,
			final String UnityCallBackGameObjectMethodName,
			final String event_id,
			String label,
			int acc) {

		try {
			// Only event_id reaches UMGameAgent; label, acc and both callback names are ignored.
			// Nothing is posted when mContext is null, and 0 is returned either way.
			if (mContext != null) {
				mHandler.post(new Runnable() {

					public void run() {
						UMGameAgent.onEvent(mContext, event_id);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		

		return 0;
	}
	

	/**
	 * 老爹卡兑换提交消息(新版)
	 * @param code 需要兑换的密码
	 * @param UnityCallBackGameObjectName unity3D回调类
	 * @param UnityCallBackGameObjectMethodName unity3D回调函数
	 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
	 * @return
	 */
	public int subExchangeCode(String code,final String UnityCallBackGameObjectName, 
			final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
	//处理兑换码兑换结果消息回调
	MfntManager.getGameClient(mContext).callBack_exchangeCode(new IExchangeDo(){

		@Override
		public void doExchange(int state, String msg,
				ExchangeCode exchangeCode) {
			System.out.print(state);
			System.out.print(msg);
			System.out.println(exchangeCode);
			
			// Replies with "state|msg|" plus the reward list as converted by string concatenation,
			// then also shows msg as a Toast.
			UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectMethodName,state+"|"+msg+"|"+exchangeCode.getRewardList());
			pushToast(msg);
			
		}
		
	});
	//网络异常回调，类型3不处理
	MfntManager.getGameClient(mContext).doNetWorkError(new INetworkErrorDo(){
		@Override
		public void doNetworkError(int messageId) {
			// Heartbeat errors are ignored. Any other message id shows a retry Toast and calls the
			// fail method with an empty string.
			if(messageId != MessageConstant.HEART_BEAT_MSG){
				pushToast("网络连接失败,请重试!");
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
			}
			
		}
		
	});
	//超时、断开回调
	MfntManager.getGameClient(mContext).callBack_Dropped(new IDroppedDo(){
		@Override
		public void doDropped() {
			// A dropped connection gets the same Toast and empty fail callback as a network error.
			pushToast("网络连接失败,请重试!");
			UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
		}
		
	});
		//发送兑换码消息
		MfntManager.getInstance(this).exchangeCode(code);
		// Returning 0 only means the code was handed to MfntManager; the actual outcome arrives
		// later through the callbacks registered above.
		return 0;
	}
	
	
	
	
		/**
		 * 老爹卡签到提交消息(新版,自动)
		 * @param UnityCallBackGameObjectName unity3D回调类
		 * @param UnityCallBackGameObjectMethodName unity3D回调函数
		 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
		 * @return
		 */
		public int sign(final String UnityCallBackGameObjectName, 
				final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
		//处理签到消息回调
		MfntManager.getGameClient(mContext).callBack_mfntSignUp(new IMfntSignUpDo(){

			@Override
			public void doSignUp(int errno) {
				System.out.println("status is: "+errno);
				// Sends errno as a decimal string, for example "0". Unlike subExchangeCode,
				// failures here show no Toast.
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectMethodName,errno+"");
			}

			
		});
		//网络异常回调，类型3不处理
		MfntManager.getGameClient(mContext).doNetWorkError(new INetworkErrorDo(){
			@Override
			public void doNetworkError(int messageId) {
				if(messageId != MessageConstant.HEART_BEAT_MSG){
					UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
				}
				
			}
			
		});
		//超时、断开回调
		MfntManager.getGameClient(mContext).callBack_Dropped(new IDroppedDo(){
		

			@Override
			public void doDropped() {
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
			}
			
		});
			//发送签到消息
			MfntManager.getInstance(this).mfntSignUpNormal();
			// Sent only after all three callbacks are registered. addSign sets up the same
			// callbacks and differs only by calling mfntSignUpManual.
			return 0;
		}
		
		/**
		 * 老爹卡签到提交消息(新版,手动)
		 * @param UnityCallBackGameObjectName unity3D回调类
		 * @param UnityCallBackGameObjectMethodName unity3D回调函数
		 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
		 * @return
		 */
		public int addSign(final String UnityCallBackGameObjectName, 
				final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
		//处理签到消息回调
		MfntManager.getGameClient(mContext).callBack_mfntSignUp(new IMfntSignUpDo(){

			@Override
			public void doSignUp(int errno) {
				System.out.println("status is: "+errno);
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectMethodName,errno+"");
			}

			
		});
		//网络异常回调，类型3不处理
		MfntManager.getGameClient(mContext).doNetWorkError(new INetworkErrorDo(){
			@Override
			public void doNetworkError(int messageId) {
				if(messageId != MessageConstant.HEART_BEAT_MSG){
					UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
				}
				
			}
			
		});
		//超时、断开回调
		MfntManager.getGameClient(mContext).callBack_Dropped(new IDroppedDo(){
		

			@Override
			public void doDropped() {
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
			}
			
		});
			//发送签到消息
			MfntManager.getInstance(this).mfntSignUpManual();
			// Like sign(), 0 is returned before any reply arrives.
			return 0;
		}
		
		/**
		 * 老爹卡获取签到信息(新版)
		 * @param UnityCallBackGameObjectName unity3D回调类
		 * @param UnityCallBackGameObjectMethodName unity3D回调函数
		 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
		 * @return
		 */
		public int signInfo(final String UnityCallBackGameObjectName, 
				final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
			System.out.println(	"WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW");

		//处理签到信息消息回调
		MfntManager.getGameClient(mContext).callBack_mfntGetSignUpInfo(new IGetSignUpInfoDo(){


			@Override
			public void doGetSignUpInfo(int monthDays,
					MfntSignUp signUpInfo) {
			
				
				System.out.print("callBack_mfntGetSignUpInfo: "+monthDays+"\t");
				System.out.println(signUpInfo.toString());
				
				// The reply is monthDays, a '|', then signUpInfo.toString(), so 30 days gives a
				// string starting "30|".
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectMethodName,monthDays+"|"+signUpInfo.toString());
			}


			
		});
		//网络异常回调，类型3不处理
		MfntManager.getGameClient(mContext).doNetWorkError(new INetworkErrorDo(){
			@Override
			public void doNetworkError(int messageId) {
				if(messageId != MessageConstant.HEART_BEAT_MSG){
					UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
				}
				
			}
			
		});
		//超时、断开回调
		MfntManager.getGameClient(mContext).callBack_Dropped(new IDroppedDo(){

			@Override
			public void doDropped() {
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
			}
			
		});
			//发送获取签到信息消息
			System.out.println(" send --------- signInfo");
			// Sent after the callbacks are set, so a quick reply still finds its handlers.
			MfntManager.getInstance(this).mfntGetSignUpInfo();
			return 0;
		}

		
		/**
		 * 老爹卡手机登陆消息
		 * @param UnityCallBackGameObjectName unity3D回调类
		 * @param UnityCallBackGameObjectMethodName unity3D回调函数
		 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
		 * @return
		 */
		public int Login(final String UnityCallBackGameObjectName, 
				final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
		//处理登陆消息回调
		MfntManager.getGameClient(mContext).callBack_LoginMac(new ILoginMacDo(){
			@Override
			public void doLoginMac(long period) {
				// Only a positive period is forwarded, as its decimal string. A period of 0 or
				// less sends nothing to the game, neither success nor fail.
				if(period > 0){
					System.out.println("登陆成功");
					UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectMethodName,period+"");
				}
				
			}
			
		});
		//网络异常回调，类型3不处理
		MfntManager.getGameClient(mContext).doNetWorkError(new INetworkErrorDo(){
			@Override
			public void doNetworkError(int messageId) {
				if(messageId != MessageConstant.HEART_BEAT_MSG){
					UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
				}
				
			}
			
		});
		//超时、断开回调
		MfntManager.getGameClient(mContext).callBack_Dropped(new IDroppedDo(){

			@Override
			public void doDropped() {
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
			}
			
		});
			//发送登陆消息
			MfntManager.getInstance(this).login();
			return 0;
		}
		
		
		
		

		
		/**
		 * 老爹卡根据姬友ID获取自己排名
		 * @param type 排行榜类型 boss:0 情侣:1
		 * @param UnityCallBackGameObjectName unity3D回调类
		 * @param UnityCallBackGameObjectMethodName unity3D回调函数
		 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
		 * @return
		 */
		public int RankMyPos(int type,final String UnityCallBackGameObjectName, 
			final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
		//处理姬友ID获取自己排名返回消息回调
		MfntManager.getGameClient(mContext).callBack_mfntGetPoint(new IGetPointDo(){

			@Override
			public void doGetPoint(MfntPoint response) {
				System.out.println("you mfnt point is :");
				// The single MfntPoint becomes "userId,bossId,nickName,distance", with no trailing
				// separator.
				String sInfo = response.getUserId()+","+response.getBossId()+","+response.getNickName()+
				","+response.getDistance();
				System.out.println(sInfo);
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectMethodName,sInfo+"");
			}
			
		});
		//网络异常回调，类型3不处理
		MfntManager.getGameClient(mContext).doNetWorkError(new INetworkErrorDo(){
			@Override
			public void doNetworkError(int messageId) {
				if(messageId != MessageConstant.HEART_BEAT_MSG){
					UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
				}
				
			}
			
		});
		//超时、断开回调
		MfntManager.getGameClient(mContext).callBack_Dropped(new IDroppedDo(){

			@Override
			public void doDropped() {
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
			}
			
		});
			//发送根据姬友ID获取自己排名消息
			int miPage = 0;
			// Page is fixed at 0. Type 0 calls mfntGetPointBoss and any other value calls
			// mfntGetPointLove.
			if(type==0)
				MfntManager.getInstance(this).mfntGetPointBoss(miPage);
			else
				MfntManager.getInstance(this).mfntGetPointLove(miPage);
			return 0;
		}
		
		
		
		/**
		 * 老爹卡获取排行榜
		 * @param type 排行榜类型 boss:0 情侣:1
		 * @param UnityCallBackGameObjectName unity3D回调类
		 * @param UnityCallBackGameObjectMethodName unity3D回调函数
		 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
		 * @return
		 */
		public int RankList(int type,final String UnityCallBackGameObjectName, 
			final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
		//处理获取排行榜消息回调
		MfntManager.getGameClient(mContext).callBack_mfntGetRankList(new IGetRankListDo(){
			@Override
			public void doGetRankList(List<MfntPoint> response) {
				String list = "";
				System.out.println("mfnt ranklist is :");
				// Each entry becomes "userId,bossId,nickName,distance|". Two entries therefore
				// give "a,b,c,d|e,f,g,h|" with a trailing '|', and an empty list sends "".
				for(MfntPoint mfntPoint : response) {
					String sInfo = mfntPoint.getUserId()+","+mfntPoint.getBossId()+","+mfntPoint.getNickName()+
					","+mfntPoint.getDistance();
					list+=sInfo+"|";
					System.out.println(mfntPoint);
				}
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectMethodName,list);
			}
			
		});
		//网络异常回调，类型3不处理
		MfntManager.getGameClient(mContext).doNetWorkError(new INetworkErrorDo(){
			@Override
			public void doNetworkError(int messageId) {
				if(messageId != MessageConstant.HEART_BEAT_MSG){
					UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
				}
				
			}
			
		});
		//超时、断开回调
		MfntManager.getGameClient(mContext).callBack_Dropped(new IDroppedDo(){

			@Override
			public void doDropped() {
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
			}
			
		});
			//发送获取排行榜消息
			int miPage = 0;
			// Same selection as RankMyPos: type 0 requests the boss list, anything else the love
			// list, always page 0.
			if(type==0)
				MfntManager.getInstance(this).mfntGetRankListBoss(miPage);
			else
				MfntManager.getInstance(this).mfntGetRankListLove(miPage);
			return 0;
		}
		
		
		
		/**
		 * 老爹卡游戏结束提交积分
		 * @param type 排行榜类型 boss:0 情侣:1
		 * @param distance 需要提交的积分
		 * @param name 情侣排行榜提交搭档姓名
		 * @param UnityCallBackGameObjectName unity3D回调类
		 * @param UnityCallBackGameObjectMethodName unity3D回调函数
		 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
		 * @return
		 */
		public int SubmitGameOver(int type,int distance, String name,final String UnityCallBackGameObjectName, 
			final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
		//处理积分提交消息回调
		MfntManager.getGameClient(mContext).callBack_mfntSubmitPoint(new ISubmitPointDo(){

			@Override
			public void doSubmitPoint(boolean bSuccess) {
				System.out.print("you mfnt point submit result is :");
				System.out.println(bSuccess);
				// Replies with the literal "true" or "false".
				UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectMethodName,bSuccess+"");
			}
			
		});
		//积分提交
			int miPage = 0;
			// Only the submit-result callback is registered before this request, not the
			// network-error or dropped ones. Type 0 calls mfntSubmitPointBoss, others
			// mfntSubmitPointLove, both at page 0 with distance and name.
			if(type==0)
				MfntManager.getInstance(this).mfntSubmitPointBoss(miPage, distance, name);
			else
				MfntManager.getInstance(this).mfntSubmitPointLove(miPage, distance, name);
			return 0;
		}
		
		
		
		/**
		 * 老爹卡开始游戏提交搭档昵称
		 * @param userName 情侣排行榜提交搭档昵称
		 * @param UnityCallBackGameObjectName unity3D回调类
		 * @param UnityCallBackGameObjectMethodName unity3D回调函数
		 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
		 * @return
		 */
		public int SubmitUserID(String userName,final String UnityCallBackGameObjectName, 
				final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
			//处理昵称提交消息回调
			MfntManager.getGameClient(mContext).callBack_UpdateNickName(new ICompleteInfoDo(){
				@Override
				public void doCompleteInfo(int returnCode) {
					System.out.println("UpdateNickName"+returnCode);
					// Replies with returnCode as a decimal string.
					UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectMethodName,returnCode+"");
				}
				
			});
			//网络异常回调，类型3不处理
			MfntManager.getGameClient(mContext).doNetWorkError(new INetworkErrorDo(){
				@Override
				public void doNetworkError(int messageId) {
					if(messageId != MessageConstant.HEART_BEAT_MSG){
						UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
					}
					
				}
				
			});
			//超时、断开回调
			MfntManager.getGameClient(mContext).callBack_Dropped(new IDroppedDo(){

				@Override
				public void doDropped() {
					UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName, UnityCallBackGameObjectFailMethodName, "");
				}
				
			});
				//搭档昵称提交
				MfntManager.getInstance(this).updateNickName(userName);
				return 0;
			}
		
	
		
		/**
		 * 调出Toast信息，游戏内测试可以使用
		 * @param info 需要调出的信息
		 * @param UnityCallBackGameObjectName unity3D回调类
		 * @param UnityCallBackGameObjectMethodName unity3D回调函数
		 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
		 * @return
		 */
		public int pushNewToast(final String info,String UnityCallBackGameObjectName, 
			final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
		
		System.out.println("u3d === im>>now>>here");
		
		// Same as pushToast; the three callback names are not used.
		mHandler.post(new Runnable() {

			public void run() {
				Toast.makeText(mContext, info, Toast.LENGTH_LONG)
						.show();
			}
		});
		return 0;
	}
		
	/**
	 * 获取APPID并回调给unity3D
	 * @param info 参数，可以为""
	 * @param UnityCallBackGameObjectName unity3D回调类
	 * @param UnityCallBackGameObjectMethodName unity3D回调函数
	 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
	 * @return
	 */
	public int getAppId(String info,String UnityCallBackGameObjectName, 
			final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){

		// Caches readAppid() in appid and sends it to the game, so "1000" is sent if payment does
		// not exist yet. info and the fail method name are not used.
		appid = readAppid();
		
		System.out.println("u3d === getAppid==="+appid);
		
		UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName,
				UnityCallBackGameObjectMethodName,appid);
		
		return 0;
	}
		

		/**
		 * 获取APPID(接口对照代码)
		 * @return
		 */
		public String readAppid() {
			// Same fallback rule as getAppid(String), without the ignored argument; showMore and
			// getAppId use this one.
			return (payment!=null)?Payment.getAppid():"1000";
		}


	/**
	 * 读取声音与音乐设置
	 * @param info 参数，可以为""
	 * @param UnityCallBackGameObjectName unity3D回调类
	 * @param UnityCallBackGameObjectMethodName unity3D回调函数
	 * @param UnityCallBackGameObjectFailMethodName unity3D失败回调函数
	 * @return
	 */
public int getSet(String info,String UnityCallBackGameObjectName, 
			final String UnityCallBackGameObjectMethodName, final String UnityCallBackGameObjectFailMethodName){
		
		// Reads the static flags at call time, so any later change to Sound or Music is what gets
		// reported.
		UnityPlayer.UnitySendMessage(UnityCallBackGameObjectName,
				UnityCallBackGameObjectMethodName,Sound+"|"+Music);
		
		return 0;
	}
	
	
	
	
	/**
	 * 支付: 结果以 "state|msg" 回调给 unity3D
	 */
	public int showPaySDK(String UnityCallBackGameObjectName,
			final String UnityCallBackGameObjectMethodName, String xo, int rmb,
			String productType) {

		// 交易返回
		mUnityCallBackGameObjectName = UnityCallBackGameObjectName;
		// Both names are stored before posting, because PayRunnableCallback looks them up on this
		// activity when the result comes back.
		mUnityCallBackGameObjectMethodName = UnityCallBackGameObjectMethodName;
		// PayRunnable takes rmb, productType, xo in that order, unlike this method's xo, rmb,
		// productType. The payment starts later on mHandler's thread, and 0 is returned before
		// pay() is called.
		mHandler.post(new PayRunnable(this, rmb, productType, xo));
		return 0;
	}
	
}
