// Backend stand-in: the browsing endpoints of the local server (home, categories, brands, merchants, search,
// goods detail, add to cart, arrival notices), answered from catalogue.json and the caller's cart.
package com.example.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Answers with exactly the fields the app's parsers read (GoodItemVO, BaseGoodData, DetailItemVO, DetailSkuVO, ...). */
@SuppressWarnings("unchecked")
final class BrowseApi {

    /** Arrival notices asked for: user id to sku ids. */
    private static final Map<String, Set<String>> ARRIVAL = new HashMap<>();

    private BrowseApi() {
    }

    private static List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) Store.get().catalogue.getOrDefault(name, List.of());
    }

    static Map<String, Object> byKey(String section, String key, String value) {
        for (Map<String, Object> m : list(section)) {
            if (String.valueOf(m.get(key)).equals(value)) {
                return m;
            }
        }
        return null;
    }

    private static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    private static Map<String, Object> brandOf(Map<String, Object> g) {
        return byKey("brands", "id", String.valueOf(g.get("brandId")));
    }

    private static Map<String, Object> brandVO(Map<String, Object> b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(b.get("id")));
        m.put("numId", String.valueOf(b.get("id")));
        m.put("name", b.get("name"));
        m.put("chName", b.get("name"));
        m.put("enName", b.get("name"));
        m.put("logoUrl", b.get("logoUrl"));
        m.put("country", b.get("country"));
        m.put("countryCn", b.getOrDefault("countryCn", b.get("country")));
        m.put("brandAuthorize", b.getOrDefault("brandAuthorize", "N"));
        m.put("directAuthorize", b.getOrDefault("directAuthorize", "N"));
        m.put("authorizePrice", b.getOrDefault("authorizePrice", 0));
        m.put("alias", "");
        m.put("description", "");
        m.put("websiteUrl", "");
        m.put("authorizedChannelList", List.of());
        return m;
    }

    /** One goods card, as GoodItemVO and BaseGoodData read it. */
    static Map<String, Object> goodsCard(Map<String, Object> g) {
        double min = Double.MAX_VALUE;
        double max = 0;
        double minRetail = Double.MAX_VALUE;
        double maxRetail = 0;
        double minLevel3 = Double.MAX_VALUE;
        double maxLevel3 = 0;
        long stock = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
            min = Math.min(min, num(s.get("price")));
            max = Math.max(max, num(s.get("price")));
            minRetail = Math.min(minRetail, num(s.get("marketPrice")));
            maxRetail = Math.max(maxRetail, num(s.get("marketPrice")));
            // the 大咖 (level 3) member price: the SKU's vipPrice where the catalogue gives one, else its price
            double level3 = num(s.getOrDefault("vipPrice", s.get("price")));
            minLevel3 = Math.min(minLevel3, level3);
            maxLevel3 = Math.max(maxLevel3, level3);
            stock += (long) num(s.get("stock"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.get("itemNumId"));
        m.put("numId", g.get("itemNumId"));
        m.put("title", g.get("name"));
        m.put("mainPicUrl", g.get("picUrl"));
        m.put("minPrice", min);
        m.put("maxPrice", max);
        m.put("minRetailPrice", minRetail);
        m.put("maxRetailPrice", maxRetail);
        m.put("minLevel3Price", minLevel3);
        m.put("maxLevel3Price", maxLevel3);
        m.put("isMix", g.getOrDefault("isMix", "Y"));
        m.put("mininum", g.get("minQuantity"));
        m.put("storageStatus", stock > 0 ? 2 : 0);
        for (String tag : new String[]{"newPro", "clearance", "buyGift"}) {
            m.put(tag, hasTag(g, tag) ? "Y" : "N");
        }
        m.put("totalSalesCount", sales(g));
        m.put("manualSalesCount", sales(g));
        m.put("activityType", g.containsKey("fullReduce") ? "FULL_REDUCE" : "");
        m.put("description", "");
        return m;
    }

    private static boolean hasTag(Map<String, Object> g, String tag) {
        return ((List<Object>) g.getOrDefault("tags", List.of())).contains(tag);
    }

    /** Pieces sold: the catalogue's count plus the pieces of the goods in every account's orders, unpaid ones aside. */
    static long sales(Map<String, Object> g) {
        long n = (long) num(g.get("sales"));
        for (Store.User u : Store.get().byId.values()) {
            for (Map<String, Object> o : u.orders) {
                Object supplier = o.get("supplier");
                if ("WAIT_PAY".equals(o.get("status")) || !(supplier instanceof Map)) {
                    continue;
                }
                for (Map<String, Object> line : (List<Map<String, Object>>) ((Map<String, Object>) supplier).getOrDefault("skuList", List.of())) {
                    if (String.valueOf(g.get("itemNumId")).equals(String.valueOf(line.get("numId")))) {
                        n += (long) num(line.get("skuCount"));
                    }
                }
            }
        }
        return n;
    }

    // ---- home ----

    /** The cards of these goods (itemNumId), in their order. */
    private static List<Object> cards(Object ids) {
        List<Object> out = new ArrayList<>();
        ((List<Object>) ids).forEach(id -> out.add(goodsCard(byKey("goods", "itemNumId", String.valueOf(id)))));
        return out;
    }

    /**
     * app/homepageV5: banners, the advertisement (position INDEX), the recommended goods, and catalogue.json's home
     * sections: menu, floors (their goods' cards), brand specials and shopping guides (their item group's goods).
     */
    static Object homepage(Call c) {
        List<Object> goods = new ArrayList<>();
        list("goods").forEach(g -> goods.add(goodsCard(g)));
        Map<String, Object> home = (Map<String, Object>) Store.get().catalogue.get("home");
        List<Object> floors = new ArrayList<>();
        for (Map<String, Object> f : (List<Map<String, Object>>) home.get("floors")) {
            floors.add(Map.of("id", f.get("id"), "name", f.get("name"), "itemList", cards(f.get("goods"))));
        }
        List<Object> guides = new ArrayList<>();
        for (Map<String, Object> s : (List<Map<String, Object>>) home.get("shoppingGuideList")) {
            List<Object> items = cards(byKey("itemGroups", "id", String.valueOf(s.get("id"))).get("goods"));
            items.forEach(i -> ((Map<String, Object>) i).put("minExplosivePrice", ((Map<String, Object>) i).get("minRetailPrice")));
            Map<String, Object> guide = new LinkedHashMap<>(s);
            guide.put("appItems", items);
            guides.add(guide);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bannerVOList", list("banners"));
        m.put("appFloorVOList", floors);
        m.put("menuVOList", List.of());
        m.put("recordList", List.of());
        m.put("noticeVOList", List.of());
        m.put("activeBannerVOList", List.of());
        m.put("noticeCount", 0);
        list("advertisements").stream().filter(ad -> "INDEX".equals(ad.get("position"))).findFirst().ifPresent(ad -> m.put("appAdvertisementVO", ad));
        m.put("transactionFeesRate", OrderApi.rule("transactionFeesRate"));
        m.put("recommendationList", goods);
        m.put("newProList", goods);
        m.put("onLineList", List.of());
        m.put("offLineList", List.of());
        m.put("brandCount", list("brands").size());
        m.put("newProCount", goods.size());
        m.put("operationalPositionList", List.of());
        m.put("itemGroupList", List.of());
        m.put("activeOperationalPositionList", List.of());
        m.put("brandSpecialList", home.get("brandSpecialList"));
        m.put("brandSessionPic", home.get("brandSessionPic"));
        m.put("operationMenuList", home.get("operationMenuList"));
        m.put("shoppingGuideList", guides);
        m.put("sampleList", List.of());
        return m;
    }

    /** api/brand/theme/getBrandTheme: the home's brand specials as brand themes, with the themes' banners and head picture (catalogue.json's home). */
    static Object brandTheme(Call c) {
        Map<String, Object> home = (Map<String, Object>) Store.get().catalogue.get("home");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("brandThemeBannerVO", home.get("brandThemeBannerList"));
        m.put("brandThemeVO", home.get("brandSpecialList"));
        m.put("productManager", Map.of("appImgAddress", home.get("brandThemeHeadPic")));
        return m;
    }

    // ---- categories ----

    /** app/category/listV2: the top categories, each with its children. */
    static Object categories(Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> top : list("categories")) {
            if (num(top.get("parentId")) != 0) {
                continue;
            }
            List<Object> children = new ArrayList<>();
            for (Map<String, Object> sub : list("categories")) {
                if (num(sub.get("parentId")) == num(top.get("id"))) {
                    Map<String, Object> k = new LinkedHashMap<>();
                    String id = String.valueOf(sub.get("id"));
                    k.put("id", id);
                    k.put("numId", id);
                    k.put("key", sub.get("name"));
                    k.put("name", sub.get("name"));
                    k.put("parentId", String.valueOf(top.get("id")));
                    k.put("picUrl", sub.get("picUrl"));
                    k.put("typeEnum", "CATEGORY");
                    children.add(k);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", top.get("name"));
            m.put("categorylistvo", children);
            out.add(m);
        }
        return out;
    }

    // ---- search ----

    /**
     * Does the goods pass these filters? content (name or brand), cid (category or its parent), bid (brand), sid
     * (supplier), area (brand's country), and the kind tags: newPro, clearance, buyGift, highProfit (the goods'
     * tags), authorizedBrand (its brand may be authorized), storageStatus=2 (in stock).
     */
    private static boolean matches(Map<String, Object> g, Map<String, String> f) {
        Map<String, Object> b = brandOf(g);
        String content = f.getOrDefault("content", "").toLowerCase();
        String cat = String.valueOf(g.get("categoryId"));
        Map<String, Object> catRow = byKey("categories", "id", cat);
        String parent = catRow == null ? "" : String.valueOf(catRow.get("parentId"));
        String cid = f.getOrDefault("cid", "");
        String sid = f.getOrDefault("sid", "");
        Map<String, Object> supplier = sid.isEmpty() ? null : byKey("suppliers", "id", sid);
        long stock = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
            stock += (long) num(s.get("stock"));
        }
        for (String tag : new String[]{"newPro", "clearance", "buyGift", "highProfit"}) {
            if ("Y".equals(f.get(tag)) && !hasTag(g, tag)) {
                return false;
            }
        }
        return (content.isEmpty() || String.valueOf(g.get("name")).toLowerCase().contains(content)
                || (b != null && String.valueOf(b.get("name")).toLowerCase().contains(content)))
                && (cid.isEmpty() || cid.equals(cat) || cid.equals(parent))
                && (f.getOrDefault("bid", "").isEmpty() || f.get("bid").equals(String.valueOf(g.get("brandId"))))
                && (sid.isEmpty() || (supplier != null && ((List<Object>) supplier.get("goods")).contains(g.get("itemNumId"))))
                && (f.getOrDefault("area", "").isEmpty() || (b != null && f.get("area").equals(b.get("country"))))
                && (!"Y".equals(f.get("authorizedBrand")) || (b != null && "Y".equals(b.get("brandAuthorize"))))
                && (!"2".equals(f.get("storageStatus")) || stock > 0);
    }

    /** The goods passing the filters, ordered by price or sales_count (order) asc|desc (sort); else in catalogue order. */
    private static List<Map<String, Object>> hits(Map<String, String> f) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> g : list("goods")) {
            if (matches(g, f)) {
                hits.add(goodsCard(g));
            }
        }
        String order = f.getOrDefault("order", "");
        if ("price".equals(order) || "sales_count".equals(order)) {
            String key = "price".equals(order) ? "minPrice" : "totalSalesCount";
            hits.sort((x, y) -> Double.compare(num(x.get(key)), num(y.get(key))));
            if ("desc".equals(f.get("sort"))) {
                java.util.Collections.reverse(hits);
            }
        }
        return hits;
    }

    /** Searched words to how often they were searched and found goods; seeded from catalogue.json. */
    private static Map<String, Long> searched;

    private static Map<String, Long> searched() {
        if (searched == null) {
            searched = new LinkedHashMap<>();
            ((Map<String, Object>) Store.get().catalogue.getOrDefault("searchWords", Map.of())).forEach((w, n) -> searched.put(w, (long) num(n)));
        }
        return searched;
    }

    /**
     * app/item/search and app/category/search: one page (currentPage, 20 a page) of the goods that pass the
     * filters, with the filter lists (brands, categories, areas, suppliers) of those goods only.
     */
    static Object search(Call c) {
        Map<String, String> f = new HashMap<>(c.params);
        f.put("content", c.param("content", "keyword"));
        List<Map<String, Object>> hits = hits(f);
        if (!f.get("content").isEmpty() && !hits.isEmpty()) {
            searched().merge(f.get("content").trim(), 1L, Long::sum);
        }
        int page = Math.max(1, (int) num(parseLong(c.param("currentPage"))));
        int size = 20;
        List<Map<String, Object>> shown = hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appItemEsVOList", new ArrayList<>(shown));
        Map<String, Object> brands = new LinkedHashMap<>();
        Map<String, Object> cats = new LinkedHashMap<>();
        Map<String, Object> areas = new LinkedHashMap<>();
        Map<String, Object> suppliers = new LinkedHashMap<>();
        for (Map<String, Object> card : hits) {
            Map<String, Object> g = byKey("goods", "itemNumId", String.valueOf(card.get("numId")));
            Map<String, Object> b = brandOf(g);
            brands.put(String.valueOf(b.get("id")), brandVO(b));
            Map<String, Object> k = byKey("categories", "id", String.valueOf(g.get("categoryId")));
            cats.put(String.valueOf(k.get("id")), Map.of("name", k.get("name"), "numId", String.valueOf(k.get("id"))));
            areas.put(String.valueOf(b.get("country")), Map.of("key", b.getOrDefault("countryCn", b.get("country")), "value", b.get("country")));
            for (Map<String, Object> sup : list("suppliers")) {
                if (((List<Object>) sup.get("goods")).contains(g.get("itemNumId"))) {
                    suppliers.put(String.valueOf(sup.get("id")), Map.of("showName", sup.get("name"), "supplierNumId", String.valueOf(sup.get("id"))));
                }
            }
        }
        m.put("brandList", new ArrayList<>(brands.values()));
        m.put("categoryList", new ArrayList<>(cats.values()));
        m.put("areaList", new ArrayList<>(areas.values()));
        m.put("supplierList", new ArrayList<>(suppliers.values()));
        String bid = c.param("bid");
        String cid = c.param("cid");
        if (!bid.isEmpty() && byKey("brands", "id", bid) != null) {
            m.put("brandVO", brandVO(byKey("brands", "id", bid)));
        }
        if (!cid.isEmpty() && byKey("categories", "id", cid) != null) {
            m.put("categoryVO", Map.of("name", byKey("categories", "id", cid).get("name")));
        }
        return m;
    }

    /** app/item/hot_recommend: the goods in stock that sell most, at most four. */
    static Object hotRecommend(Call c) {
        List<Map<String, Object>> hot = hits(Map.of("storageStatus", "2", "order", "sales_count", "sort", "desc"));
        return new ArrayList<>(hot.subList(0, Math.min(4, hot.size())));
    }

    /** Purchase requirements sent from the search results: user id to the words asked for and how often. */
    private static final Map<String, Map<String, Long>> REQUIREMENTS = new HashMap<>();

    /** app/purchaseRequire/addOrInput: records what the caller wants to buy (keyWord); asking again counts it again. */
    static Object purchaseRequire(Call c) throws Call.Fail {
        Store.User u = c.user();
        String word = c.param("keyWord").trim();
        if (word.isEmpty()) {
            throw c.fail(1002, "请填写求购内容");
        }
        long times = REQUIREMENTS.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).merge(word, 1L, Long::sum);
        return Map.of("keyWord", word, "count", times);
    }

    private static Long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 1L;
        }
    }

    /** app/item/search/keywords: the hot search words, the ten most often searched (that found goods) first. */
    static Object keywords(Call c) {
        List<Map.Entry<String, Long>> words = new ArrayList<>(searched().entrySet());
        words.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < words.size() && i < 10; i++) {
            out.add(words.get(i).getKey());
        }
        return out;
    }

    /** app/brand/find: brands whose name contains the typed text. */
    static Object findBrand(Call c) {
        String name = c.param("name").toLowerCase();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : list("brands")) {
            if (String.valueOf(b.get("name")).toLowerCase().contains(name)) {
                out.add(brandVO(b));
            }
        }
        return out;
    }

    /** app/brand/search: one brand's page (BrandDetailVO). */
    static Object brandDetail(Call c) throws Call.Fail {
        Map<String, Object> b = byKey("brands", "id", c.param("bid"));
        if (b == null) {
            throw c.fail(2008, "品牌不存在");
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> g : list("goods")) {
            if (String.valueOf(g.get("brandId")).equals(String.valueOf(b.get("id")))) {
                items.add(goodsCard(g));
            }
        }
        Map<String, Object> single = new LinkedHashMap<>();
        single.put("brand", brandVO(b));
        single.put("brandDetail", null);
        single.put("brandModuleList", List.of());
        single.put("itemCount", items.size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("singleBrandVO", single);
        m.put("materialList", List.of());
        m.put("itemList", items);
        Store.User u = c.optUser();
        m.put("follow", u != null && FOLLOWS.getOrDefault(u.id, Set.of()).contains(String.valueOf(b.get("id"))) ? 1 : 0);
        m.put("priceRangeVO", null);
        return m;
    }

    /** Followed brands: user id to brand ids. */
    private static final Map<String, Set<String>> FOLLOWS = new HashMap<>();

    /** api/brand/theme/addUserBrandRecord: the caller follows (follow 1) or unfollows (0) brandId; answers the follow state. */
    static Object followBrand(Call c) throws Call.Fail {
        Set<String> followed = FOLLOWS.computeIfAbsent(c.user().id, k -> new HashSet<>());
        String brand = c.required("brandId");
        if ("1".equals(c.param("follow"))) {
            followed.add(brand);
        } else {
            followed.remove(brand);
        }
        return followed.contains(brand) ? 1 : 0;
    }

    /** Brand authorization applications: user id + brand id to the shop data sent. */
    private static final Map<String, Map<String, Object>> AUTHORIZATIONS = new HashMap<>();

    private static Map<String, Object> authorizableBrand(Call c) throws Call.Fail {
        Map<String, Object> b = byKey("brands", "id", c.required("brandId"));
        if (b == null || !"Y".equals(b.get("brandAuthorize"))) {
            throw c.fail(2008, "该品牌暂不支持授权");
        }
        if (!"PASS".equals(c.user().status)) {
            throw c.fail(3023, "您的账号不满足申请条件");
        }
        return b;
    }

    /**
     * app/purchase/authorizeImg/check: isHovers (no application yet; the shop data known so far), isSubmit (the
     * brand maker is still making the certificate) or nHovers (a direct brand's certificate is ready).
     */
    static Object authorizeCheck(Call c) throws Call.Fail {
        Map<String, Object> b = authorizableBrand(c);
        Store.User u = c.user();
        Map<String, Object> applied = AUTHORIZATIONS.get(u.id + "/" + b.get("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shopName", u.enterprise.getOrDefault("shopName", ""));
        m.put("companyName", u.enterprise.getOrDefault("name", ""));
        if (applied != null) {
            m.putAll(applied);
        }
        m.put("authorizationUrl", "");
        m.put("isShow", applied == null ? "isHovers" : "Y".equals(b.get("directAuthorize")) ? "nHovers" : "isSubmit");
        return m;
    }

    /** app/purchase/authorizeImg/save/info: the shop data for the certificate; status nDirect when the brand maker makes it. */
    static Object authorizeSave(Call c) throws Call.Fail {
        Map<String, Object> b = authorizableBrand(c);
        Map<String, Object> applied = new LinkedHashMap<>();
        for (String key : new String[]{"shopKeeperId", "companyName", "shopUrl", "email"}) {
            applied.put(key, c.required(key));
        }
        AUTHORIZATIONS.put(c.user().id + "/" + b.get("id"), applied);
        return Map.of("status", "Y".equals(b.get("directAuthorize")) ? "direct" : "nDirect");
    }

    /** app/purchase/authorizeImg/create: the certificate of a direct brand applied for, drawn as a PNG. */
    static Object authorizeCreate(Call c) throws Call.Fail, java.io.IOException {
        Map<String, Object> b = authorizableBrand(c);
        Map<String, Object> applied = AUTHORIZATIONS.get(c.user().id + "/" + b.get("id"));
        if (applied == null || !"Y".equals(b.get("directAuthorize"))) {
            throw c.fail(4004, "授权证书尚未制作完成");
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(800, 560, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(java.awt.Color.BLACK);
        String[] lines = {"品牌授权书 / Brand Authorization", "品牌: " + b.get("name"), "被授权方: " + applied.get("companyName"),
                "店铺: " + applied.get("shopUrl") + " (" + applied.get("shopKeeperId") + ")", "日期: " + java.time.LocalDate.now()};
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 60, 80 + i * 60);
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        return new BackendServer.Bare(png.toByteArray());
    }

    // ---- merchants ----

    private static Map<String, Object> supplierModel(Map<String, Object> s) {
        Set<String> brandIds = new HashSet<>();
        List<Object> brands = new ArrayList<>();
        List<String> cats = new ArrayList<>();
        int skus = 0;
        for (Map<String, Object> g : goodsOf(s)) {
            skus += ((List<Object>) g.get("skus")).size();
            if (brandIds.add(String.valueOf(g.get("brandId")))) {
                brands.add(brandVO(brandOf(g)));
            }
            Map<String, Object> cat = byKey("categories", "id", String.valueOf(g.get("categoryId")));
            if (cat != null && !cats.contains(String.valueOf(cat.get("name")))) {
                cats.add(String.valueOf(cat.get("name")));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(s.get("id")));
        m.put("name", s.get("name"));
        m.put("showName", s.get("name"));
        m.put("skuCount", String.valueOf(skus));
        m.put("brandCount", String.valueOf(brands.size()));
        m.put("orderCount", "0");
        m.put("categoryList", cats);
        m.put("brandList", brands);
        m.put("suppliersItemInfoVOS", List.of());
        m.put("isExternalSupplier", "N");
        return m;
    }

    private static List<Map<String, Object>> goodsOf(Map<String, Object> s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : list("goods")) {
            if (((List<Object>) s.getOrDefault("goods", List.of())).contains(g.get("itemNumId"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** app/supplier/list: the merchants, one page. */
    static Object suppliers(Call c) {
        List<Object> out = new ArrayList<>();
        if (parseLong(c.param("currentPage")) <= 1) {
            list("suppliers").forEach(s -> out.add(supplierModel(s)));
        }
        return out;
    }

    /** app/supplier/detail: one merchant. */
    static Object supplierDetail(Call c) throws Call.Fail {
        Map<String, Object> s = byKey("suppliers", "id", c.param("supplierId"));
        if (s == null) {
            throw c.fail(2008, "商家不存在");
        }
        Map<String, Object> m = supplierModel(s);
        double min = Double.MAX_VALUE;
        double max = 0;
        for (Map<String, Object> g : goodsOf(s)) {
            min = Math.min(min, num(goodsCard(g).get("minPrice")));
            max = Math.max(max, num(goodsCard(g).get("maxPrice")));
        }
        m.put("minPrice", String.format("%.2f", min));
        m.put("maxPrice", String.format("%.2f", max));
        m.put("categoryNum", m.get("categoryList"));
        m.put("categoryList", String.join(",", (List<String>) m.get("categoryList")));
        return m;
    }

    /** app/supplier/item/detail: a merchant's goods, optionally of one brand. */
    static Object supplierItems(Call c) {
        Map<String, Object> s = byKey("suppliers", "id", c.param("supplierId"));
        List<Object> out = new ArrayList<>();
        if (s != null) {
            for (Map<String, Object> g : goodsOf(s)) {
                if (c.param("brandId").isEmpty() || c.param("brandId").equals(String.valueOf(g.get("brandId")))) {
                    Map<String, Object> m = goodsCard(g);
                    Map<String, Object> b = brandOf(g);
                    m.put("brandId", String.valueOf(b.get("id")));
                    m.put("brandChName", b.get("name"));
                    m.put("supplierId", String.valueOf(s.get("id")));
                    m.put("supplierShowName", s.get("name"));
                    m.put("picUrl", g.get("picUrl"));
                    m.put("minRetailPrice", ((List<Map<String, Object>>) g.get("skus")).stream().mapToDouble(x -> num(x.get("marketPrice"))).min().orElse(0));
                    m.put("brightSpotList", List.of());
                    m.put("salesCount", sales(g));
                    out.add(m);
                }
            }
        }
        return out;
    }

    // ---- curated lists and item groups ----

    /**
     * api/itemList/{type}: one page (pageSize, currentPage) of the goods of one list, with its head picture. Each
     * list's rule is in catalogue.json (itemLists): search filters the goods must pass and their order.
     */
    static Object itemList(Call c) throws Call.Fail {
        Map<String, Object> rule = (Map<String, Object>) ((Map<String, Object>) Store.get().catalogue.getOrDefault("itemLists", Map.of()))
                .get(c.path.substring(c.path.lastIndexOf('/') + 1));
        if (rule == null) {
            throw c.fail(2008, "榜单不存在");
        }
        Map<String, String> f = new HashMap<>();
        ((Map<String, Object>) rule.getOrDefault("filter", Map.of())).forEach((k, v) -> f.put(k, String.valueOf(v)));
        List<Map<String, Object>> all = hits(f);
        int size = (int) Math.max(1, parseLong(c.param("pageSize")));
        int page = (int) Math.max(1, parseLong(c.param("currentPage")));
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("appImgAddress", rule.get("appImgAddress"));
        head.put("fontColor", rule.getOrDefault("fontColor", "#333333"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("itemListVOList", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
        m.put("productManagerVO", head);
        return m;
    }

    /** app/itemGroup: an item group (itemGroupId) with its goods; groups are listed in catalogue.json. */
    static Object itemGroup(Call c) throws Call.Fail {
        Map<String, Object> group = byKey("itemGroups", "id", c.param("itemGroupId"));
        if (group == null) {
            throw c.fail(2008, "活动已结束");
        }
        List<Object> items = new ArrayList<>();
        for (Object id : (List<Object>) group.get("goods")) {
            Map<String, Object> g = byKey("goods", "itemNumId", String.valueOf(id));
            if (g != null) {
                items.add(goodsCard(g));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", group.get("id"));
        m.put("title", group.get("title"));
        m.put("appPicUrl", group.get("appPicUrl"));
        m.put("itemGroupCount", items.size());
        m.put("appItems", items);
        return m;
    }

    /** app/package/index: the packages on offer (ActivityPackageInfoBean each). */
    static Object packageIndex(Call c) {
        List<Object> out = new ArrayList<>();
        list("packages").forEach(p -> out.add(packageInfo(p, null)));
        return out;
    }

    /** app/package/packageDetail: one package (packageNumId) with its goods, price and the saving against its parts. */
    static Object packageDetail(Call c) throws Call.Fail {
        Map<String, Object> pkg = byKey("packages", "numId", c.param("packageNumId"));
        if (pkg == null) {
            throw c.fail(2008, "套餐已下架");
        }
        List<Object> rows = new ArrayList<>();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("activityPackageInfo", packageInfo(pkg, rows));
        m.put("packageDetailSkuList", rows);
        return m;
    }

    /** A package's info: price, the saving against its parts and how many packages the stock allows; rows gets its parts. */
    private static Map<String, Object> packageInfo(Map<String, Object> pkg, List<Object> rows) {
        double parts = 0;
        long minStock = Long.MAX_VALUE;
        for (Map<String, Object> part : (List<Map<String, Object>>) pkg.get("skus")) {
            Map<String, Object> g = byKey("goods", "itemNumId", String.valueOf(part.get("itemNumId")));
            for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
                if (String.valueOf(s.get("skuId")).equals(String.valueOf(part.get("skuId")))) {
                    parts += num(s.get("price")) * num(part.get("count"));
                    minStock = Math.min(minStock, (long) (num(s.get("stock")) / num(part.get("count"))));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("itemNumId", g.get("itemNumId"));
                    row.put("title", g.get("name") + " " + s.get("spec"));
                    row.put("picUrl", g.get("picUrl"));
                    row.put("skuCount", part.get("count"));
                    row.put("priceToString", String.format("%.2f", num(s.get("price"))));
                    row.put("retailPrice", s.get("marketPrice"));
                    row.put("retailPriceToString", String.format("%.2f", num(s.get("marketPrice"))));
                    if (rows != null) {
                        rows.add(row);
                    }
                }
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", pkg.get("id"));
        info.put("numId", pkg.get("numId"));
        info.put("name", pkg.get("name"));
        info.put("introduction", "");
        info.put("picUrl", pkg.get("picUrl"));
        info.put("picList", List.of(pkg.get("picUrl")));
        info.put("totalPrice", Math.round(num(pkg.get("price")) * 100));
        info.put("totalPriceToString", String.format("%.2f", num(pkg.get("price"))));
        info.put("savingPriceToString", String.format("%.2f", parts - num(pkg.get("price"))));
        info.put("minStorage", minStock);
        info.put("activityStatusEnum", "RUNNING");
        info.put("endTime", pkg.get("endTime"));
        return info;
    }

    // ---- goods detail, cart, arrival notices ----

    /**
     * app/item/detailV5: the item, its SKUs with up to three price tiers, box size, stock and VIP price; the item's
     * whole stock, its properties (brand, specs, box size) and whether the caller keeps it (isFav, MeApi's favourites).
     */
    static Object detail(Call c) throws Call.Fail {
        Map<String, Object> g = byKey("goods", "itemNumId", c.param("itemNumId"));
        if (g == null) {
            throw c.fail(2008, "商品已下架");
        }
        Store.User u = c.optUser();
        Map<String, Object> m = detailOf(g, u);
        Map<String, Object> item = (Map<String, Object>) m.get("itemVO");
        item.put("isFav", MeApi.isFavorite(u, String.valueOf(g.get("itemNumId"))));
        long stock = 0;
        List<String> specs = new ArrayList<>();
        for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
            stock += (long) num(s.get("stock"));
            specs.add(String.valueOf(s.get("spec")));
        }
        item.put("storage", String.valueOf(stock));
        item.put("propertiesList", List.of(Map.of("key", "品牌", "value", String.valueOf(brandOf(g).get("name"))),
                Map.of("key", "规格", "value", String.join("/", specs)), Map.of("key", "箱规", "value", g.get("boxSize") + "件")));
        return m;
    }

    private static Map<String, Object> detailOf(Map<String, Object> g, Store.User u) {
        Map<String, Object> item = goodsCard(g);
        item.put("picUrlList", g.getOrDefault("pictures", List.of(g.get("picUrl"))));
        item.put("picUrlCommentList", List.of());
        item.put("propertiesList", List.of());
        item.put("moduleVOS", List.of());
        item.put("isEqualPrice", "N");
        item.put("brandId", String.valueOf(g.get("brandId")));
        item.put("categoryId", String.valueOf(g.get("categoryId")));
        item.put("isExternalSupplier", "N");
        List<Object> tiers = (List<Object>) g.getOrDefault("fullReduce", List.of());
        for (int i = 0; i < tiers.size() && i < 3; i++) {
            Map<String, Object> t = (Map<String, Object>) tiers.get(i);
            item.put("full" + (i + 1), t.get("full"));
            item.put("reduce" + (i + 1), t.get("reduce"));
        }
        Set<String> noticed = u == null ? Set.of() : ARRIVAL.getOrDefault(u.id, Set.of());
        List<Object> skus = new ArrayList<>();
        double minVip = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", s.get("skuId"));
            m.put("specification", s.get("spec"));
            m.put("spec", String.valueOf(g.get("boxSize")));
            m.put("minNum", g.get("boxSize"));
            m.put("storage", s.get("stock"));
            m.put("isReserve", Boolean.TRUE.equals(s.get("reserve")) ? "Y" : "N");
            m.put("barCode", "69" + s.get("skuId"));
            List<Map<String, Object>> pt = (List<Map<String, Object>>) s.get("priceTiers");
            for (int i = 0; i < pt.size() && i < 3; i++) {
                m.put("price" + (i + 1), pt.get(i).get("price"));
                m.put("num" + (i + 1), pt.get(i).get("minQuantity"));
            }
            m.put("boxPrice", pt.get(pt.size() - 1).get("price"));
            // the app totals at vipPrice whenever it is above 0: the member price that the cart charges this user
            double vip = OrderApi.memberPrice(u, s);
            m.put("vipPrice", vip);
            m.put("activePirce", s.get("price"));
            m.put("arrivalNotice", noticed.contains(String.valueOf(s.get("skuId"))));
            if (vip > 0) {
                minVip = minVip == 0 ? vip : Math.min(minVip, vip);
            }
            skus.add(m);
        }
        Map<String, Object> gift = (Map<String, Object>) g.get("gift");
        if (gift != null) {   // the goods' gift: a row of its own in the SKU list, shown with its terms, not bought
            skus.add(Map.of("id", g.get("itemNumId") + "-gift", "isGift", "Y", "specification", gift.get("name"),
                    "giftInfo", gift.get("info"), "storage", gift.get("stock"), "price1", 0));
        }
        item.put("minVipPrice", minVip);
        item.put("maxVipPrice", minVip);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemVO", item);
        m.put("skuAVOList", skus);
        m.put("skuBVOList", List.of());
        for (Map<String, Object> sup : list("suppliers")) {
            if (((List<Object>) sup.get("goods")).contains(String.valueOf(g.get("itemNumId")))) {
                m.put("suppliers", Map.of("id", sup.get("id"), "name", sup.get("name")));
            }
        }
        Map<String, Object> brandVO = new LinkedHashMap<>();
        brandVO.put("brand", brandVO(brandOf(g)));
        m.put("brandVO", brandVO);
        m.put("itemStatus", "ON_SALE");
        m.put("itemMaterialVOList", List.of());
        return m;
    }

    /**
     * api/cart/buy: adds the item's SKUs ({orderType, itemReq:{itemId, skuList:[{skuId, count, isBox}]}}), or a
     * package's SKUs times its count ({packageReq:{packageId, count}}), to the
     * caller's cart; a line of the same SKU and cart type grows. Counts must be positive and within stock. The
     * answer is an empty cart summary (the callers read none of it).
     */
    static Object cartBuy(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> body = c.json instanceof Map ? (Map<String, Object>) c.json : Map.of();
        Map<String, Object> itemReq = (Map<String, Object>) body.get("itemReq");
        Map<String, Object> packageReq = (Map<String, Object>) body.get("packageReq");
        if (itemReq == null && packageReq != null) {
            Map<String, Object> pkg = byKey("packages", "id", String.valueOf(packageReq.get("packageId")));
            if (pkg == null) {
                throw c.fail(2008, "套餐已下架");
            }
            for (Map<String, Object> part : (List<Map<String, Object>>) pkg.get("skus")) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("skuId", part.get("skuId"));
                one.put("count", num(part.get("count")) * num(packageReq.get("count")));
                one.put("package", pkg.get("id"));
                addLines(c, u, false, byKey("goods", "itemNumId", String.valueOf(part.get("itemNumId"))), List.of(one));
            }
            return new LinkedHashMap<>();
        }
        if (itemReq == null) {
            throw c.fail(1002, "缺少参数 itemReq");
        }
        boolean reserve = "reserve".equals(c.param("orderType"));
        Map<String, Object> g = byKey("goods", "itemNumId", String.valueOf(itemReq.get("itemId")));
        if (g == null) {
            throw c.fail(2008, "商品已下架");
        }
        addLines(c, u, reserve, g, (List<Map<String, Object>>) itemReq.getOrDefault("skuList", List.of()));
        return new LinkedHashMap<>();
    }

    /** Adds SKU counts of one item to the cart: a line of the same SKU and cart type grows, within stock. */
    static void addLines(Call c, Store.User u, boolean reserve, Map<String, Object> g, List<Map<String, Object>> reqs) throws Call.Fail {
        for (Map<String, Object> req : reqs) {
            String skuId = String.valueOf(req.get("skuId"));
            long count = (long) num(req.get("count"));
            Map<String, Object> sku = null;
            for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
                if (skuId.equals(String.valueOf(s.get("skuId")))) {
                    sku = s;
                }
            }
            if (sku == null || count <= 0) {
                throw c.fail(1002, "规格或数量不正确");
            }
            Map<String, Object> line = null;
            for (Map<String, Object> l : u.cart) {
                if (skuId.equals(l.get("skuId")) && Boolean.valueOf(reserve).equals(l.get("reserve"))) {
                    line = l;
                }
            }
            long total = count + (line == null ? 0 : (long) num(line.get("count")));
            if (!reserve && total > num(sku.get("stock"))) {
                throw c.fail(1003, "库存不足");
            }
            if (line == null) {
                line = new LinkedHashMap<>();
                line.put("id", Store.get().randomHex(6));
                line.put("itemNumId", g.get("itemNumId"));
                line.put("skuId", skuId);
                line.put("reserve", reserve);
                u.cart.add(line);
            }
            line.put("count", total);
            line.put("isBox", Boolean.TRUE.equals(req.get("isBox")));
            if (req.get("package") != null) {
                line.put("package", req.get("package"));   // a package's part: no minimum quantity at checkout
            }
        }
    }

    /** app/item/sku/arrival_notice/add: remembers that the caller wants an SMS when the SKU is back. */
    static Object arrivalAdd(Call c) throws Call.Fail {
        Store.User u = c.user();
        String skuId = c.required("skuId");
        ARRIVAL.computeIfAbsent(u.id, k -> new HashSet<>()).add(skuId);
        return true;
    }


    /** app/item/sku/arrival_notice/list: the caller's notices of one status, by goods: WAIT_NOTICE while out of stock, else BEEN_NOTICE. */
    static Object arrivalList(Call c) throws Call.Fail {
        Store.User u = c.user();
        Set<String> noticed = ARRIVAL.getOrDefault(u.id, Set.of());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : list("goods")) {
            List<Object> skus = new ArrayList<>();
            for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
                String id = String.valueOf(s.get("skuId"));
                if (noticed.contains(id) && c.param("status").equals(num(s.get("stock")) > 0 ? "BEEN_NOTICE" : "WAIT_NOTICE")) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", id);
                    m.put("skuNoticeId", id);
                    m.put("specification", s.get("spec"));
                    m.put("code", "69" + id);
                    m.put("storage", s.get("stock"));
                    m.put("isReserve", "N");
                    skus.add(m);
                }
            }
            if (!skus.isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("deliveryType", "");
                m.put("appItemVO", goodsCard(g));
                m.put("appSkuArrivalVOList", skus);
                out.add(m);
            }
        }
        return out;
    }

    /** app/item/sku/arrival_notice/delete: drops one notice (skuNoticeId) of the caller. */
    static Object arrivalDelete(Call c) throws Call.Fail {
        return ARRIVAL.getOrDefault(c.user().id, new HashSet<>()).remove(c.required("skuNoticeId"));
    }

    /** app/item/sku/arrival_notice/clear_all: drops the caller's notices of one status. */
    static Object arrivalClear(Call c) throws Call.Fail {
        Set<String> noticed = ARRIVAL.getOrDefault(c.user().id, new HashSet<>());
        for (Map<String, Object> g : list("goods")) {
            for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
                if (c.param("status").equals(num(s.get("stock")) > 0 ? "BEEN_NOTICE" : "WAIT_NOTICE")) {
                    noticed.remove(String.valueOf(s.get("skuId")));
                }
            }
        }
        return true;
    }

    // ---- activity centre and samples ----

    /** Sample applications: user id to applications (sampleId, name, picUrl, statusEnum, status, addressId). */
    private static final Map<String, List<Map<String, Object>>> APPLIED = new HashMap<>();

    /** app/activity/center: the centre's look and its modules, from catalogue.json. */
    static Object activityCenter(Call c) {
        return Store.get().catalogue.get("activityCenter");
    }

    /** app/activity/buyGift/items: the buy-gift goods (tag buyGift), as BuyGiftModel: the card and isContainGift (a gift on file). */
    static Object buyGiftItems(Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : list("goods")) {
            if (hasTag(g, "buyGift")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("itemInfo", goodsCard(g));
                m.put("isContainGift", g.containsKey("gift"));
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> appliedTo(Store.User u, Map<String, Object> sample) {
        for (Map<String, Object> a : APPLIED.getOrDefault(u == null ? "" : u.id, List.of())) {
            if (a.get("sampleId").equals(sample.get("id"))) {
                return a;
            }
        }
        return null;
    }

    /** A sample as SampleVO: applyStatus HAVE_APPLYED, NOT_ALLOW_APPLY (none left or ended) or ALLOW_APPLY. */
    private static Map<String, Object> sampleVO(Map<String, Object> s, Store.User u) {
        boolean ended = String.valueOf(s.get("endTime")).compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) <= 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.get("id"));
        m.put("numId", s.get("numId"));
        m.put("name", s.get("name"));
        m.put("picUrl", s.get("picUrl"));
        m.put("storage", String.valueOf(s.get("storage")));
        m.put("priceToString", String.format("%.2f", num(s.get("price"))));
        m.put("retailPriceToString", String.format("%.2f", num(s.get("retailPrice"))));
        m.put("applyStatus", appliedTo(u, s) != null ? "HAVE_APPLYED" : ended || num(s.get("storage")) <= 0 ? "NOT_ALLOW_APPLY" : "ALLOW_APPLY");
        m.put("applyMsg", ended ? "活动已结束" : num(s.get("storage")) <= 0 ? "样品已领完" : "");
        m.put("endTime", s.get("endTime"));
        m.put("requirement", s.get("requirement"));
        return m;
    }

    /** app/activity/sample/index: the samples the caller may apply for (or has), and the others. */
    static Object sampleIndex(Call c) {
        List<Object> apply = new ArrayList<>();
        List<Object> noApply = new ArrayList<>();
        for (Map<String, Object> s : list("samples")) {
            Map<String, Object> vo = sampleVO(s, c.optUser());
            (vo.get("applyStatus").equals("NOT_ALLOW_APPLY") ? noApply : apply).add(vo);
        }
        return Map.of("applyList", apply, "noApplyList", noApply);
    }

    /** /app/sample/detail: the sample's goods detail with its sampleInfoVO. */
    static Object sampleDetail(Call c) throws Call.Fail {
        Map<String, Object> s = byKey("samples", "numId", c.param("sampleNumId"));
        if (s == null) {
            throw c.fail(2008, "样品活动已结束");
        }
        Map<String, Object> m = detailOf(byKey("goods", "itemNumId", String.valueOf(s.get("itemNumId"))), c.optUser());
        m.put("sampleInfoVO", sampleVO(s, c.optUser()));
        return m;
    }

    /**
     * app/purchase/sample/checkout: may the caller apply? A member who has not passed review, or has a received
     * sample still waiting for feedback, is refused with the conditions (SampleApplyConditionModel).
     */
    static Object sampleCheckout(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> s = byKey("samples", "id", c.required("sampleId"));
        if (s == null || !"ALLOW_APPLY".equals(sampleVO(s, u).get("applyStatus"))) {
            throw c.fail(2008, s == null ? "样品活动已结束" : "该样品不可申请");
        }
        boolean vip = "PASS".equals(u.status);
        boolean feedback = APPLIED.getOrDefault(u.id, List.of()).stream().noneMatch(a -> "PASS".equals(a.get("statusEnum")));
        boolean shoptype = !u.enterprise.getOrDefault("shopType", "").isEmpty();
        if (!vip || !feedback || !shoptype) {
            throw c.fail(5301, "暂不满足申领条件", Map.of("vip", vip, "feedback", feedback, "shoptype", shoptype));
        }
        return true;
    }

    /** app/purchase/sample/check/apply: applies for a sample (sampleId) to be sent to addressId; one piece leaves the stock. */
    static Object sampleApply(Call c) throws Call.Fail {
        sampleCheckout(c);
        Store.User u = c.user();
        Map<String, Object> s = byKey("samples", "id", c.required("sampleId"));
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("sampleId", s.get("id"));
        a.put("name", s.get("name"));
        a.put("picUrl", s.get("picUrl"));
        a.put("statusEnum", "WAIT");
        a.put("status", "");
        a.put("addressId", c.required("addressId"));
        APPLIED.computeIfAbsent(u.id, k -> new ArrayList<>()).add(a);
        s.put("storage", (long) num(s.get("storage")) - 1);
        return true;
    }

    /** app/purchase/sample/check/list: the caller's applications of one statusEnum (all when empty), ten a page. */
    static Object sampleApplyList(Call c) throws Call.Fail {
        List<Object> hits = new ArrayList<>();
        for (Map<String, Object> a : APPLIED.getOrDefault(c.user().id, List.of())) {
            if (c.param("statusEnum").isEmpty() || c.param("statusEnum").equals(a.get("statusEnum"))) {
                hits.add(a);
            }
        }
        int page = (int) Math.max(1, parseLong(c.param("currentPage")));
        return new ArrayList<>(hits.subList(Math.min(hits.size(), (page - 1) * 10), Math.min(hits.size(), page * 10)));
    }
}
