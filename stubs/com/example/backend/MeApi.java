// Backend stand-in: the endpoints of the Me tab and its screens (addresses, notices, alert switch, favourites,
// videos, club purchase and codes, coupons, community, content and service pages, rebate account, the member fields
// of the user info) and the address picker's city data.
package com.example.backend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Per-user state of the Me screens, kept beside {@link Store}'s users. */
final class MeApi {
    private static final Map<String, List<Map<String, Object>>> ADDRESSES = new HashMap<>();
    private static final Map<String, Set<String>> FAVORITES = new HashMap<>();
    private static final Map<String, String> ALERTS = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> COUPONS = new HashMap<>();
    private static final Map<String, Map<String, Object>> CLUB_RECORDS = new HashMap<>();
    private static int nextId = 1;
    private static Map<String, Object> data;

    private MeApi() {
    }

    /** me.json: the notices, videos and rebate accounts the stand-in serves. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> data() {
        if (data == null) {
            try (InputStream in = Store.open("com/example/backend/me.json")) {
                data = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    // ---- addresses ----

    static List<Map<String, Object>> addresses(Store.User u) {
        return ADDRESSES.computeIfAbsent(u.id, k -> new ArrayList<>(List.of(OrderApi.address(u))));
    }

    /** app/purchase/address/list: the caller's addresses. */
    static Object addressList(Call c) throws Call.Fail {
        return addresses(c.user());
    }

    /** app/purchase/address/save: adds an address, or changes the one whose id is sent. */
    static Object addressSave(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> a = null;
        String id = c.param("id");
        for (Map<String, Object> m : addresses(u)) {
            if (m.get("id").equals(id)) {
                a = m;
            }
        }
        if (a == null) {
            a = new LinkedHashMap<>();
            a.put("id", "addr-" + u.id + "-" + nextId++);
            a.put("userId", u.id);
            a.put("isDefault", addresses(u).isEmpty() ? "Y" : "N");
            addresses(u).add(a);
        }
        a.put("receiver", c.required("receiver"));
        a.put("mobile", c.required("mobile"));
        a.put("province", c.required("province"));
        a.put("city", c.required("city"));
        a.put("area", c.required("area"));
        a.put("location", c.required("location"));
        a.put("postCode", c.param("postCode"));
        return a;
    }

    /** app/purchase/address/delete: removes the address with that id. */
    static Object addressDelete(Call c) throws Call.Fail {
        String id = c.required("id");
        return addresses(c.user()).removeIf(m -> m.get("id").equals(id));
    }

    /** app/purchase/address/default: makes that address the only default one. */
    static Object addressDefault(Call c) throws Call.Fail {
        String id = c.required("id");
        for (Map<String, Object> m : addresses(c.user())) {
            m.put("isDefault", m.get("id").equals(id) ? "Y" : "N");
        }
        return true;
    }

