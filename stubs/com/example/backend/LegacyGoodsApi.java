// Backend stand-in: the add to cart of the legacy goods screens (activity/ActiveSkuActivity), answered from
// catalogue.json into the caller's cart (Store.User.cart, the lines the current cart endpoints show).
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
}
