/*
 * Builds the Weibo OAuth2 authorize link that asks for an authorization code to be sent to the
 * site's login callback.
 */
package com.talrania.app.share;

import android.util.Log;

import java.net.URLEncoder;

public class Sina extends BaseSNS {

    public final String display = "mobile";

    @Override
    public String getAuthorizeURL() {
        StringBuilder builder = new StringBuilder("https://api.weibo.com/oauth2/authorize");

        // Each query value is URL-encoded with the inherited encoding. If encoding fails, the
        // exception is only logged and the partly built URL is returned.
        try {
            builder.append("?client_id=" + URLEncoder.encode("YOUR_WEIBO_APP_KEY", encoding));
            builder.append("&response_type=" + URLEncoder.encode("code", encoding));
            // This is the same address that getRedirectURI returns.
            builder.append("&redirect_uri=" + URLEncoder.encode("http://www.store.example/user/sinaLogin", encoding));
        } catch (Exception e) {
            Log.i("Share", e.getMessage());
        }

        return builder.toString();
    }

    @Override
    public String getRedirectURI() {
        return "http://www.store.example/user/sinaLogin";
    }
}
