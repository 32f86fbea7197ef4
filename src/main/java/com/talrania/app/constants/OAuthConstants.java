/*
 * Holds the app keys and client IDs for Weibo, WeChat and QQ; WX_SHARE_APPID and WX_APP_ID hold
 * the same value.
 */
package com.talrania.app.constants;

public class OAuthConstants {

	public final static String WB_APP_KEY = "YOUR_WB_APP_KEY";
	public final static String WX_SHARE_APPID = "YOUR_WX_APP_ID";
	public final static String WX_APP_ID = "YOUR_WX_APP_ID";
	// qq
	public final static String QQ_CLIENT_ID = "YOUR_QQ_CLIENT_ID";
	
}
