// Backend stand-in: endpoints of the legacy account screens (real-name certification, seller login).
package com.example.backend;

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
}
