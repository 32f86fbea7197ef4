// Backend stand-in: the add to cart of the legacy goods screens (activity/ActiveSkuActivity), answered from
// catalogue.json into the caller's cart (Store.User.cart, the lines the current cart endpoints show), and the buy-now
// checkout of the legacy confirm screen (activity/OrderConfirmActivity).
package com.example.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class LegacyGoodsApi {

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
        Map<String, Object> g = null;
        for (Map<String, Object> one : (List<Map<String, Object>>) Store.get().catalogue.getOrDefault("goods", List.of())) {
            if (String.valueOf(one.get("itemNumId")).equals(String.valueOf(item.get("itemId")))) {
                g = one;
            }
        }
        if (g == null) {
            throw c.fail(2008, "商品已下架");
        }
        for (Map<String, Object> req : (List<Map<String, Object>>) item.getOrDefault("sku", List.of())) {
            String skuId = String.valueOf(req.get("skuId"));
            long count = (long) OrderApi.num(req.get("num"));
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
                if (skuId.equals(l.get("skuId")) && Boolean.FALSE.equals(l.get("reserve"))) {
                    line = l;
                }
            }
            long total = count + (line == null ? 0 : (long) OrderApi.num(line.get("count")));
            if (total > OrderApi.num(sku.get("stock"))) {
                throw c.fail(1003, "库存不足");
            }
            if (line == null) {
                line = new LinkedHashMap<>();
                line.put("id", Store.get().randomHex(6));
                line.put("itemNumId", g.get("itemNumId"));
                line.put("skuId", skuId);
                line.put("reserve", false);
                line.put("isBox", false);
                u.cart.add(line);
            }
            line.put("count", total);
        }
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
     * of those SKUs in the legacy shape: randomNum, the caller's address and orderData grouped by supplier, the
     * postage of a supplier's parcel being charged below the free-postage amount.
     */
    static Object buyNowCheckout(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> item = (Map<String, Object>) Json.parse(c.required("item"));
        Map<String, Map<String, Object>> bySupplier = new LinkedHashMap<>();
        for (Map<String, Object> req : (List<Map<String, Object>>) item.getOrDefault("sku", List.of())) {
            String skuId = String.valueOf(req.get("skuId"));
            long count = (long) OrderApi.num(req.get("num"));
            for (Map<String, Object> g : (List<Map<String, Object>>) Store.get().catalogue.getOrDefault("goods", List.of())) {
                for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
                    if (!skuId.equals(String.valueOf(s.get("skuId")))) {
                        continue;
                    }
                    if (count <= 0 || count > OrderApi.num(s.get("stock"))) {
                        throw c.fail(1003, "库存不足");
                    }
                    Map<String, Object> sup = Map.of("id", "0", "name", "自营仓");
                    for (Map<String, Object> one : (List<Map<String, Object>>) Store.get().catalogue.getOrDefault("suppliers", List.of())) {
                        if (((List<Object>) one.get("goods")).contains(String.valueOf(g.get("itemNumId")))) {
                            sup = one;
                        }
                    }
                    Map<String, Object> group = bySupplier.computeIfAbsent(String.valueOf(sup.get("id")), k -> new LinkedHashMap<>());
                    group.put("suppliersId", sup.get("id"));
                    group.put("suppliersName", sup.get("name"));
                    group.put("total", OrderApi.num(group.get("total")) + count * OrderApi.num(s.get("price")));
                    List<Object> items = (List<Object>) group.computeIfAbsent("items", k -> new ArrayList<>());
                    items.add(Map.of("itemId", g.get("itemNumId"), "title", g.get("name"), "picUrl", g.get("picUrl"),
                            "minimum", g.getOrDefault("minQuantity", 1), "sku", List.of(Map.of("specification", s.get("spec"),
                                    "skuCount", count, "price", s.get("price"), "storage", s.get("stock"), "prices",
                                    ((List<Map<String, Object>>) s.getOrDefault("priceTiers", List.of())).stream()
                                            .map(t -> List.of(t.get("minQuantity"), t.get("price")))
                                            .collect(java.util.stream.Collectors.toList())))));
                }
            }
        }
        if (bySupplier.isEmpty()) {
            throw c.fail(2008, "商品已下架");
        }
        List<Object> suppliers = new ArrayList<>();
        for (Map<String, Object> group : bySupplier.values()) {
            double postage = OrderApi.num(group.remove("total")) < OrderApi.FREE_POSTAGE_FROM ? OrderApi.POSTAGE : 0;
            group.put("postagePrice", postage);
            group.put("cartIndexWithStorageTypes", List.of(Map.of("cartIndexWithActivity",
                    List.of(Map.of("itemsSize", ((List<Object>) group.get("items")).size(), "active", Map.of("data", List.of()),
                            "items", group.remove("items"))))));
            suppliers.add(group);
        }
        return Map.of("randomNum", Store.get().randomHex(8), "address", List.of(OrderApi.address(u)),
                "orderData", Map.of("cartIndexWithSuppliers", suppliers));
    }
}
