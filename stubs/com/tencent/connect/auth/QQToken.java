// Stand-in for the QQ SDK's token (not served): app id, and the access token and open id of a login.
package com.tencent.connect.auth;

public class QQToken {
    final String appId;
    public String accessToken;
    public String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
