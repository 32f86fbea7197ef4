// Backend stand-in: the start path and the account endpoints of the local server.
package com.example.backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Answers from {@link Store}'s state with exactly the fields the app's callers read. */
final class AccountApi {

    private AccountApi() {
    }

    private static Store store() {
        return Store.get();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(String name) {
        return (Map<String, Object>) store().catalogue.getOrDefault(name, Map.of());
    }

    // ---- start path ----

    /** app/update/check: a prompt when the caller's version is older than the latest, forced below the minimum. */
    static Object updateCheck(Call c) {
        Map<String, Object> app = section("app");
        String version = c.param("version", "appVersion");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alter", compareVersions(version, String.valueOf(app.get("latestVersion"))) < 0);
        m.put("force", compareVersions(version, String.valueOf(app.get("minVersion"))) < 0);
        m.put("content", app.get("updateContent"));
        m.put("latestVersion", app.get("latestVersion"));
        m.put("jumpUrl", app.get("jumpUrl"));
        return m;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** app/step_two/checkV2: the review state of the caller's account. */
    static Object checkStatus(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userStatus", u.status);
        m.put("realStatus", u.status);
        m.put("phone", u.phone);
        m.put("message", u.auditMessage);
        return m;
    }

    /** app/user/infoV2: the profile User.fillData and the Me tab read. */
    static Object userInfo(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("userName", u.phone);
        m.put("shopName", u.enterprise.getOrDefault("shopName", ""));
        m.put("nickname", u.nickname);
        m.put("nickName", u.nickname);
        m.put("logoUrl", u.logoUrl);
        Map<String, Integer> n = orderCounts(u);
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("unpayedCount", n.get("normalWaitPayCount"));
        counts.put("unshipCount", n.get("normalWaitDeliverCount"));
        counts.put("receivedCount", n.get("normalWaitReceiveCount"));
        counts.put("depositAndCheckCount", n.get("reserveWaitCheckCount"));
        counts.put("depositpayedCount", n.get("reserveWaitPayCount"));
        counts.put("checkfinishCount", n.get("reserveFinishCount"));
        m.put("orderCounts", counts);
        m.put("memberPoints", u.memberPoints);
        m.put("isClubUser", u.clubUser);
        m.put("probation", onTrial(u) && trialDaysLeft(u) > 0);
        m.put("realStatus", u.status);
        m.put("userStatus", u.status);
        MeApi.memberInfo(c, u, m);
        return m;
    }

    private static boolean onTrial(Store.User u) {
        return u.trialDays > 0 && !"PASS".equals(u.status) && !"DISABLED".equals(u.status);
    }

    private static long trialDaysLeft(Store.User u) {
        long end = u.trialStart + u.trialDays * Store.DAY;
        return Math.max(0, (end - System.currentTimeMillis() + Store.DAY - 1) / Store.DAY);
    }

    /** api/user/getUserStatus: flag is set once a trial period has run out without the account passing review. */
    static Object probationStatus(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", onTrial(u) && trialDaysLeft(u) == 0);
        m.put("trialDays", u.trialDays);
        return m;
    }

    /** api/order/get-statics: cart and order counts from the caller's cart lines and orders. */
    static Object orderStatics(Call c) throws Call.Fail {
        return orderCounts(c.user());
    }

    static Map<String, Integer> orderCounts(Store.User u) {
        Map<String, Integer> m = new LinkedHashMap<>();
        int normalCart = 0;
        int reserveCart = 0;
        for (Map<String, Object> line : u.cart) {
            if (Boolean.TRUE.equals(line.get("reserve"))) {
                reserveCart++;
            } else {
                normalCart++;
            }
        }
        m.put("normalCartCount", normalCart);
        m.put("reserveCartCount", reserveCart);
        String[] states = {"WAIT_PAY", "WAIT_CHECK", "WAIT_DELIVER", "WAIT_RECEIVE", "FINISH"};
        String[] names = {"WaitPayCount", "WaitCheckCount", "WaitDeliverCount", "WaitReceiveCount", "FinishCount"};
        for (String kind : new String[]{"normal", "reserve"}) {
            int total = 0;
            for (int i = 0; i < states.length; i++) {
                int n = 0;
                for (Map<String, Object> o : u.orders) {
                    if (Boolean.TRUE.equals(o.get("reserve")) == kind.equals("reserve") && states[i].equals(o.get("status"))) {
                        n++;
                    }
                }
                m.put(kind + names[i], n);
            }
            for (Map<String, Object> o : u.orders) {
                if (Boolean.TRUE.equals(o.get("reserve")) == kind.equals("reserve")) {
                    total++;
                }
            }
            m.put(kind + "Total", total);
        }
        return m;
    }

    /** api/appAD/getAdvertisement: the advertisement for the asked position, or none. */
    @SuppressWarnings("unchecked")
    static Object advertisement(Call c) {
        String position = c.param("position");
        for (Object ad : (List<Object>) store().catalogue.getOrDefault("advertisements", List.of())) {
            if (position.equals(((Map<String, Object>) ad).get("position"))) {
                return ad;
            }
        }
        return null;
    }

    // ---- account ----

    private static String phoneOf(Call c) throws Call.Fail {
        String phone = c.required("userName", "phone", "mobile").trim();
        if (!phone.matches("1\\d{10}")) {
            throw c.fail(3011, "手机号格式不正确");
        }
        return phone;
    }

    /**
     * HttpCall.getVerifyCode: after the slider captcha, sends an SMS code for LOGIN, REGISTER, FORGET,
     * RESET or SIGN_OUT. Registering needs a new number, the others a registered one.
     */
    static Object sendVerifyCode(Call c) throws Call.Fail {
        String phone = phoneOf(c);
        String type = c.param("type");
        boolean captcha = !c.param("captchaVerifyParam").isEmpty();
        boolean exists = store().byPhone(phone) != null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("captchaVerify", captcha);
        m.put("userExist", exists);
        m.put("bizResult", false);
        if (!captcha) {
            throw c.fail(3012, "请先完成滑块验证", m);
        }
        if ("REGISTER".equals(type) && exists) {
            throw c.fail(3006, "该手机号已注册", m);
        }
        if (!"REGISTER".equals(type) && !exists) {
            throw c.fail(3004, "该手机号未注册", m);
        }
        store().sendSmsCode(phone);
        m.put("bizResult", true);
        return m;
    }

    /** The UserSession of a fresh login. */
    private static Map<String, Object> session(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", store().newToken(u));
        m.put("userId", u.id);
        m.put("userName", u.phone);
        m.put("status", u.status);
        m.put("clubUser", u.clubUser);
        m.put("isClubUser", u.clubUser);
        m.put("photo", u.logoUrl);
        return m;
    }

    /** app/unify/login: userName with password, or with the SMS code (smsCode). */
    static Object login(Call c) throws Call.Fail {
        String phone = phoneOf(c);
        Store.User u = store().byPhone(phone);
        if (u == null) {
            throw c.fail(3004, "该手机号未注册");
        }
        String smsCode = c.param("smsCode");
        if (!smsCode.isEmpty()) {
            if (!store().useSmsCode(phone, smsCode)) {
                throw c.fail(3010, "验证码错误");
            }
        } else if (!c.required("password").equals(u.password)) {
            throw c.fail(3005, "用户名或密码错误");
        }
        return session(u);
    }

    /** api/user/mobileRegLogin (JSON): a new account from phone, password and SMS code, logged in at once. */
    static Object register(Call c) throws Call.Fail {
        String phone = phoneOf(c);
        String password = c.required("password");
        String code = c.required("smsCode", "code", "verifyCode", "verificationCode");
        if (store().byPhone(phone) != null) {
            throw c.fail(3006, "该手机号已注册");
        }
        if (!store().useSmsCode(phone, code)) {
            throw c.fail(3010, "验证码错误");
        }
        return session(store().addUser(phone, password));
    }

    /** app/password/reset: a new password for a registered phone, with its SMS code. */
    static Object resetPassword(Call c) throws Call.Fail {
        String phone = phoneOf(c);
        String password = c.required("password");
        String code = c.required("code", "smsCode");
        Store.User u = store().byPhone(phone);
        if (u == null) {
            throw c.fail(3004, "该手机号未注册");
        }
        if (!store().useSmsCode(phone, code)) {
            throw c.fail(3010, "验证码错误");
        }
        u.password = password;
        return true;
    }

    /**
     * app/wx/authorization: a WeChat user already bound to an account is logged in (token, status, flags);
     * any other gets a sessionId to register or to bind with.
     */
    static Object wxAuthorize(Call c) throws Call.Fail {
        String openid = c.required("openid");
        Map<String, Object> m = new LinkedHashMap<>();
        for (Store.User u : store().byPhone.values()) {
            if (openid.equals(u.wxOpenId)) {
                m.putAll(session(u));
                m.put("weishang", u.weishang);
                m.put("loginType", "WEIXIN");
                m.put("bindWx", true);
                return m;
            }
        }
        String sessionId = store().randomHex(12);
        Map<String, String> wx = new LinkedHashMap<>();
        wx.put("openid", openid);
        wx.put("nickname", c.param("nickname"));
        wx.put("headimgurl", c.param("headimgurl"));
        store().wxSessions.put(sessionId, wx);
        m.put("sessionId", sessionId);
        return m;
    }

    /** app/wx/bind: ties the WeChat user of a sessionId to the caller's account. */
    static Object wxBind(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, String> wx = store().wxSessions.get(c.param("sessionId"));
        if (wx == null) {
            throw c.fail(1002, "微信授权已失效，请重新授权");
        }
        for (Store.User other : store().byPhone.values()) {
            if (other != u && wx.get("openid").equals(other.wxOpenId)) {
                throw c.fail(3020, "该微信已绑定其他账号");
            }
        }
        store().wxSessions.remove(c.param("sessionId"));
        u.wxOpenId = wx.get("openid");
        if (u.nickname.isEmpty()) {
            u.nickname = wx.get("nickname");
        }
        if (u.logoUrl.isEmpty()) {
            u.logoUrl = wx.get("headimgurl");
        }
        return true;
    }

    /** app/register/step_two/submitV3: keeps the enterprise data and puts the account up for review. */
    static Object submitEnterprise(Call c) throws Call.Fail {
        Store.User u = keepEnterprise(c);
        u.status = "WAIT_AUDIT";
        u.auditMessage = "";
        return true;
    }

    /** app/user/setting/submitV2: keeps the edited enterprise data of the caller; the review state stays as it is. */
    static Object updateEnterprise(Call c) throws Call.Fail {
        keepEnterprise(c);
        return true;
    }

    /** The caller (not a disabled one) with the enterprise form's fields kept. */
    private static Store.User keepEnterprise(Call c) throws Call.Fail {
        Store.User u = c.user();
        if ("DISABLED".equals(u.status)) {
            throw c.fail(3023, "您的账号已被禁用");
        }
        c.required("shopType");
        c.required("businessLicenceUrl");
        for (String key : new String[]{"province", "city", "area", "shopType", "location", "shopName", "contacts", "name",
                "position", "businessLicenceUrl", "weixin", "management", "role", "knowNalaChannel"}) {
            u.enterprise.put(key, c.param(key));
        }
        return u;
    }

    /** app/user/member_detailV3: the enterprise data the caller last submitted, roles as a list. */
    static Object memberDetail(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> m = new LinkedHashMap<>(u.enterprise);
        String role = u.enterprise.getOrDefault("role", "");
        m.put("roles", role.isEmpty() ? List.of() : List.of(role.split(",")));
        return m;
    }

    /** app/register/operational/positionV1: the picture shown to accounts under review (app.reviewPositionPic), if any. */
    static Object reviewPosition(Call c) {
        return section("app").get("reviewPositionPic");
    }

    /** app/unify/signOut: closes the account of userName, proven by its SMS code. */
    static Object signOut(Call c) throws Call.Fail {
        String phone = phoneOf(c);
        Store.User u = store().byPhone(phone);
        if (u == null) {
            throw c.fail(3004, "该手机号未注册");
        }
        Store.User caller = c.optUser();
        if (caller != null && caller != u) {
            throw c.fail(3013, "手机号与当前登录账号不符");
        }
        if (!store().useSmsCode(phone, c.required("smsCode", "code"))) {
            throw c.fail(3010, "验证码错误");
        }
        store().removeUser(u);
        return true;
    }

    /** app/purchase/user/identify: the caller's real name and a well-formed resident ID number. */
    static Object identify(Call c) throws Call.Fail {
        Store.User u = c.user();
        String name = c.required("name").trim();
        String cardNo = c.required("cardNo").trim().toUpperCase();
        if (!validIdNumber(cardNo)) {
            throw c.fail(3046, "身份证号码不正确");
        }
        u.realName = name;
        u.idCard = cardNo;
        return true;
    }

    /** 15 digits, or 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean validIdNumber(String id) {
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** api/user/logout: ends the session of the token sent; the model says whether there was one. */
    static Object logout(Call c) {
        return store().endSession(c.param("token"));
    }

    /** HttpCall.fetchImToken: the IM account and token of the caller (by token, else by userId); register 1 for its first token
     * only, initialize 1 until its first initialLoginInfo. */
    static Object fetchImToken(Call c) throws Call.Fail {
        Store.User u = c.optUser();
        if (u == null) {
            u = store().byId.get(c.param("userId"));
        }
        if (u == null) {
            throw c.fail(20001, "请先登录");
        }
        int register = u.imToken == null ? 1 : -1;
        if (u.imToken == null) {
            u.imToken = store().randomHex(16);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accid", u.id);
        m.put("token", u.imToken);
        m.put("phone", u.phone);
        m.put("name", ImApi.nick(u.id));
        m.put("avatar", u.logoUrl);
        m.put("register", register);
        m.put("initialize", u.imInitialized ? -1 : 1);
        return m;
    }
}
