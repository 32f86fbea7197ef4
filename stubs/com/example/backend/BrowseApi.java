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

    private static Map<String, Object> byKey(String section, String key, String value) {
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
        m.put("countryCn", b.get("country"));
        m.put("brandAuthorize", "N");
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
        long stock = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
            min = Math.min(min, num(s.get("price")));
            max = Math.max(max, num(s.get("price")));
            stock += (long) num(s.get("stock"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.get("itemNumId"));
        m.put("numId", g.get("itemNumId"));
        m.put("title", g.get("name"));
        m.put("mainPicUrl", g.get("picUrl"));
        m.put("minPrice", min);
        m.put("maxPrice", max);
        m.put("isMix", "Y");
        m.put("mininum", g.get("minQuantity"));
        m.put("storageStatus", stock > 0 ? 1 : 0);
        m.put("activityType", g.containsKey("fullReduce") ? "FULL_REDUCE" : "");
        m.put("description", "");
        return m;
    }

    // ---- home ----

    /** app/homepageV5: banners, the goods floors and empty operation blocks. */
    static Object homepage(Call c) {
        List<Object> goods = new ArrayList<>();
        list("goods").forEach(g -> goods.add(goodsCard(g)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bannerVOList", list("banners"));
        m.put("appFloorVOList", List.of());
        m.put("menuVOList", List.of());
        m.put("recordList", List.of());
        m.put("noticeVOList", List.of());
        m.put("activeBannerVOList", List.of());
        m.put("noticeCount", 0);
        m.put("transactionFeesRate", 0);
        m.put("recommendationList", goods);
        m.put("newProList", goods);
        m.put("onLineList", List.of());
        m.put("offLineList", List.of());
        m.put("brandCount", list("brands").size());
        m.put("newProCount", goods.size());
        m.put("operationalPositionList", List.of());
        m.put("itemGroupList", List.of());
        m.put("activeOperationalPositionList", List.of());
        m.put("brandSpecialList", List.of());
        m.put("operationMenuList", List.of());
        m.put("shoppingGuideList", List.of());
        m.put("sampleList", List.of());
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
     * app/item/search and app/category/search: goods matching content (name or brand), cid (category or its
     * parent), bid (brand); order price|sales_count with sort asc|desc; plus the filter lists.
     */
    static Object search(Call c) {
        String content = c.param("content", "keyword").toLowerCase();
        String cid = c.param("cid");
        String bid = c.param("bid");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> g : list("goods")) {
            Map<String, Object> b = brandOf(g);
            String cat = String.valueOf(g.get("categoryId"));
            Map<String, Object> catRow = byKey("categories", "id", cat);
            String parent = catRow == null ? "" : String.valueOf(catRow.get("parentId"));
            boolean ok = (content.isEmpty() || String.valueOf(g.get("name")).toLowerCase().contains(content)
                    || (b != null && String.valueOf(b.get("name")).toLowerCase().contains(content)))
                    && (cid.isEmpty() || cid.equals(cat) || cid.equals(parent))
                    && (bid.isEmpty() || bid.equals(String.valueOf(g.get("brandId"))));
            if (ok) {
                hits.add(goodsCard(g));
            }
        }
        if ("price".equals(c.param("order"))) {
            hits.sort((x, y) -> Double.compare(num(x.get("minPrice")), num(y.get("minPrice"))));
            if ("desc".equals(c.param("sort"))) {
                java.util.Collections.reverse(hits);
            }
        }
        int page = Math.max(1, (int) num(parseLong(c.param("currentPage"))));
        int size = 20;
        List<Map<String, Object>> shown = hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appItemEsVOList", new ArrayList<>(shown));
        List<Object> brands = new ArrayList<>();
        list("brands").forEach(b -> brands.add(brandVO(b)));
        m.put("brandList", brands);
        List<Object> cats = new ArrayList<>();
        for (Map<String, Object> k : list("categories")) {
            cats.add(Map.of("name", k.get("name"), "numId", String.valueOf(k.get("id"))));
        }
        m.put("categoryList", cats);
        m.put("areaList", List.of());
        m.put("supplierList", List.of());
        if (!bid.isEmpty() && byKey("brands", "id", bid) != null) {
            m.put("brandVO", brandVO(byKey("brands", "id", bid)));
        }
        if (!cid.isEmpty() && byKey("categories", "id", cid) != null) {
            m.put("categoryVO", Map.of("name", byKey("categories", "id", cid).get("name")));
        }
        return m;
    }

    private static Long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 1L;
        }
    }

    /** app/item/search/keywords: the hot search words (brand names). */
    static Object keywords(Call c) {
        List<Object> out = new ArrayList<>();
        list("brands").forEach(b -> out.add(b.get("name")));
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
        m.put("follow", 0);
        m.put("priceRangeVO", null);
        return m;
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
        return supplierModel(s);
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
                    m.put("brightSpotList", List.of());
                    out.add(m);
                }
            }
        }
        return out;
    }

    // ---- curated lists and item groups ----

    /** api/itemList/{type}: one page (pageSize, currentPage) of the catalogue's goods, with the list's head picture. */
    static Object itemList(Call c) {
        int size = (int) Math.max(1, parseLong(c.param("pageSize")));
        int page = (int) Math.max(1, parseLong(c.param("currentPage")));
        List<Object> all = new ArrayList<>();
        list("goods").forEach(g -> all.add(goodsCard(g)));
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("appImgAddress", "https://img.shop.example/images/list/head.png");
        head.put("fontColor", "#333333");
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

    /** app/package/packageDetail: one package (packageNumId) with its goods, price and the saving against its parts. */
    static Object packageDetail(Call c) throws Call.Fail {
        Map<String, Object> pkg = byKey("packages", "numId", c.param("packageNumId"));
        if (pkg == null) {
            throw c.fail(2008, "套餐已下架");
        }
        double parts = 0;
        long minStock = Long.MAX_VALUE;
        List<Object> rows = new ArrayList<>();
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
                    rows.add(row);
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
        info.put("activityStatusEnum", "ONGOING");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("activityPackageInfo", info);
        m.put("packageDetailSkuList", rows);
        return m;
    }

    // ---- goods detail, cart, arrival notices ----

    /** app/item/detailV5: the item, its SKUs with up to three price tiers, box size, stock and VIP price. */
    static Object detail(Call c) throws Call.Fail {
        Map<String, Object> g = byKey("goods", "itemNumId", c.param("itemNumId"));
        if (g == null) {
            throw c.fail(2008, "商品已下架");
        }
        Map<String, Object> item = goodsCard(g);
        item.put("picUrlList", List.of(g.get("picUrl")));
        item.put("picUrlCommentList", List.of());
        item.put("propertiesList", List.of());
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
        Store.User u = c.optUser();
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
            m.put("isReserve", "N");
            m.put("barCode", "69" + s.get("skuId"));
            List<Map<String, Object>> pt = (List<Map<String, Object>>) s.get("priceTiers");
            for (int i = 0; i < pt.size() && i < 3; i++) {
                m.put("price" + (i + 1), pt.get(i).get("price"));
                m.put("num" + (i + 1), pt.get(i).get("minQuantity"));
            }
            m.put("boxPrice", pt.get(pt.size() - 1).get("price"));
            m.put("vipPrice", s.getOrDefault("vipPrice", 0));
            m.put("arrivalNotice", noticed.contains(String.valueOf(s.get("skuId"))));
            if (num(s.get("vipPrice")) > 0) {
                minVip = minVip == 0 ? num(s.get("vipPrice")) : Math.min(minVip, num(s.get("vipPrice")));
            }
            skus.add(m);
        }
        item.put("minVipPrice", minVip);
        item.put("maxVipPrice", minVip);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemVO", item);
        m.put("skuAVOList", skus);
        m.put("skuBVOList", List.of());
        Map<String, Object> brandVO = new LinkedHashMap<>();
        brandVO.put("brand", brandVO(brandOf(g)));
        m.put("brandVO", brandVO);
        m.put("itemStatus", "ON_SALE");
        return m;
    }

    /**
     * api/cart/buy: adds the item's SKUs ({orderType, itemReq:{itemId, skuList:[{skuId, count, isBox}]}}), or a
     * package's SKUs times its count ({packageReq:{id, count}}), to the
     * caller's cart; a line of the same SKU and cart type grows. Counts must be positive and within stock. The
     * answer is an empty cart summary (the callers read none of it).
     */
    static Object cartBuy(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> body = c.json instanceof Map ? (Map<String, Object>) c.json : Map.of();
        Map<String, Object> itemReq = (Map<String, Object>) body.get("itemReq");
        Map<String, Object> packageReq = (Map<String, Object>) body.get("packageReq");
        if (itemReq == null && packageReq != null) {
            Map<String, Object> pkg = byKey("packages", "id", String.valueOf(packageReq.get("id")));
            if (pkg == null) {
                throw c.fail(2008, "套餐已下架");
            }
            for (Map<String, Object> part : (List<Map<String, Object>>) pkg.get("skus")) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("skuId", part.get("skuId"));
                one.put("count", num(part.get("count")) * num(packageReq.get("count")));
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
    private static void addLines(Call c, Store.User u, boolean reserve, Map<String, Object> g, List<Map<String, Object>> reqs) throws Call.Fail {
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
        }
    }

    /** app/item/sku/arrival_notice/add: remembers that the caller wants an SMS when the SKU is back. */
    static Object arrivalAdd(Call c) throws Call.Fail {
        Store.User u = c.user();
        String skuId = c.required("skuId");
        ARRIVAL.computeIfAbsent(u.id, k -> new HashSet<>()).add(skuId);
        return true;
    }

}
