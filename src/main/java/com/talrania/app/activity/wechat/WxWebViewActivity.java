/*
 * Hosts a web page in a refreshable web view and bridges it to native screens. initIntentData
 * reads the "url" extra, and loadUrl appends "from=android", clears session cookies and loads the
 * page. MyWebViewClient checks each navigation in turn: home-path URLs set a preference flag and
 * close, URLs containing "alipay" are left to the web view, product pages open the native goods
 * detail, and any other URL is reloaded with the same tag. Page script can call WebViewInterface
 * through the "Android" object to log in, close, share or go home. onDestroy blanks and destroys
 * the web view and clears all cookies.
 */
package com.talrania.app.activity.wechat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.BaseShareActivity;
import com.talrania.app.activity.GiftListActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.activity.VerifyAccountActivity;
import com.talrania.app.bean.User;
import com.talrania.app.refresh.RefreshWebView;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.X5WebView;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import android.webkit.JsResult;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("JavascriptInterface")
public class WxWebViewActivity extends BaseShareActivity implements View.OnClickListener {
	/**
	 * Every value of mLoadType, these two constants included, leads dispatchLoadByType to call
	 * loadUrl.
	 */
	private static final int TYPE_LOAD_WITH_ANDROID = 0; 
	private static final int TYPE_LOAD = 3;

	private int mLoadType = 0;
	/**
	 * Used both as the input and the output of appendFromAndroid, so it holds the last tagged URL
	 * that was loaded.
	 */
	private String mLoadURL = "";

	private RefreshWebView mRefreshWebView;
	
	/**
	 * Matched as a substring anywhere in a navigation URL.
	 */
	private static final String GOTO_HOME_KEYWORD = "/user/home";
	
