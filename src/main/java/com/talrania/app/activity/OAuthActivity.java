/*
 * Runs a web-page OAuth login inside a WebView for the platform held in
 * LoginManager.currentPlatform, and titles the screen by that platform's type. loginWithThirdParty
 * takes an authorisation result as a type code and an Intent, and posts the matching credentials
 * with tag 1. The reply then flows through the inherited onResponse, which saves the token and
 * loads the user. Share extras read at start are used only when a tag 5 reply arrives, to post to
 * Weibo. The back key is swallowed while either lock flag is set.
 */
package com.talrania.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.b.LoginManager;
import com.talrania.app.d.ApiClient;
import com.talrania.app.d.ApiResponse;
import com.talrania.app.d.JsonModel;
import com.talrania.app.g.AlipayLoginPlatform;
import com.talrania.app.g.QihooLoginPlatform;
import com.talrania.app.g.QqLoginPlatform;
import com.talrania.app.g.SinaLoginPlatform;
import com.talrania.app.h.AppUtils;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("SetJavaScriptEnabled")
public class OAuthActivity extends OAuthBaseActivity {

	private WebView webView;

	private long shareTime;
	private String shareContent;

	/**
	 * 加锁为了不退出oauth界面
	 */
	boolean closeLocked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth);
		initWebView();
	}


	void initWebView(){
		// The Sina title is the default, so a platform outside the four checked types still gets
		// it.
		String title = getString(R.string.login_sina_title);
		if(LoginManager.currentPlatform instanceof QqLoginPlatform){
			title = getString(R.string.login_qq_title);
		}else if(LoginManager.currentPlatform instanceof SinaLoginPlatform){
			title = getString(R.string.login_sina_title);
		}else if(LoginManager.currentPlatform instanceof AlipayLoginPlatform){
			title = getString(R.string.login_alipay_title);
		}else if(LoginManager.currentPlatform instanceof QihooLoginPlatform){
			title = getString(R.string.login_qihoo_title);
		}
		setTitle(title);

		// currentPlatform is dereferenced here, so it must be set before this activity starts.
		String url = LoginManager.currentPlatform.getAuthUrl();
		if(getIntent() != null){
			Bundle extras = getIntent().getExtras();
			if(extras != null){
				// Both extras are optional; the Bundle getters give 0 and null when they are
				// absent.
				shareTime = extras.getLong("intent_key_share_good_time");
				shareContent = extras.getString("intent_key_share_good_content");
			}
		}

		webView = (WebView) findViewById(R.id.authView);
		
		//清除WebView的缓存
        webView.clearCache(true); 
         
        //进入授权界面，启用javascript
        webView.getSettings().setJavaScriptEnabled(true);

        //允许接近和变焦
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true); 

        webView.setWebViewClient(new AuthWebViewClient(this));
        
        // 请求授权页面，使用Get请求方式，此处该授权页面的url
        webView.loadUrl(url);
        
        showLoading();
	}
	
	/**
	 * 提交webView获取的第三方授权信息进行登录
	 * @param type 登录平台类型
	 * @param intent 授权返回的数据
	 */
    public void loginWithThirdParty(int type, Intent intent){
    	showLoading();
    	RequestParams params = new RequestParams();
    	// For a type other than 101 to 103 these defaults stay, so the request goes to this
    	// default api string with only the imei parameter.
    	String api = "示例商城_QQ帐号成功";
    	String state = getString(R.string.login_type_qq);
    	switch (type) {
		case 101:
			//QQ 授权成功 提交参数:client_id,access_token
			api = "user/qqLogin";
			state = "示例商城_QQ帐号成功";
			params.put("client_id", "YOUR_QQ_APP_ID");
			params.put("access_token", intent.getStringExtra("access_token"));
			break;
		case 102:
			//新浪微博 授权成功 提交参数:token
			api = "user/sinaLogin";
			state = "示例商城_新浪账号成功";
			params.put("token", intent.getStringExtra("token"));
			break;
		case 103:
			//支付宝授权成功 提交参数:email , real_name , token , user_id
			api = "user/alipayLogin";
			state = "示例商城_支付宝登录成功";
			params.put("email", intent.getStringExtra("email"));
			// Only real_name goes through AppUtils.encode; the other values are sent as received.
			params.put("real_name", AppUtils.encode(intent.getStringExtra("real_name")));
			params.put("token", intent.getStringExtra("token"));
			params.put("user_id", intent.getStringExtra("user_id"));
			break;
		default:
			break;
		}
    	
		params.put("imei", AppUtils.getImei());
    	
		// Tag 1 is handled by OAuthBaseActivity.onResponse, which saves the token and then
		// requests user info with tag 2.
		ApiClient.request(api, params, 1, this);
		
        // Analytics event named by the state string of the chosen platform.
        MobclickAgent.onEvent(context, state);
    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is hidden, cleared, stopped and destroyed, and the field is then set to null
		// to mark it released.
		if(webView != null){
			webView.setVisibility(View.GONE);
			webView.clearCache(false);
			webView.clearView();
			webView.freeMemory();
			webView.stopLoading();
			webView.destroy();
			webView = null;
		}
	}
	
	//onKeyDown 4返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Either lock blocks back navigation by reporting the key as handled.
			return backLocked || closeLocked?true:super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 请求服务器返回的内容
	 */
    @Override
    public void onResponse(ApiResponse result, int tag) {
    	if(this == null || isFinishing()) return;
    	super.onResponse(result, tag);
		switch (tag) {
			// On success the returned access_token is used to post the share text and the image
			// cached under shareTime. On failure the screen closes as canceled.
			case 5:
				if(result.isFailed()){
					// A non-200 status reports a response error, while a 200 status with a failure
					// reports a server error.
					AppUtils.showToast(result.getStatusCode() != 200? R.string.error_response : R.string.error_server);
					finishWithResult(0);
				}else{
					JsonModel data = result.getData();
					String accessToken = data.getString("access_token");
					shareToWeibo(shareContent, shareTime, accessToken);
				}
				break;
		}
    }

}
