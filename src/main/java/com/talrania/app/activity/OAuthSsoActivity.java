/*
 * Starts an SSO login through the native Sina Weibo, QQ or Weixin SDK, chosen in onCreate by the
 * type of LoginManager.currentPlatform. Sina and QQ hand their results to WeiboAuthListener and
 * QqAuthListener, and the Sina result arrives through onActivityResult, which must pass it to the
 * SsoHandler. For Weixin this class only registers the app and sends the auth request.
 * fetchQqUserInfo loads the QQ profile with QqUserInfoListener, or ends the screen as canceled
 * when there is no valid session.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talrania.app.R;
import com.talrania.app.b.LoginManager;
import com.talrania.app.g.SinaLoginPlatform;
import com.talrania.app.g.QqLoginPlatform;
import com.talrania.app.g.WeixinLoginPlatform;
import com.talrania.app.h.AppUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class OAuthSsoActivity extends OAuthBaseActivity {

	private AuthInfo weiboAuth;
	private SsoHandler weiboSsoHandler;
	Tencent qqTencent;
	private UserInfo qqUserInfo;
    private IWXAPI wxApi;

    long shareTime;
    String shareContent;
    boolean isShare = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth);
		// initPlatform runs before the share extras are read, so platform start-up cannot see
		// isShare or the share values.
		initPlatform();
		if(getIntent() != null){
			Bundle extras = getIntent().getExtras();
			if(extras != null){
				// Missing extras leave false, 0 and null.
				isShare = extras.getBoolean("intent_key_share");
                shareTime = extras.getLong("intent_key_share_good_time");
                shareContent = extras.getString("intent_key_share_good_content");
			}
		}
	}

	void initPlatform(){
		if(LoginManager.currentPlatform instanceof SinaLoginPlatform){
			setTitle(R.string.login_sina_title);
	        // 分别是app key，回调地址，权限。
	        weiboAuth = new AuthInfo(this, "YOUR_SINA_APP_KEY",
	        		"http://www.shop.example/user/sinaLogin",
	        		"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
	        weiboSsoHandler = new SsoHandler(OAuthSsoActivity.this, weiboAuth);
	        // This listener receives the Weibo result only once authorizeCallBack is fed from
	        // onActivityResult.
	        weiboSsoHandler.authorize(new WeiboAuthListener(this));
		}else if(LoginManager.currentPlatform instanceof QqLoginPlatform){
			setTitle(R.string.login_qq_title);
	        qqTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
            // A still-valid earlier session is logged out before the new login starts.
            if(qqTencent.isSessionValid()){
            	qqTencent.logout(this);
            }
            QqAuthListener qqAuthListener = new QqAuthListener(this);
            qqTencent.login(this, "all", qqAuthListener);
		}else if(LoginManager.currentPlatform instanceof WeixinLoginPlatform){
			setTitle(R.string.login_weixin_title);
			registerWeixin();
			sendWeixinAuth();
		}
	}

    /**
     * 用户资料
     */
    protected void fetchQqUserInfo(){
        // Needs qqTencent from initPlatform and a valid session. Otherwise a toast is shown and
        // the screen finishes with code 0.
        if(qqTencent != null && qqTencent.isSessionValid()) {
            QqUserInfoListener userInfoListener = new QqUserInfoListener(this);
            qqUserInfo = new UserInfo(this, qqTencent.getQQToken());
            qqUserInfo.getUserInfo(userInfoListener);
        }else{
        	AppUtils.showToast(R.string.oauth_failed);
        	finishWithResult(0);
        }
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Sina flow creates weiboSsoHandler, so results for the other platforms are
        // ignored here.
        if (weiboSsoHandler != null) {
        	weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 注册微信
     */
    private void registerWeixin() {
        // 通过WXAPIFactory工厂,获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_DEV_APP_ID", true);

        /*
         * 将应用的appId注册到微信
         */
        wxApi.registerApp("YOUR_WEIXIN_APP_ID");
    }

    /**
     * 请求微信授权
     */
    private void sendWeixinAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state is "wx" plus the current milliseconds, so time 42 gives "wx42", a different value
        // for each request.
        req.state = "wx" + System.currentTimeMillis();
        // Needs wxApi from registerWeixin, which initPlatform calls first.
        wxApi.sendReq(req);
    }

}
