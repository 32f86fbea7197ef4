/*
 * Sends four Umeng notification click actions (launch app, open activity, open URL, custom action)
 * through gotoPager, which reads the "type" and "key" extras for PushUtil.goToWhatPager.
 */
package com.talrania.app.ymeng;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class UmengCustomNotificationHandler extends
		UmengNotificationClickHandler {
	@Override
	public void launchApp(Context context, UMessage msg) {
		gotoPager(context,msg);
	}

	@Override
	public void openActivity(Context context, UMessage msg) {
		gotoPager(context,msg);
	}

	@Override
	public void openUrl(Context context, UMessage msg) {
		gotoPager(context,msg);
	}

	@Override
	public void dealWithCustomAction(Context context, UMessage msg) {
		gotoPager(context,msg);
	}

	/**
	 * Empty body, so dismissing a notification triggers no navigation.
	 */
	@Override
	public void dismissNotification(Context context, UMessage msg) {

	}

	public void gotoPager(Context context, UMessage msg){
        // Stays empty when the message or extras are null; a map missing either entry gives null
        // instead.
        String type = "";
	    String key = "";
        if (msg != null && msg.extra != null) {
			Map<String, String> extras = msg.extra;
			 type = extras.get("type");
			 key = extras.get("key");
		}
        PushUtil.goToWhatPager(context, type, key);
	}
}
