/*
 * Fixed sign-in settings with type 103; the redirect address repeats the redirect_uri carried in
 * the auth address.
 */
package com.talrania.app.g;

public class AlipayLoginPlatform extends LoginPlatform {

    public AlipayLoginPlatform() {
        super("https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?app_id=YOUR_ALIPAY_APP_ID&redirect_uri=http://www.shop.example/user/alipayLogin",
                "http://www.shop.example/user/alipayLogin", 103);
    }
}
