/*
 * Receives WeChat OpenSDK callbacks for login and share. onCreate and onNewIntent hand the
 * incoming intent to the SDK, which calls onResp. A successful login yields a code that starts a
 * two-step HTTP chain: the code is exchanged for an access token and openid, and then the user
 * profile is fetched, with callback routing each reply by its request tag. The profile is wrapped
 * in WxUserInfo and posted on the default EventBus. Share results only show a toast. The login,
 * share and type 19 branches finish the activity; any other type shows a failure toast and leaves
 * it open.
 */
package com.talrania.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.ShareActivity;
import com.talrania.app.bean.WxUserInfo;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录
 * @see {@link WXAPIFactory}
 * @see {@link IWXAPIEventHandler}
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, IRequestCallback {

	// APP_ID 替换为你的应用从官方网站申请到的合法appId
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
	
	/**
	 * Created only when onCreate sees an intent; onNewIntent reuses it.
	 */
	private IWXAPI api;
	/**
	 * Request tags that are sent with each HTTP call so that callback can tell which step of the
	 * login chain replied.
	 */
	public static final int HTTP_TAG_WXIN_LOGIN = 0;
	public static final int HTTP_WXIN_USER_INFO = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(getIntent() != null) {
			api = WXAPIFactory.createWXAPI(this, APP_ID, true);
			api.handleIntent(getIntent(), this);
		}
		ExitApplication.removeActivity(ShareActivity.class.getName());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replacing the stored intent makes later getIntent calls see this intent instead of the
		// one that first launched the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {// 微信发送的请求将回调到IWXAPIEventHandler接口的onReq方法
		req.getType();
	}

	@Override
	public void onResp(BaseResp resp) {// 发送到微信的请求的响应将回调到IWXAPIEventHandler接口的onResp方法
		switch (resp.getType()) {
		case 1://微信登录回调
			handleAuth((SendAuth.Resp) resp);
			break;
		case 2://分享回调
			handleShare(resp);
			break;
		case 19:
			finish();
			break;
		default:
			Utils.showToast(R.string.login_weixin_failed);
			break;
		}
	}

	/**
	 * 处理授权
	 * @param resp
	 */
	private void handleAuth(SendAuth.Resp resp) {
		// Only ERR_OK continues the login. Cancel and deny show a toast, and any other code closes
		// without a message.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			getAccessToken(resp.code);
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, "授权取消", Toast.LENGTH_SHORT).show();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(this, "授权被拒绝", Toast.LENGTH_SHORT).show();
			break;
		}
		// Runs on every path, including right after the token request is sent.
		finish();
	}
	
	/**
	 * 处理分享
	 * @param resp
	 */
	private void handleShare(BaseResp resp) {
		// The default branch covers any unlisted code, so a toast is always shown.
		int stringResId = 0;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			stringResId = R.string.share_errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			stringResId = R.string.share_errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			stringResId = R.string.share_errcode_deny;
			break;
		default:
			stringResId = R.string.share_errcode_unknown;
			break;
		}
		Utils.showToast(stringResId);
		finish();
	}
	
	private void getAccessToken(String code){
		if(TextUtils.isEmpty(code)) {
			Utils.showToast("发送请求失败，请先使用其他登录方式");
			return ;
		}
		// When the network check fails, no request is sent and the chain stops here.
		if(!Utils.isNetworkAvailable(true)) {
			return ;
		}
		
		RequestParams params = new RequestParams();
		params.put("appid", APP_ID);
		params.put("secret", APP_SECRET);
		params.put("code", code);
		// These are the standard OAuth2 authorization-code exchange fields. The reply comes back
		// through callback tagged HTTP_TAG_WXIN_LOGIN.
		params.put("grant_type", "authorization_code");
		
		HttpRequestManager.sendRequestTask("https://api.weixin.qq.com/sns/oauth2/access_token", params, HTTP_TAG_WXIN_LOGIN, this);
	}
	
	/**
	 * 用access_token和openid请求微信用户信息
	 * @param jsonObject
	 */
	private void bindWeiXinData(BaseJSONObject jsonObject) {
		String accessToken = jsonObject.optString("access_token");
		String openId = jsonObject.optString("openid");
		// If either value is missing, the chain ends with a toast and no user info is posted.
		if(TextUtils.isEmpty(accessToken) || 
				TextUtils.isEmpty(openId)) {
			Utils.showToast("访问失败，请稍后尝试");
			return ;
		}
		RequestParams params = new RequestParams();
		params.put("access_token", accessToken);
		params.put("openid", openId);
		HttpRequestManager.sendRequestTask("https://api.weixin.qq.com/sns/userinfo", params, HTTP_WXIN_USER_INFO, this);
	}
	
	/**
	 * 通过EventBus发布微信用户信息
	 * @param jsonObject
	 */
	private void bindUserInfoData(BaseJSONObject jsonObject) {
		WxUserInfo weixinData = new WxUserInfo(jsonObject);
		// A plain post is not sticky, so only subscribers registered at this moment receive the
		// profile.
		EventBus.getDefault().post(weixinData);
	}
	
	@Override
	public void callback(ResponseData responseData, int requestTag) {
		// Replies with any other tag are ignored.
		switch (requestTag) {
		case HTTP_TAG_WXIN_LOGIN:
			bindWeiXinData(responseData.getJsonResult());
			break;
		case HTTP_WXIN_USER_INFO:
			bindUserInfoData(responseData.getJsonResult());
			break;
		}
	}
}
