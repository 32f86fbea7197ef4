// Sign-in server stand-in: WeChat's OAuth server (api.weixin.qq.com, which stubs/hosts maps to this server), that
// wxapi/WXEntryActivity asks for the access token and the user info once WeChat has handed it an auth code.
package com.example.backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Answers as WeChat's server does, bare JSON (errcode, errmsg on failure); each code stands for one WeChat user. */
final class WxSignInApi {

    /** The openid each code was given, and the openid each access token was issued for. */
    private static final Map<String, String> OPENIDS = new HashMap<>();
    private static final Map<String, String> TOKENS = new HashMap<>();

    private WxSignInApi() {
    }

    /** sns/oauth2/access_token: a token for the WeChat user of the code (a new code is a new user). */
    static Object accessToken(Call c) {
        String code = c.param("code");
        if (code.isEmpty()) {
            return error(41008, "missing code");
        }
        String openid = OPENIDS.computeIfAbsent(code, k -> "o" + Store.get().randomHex(14));
        String token = Store.get().randomHex(16);
        TOKENS.put(token, openid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", token);
        m.put("expires_in", 7200);
        m.put("openid", openid);
        m.put("scope", "snsapi_userinfo");
        return new BackendServer.Bare(m);
    }

    /** sns/userinfo: the profile of the user the token was issued for. */
    static Object userInfo(Call c) {
        String openid = TOKENS.get(c.param("access_token"));
        if (openid == null || !openid.equals(c.param("openid"))) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openid", openid);
        m.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
        m.put("headimgurl", "https://img.shop.example/wx/" + openid + ".png");
        m.put("unionid", "u" + openid.substring(1));
        return new BackendServer.Bare(m);
    }

    private static Object error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", message);
        return new BackendServer.Bare(m);
    }
}
