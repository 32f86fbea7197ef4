// Backend stand-in: the add to cart of the legacy goods screens (activity/ActiveSkuActivity), answered from
// catalogue.json into the caller's cart (Store.User.cart, the lines the current cart endpoints show), and the buy-now
// checkout, postage and order of the legacy confirm screen (activity/OrderConfirmActivity), for a purchase or a reserve,
// and the VIP gift list.
package com.example.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class LegacyGoodsApi {
    /** Buy-now checkouts: randomNum to the user id, the SKUs ({itemNumId, skuId, count}) and whether they are reserved. */
    private static final Map<String, Object[]> BUY_NOW = new HashMap<>();

    private LegacyGoodsApi() {
    }

    /**
     * app/purchase/cart/buy: form field item = {itemId, minimum, buyNum, sku: [{num, skuId}]}. Each SKU's num is
     * added to the normal cart (a line of the same SKU grows, within stock); the model is the normal cart's lines,
     * so totalRecord is their number.
     */
    static Object cartBuy(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> item = (Map<String, Object>) Json.parse(c.required("item"));
        Map<String, Object> g = BrowseApi.byKey("goods", "itemNumId", String.valueOf(item.get("itemId")));
        if (g == null) {
            throw c.fail(2008, "商品已下架");
        }
        List<Map<String, Object>> reqs = new ArrayList<>();
        for (Map<String, Object> req : (List<Map<String, Object>>) item.getOrDefault("sku", List.of())) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("skuId", req.get("skuId"));
            one.put("count", OrderApi.num(req.get("num")));
            reqs.add(one);
        }
        BrowseApi.addLines(c, u, false, g, reqs);
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> l : u.cart) {
            if (Boolean.FALSE.equals(l.get("reserve"))) {
                lines.add(l);
            }
        }
        return lines;
    }

    /**
     * app/purchase/cart/buyNow/checkout: form field item = {buyNum, sku: [{num, skuId}]}. The model is the checkout
     * of those SKUs in the legacy shape: randomNum, the caller's address book and orderData grouped by supplier, priced by
     * the cart's checkout (OrderApi.cartView: the unit price the user pays, the goods' isMix, the postage), each goods
     * an activity group with its full-reduce tiers, which the confirm screen takes off as the cart does.
     * app/purchase/reserveCart/buyNow/checkout answers the same for a reserve, which, as the 订货 cart, takes no stock limit.
     */
    static Object buyNowCheckout(Call c) throws Call.Fail {
        Store.User u = c.user();
        boolean reserve = reserve(c);
        Map<String, Object> item = (Map<String, Object>) Json.parse(c.required("item"));
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> req : (List<Map<String, Object>>) item.getOrDefault("sku", List.of())) {
            String skuId = String.valueOf(req.get("skuId"));
            long count = (long) OrderApi.num(req.get("num"));
            for (Map<String, Object> g : (List<Map<String, Object>>) Store.get().catalogue.getOrDefault("goods", List.of())) {
                for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
                    if (!skuId.equals(String.valueOf(s.get("skuId")))) {
                        continue;
                    }
                    if (count <= 0 || (!reserve && count > OrderApi.num(s.get("stock")))) {
                        throw c.fail(1003, "库存不足");
                    }
                    lines.add(new LinkedHashMap<>(Map.of("itemNumId", g.get("itemNumId"), "skuId", skuId, "count", count)));
                }
            }
        }
        if (lines.isEmpty()) {
            throw c.fail(2008, "商品已下架");
        }
        List<Object> suppliers = new ArrayList<>();
        for (Map<String, Object> v : cartView(u, lines, reserve, OrderApi.defaultAddress(u))) {
            Map<String, Map<String, Object>> byGoods = new LinkedHashMap<>();
            for (Map<String, Object> i : (List<Map<String, Object>>) v.get("skuList")) {
                Map<String, Object> one = byGoods.computeIfAbsent(String.valueOf(i.get("itemId")), k -> new LinkedHashMap<>(Map.of("itemId", k, "itemNum", k,
                        "title", i.get("title"), "picUrl", i.get("itemPicUrl"), "minimum", i.get("mininum"), "isMix", i.get("isMix"), "sku", new ArrayList<>())));
                ((List<Object>) one.get("sku")).add(Map.of("skuId", i.get("skuId"), "specification", i.get("specification"),
                        "skuCount", i.get("skuCount"), "price", i.get("price"), "storage", i.get("storage"), "prices", List.of()));
            }
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> one : byGoods.values()) {
                List<Object> tiers = new ArrayList<>();
                for (Map<String, Object> t : (List<Map<String, Object>>) BrowseApi.byKey("goods", "itemNumId", String.valueOf(one.get("itemId"))).getOrDefault("fullReduce", List.of())) {
                    tiers.add(List.of(t.get("full"), t.get("reduce")));
                }
                groups.add(Map.of("itemsSize", 1, "active", Map.of("type", tiers.isEmpty() ? "" : "FULL_REDUCE", "data", tiers), "items", List.of(one)));
            }
            suppliers.add(Map.of("suppliersId", v.get("id"), "suppliersName", v.get("showName"), "postagePrice", v.get("postagePrice"),
                    "cartIndexWithStorageTypes", List.of(Map.of("cartIndexWithActivity", groups))));
        }
        String randomNum = Store.get().randomHex(8);
        BUY_NOW.put(randomNum, new Object[]{u.id, lines, reserve});
        return Map.of("randomNum", randomNum, "address", MeApi.addresses(u),
                "orderData", Map.of("cartIndexWithSuppliers", suppliers));
    }

    /** The buy-now routes of a reserve: app/purchase/reserveCart/... and app/purchase/reserveOrder/.... */
    private static boolean reserve(Call c) {
        return c.path.startsWith("app/purchase/reserve");
    }

    /** The supplier list of OrderApi.cartView for buy-now lines ({itemNumId, skuId, count}) to addr, priced as cart lines (of that cart) without staying in the cart. */
    private static List<Map<String, Object>> cartView(Store.User u, List<Map<String, Object>> lines, boolean reserve, Map<String, Object> addr) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> line = new LinkedHashMap<>(l);
            line.put("id", Store.get().randomHex(6));
            line.put("reserve", reserve);
            line.put("isBox", false);
            ids.add(String.valueOf(line.get("id")));
            u.cart.add(line);
        }
        List<Map<String, Object>> suppliers = (List<Map<String, Object>>) OrderApi.cartView(u, reserve, ids, "", addr).get("supplierList");
        u.cart.removeIf(l -> ids.contains(String.valueOf(l.get("id"))));
        return suppliers;
    }

    /** The SKUs of the caller's buy-now checkout named by randomNum, of the route's kind (purchase or reserve). */
    private static List<Map<String, Object>> checkout(Call c, Store.User u) throws Call.Fail {
        Object[] checkout = BUY_NOW.get(c.required("randomNum"));
        if (checkout == null || !u.id.equals(checkout[0]) || !checkout[2].equals(reserve(c))) {
            throw c.fail(5011, "订单信息已过期，请重新结算");
        }
        return (List<Map<String, Object>>) checkout[1];
    }

    /**
     * app/purchase/cart/getPostagePriceV5 and app/purchase/reserveCart/getPostagePriceV5 (randomNum of a buy-now checkout,
     * addressId of the user's book): each supplier's postage to it.
     */
    static Object postage(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : cartView(u, checkout(c, u), reserve(c), OrderApi.bookAddress(c, u, c.required("addressId")))) {
            out.add(Map.of("suppliersId", s.get("id"), "postagePrice", s.get("postagePrice")));
        }
        return out;
    }

    /**
     * app/purchase/order/createV6 (randomNum of a buy-now checkout, addressId of the user's book, remark [{suppliersId, content}]): one
     * unpaid order a supplier (goods at their tier price, postage below the free-postage amount, less the full
     * reduction), each with its supplier's remark, within OrderApi.check's real-name and trial rules; the model is what
     * the pay screen needs.
     */
    static Object createOrder(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<Map<String, Object>> lines = checkout(c, u);
        Map<String, Object> addr = OrderApi.bookAddress(c, u, c.required("addressId"));
        Map<String, String> remarks = OrderApi.remarks(c);
        List<Map<String, Object>> suppliers = cartView(u, lines, false, addr);
        OrderApi.check(c, u, suppliers, false);
        BUY_NOW.remove(c.param("randomNum"));
        List<String> nums = new ArrayList<>(), orderIds = new ArrayList<>();
        double pay = 0;
        for (Map<String, Object> s : suppliers) {
            Map<String, Object> o = OrderApi.newOrder(u, s, addr, false, remarks);
            String id = String.valueOf(o.get("id"));
            double payPrice = OrderApi.due(s, false);
            o.put("payPrice", payPrice);
            nums.add("P" + id);
            orderIds.add(id);
            pay += payPrice;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNum", String.join(";", nums));
        m.put("orderId", String.join(";", orderIds));
        m.put("payMoney", OrderApi.money(pay));
        m.put("walletBalance", WalletApi.walletBalance(u));
        OrderApi.channels(m, u);
        return m;
    }

    /**
     * app/purchase/reserveOrder/createBatchOrderV5 (randomNum of a reserve buy-now checkout, addressId of the user's
     * book, remark [{suppliersId, content}]): one reserve order a supplier, made by the rules of the 订货 cart's create
     * (OrderApi.place: each waits for review); the model is their order numbers, ";"-joined.
     */
    static Object createReserve(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<Map<String, Object>> lines = checkout(c, u);
        Map<String, Object> addr = OrderApi.bookAddress(c, u, c.required("addressId"));
        List<String> nums = new ArrayList<>();
        for (Map<String, Object> o : OrderApi.place(c, u, cartView(u, lines, true, addr), addr, true)) {
            nums.add(String.valueOf(o.get("orderNum")));
        }
        BUY_NOW.remove(c.param("randomNum"));
        return String.join(";", nums);
    }

    /**
     * app/vip/item: the VIP gift list (activity/GiftListActivity), the cards of the catalogue's goods that a VIP member
     * buys at a member price (a SKU with a vipPrice), in catalogue order.
     */
    static Object vipItems(Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) Store.get().catalogue.getOrDefault("goods", List.of())) {
            if (((List<Map<String, Object>>) g.get("skus")).stream().anyMatch(s -> s.containsKey("vipPrice"))) {
                out.add(BrowseApi.goodsCard(g));
            }
        }
        return out;
    }
}
