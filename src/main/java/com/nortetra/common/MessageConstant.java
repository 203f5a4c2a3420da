/*
 * Integer message-type codes, one per kind of request or notification, kept as compile-time
 * constants so code can switch on them. Codes 1 to 69 run without gaps. The list then jumps to 101
 * and runs without gaps to 124, and no value is used twice. Java inlines static final int
 * constants into the classes that use them, so changing an existing number needs every user
 * recompiled. Any peer that decodes these numbers must use the same values.
 */
package com.nortetra.common;

/**
 * Holds only static final ints, so callers use the codes through the class name and need no
 * instance.
 */
public class MessageConstant{

	/**
	 * 用户请求登陆消息:用户名密码登陆时使用
	 */
	public static final int  LOGIN_USER_PWD         		= 1;

	/**
	 * 用户请求登陆消息
	 */
	public static final int  LOGIN_MAC              		= 2;
	
	/*
	 * 心跳
	 */
	public static final int HEART_BEAT_MSG = 3;
	
	/*
	 * 查询密码消息
	 */
	public static final int  RESET_PASSWORD_MSG 	= 4;
	
	
	/*
	 * 完善资料消息
	 */
	public static final int COMPLETE_INFO_MSG = 5;
	/*
	 * 修改个人信息
	 */
	public static final int ALTER_MSG = 6;
	
	/*
	 * 获取所有好友消息
	 */
	public static final int ALL_FRIENDS_MSG = 7;
	
	
	/*
	 * 添加好友申请
	 */
	public static final int ADD_FRIEND_MSG = 8;
	/*
	 * 删除好友
	 */
	public static final int DELETE_FRIEND_MSG = 9;
	
	/*
	 * 确认添加好友请求
	 */
	public static final int CONFIRM_ADD_FREIEND = 10;
	
	/*
	 * 查找好友
	 */
	public static final int FIND_FRIEND_MSG = 11;
	
	/*
	 * 发布心情
	 */
	public static final int POST_MOOD_MSG = 12;
	
	/**
	 * Code 13 sits between 12 and 14 with no comment of its own. The later ranking codes 112 and
	 * 113 are separate values.
	 */
	public static final int SUMIT_POINT_MSG = 13;
	
	
	/**
	 * 14 directly follows 13, so a switch over both needs two separate cases.
	 */
	public static final int SHOW_RANKING_MSG = 14;
	
	/*
	 * 注销
	 */
	public static final int LOGIN_OUT_MSG = 15;
	
	/*聊天*/
	public static final int CHAT_LIST_MSG = 16;
	
	/**
	 * Codes 16 to 19 form one consecutive block under the comment above 16.
	 */
	public static final int SEND_CHAT_MSG = 17;
	
	public static final int RECEIVE_CHAT_MSG = 18;
	
	public static final int DELETE_CHAT_MSG = 19;
	/*
	 * 抽奖
	 */
	public static final int LOTTERY_MSG = 20;
	/*
	 * 话题回复
	 */
	public static final int REPLY_THEME_MSG = 21;
	/*
	 * 创建话题
	 */
	public static final int CREATE_THEME_MSG = 22;
	/*
	 * 查看帖子详情
	 */
	public static final int THEME_DETAIL_MSG = 23;
	/*
	 * 删除话题
	 */
	public static final int DELETE_THEME_MSG = 24;
	/*
	 * 添加修改群
	 */
	public static final int CHANGE_GROUP_INFO_MSG = 25;
	/*
	 * 邀请群成员
	 */
	public static final int INVITE_MEMBER_MSG = 26;
	/*
	 * 删除群成员
	 */
	public static final int DELETE_GROUP_MEMBER_MSG = 27;
	/*
	 * 群成员操作帖
	 */
	public static final int CHANGE_GROUP_POST_MSG = 28;
	/*
	 * 获取我的群
	 */
	public static final int MY_GROUP_MSG = 29;
	/*
	 *查看群成员 
	 */
	public static final int GROUP_MEMBER_MSG = 30;
	/*
	 * 创建群
	 */
	public static final int CREATE_GROUP_MSG = 31;
	/*
	 * 解散群
	 */
	public static final int DISBAND_GROUP_MSG = 32;
	/*
	 * 确认邀请消息
	 */
	public static final int CONFIRM_INVITE_MSG = 33;
	/*
	 * 群话题
	 */
	public static final int Group_THEME_MSG = 34;
	/*
	 * 资源下载
	 */
	public static final int DOWNLOAD_RESOURCES_MSG = 35;
	/*
	 * 在线APK更新
	 */
	public static final int UPDATE_APK_MSG = 36;
	/*
	 * 推送广告消息
	 */
	public static final int PUSH_AD_MSG = 37;
	/*
	 * 获取下载地址
	 */
	public static final int URL_DOWNLOAD_MSG = 38;
	/*
	 * 群成员列表
	 */
	public static final int GROUP_MEMBERS = 39;
	
	/**
	 * Code 40 fills the slot right after 39, which keeps the first range gapless.
	 */
	public static final int RNADON_RRIEND = 40;
	
	public static final int CLICK_AD = 41;
	
	public static final int OFFLINE_CHAT = 42;
	
	public static final int THEME_PRAISE = 43;
	
