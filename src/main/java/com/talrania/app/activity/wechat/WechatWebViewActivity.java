/*
 * Shows a web page from the "url" extra inside a pull-to-refresh web view, always with
 * "from=android" appended to the URL. The page's own navigation is intercepted: links to the home
 * keyword close the screen, "alipay" links load normally, product links open
 * WxGoodsDetailActivity, and any other link is reloaded with the marker added. Page scripts reach
 * the app through the "Android" bridge to log in, go back, share or go home. The goHome bridge
 * call and the home keyword both save the "goHomePage" preference before finishing. Session
 * cookies are removed before each load, and all cookies are removed on destroy.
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
import com.talrania.app.activity.WalletActivity;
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
public class WechatWebViewActivity extends BaseShareActivity implements
        View.OnClickListener {
    /**
     * Both load types lead to the same load path, so the value of "load_type" does not change what
     * gets loaded.
     */
    private static final int TYPE_LOAD_WITH_ANDROID = 0;
    private static final int TYPE_LOAD = 3;
    private static final String GOTO_HOME_KEYWORD = "/user/home";
    /**
     * Captures the letters and digits between "product-" and ".html", e.g. "product-ab12.html"
     * yields "ab12".
     */
    private static Pattern PRODUCT_PATTERN = Pattern
            .compile("product-([0-9a-zA-Z]+)\\.html");
    private String mLoadURL = "";
    private int mLoadType = TYPE_LOAD_WITH_ANDROID;
    private RefreshWebView mRefreshWebView;

    /**
     * Only set when isWeiShang() is true. Otherwise it stays null and the update icon's click does
     * nothing.
     */
    private String memberLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_webview);
        Utils.adjustStatusBar(this,findViewById(R.id.position_view));
        Utils.setDarkMode(this,findViewById(R.id.position_view));
        // Must run before initView(), because initView() loads mLoadURL when the network is
        // available.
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
        // Disabling the refresh layout turns off pull-to-refresh. onPageFinished still calls
        // setRefreshing(false) in case the spinner is showing.
        mRefreshWebView.setEnabled(false);
        X5WebView webView = mRefreshWebView.getWebView();
        webView.setVerticalScrollBarEnabled(false);

        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());

        // Page JavaScript calls these methods as Android.login(), Android.share(...) and so on.
        webView.addJavascriptInterface(new WebViewInterface(),
                "Android");
        // With no network nothing is loaded, and the update icon gets no click listener.
        if (Utils.isNetworkAvailable(true)) {
            dispatchLoadByType();

            ImageView updateIv = (ImageView) findViewById(R.id.update);

            boolean weiS = MzdkApplicationLike.getInstance().isWeiShang();
            if (weiS) {
                User user = MzdkApplicationLike.getInstance().getUser();
                memberLevel = user.getMemberLevel();
                // A "大咖" level hides the icon, and every other level shows it. When isWeiShang()
                // is false the layout's own visibility is kept.
                if ("大咖".equals(memberLevel)){
                    updateIv.setVisibility(View.GONE);
                }else{
                    updateIv.setVisibility(View.VISIBLE);
                }
            }
            updateIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("初创".equals(memberLevel)) {
                        startActivity(new Intent(WechatWebViewActivity.this, GiftListActivity.class));
                    }else if("达人".equals(memberLevel)){
                        startActivity(new Intent(WechatWebViewActivity.this, WalletActivity.class));
                    }

                }
            });
        }
    }


    private void dispatchLoadByType() {
        // Every branch ends in loadUrl(), including unknown types.
        switch (mLoadType) {
            case TYPE_LOAD_WITH_ANDROID:
            case TYPE_LOAD: {
                loadUrl();
            }
            break;

            default:
                loadUrl();
        }
    }

    private void loadUrl() {
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Clears session cookies before each load, so the page starts without the previous
        // session's cookies.
        cm.removeSessionCookie();

        final String urlStr = mLoadURL;
        // An empty or missing URL shows an error toast and closes the screen instead of loading.
        if (TextUtils.isEmpty(urlStr)) {
            Utils.showToast(R.string.error_web_url);
            finish();
        } else {
            if (mRefreshWebView != null) {
                // Rewrites mLoadURL in place, so the next line loads the rewritten URL rather than
                // urlStr.
                appendFromAndroid(urlStr);

                mRefreshWebView.loadUrl(mLoadURL);
            }
        }

    }

    /**
     * Opens the goods detail screen when the URL contains a product id, and returns true only in
     * that case. When several "product-….html" parts occur, the while loop keeps the last id
     * found.
     */
    private boolean shouldJumpToDetail(String srcUrl) {
        boolean result = true;
        String numId = null;
        Matcher matcher = PRODUCT_PATTERN.matcher(srcUrl);
        while (matcher.find()) {
            numId = matcher.group(1);
        }
        if (numId != null) {
            Intent intent = new Intent(this, WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", numId);
            startActivity(intent);
        } else {
            result = false;
        }
        return result;
    }

    // Stores the given url, with "from=android" added if missing, in mLoadURL
    private void appendFromAndroid(String urlStr) {
        StringBuilder sBuilder = new StringBuilder();
        String fromAndroid = "from=android";
        sBuilder.append(urlStr);
        if (!urlStr.contains(fromAndroid)) {
            if (urlStr.contains("?")) {
                sBuilder.append("&");
            } else {
                sBuilder.append("?");
            }
            sBuilder.append(fromAndroid);
        }
        mLoadURL = sBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The home button steps back through the web view's history first and only closes the
        // screen when there is no page to return to.
        if (android.R.id.home == id) {

            if (mRefreshWebView.getWebView().canGoBack()) {
                mRefreshWebView.getWebView().goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (mRefreshWebView.getWebView().canGoBack()) {
                    mRefreshWebView.getWebView().goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
        // Returns whatever the superclass returns, even after handling home here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final WebView webView = mRefreshWebView.getWebView();
        if (webView != null) {
            // Loading empty HTML clears the current page before the view is destroyed.
            webView.loadData("", "text/html; charset=UTF-8", null);
            webView.removeAllViews();
            CookieManager.getInstance().removeAllCookie();
            webView.destroy();
            // Setting this to null lets onPageFinished skip late callbacks that arrive after
            // destroy.
            mRefreshWebView = null;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = true;
            if (!TextUtils.isEmpty(url)
                    && url.contains(GOTO_HOME_KEYWORD)) {
                PreferenceUtils.saveBoolean("goHomePage", true);
                WechatWebViewActivity.this.finish();
            } else if (!TextUtils.isEmpty(url) && url.contains("alipay")) {
                result = false;
            } else if (!shouldJumpToDetail(url)) {
                MobclickAgent.onEvent(WechatWebViewActivity.this, "首页_我的消息详情结尾链接跟踪");
                appendFromAndroid(url);
                mRefreshWebView.loadUrl(mLoadURL);
            }
            return result;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mRefreshWebView != null) {
                mRefreshWebView.setRefreshing(false);
            }
        }

    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {


        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    public class WebViewInterface {

        @JavascriptInterface
        public void login() {
            Intent intent;
            // An empty "tempToken" preference leads to MobileLoginActivity, and any stored token
            // leads to VerifyAccountActivity.
            if(TextUtils.isEmpty(PreferenceUtils.getString("tempToken", ""))){
                intent = new Intent(WechatWebViewActivity.this, MobileLoginActivity.class);
            }
            else {
                intent = new Intent(WechatWebViewActivity.this, VerifyAccountActivity.class);
            }
            startActivity(intent);
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void share(int shareTo, String title, String content, String picUrl, String pageUrl) {
            String url = Utils.decode(pageUrl);
            Bitmap bitmap = ImageLoaderUtil.loadImageSync(picUrl, new ImageSize(80, 80), -1);

            switch (shareTo) {
                // Codes 1 and 2 share the bitmap through shareByWx with true and false. Code 3
                // stores the bitmap in DataCache under the current time in milliseconds, then
                // passes only the content. Codes 4 and 5 pass picUrl instead of the bitmap. Any
                // other code is ignored.
                case 1:
                    shareByWx(true, title, content, bitmap, url);
                    break;
                case 2:
                    shareByWx(false, title, content, bitmap, url);
                    break;
                case 3:
                    final long imgName = System.currentTimeMillis();
                    DataCache.newInstance().put(imgName + "", bitmap);
                    shareByWeiBo(content);
                    break;
                case 4:
                    sendShareQQFriend(title, content, url,picUrl);
                    break;
                case 5:
                    sendShareQQZone(title, content, url,picUrl);
                    break;
                default:
                    break;
            }
        }

        @JavascriptInterface
        public void goHome() {
            PreferenceUtils.saveBoolean("goHomePage", true);
            finish();
        }
    }
}
