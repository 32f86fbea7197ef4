package com.talrania.app.g;

/**
 * A third-party sign-in: the page that asks the user, and the address it sends the answer to.
 * The type is the one OAuthActivity.loginWithThirdParty takes (0 for none).
 */
public abstract class LoginPlatform {

    private final String authUrl;
    private final String redirectUrl;
    private final int type;

    LoginPlatform(String authUrl, String redirectUrl, int type) {
        this.authUrl = authUrl;
        this.redirectUrl = redirectUrl;
        this.type = type;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getType() {
        return type;
    }
}
