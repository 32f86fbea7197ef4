/*
 * Shows a payment page in a full-screen dialog that hosts a WebView. createPayDialog lazily makes
 * one PayTool, whose PayToolDialog builds and shows a new FullScrreenDialog on each call. The
 * dialog loads the URL, keeps http and https links with the same scheme and authority inside the
 * WebView, sends links to other hosts and alipayqr links to outside apps, and exposes a JavaScript
 * object named ralrirex. Page scripts call its close and payRetCodeResultInfo methods, which are
 * posted to the UI thread to dismiss the dialog or to pass a code and message to the optional
 * PayResult callback. The WebView is destroyed when the dialog's window detaches.
 */
package com.ralrirex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class PayTool {
    /**
     * Created on the first createPayDialog call and reused afterwards.
     */
    private static PayTool mPayTool;
    private PayToolDialog mPayToolDialog;
    private final static int INVALID_VAL = -1;
    private final static int COLOR_DEFAULT = Color.parseColor("");

    private PayTool() {
        if (mPayToolDialog == null) {
            mPayToolDialog = new PayToolDialog();
        }
    }

    /**
     * Without a callback, results sent by the page are dropped.
     */
    public static void createPayDialog(Activity activity, String payUrl) {
        if(mPayTool == null) {
            mPayTool = new PayTool();
        }
        mPayTool.mPayToolDialog.showPayDialog(activity,payUrl);
    }

    public static void createPayDialog(Activity activity,String payUrl, PayResult payResult){
        if(mPayTool == null) {
            mPayTool = new PayTool();
        }
        mPayTool.mPayToolDialog.showPayDialog(activity,payUrl,payResult);
    }

    /**
     * Receives retCode and retMsg exactly as the page passes them to payRetCodeResultInfo, on the
     * UI thread.
     */
    public interface PayResult {
        void PayResultCallBack(String retCode, String retMsg);
    }

    private class PayToolDialog {
        private void showPayDialog(Activity activity,String payUrl,PayResult payResult) {
            FullScrreenDialog fullDialog = new FullScrreenDialog(activity, payUrl, payResult);
            fullDialog.show();
        }
        private void showPayDialog(Activity activity,String payUrl) {
            FullScrreenDialog fullDialog = new FullScrreenDialog(activity, payUrl);
            fullDialog.show();
        }
    }

    private class FullScrreenDialog extends Dialog {

        private Activity mActivity;
        private String mPayUrl;
        private WebView mWebView;
        private PayResult mPayResult;

        FullScrreenDialog(Activity activity, String payUrl) {
            super(activity);
            mActivity = activity;
            mPayUrl = payUrl;
        }

        FullScrreenDialog(Activity activity, String payUrl,PayResult payResult) {
            super(activity);
            mActivity = activity;
            mPayUrl = payUrl;
            mPayResult = payResult;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestFeature has to come before setContentView, because Android throws if a window
            // feature is requested after content is added.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            setTranslucentStatus();
            setContentView(getWebviewLayout(mActivity,mPayUrl));
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after the content so the dialog covers the whole screen instead of its default
            // wrapped size.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        /**
         * On API 21 and up, content is laid out under a transparent status bar; on 19 and 20 the
         * translucent status flag is used; below 19 nothing changes.
         */
        private void setTranslucentStatus(){
            if(Build.VERSION.SDK_INT >= 21){
                Window window = getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }else if(Build.VERSION.SDK_INT >= 19){
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Back first walks the WebView history and closes the dialog only when no history is
            // left.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    dismiss();
                }
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Runs when the dialog leaves the window; it releases the WebView's resources and
            // clears the field so the WebView is not used again.
            try {
                // /将这些内容从界面中删除
                if (mWebView != null) {
                    mWebView.removeAllViews();
                    mWebView.destroy();
                    mWebView = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private View getWebviewLayout(Activity activity,String url) {
            mWebView = new WebView(activity);
            setWebView(mWebView);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null)
                parent.removeAllViews();
            LinearLayout.LayoutParams webviewPrams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mWebView.setLayoutParams(webviewPrams);
            layout.addView(mWebView, webviewPrams);
            // An empty URL leaves a blank WebView.
            if (!TextUtils.isEmpty(url)){
                mWebView.loadUrl(url);
            }
            return layout;
        }

        private void setWebView(WebView webView) {
            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort(true);
            settings.setAllowFileAccess(true);
            settings.setSupportZoom(true);

            settings.setLoadWithOverviewMode(true); //webview载入网页自动适应大小
            settings.setBuiltInZoomControls(false);//不显示内置缩放控件
            settings.setUseWideViewPort(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setJavaScriptEnabled(true);
            // Exposes JavaAndroidInterface to page scripts as window.ralrirex; only its
            // @JavascriptInterface methods can be called from JavaScript.
            webView.addJavascriptInterface(new JavaAndroidInterface(), "ralrirex");
            settings.setDefaultTextEncodingName("utf-8");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // alipayqr links go to whatever app is registered for them; if no app can open
                    // one, an alert offers a button that opens a fixed web page in a browser.
                    if(url.startsWith("alipayqr")){
                        try {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            new AlertDialog.Builder(mActivity).setMessage("").setPositiveButton("",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse("https://d.alipay.com");
                                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                        }
                                    }).setNegativeButton("", null).show();
                        }
                        return true;
                    } else if (url.startsWith("http") || url.startsWith("https")) {
                        Uri link = Uri.parse(url), pay = Uri.parse(mPayUrl);
                        if (TextUtils.equals(link.getScheme(), pay.getScheme()) && TextUtils.equals(link.getAuthority(), pay.getAuthority())) {
                            view.loadUrl(url);
                        } else {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, link));
                        }
                        return true;
                    }
                    // Any other scheme is consumed, and nothing loads.
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view,
                                               SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels the load instead of proceeding.
                    handler.cancel();
                }
            });
        }

        private final class JavaAndroidInterface {
            @JavascriptInterface
            public void close() {
                // JavaScript bridge calls arrive on a WebView background thread, so dismissing the
                // dialog and calling the callback are posted to the UI thread.
                mActivity.runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @JavascriptInterface
            public void payRetCodeResultInfo(final String retcode,final String msg){
                mActivity.runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        if(mPayResult!= null){
                            mPayResult.PayResultCallBack(retcode,msg);
                        }
                    }
                });
            }
        }

    }
}
