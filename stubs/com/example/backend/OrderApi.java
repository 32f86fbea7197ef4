// Backend stand-in: the cart (lines on Store.User.cart, as BrowseApi.cartBuy adds them), checkout, postage, the form
// token and order creation, order lists, detail and receipt, answered from catalogue.json prices.
package com.example.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Answers with the fields of CartListBean, OrderCreateResult, OrderListBean and OrdersDetailBean. */
@SuppressWarnings("unchecked")
final class OrderApi {

    /** Postage of a supplier's parcel below the free-postage amount. */
    static final double POSTAGE = 10.0, FREE_POSTAGE_FROM = 500.0;
    /** Checkouts: randomNum to the cart line ids and the user id. */
    private static final Map<String, List<String>> CHECKOUTS = new HashMap<>();
    private static final Map<String, String> CHECKOUT_USER = new HashMap<>();
    private static final Set<String> FORM_TOKENS = new HashSet<>();

    private OrderApi() {
    }

    private static List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) Store.get().catalogue.getOrDefault(name, List.of());
    }

    private static Map<String, Object> goods(Object itemNumId) {
        for (Map<String, Object> g : list("goods")) {
            if (String.valueOf(g.get("itemNumId")).equals(String.valueOf(itemNumId))) {
                return g;
            }
        }
        return null;
    }

    private static Map<String, Object> sku(Map<String, Object> g, Object skuId) {
        for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
            if (String.valueOf(s.get("skuId")).equals(String.valueOf(skuId))) {
                return s;
            }
        }
        return null;
    }

    private static Map<String, Object> supplierOf(Object itemNumId) {
        for (Map<String, Object> s : list("suppliers")) {
            if (((List<Object>) s.get("goods")).contains(String.valueOf(itemNumId))) {
                return s;
            }
        }
        return Map.of("id", "0", "name", "自营仓");
    }

    static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : o == null ? 0 : Double.parseDouble(String.valueOf(o));
    }

    static String money(double v) {
        return String.format("%.2f", Math.round(v * 100) / 100.0);
    }

    /** The unit price for this quantity: the highest price tier the count reaches, else the SKU price. */
    static double unitPrice(Map<String, Object> sku, long count) {
        double price = num(sku.get("price"));
        long best = -1;
        for (Map<String, Object> t : (List<Map<String, Object>>) sku.getOrDefault("priceTiers", List.of())) {
            long min = (long) num(t.get("minQuantity"));
            if (count >= min && min > best) {
                best = min;
                price = num(t.get("price"));
            }
        }
        return price;
    }

    /** The highest full-reduction tier an item's checked total reaches (0 if none). */
    static double reduction(Map<String, Object> g, double itemTotal) {
        double reduce = 0, bestFull = -1;
        for (Map<String, Object> t : (List<Map<String, Object>>) g.getOrDefault("fullReduce", List.of())) {
            if (itemTotal >= num(t.get("full")) && num(t.get("full")) > bestFull) {
                bestFull = num(t.get("full"));
                reduce = num(t.get("reduce"));
            }
        }
        return reduce;
    }

    private static boolean reserve(Call c) {
        return "reserve".equals(c.param("orderType", "type"));
    }

    private static List<String> strings(Object o) {
        List<String> out = new ArrayList<>();
        if (o instanceof List) {
            for (Object x : (List<Object>) o) {
                out.add(String.valueOf(x));
            }
        }
        return out;
    }

    private static Map<String, Object> body(Call c) {
        return c.json instanceof Map ? (Map<String, Object>) c.json : Map.of();
    }

    /** The account's shop address, the one address the stand-in knows for a user. */
    static Map<String, Object> address(Store.User u) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", "addr-" + u.id);
        a.put("userId", u.id);
        a.put("receiver", u.enterprise.getOrDefault("name", u.nickname));
        a.put("mobile", u.phone);
        a.put("province", u.enterprise.getOrDefault("province", ""));
        a.put("city", u.enterprise.getOrDefault("city", ""));
        a.put("area", u.enterprise.getOrDefault("area", ""));
        a.put("location", u.enterprise.getOrDefault("location", ""));
        a.put("isDefault", "Y");
        a.put("type", "");
        a.put("createTime", "");
        a.put("updateTime", "");
        return a;
    }

    /** The cart of one type as CartListBean; only lines in {@code only} when it is not null. */
    static Map<String, Object> cartView(Store.User u, boolean reserve, List<String> only, String randomNum) {
        Map<String, Map<String, Object>> suppliers = new LinkedHashMap<>();
        int normal = 0, reserved = 0, totalCount = 0, totalType = 0;
        double totalPrice = 0, totalReduction = 0;
        boolean allChecked = true;
        for (Map<String, Object> line : u.cart) {
            if (Boolean.TRUE.equals(line.get("reserve"))) reserved++; else normal++;
        }
        for (Map<String, Object> line : u.cart) {
            if (reserve != Boolean.TRUE.equals(line.get("reserve")) || (only != null && !only.contains(String.valueOf(line.get("id"))))) {
                continue;
            }
            Map<String, Object> g = goods(line.get("itemNumId"));
            Map<String, Object> s = sku(g, line.get("skuId"));
            Map<String, Object> sup = supplierOf(line.get("itemNumId"));
            Map<String, Object> view = suppliers.computeIfAbsent(String.valueOf(sup.get("id")), k -> {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("id", k);
                v.put("showName", sup.get("name"));
                v.put("isExternalSupplier", "Y".equals(sup.get("isExternalSupplier")) ? "Y" : "N");
                v.put("couponList", new ArrayList<>());
                v.put("packageList", new ArrayList<>());
                v.put("skuList", new ArrayList<>());
                v.put("reductionList", new ArrayList<>());
                v.put("supplierChecked", true);
                v.put("supplierTotalCount", 0);
                v.put("supplierTotalType", 0);
                v.put("supplierTotalPrice", 0.0);
                v.put("supplierTotalReductionPrice", 0.0);
                v.put("itemTotals", new LinkedHashMap<String, Double>());
                return v;
            });
            long count = (long) num(line.get("count"));
            boolean checked = only != null || !Boolean.FALSE.equals(line.get("checked"));
            double price = unitPrice(s, count);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("cartDetailId", line.get("id"));
            item.put("skuId", line.get("skuId"));
            item.put("itemId", g.get("itemNumId"));
            item.put("numId", g.get("itemNumId"));
            item.put("title", g.get("name"));
            item.put("specification", s.get("spec"));
            item.put("itemPicUrl", g.get("picUrl"));
            item.put("skuPicUrl", g.get("picUrl"));
            item.put("barCode", "");
            item.put("price", money(price));
            item.put("skuCount", count);
            item.put("skuTotalPrice", money(price * count));
            item.put("skuChecked", checked);
            item.put("storage", (long) num(s.get("stock")));
            item.put("minNum", (long) num(g.get("minQuantity")));
            item.put("mininum", (long) num(g.get("minQuantity")));
            item.put("isBox", Boolean.TRUE.equals(line.get("isBox")) ? "Y" : "N");
            item.put("isReserve", reserve ? "Y" : "N");
            for (String k : new String[]{"isBuyGift", "isGift", "isMix"}) item.put(k, "N");
            for (String k : new String[]{"buyGiftSkuList", "buyItemIds", "buySkuIds", "giftSkuList"}) item.put(k, List.of());
            ((List<Object>) view.get("skuList")).add(item);
            if (!checked) {
                view.put("supplierChecked", false);
                allChecked = false;
                continue;
            }
            view.put("supplierTotalCount", (int) view.get("supplierTotalCount") + (int) count);
            view.put("supplierTotalType", (int) view.get("supplierTotalType") + 1);
            view.put("supplierTotalPrice", (double) view.get("supplierTotalPrice") + price * count);
            ((Map<String, Double>) view.get("itemTotals")).merge(String.valueOf(g.get("itemNumId")), price * count, Double::sum);
        }
        List<Object> supplierList = new ArrayList<>();
        for (Map<String, Object> v : suppliers.values()) {
            double reduce = 0;
            for (Map.Entry<String, Double> e : ((Map<String, Double>) v.remove("itemTotals")).entrySet()) {
                double r = reduction(goods(e.getKey()), e.getValue());
                if (r > 0) {
                    reduce += r;
                    ((List<Object>) v.get("reductionList")).add(Map.of("name", "满减", "couponDiscount", r, "feeRule", 0));
                }
            }
            double goodsTotal = (double) v.get("supplierTotalPrice");
            v.put("supplierTotalReductionPrice", reduce);
            v.put("supplierTotalPrice", money(goodsTotal));
            v.put("postagePrice", money(only == null || goodsTotal == 0 || goodsTotal >= FREE_POSTAGE_FROM ? 0 : POSTAGE));
            totalCount += (int) v.get("supplierTotalCount");
            totalType += (int) v.get("supplierTotalType");
            totalPrice += goodsTotal;
            totalReduction += reduce;
            supplierList.add(v);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("addressList", List.of(address(u)));
        out.put("allChecked", allChecked && !supplierList.isEmpty());
        out.put("cartCount", normal);
        out.put("reserveCartCount", reserved);
        out.put("unableCartDetailList", List.of());
        out.put("randomNum", randomNum == null ? "" : randomNum);
        out.put("supplierList", supplierList);
        out.put("totalCount", totalCount);
        out.put("totalType", totalType);
        out.put("totalPrice", money(totalPrice - totalReduction));
        out.put("totalReductionPrice", money(totalReduction));
        return out;
    }

    /** api/cart/index. */
    static Object cartIndex(Call c) throws Call.Fail {
        return cartView(c.user(), reserve(c), null, null);
    }

    /** api/cart/calculate: the lines in checkedCartDetailIds become checked, the others of that cart unchecked. */
    static Object cartCalculate(Call c) throws Call.Fail {
        Store.User u = c.user();
        boolean reserve = reserve(c);
        List<String> checked = strings(body(c).get("checkedCartDetailIds"));
        for (Map<String, Object> line : u.cart) {
            if (reserve == Boolean.TRUE.equals(line.get("reserve"))) {
                line.put("checked", checked.contains(String.valueOf(line.get("id"))));
            }
        }
        return cartView(u, reserve, null, null);
    }

    /** api/cart/add: sets the quantity of one cart line ({cartDetailReq:{count, id}}); returns the number of lines. */
    static Object cartAdd(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> req = (Map<String, Object>) body(c).get("cartDetailReq");
        if (req == null) {
            throw c.fail(1002, "缺少参数 cartDetailReq");
        }
        Map<String, Object> line = line(c, u, String.valueOf(req.get("id")));
        long count = (long) num(req.get("count"));
        Map<String, Object> s = sku(goods(line.get("itemNumId")), line.get("skuId"));
        if (count <= 0) {
            throw c.fail(1002, "数量不正确");
        }
        if (!Boolean.TRUE.equals(line.get("reserve")) && count > num(s.get("stock"))) {
            throw c.fail(5002, "库存不足", List.of(String.valueOf(line.get("skuId"))));
        }
        line.put("count", count);
        return u.cart.size();
    }

    private static Map<String, Object> line(Call c, Store.User u, String id) throws Call.Fail {
        for (Map<String, Object> l : u.cart) {
            if (id.equals(String.valueOf(l.get("id")))) {
                return l;
            }
        }
        throw c.fail(5004, "购物车商品已失效");
    }

    /** api/cart/delete: removes the lines with these ids. */
    static Object cartDelete(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<String> ids = strings(body(c).get("ids"));
        u.cart.removeIf(l -> ids.contains(String.valueOf(l.get("id"))));
        return u.cart.size();
    }

    /** api/cart/getCount. */
    static Object cartCount(Call c) throws Call.Fail {
        return c.user().cart.size();
    }

    /** api/cart/checkout: the chosen lines with the postage to the default address, under a new randomNum. */
    static Object cartCheckout(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<String> ids = strings(body(c).get("ids"));
        for (String id : ids) {
            line(c, u, id);
        }
        if (ids.isEmpty()) {
            throw c.fail(1002, "至少选择一种商品");
        }
        String randomNum = Store.get().randomHex(8);
        CHECKOUTS.put(randomNum, ids);
        CHECKOUT_USER.put(randomNum, u.id);
        return cartView(u, reserve(c), ids, randomNum);
    }

    private static Map<String, Object> checkout(Call c, Store.User u) throws Call.Fail {
        String randomNum = c.required("randomNum");
        if (!u.id.equals(CHECKOUT_USER.get(randomNum))) {
            throw c.fail(5011, "订单信息已过期，请重新结算");
        }
        return cartView(u, reserve(c), CHECKOUTS.get(randomNum), randomNum);
    }

    /** api/cart/getPostagePrice: the postage of each supplier of a checkout, in its order. */
    static Object postage(Call c) throws Call.Fail {
        Store.User u = c.user();
        if (!address(u).get("id").equals(c.required("addressId"))) {
            throw c.fail(1002, "收货地址不存在");
        }
        return checkout(c, u).get("supplierList");
    }

    /** /form/token: a one-time token for the form at "path". */
    static Object formToken(Call c) throws Call.Fail {
        c.user();
        String token = Store.get().randomHex(12);
        FORM_TOKENS.add(token);
        return Map.of("idempotentToken", token);
    }

    /** api/order/createV2: one unpaid order a supplier of the checkout; the lines leave the cart. */
    static Object createOrder(Call c) throws Call.Fail {
        Store.User u = c.user();
        if (!FORM_TOKENS.remove(c.param("idempotent-token"))) {
            throw c.fail(1005, "请勿重复提交");
        }
        Map<String, Object> view = checkout(c, u);
        Map<String, Object> addr = address(u);
        if (!addr.get("id").equals(c.required("addressId"))) {
            throw c.fail(1002, "收货地址不存在");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<String> ids = new ArrayList<>(), nums = new ArrayList<>();
        double pay = 0, postage = 0, items = 0;
        for (Map<String, Object> s : (List<Map<String, Object>>) view.get("supplierList")) {
            Map<String, Object> o = new LinkedHashMap<>();
            String id = String.valueOf(System.nanoTime() % 100000000L);
            o.put("id", id);
            o.put("orderNum", "P" + id);
            o.put("reserve", reserve(c));
            o.put("status", reserve(c) ? "WAIT_CHECK" : "WAIT_PAY");
            o.put("supplier", s);
            o.put("address", addr);
            o.put("remark", c.param("remark"));
            o.put("createTime", now);
            o.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + Store.DAY)));
            double goodsTotal = num(s.get("supplierTotalPrice")), post = num(s.get("postagePrice"));
            double payPrice = goodsTotal + post - num(s.get("supplierTotalReductionPrice"));
            o.put("payPrice", payPrice);
            u.orders.add(o);
            ids.add(id);
            nums.add("P" + id);
            pay += payPrice;
            postage += post;
            items += goodsTotal;
        }
        u.cart.removeIf(l -> CHECKOUTS.get(c.param("randomNum")).contains(String.valueOf(l.get("id"))));
        CHECKOUTS.remove(c.param("randomNum"));
        CHECKOUT_USER.remove(c.param("randomNum"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("isBASupplier", "N");
        out.put("offlinePay", "N");
        out.put("orderIds", String.join(";", ids));
        out.put("orderNums", String.join(";", nums));
        out.put("payMoney", money(pay));
        out.put("postagePrice", money(postage));
        out.put("transactionFees", money(0));
        out.put("itemPrice", money(items));
        out.put("receiverInfo", Map.of("receiver", addr.get("receiver"), "phone", addr.get("mobile"),
                "address", "" + addr.get("province") + addr.get("city") + addr.get("area") + addr.get("location")));
        out.put("supportChannels", List.of("ALIPAY", "WXPAY", "LL_QUICK"));
        return out;
    }

    static final Map<String, String> STATUS_TEXT = Map.of("WAIT_CHECK", "待审核", "WAIT_PAY", "待付款", "WAIT_DELIVER", "待发货",
            "WAIT_RECEIVE", "待收货", "FINISH", "已完成", "CANCEL", "已取消");
    private static final Map<String, String> STATUS_FILTER = Map.of("0", "WAIT_CHECK", "1", "WAIT_PAY", "2", "WAIT_DELIVER",
            "3", "WAIT_RECEIVE", "5", "FINISH");

    private static List<Map<String, Object>> goodsOf(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("boxBuy", "Y".equals(item.get("isBox")));
            g.put("boxPrice", num(item.get("price")));
            g.put("price", num(item.get("price")));
            g.put("payPrice", num(item.get("skuTotalPrice")));
            g.put("realPrice", num(item.get("skuTotalPrice")));
            g.put("skuCount", item.get("skuCount"));
            g.put("skuPic", item.get("skuPicUrl"));
            g.put("specification", item.get("specification"));
            g.put("spuTitle", item.get("title"));
            g.put("packagePic", "");
            g.put("packageTitle", "");
            g.put("purchaseSubOrderNum", o.get("orderNum") + "-" + item.get("skuId"));
            g.put("purchaseSubOrderId", o.get("id"));
            g.put("orderNum", o.get("orderNum"));
            g.put("jumpLinkParam", item.get("numId"));
            g.put("sequences", 0);
            g.put("status", o.get("status"));
            g.put("statusDescription", STATUS_TEXT.get(o.get("status")));
            g.put("type", "Ordinary");
            g.put("depositMoneyPayTime", "");
            g.put("tailMoneyPayTime", "");
            g.put("isAgent", false);
            g.put("hasUnFinishRefund", false);
            out.add(g);
        }
        return out;
    }

    /** api/order/list: 10 orders a page (currentPage from 1), newest first, by status, type and search key. */
    static Object orderList(Call c) throws Call.Fail {
        Store.User u = c.user();
        String status = STATUS_FILTER.get(c.param("status"));
        String key = c.param("searchKey");
        int page = Math.max(1, (int) num(c.param("currentPage").isEmpty() ? "1" : c.param("currentPage")));
        List<Object> out = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = u.orders.get(i);
            Map<String, Object> s = (Map<String, Object>) o.get("supplier");
            if (reserve(c) != Boolean.TRUE.equals(o.get("reserve")) || (status != null && !status.equals(o.get("status")))
                    || (!key.isEmpty() && !String.valueOf(o.get("orderNum")).contains(key) && !goodsOf(o).toString().contains(key))) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.get("id"));
            m.put("purchaseBatchOrderNum", o.get("orderNum"));
            m.put("orderCreateTime", o.get("createTime"));
            m.put("status", o.get("status"));
            m.put("statusDescription", STATUS_TEXT.get(o.get("status")));
            m.put("suppliersName", s.get("showName"));
            m.put("totalPrice", money(num(o.get("payPrice"))));
            m.put("count", s.get("supplierTotalCount"));
            m.put("userId", u.id);
            m.put("transactionFees", money(0));
            m.put("goodsList", goodsOf(o));
            out.add(m);
        }
        return out.subList(Math.min(out.size(), (page - 1) * 10), Math.min(out.size(), page * 10));
    }

    private static Map<String, Object> order(Call c, Store.User u, String idOrNum) throws Call.Fail {
        for (Map<String, Object> o : u.orders) {
            if (idOrNum.equals(o.get("id")) || idOrNum.equals(o.get("orderNum")) || idOrNum.startsWith(o.get("orderNum") + "-")) {
                return o;
            }
        }
        throw c.fail(4004, "订单不存在");
    }

    /** api/order/detail (orderId = id or number). */
    static Object orderDetail(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> o = order(c, u, c.required("orderId"));
        Map<String, Object> s = (Map<String, Object>) o.get("supplier"), a = (Map<String, Object>) o.get("address");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id"));
        m.put("purchaseBatchOrderNum", o.get("orderNum"));
        m.put("orderType", Boolean.TRUE.equals(o.get("reserve")) ? "reserve" : "normal");
        m.put("status", o.get("status"));
        m.put("statusDescription", STATUS_TEXT.get(o.get("status")));
        m.put("suppliersName", s.get("showName"));
        m.put("receiver", a.get("receiver"));
        m.put("phone", a.get("mobile"));
        for (String k : new String[]{"province", "city", "area", "location"}) m.put(k, a.get(k));
        m.put("buyerMemo", o.get("remark"));
        m.put("orderCreateTime", o.get("createTime"));
        m.put("orderPayTime", "");
        m.put("endTime", o.get("endTime"));
        m.put("totalPrice", s.get("supplierTotalPrice"));
        m.put("postagePrice", s.get("postagePrice"));
        m.put("payPrice", money(num(o.get("payPrice"))));
        m.put("transactionFees", money(0));
        List<Object> coupons = new ArrayList<>();
        for (Map<String, Object> r : (List<Map<String, Object>>) s.get("reductionList")) {
            coupons.add(Map.of("couponTitle", r.get("name"), "couponDiscount", money(num(r.get("couponDiscount")))));
        }
        m.put("couponVoList", coupons);
        m.put("parcel", List.of(Map.of("skus", goodsOf(o))));
        m.put("userId", u.id);
        m.put("isRefundApply", 0);
        m.put("isPostageRefundApply", "N");
        return m;
    }

    /** app/purchase/order/receive and api/order/receive: a shipped order (by id, number or sub-order number) is received. */
    static Object receive(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> o = order(c, u, c.required("id", "orderId", "purchaseSubOrderNum"));
        if (!"WAIT_RECEIVE".equals(o.get("status"))) {
            throw c.fail(4005, "订单当前状态不能确认收货");
        }
        o.put("status", "FINISH");
        return "success";
    }
}
