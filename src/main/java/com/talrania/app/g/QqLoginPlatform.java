/*
 * Sign-in settings with type 101, asking for a token sent back to the same redirect address.
 */
package com.talrania.app.g;

public class QqLoginPlatform extends LoginPlatform {

    public QqLoginPlatform() {
        super("https://graph.qq.com/oauth2.0/authorize?response_type=token&client_id=YOUR_QQ_APP_ID&redirect_uri=http://www.shop.example/user/qqLogin",
                "http://www.shop.example/user/qqLogin", 101);
    }
}
