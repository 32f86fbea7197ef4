/*
 * Builds the SDKOptions for the messaging SDK: it turns on session sticking and team message
 * acknowledgements, attaches push vendor settings and sets notifications from fresh defaults. A
 * second private path merges saved user notification preferences with those defaults.
 */
package com.talrania.app.msg.config;

import android.content.Context;
import android.graphics.Color;

import com.talrania.app.R;
import com.talrania.app.home.MainActivity;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class NimSDKOptionConfig {
	public static SDKOptions getSDKOptions(Context context) {
		SDKOptions options = new SDKOptions();

		// 新会话置顶功能
		options.notifyStickTopSession = true;

		options.mixPushConfig = buildMixPushConfig();

		// On this path the defaults from loadStatusBarNotificationConfig are used directly, and
		// saved user preferences are not read.
		options.statusBarNotificationConfig =  loadStatusBarNotificationConfig(context);
		
		// 设置群消息已读功能
    	options.enableTeamMsgAck = true;
		return options;
	}

	/**
	 * 配置通知栏相关设置。优先使用用户持久化的设置，部分项使用默认配置覆盖。
	 */
	private static void initStatusBarNotificationConfig(SDKOptions options,Context context) {
		// load 用户的 statusBarNotificationConfig 设置项
		StatusBarNotificationConfig config = loadStatusBarNotificationConfig(context);
		// A null result means nothing was saved for the account, so the defaults are used whole;
		// otherwise saved choices such as ring and vibrate survive while the four fields below are
		// reset to the defaults.
		StatusBarNotificationConfig userConfig = IMUserPreferences.getStatusConfig();
		if (userConfig == null) {
			userConfig = config;
		} else {
			userConfig.notificationEntrance = config.notificationEntrance; // 点击通知需要跳转到的页面

			// 通知栏显示条数
			userConfig.notificationFolded = config.notificationFolded;

			// 通知折叠样式
			userConfig.notificationFoldStyle = config.notificationFoldStyle;
			
			// 通知颜色
			userConfig.notificationColor = config.notificationColor;
		}

		options.statusBarNotificationConfig = userConfig;
	}

	/**
	 * Returns a new config on each call, so callers may change it freely; the color lookup needs a
	 * context that can reach the app resources.
	 */
	private static StatusBarNotificationConfig loadStatusBarNotificationConfig(Context context) {
		// 默认的通知栏配置
		StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();
		notificationConfig.notificationEntrance = MainActivity.class; // 点击通知需要跳转到的页面
		notificationConfig.notificationSmallIconId = R.drawable.ic_launcher;
		
		// 通知颜色
		notificationConfig.notificationColor = context.getResources().getColor(R.color.gray7);
		
		notificationConfig.notificationFolded = true; //多条消息合并
		notificationConfig.notificationFoldStyle = NotificationFoldStyle.ALL;
		notificationConfig.downTimeEnableNotification = true;
		notificationConfig.ledARGB = Color.GREEN;
		notificationConfig.ledOnMs = 1000;
		notificationConfig.ledOffMs = 1500;
		notificationConfig.showBadge = true;
		
		return notificationConfig;
	}

	/**
	 * Fills each vendor's push identifiers as fixed literals; the vivo entry gets only a
	 * certificate name, and the hw entry has an app id and certificate name but no key.
	 */
	private static MixPushConfig buildMixPushConfig() {
		MixPushConfig config = new MixPushConfig();
		config.xmAppId = "YOUR_XM_APP_ID";
		config.xmAppKey = "YOUR_XM_APP_KEY";
		config.xmCertificateName = "cobe__xm";
		config.hwAppId = "YOUR_HW_APP_ID";
		config.hwCertificateName = "cobe_hw";

		config.vivoCertificateName = "cobe_vivo";
		
		//OPPO推送相关参数
		config.oppoAppId = "YOUR_OPPO_APP_ID";
		config.oppoAppKey = "YOUR_OPPO_APP_KEY";
		config.oppoAppSercet = "YOUR_OPPO_APP_SECRET";
		config.oppoCertificateName = "cobe_oppo";

		
		return config;
	}
}
