// Backend stand-in: endpoints of the legacy account screens (real-name certification, seller login, QQ and Weibo
// sign-in of the OAuth screens, the old enterprise/personal data form).
package com.example.backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Answers from {@link Store}'s users with the fields the legacy screens read. */
final class LegacyAccountApi {

    private LegacyAccountApi() {
    }

    /** app/user/cardSetting: the caller's certified name and ID number ("" when none). */
    static Object cardSetting(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cardName", u.realName == null ? "" : u.realName);
        m.put("cardNo", u.idCard == null ? "" : u.idCard);
        return m;
    }

    /** app/user/cardSetting/submit: keeps name and ID number when the number is a valid one. */
    static Object cardSettingSubmit(Call c) throws Call.Fail {
        Store.User u = c.user();
        String name = c.required("cardName").trim();
        String cardNo = c.required("cardNo").trim().toUpperCase();
        if (!AccountApi.validIdNumber(cardNo)) {
            throw c.fail(3046, "身份证号码不正确");
        }
        u.realName = name;
        u.idCard = cardNo;
        return true;
    }

    /** app/platformLogin/submit: user name (phone) and password give a session token. */
    static Object platformLogin(Call c) throws Call.Fail {
        Store.User u = Store.get().byPhone(c.required("userName"));
        if (u == null || !c.required("password").equals(u.password)) {
            throw c.fail(3005, "用户名或密码错误");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", Store.get().newToken(u));
        return m;
    }

    /** Accounts made by a QQ or Weibo sign-in, by platform and the token the platform gave. */
    private static final Map<String, Store.User> THIRD_PARTY = new HashMap<>();

    /**
     * user/qqLogin (client_id, access_token) and user/sinaLogin (token): the account of that platform's user, made
     * at its first sign-in (to be completed and reviewed like a registered one); answered as {data: {token, username}}.
     */
    static Object thirdPartyLogin(Call c) throws Call.Fail {
        boolean qq = c.path.endsWith("qqLogin");
        String token = qq ? c.required("access_token") : c.required("token");
        Store.User u = THIRD_PARTY.computeIfAbsent((qq ? "qq:" : "sina:") + token, k -> {
            Store.User made = Store.get().addUser(k, Store.get().randomHex(8));
            made.nickname = (qq ? "QQ用户" : "微博用户") + made.id;
            return made;
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1000);
        m.put("data", Map.of("token", Store.get().newToken(u), "username", u.nickname));
        return new BackendServer.Bare(m);
    }

    /** app/user/info: the caller's profile, answered as {Model: {...}} as the OAuth screens read it. */
    static Object info(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1000);
        m.put("Model", Map.of("id", u.id, "username", u.nickname, "photo", u.logoUrl, "status", u.status));
        return new BackendServer.Bare(m);
    }

    /** The old form's fields: a company's or a person's name, number, picture and address. */
    private static final String[] MEMBER_FIELDS = {"name", "businessType", "contacts", "organizationCode", "businessLicenceUrl",
            "realName", "identityCardNo", "identityCardUrl", "province", "city", "area", "location"};

    /**
     * app/register/step_two/submit and app/user/setting/submit: the caller's company (organizationCode given) or
     * personal data; the account then waits for review.
     */
    static Object memberSubmit(Call c) throws Call.Fail {
        Store.User u = c.user();
        boolean company = !c.param("organizationCode").isEmpty();
        c.required(company ? "businessLicenceUrl" : "identityCardUrl");
        c.required("province");
        for (String key : MEMBER_FIELDS) {
            u.enterprise.put(key, c.param(key));
        }
        u.enterprise.put("userTypeEnum", company ? "COMPANY" : "PERSONAL");
        u.status = "WAIT_AUDIT";
        u.auditMessage = "";
        return true;
    }

    /** app/user/member_detail: the data the caller last submitted with the old form (userTypeEnum COMPANY or PERSONAL). */
    static Object memberDetail(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> m = new LinkedHashMap<>(u.enterprise);
        m.put("businessTypeText", Map.of("PRIVATE", "私营企业", "WAIZI", "外资企业", "SHANGSHI", "上市企业")
                .getOrDefault(u.enterprise.getOrDefault("businessType", ""), ""));
        return m;
    }
}