    /** b2b/js/modules/citydata.json: provinces with their cities and areas, as a bare array. */
    static Object cityData(Call c) throws Exception {
        try (InputStream in = Store.open("com/example/backend/citydata.json")) {
            return new BackendServer.Bare(Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    // ---- notices and the alert switch ----

    /** app/cms/notice/list: the notices of the catalogue's "notices" section. */
    static Object notices(Call c) {
        return data().getOrDefault("notices", List.of());
    }

    /** app/user/alert/get: OPEN or CLOSE, open until the user closes it. */
    static Object alertGet(Call c) throws Call.Fail {
        return ALERTS.getOrDefault(c.user().id, "OPEN");
    }

    /** app/user/alert/update: keeps alert=OPEN|CLOSE. */
    static Object alertUpdate(Call c) throws Call.Fail {
        String v = c.required("alert");
        if (!v.equals("OPEN") && !v.equals("CLOSE")) {
            throw c.fail(1001, "alert must be OPEN or CLOSE");
        }
        ALERTS.put(c.user().id, v);
        return v;
    }

    /** app/purchase/head/update: the caller's head picture becomes logoUrl (the user info's logoUrl). */
    static Object headUpdate(Call c) throws Call.Fail {
        Store.User u = c.user();
        u.logoUrl = c.required("logoUrl");
        return true;
    }

    // ---- favourites ----

    private static Set<String> favorites(Store.User u) {
        return FAVORITES.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    /** Whether the user keeps the goods of itemId (the goods detail shows it as isFav). */
    static boolean isFavorite(Store.User u, String itemId) {
        return u != null && favorites(u).contains(itemId);
    }

    /** app/purchase/favorite/add: keeps the goods of itemId. */
    static Object favoriteAdd(Call c) throws Call.Fail {
        return favorites(c.user()).add(c.required("itemId"));
    }

    /** app/purchase/favorite/delete: forgets the goods of itemId. */
    static Object favoriteDelete(Call c) throws Call.Fail {
        return favorites(c.user()).remove(c.required("itemId"));
    }

    /** app/purchase/favorite/listV2: the kept goods as goods cards. */
    @SuppressWarnings("unchecked")
    static Object favoriteList(Call c) throws Call.Fail {
        Set<String> ids = favorites(c.user());
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) Store.get().catalogue.getOrDefault("goods", List.of())) {
            if (ids.contains(String.valueOf(g.get("itemNumId")))) {
                cards.add(BrowseApi.goodsCard(g));
            }
        }
        return Map.of("favoriteVOList", cards);
    }

    // ---- videos ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> videos() {
        return (List<Map<String, Object>>) data().getOrDefault("videos", List.of());
    }

    /** app/quanzi/training/list: the videos of moduleId. */
    static Object videoList(Call c) {
        String module = c.param("moduleId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : videos()) {
            if (module.isEmpty() || module.equals(String.valueOf(v.get("moduleId")))) {
                out.add(v);
            }
        }
        return Map.of("metarialList", out);
    }

    /** app/quanzi/training/detail: one video by metarialId. */
    static Object videoDetail(Call c) throws Call.Fail {
        String id = c.required("metarialId");
        for (Map<String, Object> v : videos()) {
            if (id.equals(String.valueOf(v.get("id")))) {
                return v;
            }
        }
        throw c.fail(1001, "no such video");
    }

    // ---- club ----

    /** app/purchase/club/recharge/create: an unpaid membership record of the club's fee, kept to be paid through the club's channels. */
    static Object clubRecharge(Call c) throws Call.Fail {
        Store.User u = c.user();
        String fee = String.valueOf(club().get("fee"));
        if (OrderApi.num(c.required("applyMoney")) != OrderApi.num(fee)) {
            throw c.fail(1001, "会籍费金额不正确");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("payMoney", fee);
        m.put("vipRecordNum", "V" + System.currentTimeMillis() + nextId++);
        m.put("supportChannels", club().get("payChannels"));
        m.put("userId", u.id);
        m.put("payPrice", fee);
        m.put("status", "WAIT_PAY");
        CLUB_RECORDS.put((String) m.get("vipRecordNum"), m);
        return m;
    }

    /**
     * The caller's club record of that number, or null: api/pay/applyPay pays it as it pays an order. What happens
     * outside the app: -Dbackend.paid.RECORDNUM (the pay notice) pays it, and the caller is a club member from then.
     */
    static Map<String, Object> clubRecord(Store.User u, String num) {
        Map<String, Object> r = CLUB_RECORDS.get(num);
        if (r == null || !u.id.equals(r.get("userId"))) {
            return null;
        }
        if (System.clearProperty("backend.paid." + num) != null && "WAIT_PAY".equals(r.get("status"))) {
            r.put("status", "PAYED");
            r.put("payTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            u.clubUser = true;
        }
        return r;
    }

    /** app/purchase/club/codesAll: a club member's purchase and invite codes; others have none. */
    static Object codesAll(Call c) throws Call.Fail {
        Store.User u = c.user();
        if (!u.clubUser) {
            return Map.of("BUY", List.of(), "INVITE", List.of());
        }
        List<Object> invite = new ArrayList<>();
        for (int i = 1; i <= (int) OrderApi.rule("clubInviteCodes"); i++) invite.add(code(u, "INVITE", "-" + i));
        return Map.of("BUY", List.of(code(u, "BUY", "")), "INVITE", invite);
    }

    /** A code of the member's, as the pay result lists them (OrderApi.clubCodes): B + id, or I + id + -n. */
    private static Map<String, Object> code(Store.User u, String type, String n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", type.charAt(0) + u.id + n);
        m.put("userId", u.id);
        m.put("status", 0);
        m.put("typeEnum", type);
        m.put("validityTime", "2026-12-31");
        return m;
    }

    // ---- member fields of app/user/infoV2 ----

    /**
     * Puts the member fields into AccountApi.userInfo's answer m: vipLevel (the level of a paid VIP fee record that has not
     * ended, else NORMAL), predictSavedMoney (what the VIP prices would have saved on the last year's paid orders),
     * trialMoney (the purchase limit of an account not yet reviewed, as order creation applies it) and userOperation (the club offer for users outside the club).
     */
    @SuppressWarnings("unchecked")
    static void memberInfo(Call c, Store.User u, Map<String, Object> m) throws Call.Fail {
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        String level = "NORMAL";
        for (Map<String, Object> r : (List<Map<String, Object>>) WalletApi.vipRecords(c)) {
            if (String.valueOf(r.get("endTime")).compareTo(now) > 0) {
                level = String.valueOf(r.get("levelType"));
            }
        }
        m.put("vipLevel", level);
        String yearAgo = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 365 * Store.DAY));
        double saved = 0;
        for (Map<String, Object> o : u.orders) {
            if (List.of("WAIT_CHECK", "WAIT_PAY", "CANCEL").contains(o.get("status")) || String.valueOf(o.get("createTime")).compareTo(yearAgo) < 0) {
                continue;
            }
            for (Map<String, Object> item : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
                double vip = vipPrice(String.valueOf(item.get("skuId")));
                if (vip > 0) {
                    saved += Math.max(0, OrderApi.num(item.get("price")) - vip) * OrderApi.num(item.get("skuCount"));
                }
            }
        }
        m.put("predictSavedMoney", money(saved));
        m.put("trialMoney", "PASS".equals(u.status) ? "0.00" : OrderApi.money(OrderApi.rule("trialMoney")));
        m.put("userOperation", u.clubUser ? "" : Json.write(club().get("operation")));
    }

    @SuppressWarnings("unchecked")
    private static double vipPrice(String skuId) {
        for (Map<String, Object> g : (List<Map<String, Object>>) Store.get().catalogue.get("goods")) {
            for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
                if (skuId.equals(String.valueOf(s.get("skuId")))) {
                    return OrderApi.num(s.get("vipPrice"));
                }
            }
        }
        return 0;
    }

