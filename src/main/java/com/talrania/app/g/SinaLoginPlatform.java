/*
 * Sign-in settings with type 102; the auth address requests a token and names the redirect address
 * passed second.
 */
package com.talrania.app.g;

public class SinaLoginPlatform extends LoginPlatform {

    public SinaLoginPlatform() {
        super("https://api.weibo.com/oauth2/authorize?response_type=token&client_id=YOUR_SINA_APP_KEY&redirect_uri=http://www.shop.example/user/sinaLogin",
                "http://www.shop.example/user/sinaLogin", 102);
    }
}