	/**
	 * 44 is followed directly by the two codes 45 and 46 for system messages.
	 */
	public static final int GAME_INFO_MSG = 44;
	/*
	 * 系统消息
	 */
	public static final int SYSTEN_MSG = 45;
	/*
	 * 系统消息列表
	 */
	public static final int SYSTEN_LIST_MSG = 46;
	/*
	 * 加群请求
	 */
	public static final int REQUEST_ADD_GROUP = 47;
	/*
	 * 更新用户游戏状态
	 */public static final int CHANGE_GAME_STATUS = 48;
	 
	 /**
	  * 49 has no comment and is used by its value as written.
	  */
	 public static final int USER_DETAIL_MSG = 49;
	 /*
	  * 根据群名搜索群
	  */
	 public static final int FIND_GROUP_MSG= 50;
	 /*
	  * 删除回复
	  */
	 public static final int DELETE_REPLY_MSG = 51;
	 /*
	  * 编辑版面广播
	  */
	 public static final int EDITOR_THEME_MSG = 52;
	 /*
	  * 上传头像
	  */
	 public static final int UPLOAD_HEAD = 53;
	 
	 /**
	  * 54 falls between the code 53 for uploading a head image and the code 55 for fetching a
	  * friend's icon.
	  */
	 public static final int ONLINE_STATE_MSG = 54;
	 /*
	  * 获取好友头像
	  */
	 public static final int GET_ICON = 55;
	 /*
	  * 活动开关
	  */
	 public static final int GET_ACTIVITY_SWITCH = 56;
	 
	 
	 /**
	  * 57 and 58 continue the sequence straight after the activity switch code 56.
	  */
	 public static final int SIGN_UP_MSG = 57;
	 
	 public static final int LOG_ACTION_MSG = 58;
	 /*获取活动信息*/
	 public static final int GAME_ACTIVITY_MSG = 59;
	 
	 public static final int GAME_TASK_MSG = 60;
	 
	 public static final int GAME_CYBER_MSG = 61;
	 
	 public static final int GAME_EXCHANGE_CODE_MSG = 62;
	 
	 /**
	  * 63 is the last code before the fishing activity code 64.
	  */
	 public static final int GET_SERVER_TIME = 63;
	 
	 /* 钓鱼活动记牌器信息 */
	 public static final int FISH_MSG = 64;
	
	 
	 public static final int GAME_HOLIDAY = 65;
	 
	 public static final int SUMIT_PHONE = 66;
	 
	 public static final int CS_PVP_RANKING = 67;
	 
	 public static final int CS_PVP_SUBMIT = 68;
	 
	 /**
	  * 69 closes the first range. Values 70 to 100 are not defined, and the next code is 101.
	  */
	 public static final int CS_REWARD = 69;

	 /** 请求获取财神信息                       */
	 public static final int SX_GOLD 						= 101;
	 
	 /**
	  * 102 and 103 continue directly after 101 in the second range.
	  */
	 public static final int SX_STARS 						= 102;
	 
	 public static final int SX_ALLINFO						= 103;
	 
	 /**
	  * 104 is a plain code in the sequence, and nothing in this class treats it differently.
	  */
	 public static final int JSON_TEST                      = 104;
	 
	 public static final int Fried_Nian_MSG                 = 105;
	 
	 /** 上传红包短信 */
	 public static final int SX_SIGN_UP 					= 106;
	 /**每日鱼潮送珍珠**/
	 public static final int FISH_GIFT_FLOW_MSG 			= 107;
	 /**每日分享*/
	 public static final int SX_IS_SHARE					= 108;
	 /*活动列表开关*/
	 public static final int   ACTIVITY_LIST 				= 109;
	 /*服务器用户数据传递*/
	 public static final int   USER_SERVER_DATA_MSG			= 110;
	 /*钓鱼阶段礼包信息*/
	 public static final int   FISH_STAGE_GIFT_MSG			= 111;
	 /*新版排行榜提交分数接口*/
	 public static final int   NEW_RANK_SUBMIT_POINT		= 112;
	 /*新版排行榜显示排行接口*/
	 public static final int   NEW_RANK_SHOW_RANKING		= 113;
	 /*添加到通讯录好友排行榜*/
	 public static final int NEW_RANK_SHOW_FRIEND_RANKING   = 114;
	
	 /* 月饼每日挑战达人提交分数接口  */
	 public static final int   MFNT_SUBMIT_POINT			= 115;
	 /* 月饼每日挑战达人排行榜接口*/
	 public static final int   MFNT_GET_RANK_LIST			= 116;
	 /* 月饼每日挑战达人获取原始分数*/
	 public static final int   MFNT_GET_POINT			    = 117;
	 /* 月饼每日挑战达人报名接口*/
	 public static final int   MFNT_SIGN_UP			        = 118;
	 /* 获取月饼每日挑战达人是否报名信息*/
	 public static final int   MFNT_GET_SIGN_UP_INFO        = 119;
	 /*获取好友服务器信息*/
	 public static final int   GET_FRIEND_SERVER_INFO	    = 120;
	 /* 获取任务列表信息*/
	 public static final int   GET_TASK_LIST			    = 121;
	 /* 提交任务完成信息*/
	 public static final int   SUBMIT_TASK			        = 122;
	 /* 获取排行前x名用户信息*/
	 public static final int   GET_RANK_TOP			        = 123;
	 
	 /**
	  * 124 is the highest value defined, so the next free number that keeps the second range
	  * gapless is 125.
	  */
	 public static final int   CS_BUYITEM_MESSAGE		    = 124;//角色购买道具
}