    // ---- coupons ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> templates() {
        return (List<Map<String, Object>>) data().getOrDefault("couponTemplates", List.of());
    }

    /** api/coupon/getTemplateList: the coupons on offer. */
    static Object couponTemplates(Call c) {
        return templates();
    }

    /** api/coupon/acquire: gives the caller one unused coupon of couponTemplateId, once. */
    static Object couponAcquire(Call c) throws Call.Fail {
        List<Map<String, Object>> mine = COUPONS.computeIfAbsent(c.user().id, k -> new ArrayList<>());
        String id = c.required("couponTemplateId");
        for (Map<String, Object> m : mine) {
            if (String.valueOf(m.get("couponTemplateId")).equals(id)) {
                throw c.fail(1001, "已领取");
            }
        }
        for (Map<String, Object> t : templates()) {
            if (String.valueOf(t.get("couponTemplateId")).equals(id)) {
                Map<String, Object> m = new LinkedHashMap<>(t);
                m.put("couponId", nextId);
                m.put("couponCode", "CP" + nextId++);
                m.put("status", 1);
                mine.add(m);
                return m;
            }
        }
        throw c.fail(1001, "no such coupon");
    }

    /**
     * api/coupon/getTemplateInfoById: one coupon on offer with the goods it applies to (those whose name holds content),
     * status 2 with its code once the caller holds one, else 1 (can be taken).
     */
    @SuppressWarnings("unchecked")
    static Object couponInfo(Call c) throws Call.Fail {
        String id = c.required("couponTemplateId");
        for (Map<String, Object> t : templates()) {
            if (String.valueOf(t.get("couponTemplateId")).equals(id)) {
                Map<String, Object> m = new LinkedHashMap<>(t);
                m.put("status", 1);
                for (Map<String, Object> mine : COUPONS.getOrDefault(c.user().id, List.of())) {
                    if (id.equals(String.valueOf(mine.get("couponTemplateId")))) {
                        m.put("status", 2);
                        m.put("couponCode", mine.get("couponCode"));
                    }
                }
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Map<String, Object> g : (List<Map<String, Object>>) Store.get().catalogue.get("goods")) {
                    if (((List<Object>) t.get("itemNumIds")).contains(g.get("itemNumId")) && String.valueOf(g.get("name")).contains(c.param("content"))) {
                        cards.add(BrowseApi.goodsCard(g));
                    }
                }
                m.put("couponItemVo", cards);
                return m;
            }
        }
        throw c.fail(1001, "no such coupon");
    }

    /** api/coupon/getCouponById: the caller's coupons of status (1 unused, 2 used, 3 expired). */
    static Object userCoupons(Call c) throws Call.Fail {
        String status = c.param("status");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : COUPONS.getOrDefault(c.user().id, List.of())) {
            if (status.isEmpty() || status.equals(String.valueOf(m.get("status")))) {
                out.add(m);
            }
        }
        return out;
    }

    // ---- community ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> club() {
        return (Map<String, Object>) data().getOrDefault("club", Map.of());
    }

    /** app/club/banner/list. */
    static Object clubBanners(Call c) {
        return club().get("banners");
    }

    /** app/club/getCampusList: the campuses with their classes. */
    static Object clubCampuses(Call c) {
        return club().get("campuses");
    }

    /** app/club/list: the academies with their classes. */
    static Object clubList(Call c) {
        return club().get("clubs");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> articles() {
        return (List<Map<String, Object>>) club().get("articles");
    }

    /** app/club/article/listV2: one page of the essence articles, of the class groupId when one is sent. */
    @SuppressWarnings("unchecked")
    static Object clubArticles(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles()) {
            if (c.param("groupId").isEmpty() || c.param("groupId").equals(String.valueOf(a.get("groupId")))) {
                out.add(a);
            }
        }
        return ((Map<String, Object>) page(out, c)).get("records");
    }

    /** app/club/detail: the class of that id, as the campuses list it. */
    @SuppressWarnings("unchecked")
    static Object clubDetail(Call c) throws Call.Fail {
        String id = c.required("id");
        for (Map<String, Object> campus : (List<Map<String, Object>>) club().get("campuses")) {
            for (Map<String, Object> k : (List<Map<String, Object>>) campus.get("classListVOList")) {
                if (id.equals(String.valueOf(k.get("id")))) {
                    return k;
                }
            }
        }
        throw c.fail(1001, "班级不存在");
    }

    /** wap/club/article/h5detail: the page of the article of that id. */
    static Object articlePage(Call c) {
        for (Map<String, Object> a : articles()) {
            if (String.valueOf(a.get("id")).equals(c.param("id"))) {
                return page(String.valueOf(a.get("articleName")), String.valueOf(a.get("contentShort")));
            }
        }
        return page("文章不存在", "");
    }

    /** app/cms/view: the content page of that mark (agreements, club pages, notices). */
    @SuppressWarnings("unchecked")
    static Object cmsPage(Call c) {
        Map<String, Object> p = ((Map<String, Map<String, Object>>) data().get("cms")).get(c.param("mark"));
        if (p == null) {
            for (Map<String, Object> n : (List<Map<String, Object>>) data().get("notices")) {
                if (c.param("mark").equals(n.get("mark"))) {
                    p = Map.of("title", n.get("title"), "body", n.getOrDefault("content", n.get("title")));
                }
            }
        }
        return p == null ? page("页面不存在", "") : page(String.valueOf(p.get("title")), String.valueOf(p.get("body")));
    }

    /** kefu/chat: the customer service page, greeting the visitor that otherParams names. */
    static Object kefuPage(Call c) {
        return page("在线客服", "您好，客服已为您接入。访客信息：" + c.param("otherParams").replace("<", "&lt;"));
    }

    private static BackendServer.Bare page(String title, String body) {
        return new BackendServer.Bare("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>");
    }

    /** app/summit/query/sign-up: succeeds only for a phone that signed up for the summit. */
    @SuppressWarnings("unchecked")
    static Object summitSignUp(Call c) throws Call.Fail {
        if (!((List<Object>) data().get("summitSignUps")).contains(c.required("userPhone"))) {
            throw c.fail(1001, "未报名");
        }
        return true;
    }

    /** app/club/active/code: the address of the picture of the page where a code is activated (its QR code, club/code.png). */
    static Object clubCodeUrl(Call c) {
        return club().get("beforeCode") + ".png";
    }

    /** club/code.png: a QR code of me.json's page where a code is activated (beforeCode). */
    static Object clubCodePicture(Call c) throws Exception {
        return qrCode(String.valueOf(club().get("beforeCode")));
    }

    /** club/code: that page, from the content page "club-code". */
    @SuppressWarnings("unchecked")
    static Object clubCodePage(Call c) {
        Map<String, Object> p = ((Map<String, Map<String, Object>>) data().get("cms")).get("club-code");
        return page(String.valueOf(p.get("title")), String.valueOf(p.get("body")));
    }

    /** app/club/qrcode: a QR code of userName's invite link, the club's invite page with that member's invite code (as codesAll gives it). */
    static Object inviteQrCode(Call c) throws Exception {
        Store.User u = c.user();
        if (!u.phone.equals(c.param("userName")) || !u.clubUser) {
            throw c.fail(1001, "没有邀请码");
        }
        return qrCode(club().get("invitePage") + "&inviteCode=" + code(u, "INVITE", "-1").get("code"));
    }

    /** A PNG QR code of text, encoded as the stubs' ScanUtil encodes (ZXing, margin 1, UTF-8), black on white. */
    private static BackendServer.Bare qrCode(String text) throws Exception {
        Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.EnumMap<>(com.google.zxing.EncodeHintType.class);
        hints.put(com.google.zxing.EncodeHintType.MARGIN, 1);
        hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300, hints);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new BackendServer.Bare(png.toByteArray());
    }

    // ---- rebate account ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> rebate() {
        return (Map<String, Object>) data().getOrDefault("rebate", Map.of());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rebateList(String name) {
        return (List<Map<String, Object>>) rebate().getOrDefault(name, List.of());
    }

    /** /api/rebateAccount/supplierList. */
    static Object rebateSuppliers(Call c) throws Call.Fail {
        c.user();
        return rebateList("suppliers");
    }

    /** /api/rebateAccount/paymentList: one page of the paying companies of b2bSupplierId. */
    static Object rebateAccounts(Call c) throws Call.Fail {
        c.user();
        String supplier = c.param("b2bSupplierId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : rebateList("accounts")) {
            if (supplier.equals(String.valueOf(a.get("b2bSupplierId")))) {
                out.add(a);
            }
        }
        return page(out, c);
    }

    /** /api/rebateAccount/flowRecord: one page of an account's changes, filtered by type and time. */
    static Object rebateFlow(Call c) throws Call.Fail {
        c.user();
        String account = c.param("rebateCompanyId"), type = c.param("changeType");
        String from = c.param("changeTimeStart"), to = c.param("changeTimeEnd");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rebateList("records")) {
            String time = String.valueOf(r.get("changeTime"));
            if (account.equals(String.valueOf(r.get("rebateCompanyId")))
                    && (type.isEmpty() || type.equals(r.get("changeType")))
                    && (from.isEmpty() || time.compareTo(from) >= 0)
                    && (to.isEmpty() || time.substring(0, Math.min(time.length(), to.length())).compareTo(to) <= 0)) {
                out.add(r);
            }
        }
        return page(out, c);
    }

    /** /api/rebateAccount/accountSummary: the amounts of rebateCompanyId, summed from its records. */
    static Object rebateSummary(Call c) throws Call.Fail {
        c.user();
        String account = c.required("rebateCompanyId");
        double given = 0, used = 0, expired = 0;
        for (Map<String, Object> r : rebateList("records")) {
            if (account.equals(String.valueOf(r.get("rebateCompanyId")))) {
                double v = Double.parseDouble(String.valueOf(r.get("changeAmount")));
                switch (String.valueOf(r.get("changeType"))) {
                    case "BALANCE_EXPIRED": expired -= v; break;
                    case "ORDER_DEDUCTION": used -= v; break;
                    case "ORDER_REFUND": used -= v; break;
                    default: given += v;
                }
            }
        }
        String name = "";
        for (Map<String, Object> a : rebateList("accounts")) {
            if (account.equals(a.get("rebateCompanyId"))) {
                name = String.valueOf(a.get("rebateCompany"));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rebateCompanyId", account);
        m.put("rebateCompany", name);
        m.put("selfUsageAmount", money(given - used - expired));
        m.put("discountAmount", money(given - used - expired));
        m.put("totalDistributionAmount", money(given));
        m.put("totalUsageAmount", money(used));
        m.put("totalExpiredAmount", money(expired));
        return m;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static Object page(List<Map<String, Object>> all, Call c) {
        int current = Math.max(1, Integer.parseInt(c.param("currentPage").isEmpty() ? "1" : c.param("currentPage")));
        int size = Math.max(1, Integer.parseInt(c.param("pageSize").isEmpty() ? "10" : c.param("pageSize")));
        int from = Math.min(all.size(), (current - 1) * size);
        return Map.of("records", all.subList(from, Math.min(all.size(), from + size)), "total", all.size());
    }
}
