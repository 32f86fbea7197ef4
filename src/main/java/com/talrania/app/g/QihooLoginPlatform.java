/*
 * Sign-in settings with type 0; the auth address asks for a token and returns to the redirect
 * address passed beside it.
 */
package com.talrania.app.g;

public class QihooLoginPlatform extends LoginPlatform {

    public QihooLoginPlatform() {
        super("https://openapi.360.cn/oauth2/authorize?response_type=token&client_id=YOUR_QIHOO_APP_KEY&redirect_uri=http://www.shop.example/user/qihooLogin",
                "http://www.shop.example/user/qihooLogin", 0);
    }
}
