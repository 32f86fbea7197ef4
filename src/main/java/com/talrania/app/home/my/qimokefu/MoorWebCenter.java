package com.talrania.app.home.my.qimokefu;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Customer service: the chat page of the service desk in a web view. The extra "OpenUrl" carries
 * the visitor's params (OtherParams as JSON, URL-encoded by the caller) and is handed to the page
 * as they come.
 */
public class MoorWebCenter extends AppCompatActivity {

    static final String CHAT_URL = "https://api.shop.example/kefu/chat?otherParams=";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String params = getIntent().getStringExtra("OpenUrl");
        webView.loadUrl(CHAT_URL + (params == null ? "" : params));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
