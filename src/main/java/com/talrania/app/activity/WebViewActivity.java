/*
 * Shows a web page in an X5WebView with a toolbar title, an optional share button and a JavaScript
 * bridge named "Android". onCreate runs initIntentData before initView, because initView reads the
 * title, URL, share flag and article fields that the intent extras fill. Every load goes through
 * appendFromAndroid, which adds a from=android marker and stores the result in mLoadURL. Link taps
 * then pass through MyWebViewClient, which may close the activity, open a native product screen,
 * or reload the marked URL. The back handlers decide between going back and finishing by reading
 * the shared mLoadURL.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSON;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.bean.ArticleModel;
import com.talrania.app.bean.ShareBean;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.SharePopup;
import com.talrania.app.widget.X5WebView;
import com.melrovan.commonlib.component.PreferenceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewActivity extends BaseShareActivity implements
        View.OnClickListener {

    /**
     * Captures the alphanumeric run between "product-" and ".html"; for example
     * ".../product-A12b.html?x=1" yields "A12b".
     */
    private final static Pattern productPattern = Pattern
            .compile("product-([0-9a-zA-Z]+)\\.html");
    private final static String GOTO_HOME_KEYWORD = "/user/home";
    /**
     * Kept so the share click handler can later copy share extras from the launching intent.
     */
    private Intent mIntent;
    protected TextView headTitle;
    private String mTitleName = "";
    /**
     * Starts empty, so when no url extra arrives loadUrl shows a toast and finishes.
     */
    private String mLoadURL = "";
    /**
     * Both named constants and any other value lead to loadUrl, so this value does not change
     * behaviour.
     */
    private int mLoadType = TYPE_LOAD_WITH_ANDROID;
    private X5WebView mRefreshWebView;
    private static final int TYPE_LOAD_WITH_ANDROID = 0;
    private static final int TYPE_LOAD = 3;
    private boolean needShare;
    /**
     * Read only on the share path for the fixed detail title; without it the first share tap on
     * that title does nothing.
     */
    private ArticleModel articleModel;
    /**
     * Created on the first share tap and reused afterwards.
     */
    private SharePopup sharePopup;

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        View statusBar = findViewById(R.id.status_bar);
        Utils.adjustStatusBar(this, statusBar);
        Utils.setDarkMode(this, statusBar);
        initIntentData();
        initView();
    }

    private void initIntentData() {
        mIntent = getIntent();
        // Each hasExtra guard keeps the empty or false default when an extra is absent.
        if (mIntent.hasExtra("name")) {
            mTitleName = mIntent.getStringExtra("name");
        }
        if (mIntent.hasExtra("url")) {
            mLoadURL = mIntent.getStringExtra("url");
        }

        if (mIntent.hasExtra("NEED_SHARE")) {
            needShare = mIntent.getBooleanExtra("NEED_SHARE",false);
        }
        // A JSON ArticleModel extra wins; SHARETITLE is only read when SHAREURL is present and no
        // JSON model was passed.
        if (mIntent.hasExtra("ArticleModel")){
            articleModel = JSON.parseObject(mIntent.getStringExtra("ArticleModel"),ArticleModel.class);
        }else if (mIntent.hasExtra("SHAREURL")){
            articleModel =new ArticleModel();
            articleModel.setArticleName(mIntent.getStringExtra("SHARETITLE"));
            articleModel.setSharePicUrl(mIntent.getStringExtra("SHAREURL"));
        }
        mLoadType = mIntent.getIntExtra("load_type", TYPE_LOAD_WITH_ANDROID);
    }

    void initView() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView shareIv = findViewById(R.id.share_iv);//当前界面分享按钮
        toolbar.setTitle("");
        headTitle = findViewById(R.id.toolbar_title);
        mRefreshWebView = findViewById(R.id.refresh_web);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Pages on the events host get a fixed title that replaces any passed title.
        if (mLoadURL.contains("https://events.vendor.example") || mLoadURL.contains("http://events-test.vendor.example") ) {
            mTitleName="会议报名";
        }

        // With no title, the header stays blank until onReceivedTitle fills it from the page.
        if (!TextUtils.isEmpty(mTitleName)) {
            headTitle.setText(mTitleName);
        }
        shareIv.setVisibility(needShare ? View.VISIBLE : View.GONE);
        // For this fixed title the web view gets wrap-content height and a 16dp top margin.
        if ("精华详情".equals(mTitleName)) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, Utils.dp2px(16), 0, 0);
            mRefreshWebView.setLayoutParams(lp);
        }
        mRefreshWebView.setVerticalScrollBarEnabled(false);
        CookieManager.getInstance().setAcceptCookie(true);
        // The clients and the bridge are attached before the first load, so the first navigation
        // already passes through them.
        mRefreshWebView.setWebViewClient(new MyWebViewClient());
        mRefreshWebView.setWebChromeClient(new MyWebChromeClient());
        mRefreshWebView.addJavascriptInterface(new WebViewInterface(), "Android");

        // If the network check fails nothing is loaded and the activity stays open with an empty
        // view.
        if (Utils.isNetworkAvailable(true)) {
            dispatchLoadByType();
        }

        shareIv.setOnClickListener(v -> {
            if ("精华详情".equals(mTitleName)) {
                // The first tap builds a ShareBean with a bitmap captured from the web view at
                // that moment; later taps reuse that popup, so its image stays from the first tap.
                if (sharePopup == null && articleModel != null) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setShareText("精华详情");
                    shareBean.setTitle(articleModel.getArticleName());
                    shareBean.setShareUrl("/pages/college/article/index?id=" + articleModel.getId());
                    shareBean.setmImgUrl(articleModel.getSharePicUrl());
                    shareBean.setBitmap(ImageUtils.shareWxViewBp(mRefreshWebView));
                    sharePopup = new SharePopup(this, shareBean);
                    // Dismissing the popup restores full window alpha, undoing the 0.4 dimming
                    // applied before it is shown.
                    sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            darkenBackgroud(1f);
                        }
                    });
                    darkenBackgroud(0.4f);
                    sharePopup.showAtLocation(mRefreshWebView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else if (sharePopup !=null){
                    darkenBackgroud(0.4f);
                    sharePopup.showAtLocation(mRefreshWebView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            } else {
                // For every other title, only the share extras present on the launching intent are
                // forwarded to ShareActivity.
                Intent intent = new Intent(WebViewActivity.this, ShareActivity.class);
                if (mIntent.hasExtra(ShareActivity.SHARE_IMG_URL)) {
                    intent.putExtra(ShareActivity.SHARE_IMG_URL, mIntent.getStringExtra(ShareActivity.SHARE_IMG_URL));
                }
                if (mIntent.hasExtra(ShareActivity.SHARE_TITLE)) {
                    intent.putExtra(ShareActivity.SHARE_TITLE, mIntent.getStringExtra(ShareActivity.SHARE_TITLE));
                }
                if (mIntent.hasExtra(ShareActivity.SHARE_URL)) {
                    intent.putExtra(ShareActivity.SHARE_URL, mIntent.getStringExtra(ShareActivity.SHARE_URL));
                }
                if (mIntent.hasExtra(ShareActivity.SHARE_TEXT)) {
                    intent.putExtra(ShareActivity.SHARE_TEXT, mIntent.getStringExtra(ShareActivity.SHARE_TEXT));
                }
                startActivity(intent);
            }

        });
    }

    /**
     * Dims by setting the window alpha together with FLAG_DIM_BEHIND: 0.4f while the popup is open
     * and 1f after it is dismissed.
     */
    final void darkenBackgroud(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    private void dispatchLoadByType() {
        switch (mLoadType) {
            case TYPE_LOAD_WITH_ANDROID:
            case TYPE_LOAD:
            default:
                loadUrl();
                break;
        }
    }

    private void loadUrl() {
        // An empty URL cannot be shown, so the user gets a toast and the activity closes.
        if (TextUtils.isEmpty(mLoadURL)) {
            Utils.showToast(R.string.error_web_url);
            finish();
        } else {
            if (mRefreshWebView != null) {
                // Rewrites mLoadURL first, so the URL actually loaded carries the from=android
                // marker.
                appendFromAndroid(mLoadURL);
                mRefreshWebView.loadUrl(mLoadURL);
            }
        }
    }

    /**
     * 检查并且尝试跳转到详情
     *
     * @return true 需要跳转
     */
    private boolean shouldJumpToDetail(String url) {
        Matcher m = productPattern.matcher(url);
        String goodId = null;
        // Keeps the last match: "a/product-1.html/b/product-2.html" yields "2".
        while (m.find()) {
            goodId = m.group(1);
        }
        // On a match the product id goes to WxGoodsDetailActivity under GOODS_ITEM_NUM_ID, and the
        // true result tells the caller to skip loading it in the web view.
        if (goodId != null) {
            Intent intent = new Intent(this, WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", goodId);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 给 url 加上 from=android 参数，结果存入 mLoadURL
     */
    private void appendFromAndroid(String url) {
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        if (!url.contains("from=android")) {
            if (url.contains("?")) {
                builder.append("&");
            } else {
                builder.append("?");
            }
            builder.append("from=android");
        }
        mLoadURL = builder.toString();
    }

    @Override
    public void onClick(View v) {
        // Goes back in the web view only when it has history and the last URL passed through
        // appendFromAndroid contains "vendor" and is not on the events host; otherwise the
        // activity closes.
        if (android.R.id.home == v.getId()) {
            if (mRefreshWebView.canGoBack() && mLoadURL.contains("vendor")
                    && !mLoadURL.contains("https://events.vendor.example/") && !mLoadURL.contains("events.vendor.example")) {
                mRefreshWebView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same back rule as onClick for the toolbar up button; the item is still passed to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            if (mRefreshWebView.canGoBack() && mLoadURL.contains("vendor")
                    && !mLoadURL.contains("https://events.vendor.example/") && !mLoadURL.contains("events.vendor.example")) {
                mRefreshWebView.goBack();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Cuts the page title at its last hyphen unless the hyphen is the first character, so
            // "Item - Shop" becomes "Item ".
            if (title.lastIndexOf("-") > 0) {
                title = title.substring(0, title.lastIndexOf("-"));
            }

            // Only the first received title is kept; later pages reset the header to that same
            // stored title.
            if (TextUtils.isEmpty(mTitleName)) {
                mTitleName = title;
            }
            headTitle.setText(mTitleName);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(null, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        // 视频播放相关的方法
        View myVideoView;
        /**
         * Hold the page frame that was swapped out and the callback, so onHideCustomView can put
         * the frame back.
         */
        View myNormalView;
        CustomViewCallback callback;

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // Replaces the web_frame container in its parent with the full-screen view that the
            // web page supplies.
            FrameLayout normalView = (FrameLayout) findViewById(R.id.web_frame);
            ViewGroup viewGroup = (ViewGroup) normalView.getParent();
            viewGroup.removeView(normalView);
            viewGroup.addView(view);
            myVideoView = view;
            myNormalView = normalView;
            callback = customViewCallback;
        }

        @Override
        public void onHideCustomView() {
            // The callback is cleared after use, so a repeated hide does not notify it twice.
            if (callback != null) {
                callback.onCustomViewHidden();
                callback = null;
            }
            if (myVideoView != null) {
                ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                viewGroup.removeView(myVideoView);
                viewGroup.addView(myNormalView);
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the web view handle the URL itself.
            if (url == null) {
                return false;
            }

            // Phone links are handed to the system through an ACTION_VIEW intent instead of the
            // web view.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Sets the goHomePage flag, which the bridge's goHome also sets, and closes this
                // screen.
                if (!TextUtils.isEmpty(url) && url.contains(GOTO_HOME_KEYWORD)) {
                    PreferenceUtils.saveBoolean("goHomePage", true);
                    finish();
                    return true;
                } else if (!TextUtils.isEmpty(url) && url.contains("/purchase/sample/check/list/page")) {
                    finish();
                    return false;
                } else if (!TextUtils.isEmpty(url) && url.contains("alipay")) {
                    return false;
                } else {
                    // Product pages open natively; every other http(s) URL is reloaded with the
                    // marker, and true is returned because loadUrl has already started that load.
                    if (shouldJumpToDetail(url)) {
                        return true;
                    }
                    appendFromAndroid(url);
                    mRefreshWebView.loadUrl(mLoadURL);
                    return true;
                }
            }
            // Other schemes, such as mailto:, fall through to the web view's default handling.
            return false;
        }

        /**
         * The error and SSL callbacks below only delegate to the superclass and add no handling of
         * their own.
         */
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

    }

    /**
     * Exposed to page script as window.Android; only the methods marked with JavascriptInterface
     * can be called, and Android WebView calls them on a background thread rather than the UI
     * thread.
     */
    public class WebViewInterface {

        @JavascriptInterface
        public void login() {
            // A stored non-empty tempToken leads to AccountVerifyActivity, and an empty one to
            // MobileLoginActivity.
            String string = PreferenceUtils.getString("tempToken", "");
            Intent intent;
            if (TextUtils.isEmpty(string)) {
                intent = new Intent(WebViewActivity.this, MobileLoginActivity.class);
            } else {
                intent = new Intent(WebViewActivity.this, AccountVerifyActivity.class);
            }
            startActivity(intent);
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void share(int type, String title, String content, String imgUrl, String text) {
            // The text argument is decoded before use; types 1 and 2 call shareByWx with true and
            // false and no image, types 4 and 5 pass imgUrl, and any other type is ignored.
            String decodeStr = Utils.decode(text);
            switch (type) {
                case 1:
                    shareByWx(true, title, content, null, decodeStr);
                    break;
                case 2:
                    shareByWx(false, title, content, null, decodeStr);
                    break;
                case 4:
                    sendShareQQFriend(title, content, decodeStr, imgUrl);
                    break;
                case 5:
                    sendShareQQZone(title, content, decodeStr, imgUrl);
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
            // Sets the same goHomePage preference flag used for the home URL keyword before
            // closing.
            PreferenceUtils.saveBoolean("goHomePage", true);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the page, removes child views, clears cookies from the process-wide
        // CookieManager, then destroys the view and nulls the field so it is not used after
        // destroy.
        if (mRefreshWebView != null) {
            mRefreshWebView.loadData("", "text/html; charset=UTF-8", null);
            mRefreshWebView.removeAllViews();
            CookieManager.getInstance().removeAllCookie();
            mRefreshWebView.destroy();
            mRefreshWebView = null;
        }
    }
}
