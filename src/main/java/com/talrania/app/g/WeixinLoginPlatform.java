/*
 * Sign-in settings with type 0 whose auth address asks for an authorization code, not a token,
 * before redirecting.
 */
package com.talrania.app.g;

public class WeixinLoginPlatform extends LoginPlatform {

    public WeixinLoginPlatform() {
        super("https://open.weixin.qq.com/connect/qrconnect?appid=YOUR_WEIXIN_APP_ID&response_type=code&scope=snsapi_login&redirect_uri=http://www.shop.example/user/weixinLogin",
                "http://www.shop.example/user/weixinLogin", 0);
    }
}
