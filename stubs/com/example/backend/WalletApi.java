// Backend stand-in: the endpoints of the legacy wallet screens (balance changes, fans and their orders, income
// withdrawal with bank cards, VIP fee records and purchase), seeded per phone from wallet.json beside this file.
package com.example.backend;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Income from a fan's order is incomePercent of its pay price: actual once the order is finished, predicted
 * while it runs. The withdrawable balance is the actual income less the withdrawals not rejected or failed.
 */
@SuppressWarnings("unchecked")
final class WalletApi {
    /** Each user's wallet state by user id: seeded from wallet.json for that phone, then changed by what the app does. */
    private static final Map<String, Map<String, List<Map<String, Object>>>> WALLETS = new HashMap<>();
    private static Map<String, Object> data;
    private static int nextNum = 1;

    private WalletApi() {
    }

    private static Map<String, Object> data() {
        if (data == null) {
            try (InputStream in = Store.open("com/example/backend/wallet.json")) {
                data = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    /**
     * One list of the user's state: "wallet" (balance changes), "fans" (with their orders), "vip" (fee records) or
     * "withdrawals" (newest last).
     */
    private static List<Map<String, Object>> state(Store.User u, String key) {
        Map<String, List<Map<String, Object>>> mine = WALLETS.computeIfAbsent(u.id, k -> {
            Map<String, Object> seed = (Map<String, Object>) ((Map<String, Object>) data().get("users")).getOrDefault(u.phone, Map.of());
            Map<String, List<Map<String, Object>>> m = new HashMap<>();
            for (String list : new String[]{"wallet", "fans", "vip", "withdrawals"}) {
                m.put(list, (List<Map<String, Object>>) Json.parse(Json.write(seed.getOrDefault(list, List.of()))));
            }
            return m;
        });
        return mine.get(key);
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, Call c) {
        int current = Math.max(1, Integer.parseInt(c.param("currentPage").isEmpty() ? "1" : c.param("currentPage")));
        int from = Math.min(all.size(), (current - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    private static long cents(Object yuan) {
        return new BigDecimal(String.valueOf(yuan)).movePointRight(2).longValueExact();
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- fans and their orders ----

    private static String incomeStatus(Map<String, Object> order) {
        switch (String.valueOf(order.get("status"))) {
            case "FINISHED": case "RECEIVED": return "ACTUAL";
            case "REFUND": case "CLOSED": case "CANCELED": return "REFUNDED";
            default: return "PREDICTED";
        }
    }

    private static long income(Map<String, Object> order) {
        return cents(order.get("payPrice")) * ((Number) data().get("incomePercent")).longValue() / 100;
    }

    private static long actualIncome(Store.User u) {
        long sum = 0;
        for (Map<String, Object> fan : state(u, "fans")) {
            for (Map<String, Object> o : (List<Map<String, Object>>) fan.get("orders")) {
                sum += "ACTUAL".equals(incomeStatus(o)) ? income(o) : 0;
            }
        }
        return sum;
    }

    /** app/user/myFans: one page of the caller's fans with the income each brought. */
    static Object fans(Call c) throws Call.Fail {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> fan : state(c.user(), "fans")) {
            long actual = 0, predicted = 0;
            for (Map<String, Object> o : (List<Map<String, Object>>) fan.get("orders")) {
                String s = incomeStatus(o);
                actual += s.equals("ACTUAL") ? income(o) : 0;
                predicted += s.equals("PREDICTED") ? income(o) : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>(fan);
            m.remove("orders");
            m.put("fansActualProfit", yuan(actual));
            m.put("fansPredictedProfit", yuan(predicted));
            out.add(m);
        }
        return page(out, c);
    }

    /** app/purchase/myFansOrder/index: one page of the fans' orders (newest first) and the income per day. */
    static Object fansOrders(Call c) throws Call.Fail {
        List<Map<String, Object>> orders = new ArrayList<>();
        TreeMap<String, Long> perDay = new TreeMap<>();
        for (Map<String, Object> fan : state(c.user(), "fans")) {
            for (Map<String, Object> o : (List<Map<String, Object>>) fan.get("orders")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("incomeUserName", fan.get("userName"));
                m.put("logoUrl", fan.get("logoUrl"));
                m.put("memberLevel", fan.get("memberLevel"));
                m.put("incomeType", o.get("incomeType"));
                m.put("incomeStatus", incomeStatus(o));
                m.put("incomeAmount", yuan(income(o)));
                m.put("purchaseBatchOrderIndexResponseVO", o);
                orders.add(m);
                if (!"REFUNDED".equals(incomeStatus(o))) {
                    perDay.merge(String.valueOf(o.get("orderPayTime")).substring(0, 10), income(o), Long::sum);
                }
            }
        }
        orders.sort((a, b) -> String.valueOf(((Map<String, Object>) b.get("purchaseBatchOrderIndexResponseVO")).get("orderPayTime"))
                .compareTo(String.valueOf(((Map<String, Object>) a.get("purchaseBatchOrderIndexResponseVO")).get("orderPayTime"))));
        List<Map<String, Object>> days = new ArrayList<>();
        perDay.descendingMap().forEach((day, sum) -> days.add(Map.of("teamIncomeDate", day, "teamIncomeAmount", yuan(sum))));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("myFansTeamIncomeList", days);
        m.put("myFansPurchaseBatchOrderList", page(orders, c));
        return m;
    }

    /** app/purchase/order/detail: one order of a fan of the caller, by id. */
    static Object fanOrderDetail(Call c) throws Call.Fail {
        String id = c.required("id");
        for (Map<String, Object> fan : state(c.user(), "fans")) {
            for (Map<String, Object> o : (List<Map<String, Object>>) fan.get("orders")) {
                if (id.equals(o.get("id"))) {
                    return o;
                }
            }
        }
        throw c.fail(1001, "订单不存在");
    }

    // ---- withdrawal ----

    private static List<Map<String, Object>> withdrawals(Store.User u) {
        return state(u, "withdrawals");
    }

    private static long withdrawable(Store.User u) {
        long sum = actualIncome(u);
        for (Map<String, Object> w : withdrawals(u)) {
            sum -= "REJECTED".equals(w.get("status")) || "TRADE_FAIL".equals(w.get("status")) ? 0 : Long.parseLong((String) w.get("money"));
        }
        return sum;
    }

    /**
     * app/member/withdrawalinfo/init: the name, withdrawable balance (cents) and last bank card; 5019 without a
     * real name, 18003 (with the pending application) while one is not yet handled.
     */
    static Object withdrawInit(Call c) throws Call.Fail {
        Store.User u = c.user();
        if (u.realName == null) {
            throw c.fail(5019, "请先完成实名认证");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> all = withdrawals(u);
        if (!all.isEmpty()) {
            m.putAll(all.get(all.size() - 1));
        }
        m.put("fullName", u.realName);
        m.put("incomeBalance", withdrawable(u));
        if ("NEW".equals(m.get("status"))) {
            throw c.fail(18003, "您有未完成的提现申请", m);
        }
        return m;
    }

    /** app/member/withdrawalinfo/create: applies to withdraw money (cents) to a bank card. */
    static Object withdrawCreate(Call c) throws Call.Fail {
        Store.User u = c.user();
        String bank = c.required("bankName"), card = c.required("bankCardNo");
        long money = Long.parseLong(c.required("money"));
        if (u.realName == null) {
            throw c.fail(5019, "请先完成实名认证");
        }
        if (!card.matches("\\d{12,19}")) {
            throw c.fail(1001, "银行卡号不正确");
        }
        if (money <= 0 || money > withdrawable(u)) {
            throw c.fail(1001, "超出可提现金额");
        }
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("withdrawalNum", "W" + String.format("%08d", nextNum++));
        w.put("money", String.valueOf(money));
        w.put("bankName", bank);
        w.put("withdrawalAccount", card);
        w.put("withdrawalChannel", c.param("withdrawalChannel"));
        w.put("fullName", u.realName);
        w.put("createTime", now());
        w.put("status", "NEW");
        w.put("remark", "提现申请已提交，等待审核");
        withdrawals(u).add(w);
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("recordType", "WITHDRAW");
        change.put("operateType", "DECREASE");
        change.put("balanceUpdate", yuan(money));
        change.put("createTime", w.get("createTime"));
        state(u, "wallet").add(change);
        return w;
    }

    /** app/member/withdrawalinfo/list: one page of the caller's withdrawals, newest first. */
    static Object withdrawList(Call c) throws Call.Fail {
        List<Map<String, Object>> all = new ArrayList<>(withdrawals(c.user()));
        java.util.Collections.reverse(all);
        return page(all, c);
    }

    /** app/member/withdrawalinfo/query: one withdrawal of the caller by withdrawalNum. */
    static Object withdrawQuery(Call c) throws Call.Fail {
        String num = c.required("withdrawalNum");
        for (Map<String, Object> w : withdrawals(c.user())) {
            if (num.equals(w.get("withdrawalNum"))) {
                return w;
            }
        }
        throw c.fail(1001, "提现申请不存在");
    }

    /** app/member/withdrawalinfo/bank: the banks a withdrawal can go to, by index letter. */
    static Object banks(Call c) throws Call.Fail {
        c.user();
        return data().get("banks");
    }

    // ---- wallet records and VIP fees ----

    /** The wallet balance in yuan ("380.00"): the sum of the user's wallet changes. */
    static String walletBalance(Store.User u) {
        long sum = 0;
        for (Map<String, Object> r : state(u, "wallet")) {
            sum += ("INCREASE".equals(r.get("operateType")) ? 1 : -1) * cents(r.get("balanceUpdate"));
        }
        return yuan(sum);
    }

    /** app/memberAccount/record/list: one page of the caller's wallet balance changes. */
    static Object records(Call c) throws Call.Fail {
        return page(state(c.user(), "wallet"), c);
    }

    /**
     * The caller's VIP fee records, paid and unpaid (rechargeFee in cents; payTime empty while unpaid). What happens
     * outside the app: -Dbackend.paid.RECORDNUM (the pay notice) pays one, for a year from then.
     */
    private static List<Map<String, Object>> vip(Store.User u) {
        List<Map<String, Object>> all = state(u, "vip");
        for (Map<String, Object> r : all) {
            if (System.clearProperty("backend.paid." + r.get("recordNum")) != null && String.valueOf(r.get("payTime")).isEmpty()) {
                Date now = new Date();
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                r.put("payTime", f.format(now));
                r.put("startTime", f.format(now));
                r.put("endTime", f.format(new Date(now.getTime() + 365 * Store.DAY)));
            }
        }
        return all;
    }

    /** Whether the user holds a paid VIP fee record that has not ended (the vipLevel of MeApi.memberInfo). */
    static boolean member(Store.User u) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Map<String, Object> r : vip(u)) {
            if (String.valueOf(r.get("endTime")).compareTo(now) > 0) {
                return true;
            }
        }
        return false;
    }

    /** What is due (yuan) on the caller's VIP fee record of this number: 0 once paid; null when it is no such record. */
    static Double vipFee(Store.User u, String recordNum) {
        Map<String, Object> r = vipRecord(u, recordNum);
        if (r == null) {
            return null;
        }
        return String.valueOf(r.get("payTime")).isEmpty() ? ((Number) r.get("rechargeFee")).doubleValue() / 100 : 0.0;
    }

    /** The caller's VIP fee record of this number, or null. */
    static Map<String, Object> vipRecord(Store.User u, String recordNum) {
        for (Map<String, Object> r : vip(u)) {
            if (recordNum.equals(r.get("recordNum"))) {
                return r;
            }
        }
        return null;
    }

    /** app/user/recharge/list: the caller's VIP fee records, paid or not. */
    static Object vipRecords(Call c) throws Call.Fail {
        return vip(c.user());
    }

    /** app/user/recharge/create: an unpaid one-year gold membership fee record, to be paid through a pay channel. */
    static Object vipCreate(Call c) throws Call.Fail {
        Store.User u = c.user();
        long fee = cents(c.required("applyMoney"));
        if (fee != ((Number) data().get("goldFee")).longValue()) {
            throw c.fail(1001, "会员费金额不正确");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("levelType", "GOLD");
        r.put("rechargeFee", fee);
        r.put("recordNum", "VIP" + String.format("%08d", nextNum++));
        r.put("payTime", "");
        r.put("startTime", "");
        r.put("endTime", "");
        vip(u).add(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vipRecordNum", r.get("recordNum"));
        m.put("payMoney", yuan(fee));
        m.put("supportChannels", List.of("ALIPAY", "WXPAY", "LL_QUICK"));
        return m;
    }
}
