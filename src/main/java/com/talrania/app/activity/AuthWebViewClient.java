/*
 * Hooks a WebView used for third-party sign-in. A finished page ends the activity's loading
 * indicator. Navigation to the current platform's redirect address is stopped and turned into an
 * Intent of decoded parameters, which goes to loginWithThirdParty.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrania.app.b.LoginManager;
import com.talrania.app.g.LoginPlatform;

/**
 * Watches the sign-in page of OAuthActivity: when the platform sends the browser to its redirect
 * address, the parameters of that address (query and fragment) go to loginWithThirdParty.
 */
public class AuthWebViewClient extends WebViewClient {

    private final OAuthActivity activity;

    public AuthWebViewClient(OAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideLoading();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LoginPlatform platform = LoginManager.currentPlatform;
        // A prefix match; returning false lets the WebView load any other page itself.
        if (platform == null || url == null || !url.startsWith(platform.getRedirectUrl())) {
            return false;
        }
        Intent answer = new Intent();
        Uri uri = Uri.parse(url);
        putParams(answer, uri.getEncodedQuery());
        // The fragment is read after the query, so a key found in both keeps the fragment's value.
        putParams(answer, uri.getEncodedFragment());
        activity.loginWithThirdParty(platform.getType(), answer);
        return true;
    }

    private static void putParams(Intent answer, String encoded) {
        if (encoded == null) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' or with an empty key are skipped; "a=1%202" becomes extra a = "1
            // 2".
            if (eq > 0) answer.putExtra(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
        }
    }
}