	/** 匹配product*/
	private final static Pattern productPattern = Pattern.compile("product-([0-9a-zA-Z]+)\\.html");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_webview);
		Utils.adjustStatusBar(this, findViewById(R.id.position_view));
		Utils.setDarkMode(this, findViewById(R.id.position_view));
		// The intent data must be read before initView, because initView loads mLoadURL.
		initIntentData();
		initView();
	}

	private void initIntentData() {
		Intent intent = getIntent();
		if (intent.hasExtra("url")) {
			mLoadURL = intent.getStringExtra("url");
		}
		mLoadType = intent.getIntExtra("load_type", TYPE_LOAD_WITH_ANDROID);
	}

	void initView() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
        setTitle("会员中心");

		mRefreshWebView = (RefreshWebView) findViewById(R.id.refresh_web);
		// Turns off pull-to-refresh; onPageFinished still clears the refreshing state.
		mRefreshWebView.setEnabled(false);
		X5WebView wv = mRefreshWebView.getWebView();
		wv.setVerticalScrollBarEnabled(false);
		CookieManager.getInstance().setAcceptCookie(true);
		wv.setWebViewClient(new MyWebViewClient());
		wv.setWebChromeClient(new MyWebChromeClient());
		// The page reaches WebViewInterface's annotated methods as window.Android.
		wv.addJavascriptInterface(new WebViewInterface(), "Android");

		// With no network, nothing is loaded and the update button gets no click listener.
		if (Utils.isNetworkAvailable(true)) {
			dispatchLoadByType();

		    ImageView updateIv = (ImageView) findViewById(R.id.update);
			// The button's visibility changes only for isWeiShang users; for everyone else it
			// keeps its layout default.
			boolean isWeiShang = MzdkApplicationLike.getInstance().isWeiShang();
			if (isWeiShang) {
				User userGuide = MzdkApplicationLike.getInstance().getUser();
				// Stored in a field so the click listener below can read it later.
				memberLevel = userGuide.getMemberLevel();
				if ("大咖".equals(memberLevel)) {
					updateIv.setVisibility(View.GONE);
				} else {
					updateIv.setVisibility(View.VISIBLE);
				}
			}
            updateIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the "初创" and "达人" levels open a screen; for any other level, or a null
                    // level, the click does nothing.
                    if ("初创".equals(memberLevel)) {
                        Intent giftIntent = new Intent(WxWebViewActivity.this, GiftListActivity.class);
                        startActivity(giftIntent);
                    } else if ("达人".equals(memberLevel)) {
                        Intent walletIntent = new Intent(WxWebViewActivity.this, WalletActivity.class);
                        startActivity(walletIntent);
                    }
                }
            });
		}
	}

	private void dispatchLoadByType() {
		switch (mLoadType) {
		case TYPE_LOAD_WITH_ANDROID:
			loadUrl();
			break;
		case TYPE_LOAD:
			loadUrl();
			break;
		default:
			loadUrl();
			break;
		}
	}

	private void loadUrl() {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Session cookies are dropped before every initial load.
		cookieManager.removeSessionCookie();
		String url = mLoadURL;
		if(TextUtils.isEmpty(url)){
			Utils.showToast(R.string.error_web_url);
			finish();
			return;
		}
		if (mRefreshWebView != null) {
			// appendFromAndroid rewrites mLoadURL, which is why the next line loads the field
			// rather than the local url.
			appendFromAndroid(url);
			mRefreshWebView.loadUrl(mLoadURL);
		}
	}
	
	/**
	 * Because the loop keeps the last match, "product-1.html?r=product-2.html" gives "2". When a
	 * match is found it starts the detail screen as a side effect and returns true.
	 */
	private boolean shouldJumpToDetail(String url){
		Matcher m = productPattern.matcher(url);
		boolean isMatch = false;
		
		String productId = null;
		while(m.find()){
			productId = m.group(1);
		}
		
		if(productId != null){
			isMatch = true;
			Intent detailIntent = new Intent(this, WxGoodsDetailActivity.class);
			detailIntent.putExtra("GOODS_ITEM_NUM_ID", productId);
			startActivity(detailIntent);
		}
		return isMatch;
	}
	
	
	/**
	 * "a.com/p" becomes "a.com/p?from=android" and "a.com/p?x=1" becomes
	 * "a.com/p?x=1&from=android". A URL that already contains "from=android" anywhere is stored
	 * unchanged.
	 */
	private void appendFromAndroid(String url){
		StringBuilder sBuilder = new StringBuilder();
		String paramsStr = "from=android";
		sBuilder.append(url);
		if(!url.contains(paramsStr)){
			if(url.contains("?")){
				sBuilder.append("&");
			}else{
				sBuilder.append("?");
			}
			sBuilder.append(paramsStr);
		}
		mLoadURL = sBuilder.toString();
	}

	private class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {

		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if(mRefreshWebView != null){
				mRefreshWebView.setRefreshing(false);
			}
		}

		/**
		 * The checks run in this order, so a home URL wins over a product URL. Returning false
		 * lets the web view load the alipay link itself; every other branch returns true and
		 * handles the URL natively or by reloading.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// 拦截地址跳转回首页
			if (!TextUtils.isEmpty(url) && url.contains(GOTO_HOME_KEYWORD)) {
				// Uses the same "goHomePage" flag that goHome sets from script.
				PreferenceUtils.saveBoolean("goHomePage", true);
				finish();
				return true;
			} else if (!TextUtils.isEmpty(url) && url.contains("alipay"))
				return false;
			else if (shouldJumpToDetail(url)) {
				//已经跳转处理
			} else {
				MobclickAgent.onEvent(WxWebViewActivity.this, "首页_我的消息详情结尾链接跟踪");
				appendFromAndroid(url);
				mRefreshWebView.loadUrl(mLoadURL);
			}
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Only the home id is handled; any other view id is ignored.
		if (android.R.id.home == viewId) {
			if (mRefreshWebView.getWebView().canGoBack()) {
				mRefreshWebView.getWebView().goBack();
			} else {
				finish();
			}
		}
	}

	public class WebViewInterface {

		@JavascriptInterface
		public void login() {
			// An empty "tempToken" leads to mobile login; otherwise the account verification
			// screen opens.
			String token = PreferenceUtils.getString("tempToken", "");
			Intent intent;
			if (TextUtils.isEmpty(token)) {
				intent = new Intent(WxWebViewActivity.this, MobileLoginActivity.class);
			} else {
				intent = new Intent(WxWebViewActivity.this, VerifyAccountActivity.class);
			}
			startActivity(intent);
		}

		/**
		 * 关闭当前页面
		 */
		@JavascriptInterface
		public void back() {
			finish();
		}

		/**
		 * 分享操作
		 * 
		 * @param channel
		 *        分享的渠道
		 *        1&2 微信聊天和朋友圈 3微博 4qq好友 5qq空间
		 * @param titleStr
		 *        分享的标题
		 * @param descStr
		 *        分享的描述
		 * @param imgUrl
		 *        分享的图片
		 * @param redirectUrl
		 *        分享的链接
		 */
		@JavascriptInterface
		public void share(int channel, String titleStr, String descStr, String imgUrl, String redirectUrl) {
			// The redirect URL is decoded before it is passed to any share method.
			redirectUrl = Utils.decode(redirectUrl);
			// Loads the share image synchronously at 80x80; JavascriptInterface methods run off
			// the main thread.
			Bitmap sharedBitmap = ImageLoaderUtil.loadImageSync(imgUrl, new ImageSize(80, 80), -1);

			switch (channel) {
				case 1:
					shareByWx(true, titleStr, descStr, sharedBitmap, redirectUrl);
					break;
				case 2:
					shareByWx(false, titleStr, descStr, sharedBitmap, redirectUrl);
					break;
				case 3:
					// The bitmap is cached under the current time in milliseconds, but that key is
					// not passed to shareByWeiBo, which receives only the description.
					long picTimeKey = System.currentTimeMillis();
					DataCache.newInstance().put(picTimeKey + "", sharedBitmap);
					shareByWeiBo(descStr);
					break;
				case 4:
					sendShareQQFriend(titleStr, descStr, redirectUrl, imgUrl);
					break;
				case 5:
					sendShareQQZone(titleStr, descStr, redirectUrl, imgUrl);
					break;
				default:
					break;
			}
		}
		/**
		 * 回到首页
		 */
		@JavascriptInterface
		public void goHome() {
			PreferenceUtils.saveBoolean("goHomePage", true);
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Steps back through the page history first, and closes the screen only when no
				// history is left.
				if (mRefreshWebView.getWebView().canGoBack()) {
					mRefreshWebView.getWebView().goBack();
				} else {
					finish();
				}
				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WebView wv = mRefreshWebView.getWebView();
		if (wv != null) {
			// Loads a blank page before destroy() and then clears every cookie, not only the
			// session cookies.
			wv.loadData("", "text/html; charset=UTF-8", null);
			wv.removeAllViews();
			wv.destroy();
			CookieManager.getInstance().removeAllCookie();
			mRefreshWebView = null;
		}
	}

	/**
	 * Set in initView only for isWeiShang users; otherwise it stays null.
	 */
	private String memberLevel;
}
