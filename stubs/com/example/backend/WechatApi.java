// Backend stand-in: the endpoints of the legacy WeChat-merchant screens (activity/wechat).
package com.example.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The WeChat-merchant screens' calls. Cart, catalogue and orders are the stand-in's own (Store, OrderApi, BrowseApi):
 * the WeChat cart is the same cart, its orders are the same orders.
 */
@SuppressWarnings("unchecked")
final class WechatApi {
    /** WeChat checkouts: randomNum to the cart line ids. */
    private static final Map<String, List<String>> CHECKOUTS = new HashMap<>();

    private WechatApi() {
    }

    /** app/homepageV4: the home page of BrowseApi plus the floors ("精选" = all goods, then one a top category), menu and notices. */
    static Object homepage(Call c) {
        Map<String, Object> m = (Map<String, Object>) BrowseApi.homepage(c);
        List<Map<String, Object>> goods = (List<Map<String, Object>>) Store.get().catalogue.get("goods");
        List<Map<String, Object>> cats = (List<Map<String, Object>>) Store.get().catalogue.get("categories");
        List<Object> floors = new ArrayList<>(List.of(Map.of("id", "0", "name", "精选", "itemList", m.get("recommendationList"))));
        List<Object> menu = new ArrayList<>();
        for (Map<String, Object> top : cats) {
            if (OrderApi.num(top.get("parentId")) != 0) continue;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> g : goods) {
                for (Map<String, Object> sub : cats) {
                    if (OrderApi.num(sub.get("id")) == OrderApi.num(g.get("categoryId")) && OrderApi.num(sub.get("parentId")) == OrderApi.num(top.get("id"))) {
                        items.add(BrowseApi.goodsCard(g));
                    }
                }
            }
            if (!items.isEmpty()) floors.add(Map.of("id", String.valueOf(top.get("id")), "name", top.get("name"), "itemList", items));
            menu.add(Map.of("id", String.valueOf(top.get("id")), "name", top.get("name"), "picUrl", top.get("picUrl"),
                    "typeEnum", "CATEGORY", "content", String.valueOf(top.get("id"))));
        }
        m.put("appFloorVOList", floors);
        m.put("menuVOList", menu);
        List<Object> notices = new ArrayList<>();
        Store.User u = c.optUser();
        if (u != null) {
            for (Map<String, Object> o : u.orders) {
                Map<String, Object> s = (Map<String, Object>) o.get("supplier");
                String title = String.valueOf(((List<Map<String, Object>>) s.get("skuList")).get(0).get("title"));
                notices.add(Map.of("nickName", u.nickname, "noticeContent", "下单了 " + title, "noticeTime", o.get("createTime"),
                        "noticeTimeString", o.get("createTime"), "wholeNoticeContent", u.nickname + " 下单了 " + title));
            }
        }
        m.put("noticeVOList", notices);
        return m;
    }

    /** The cart's supplier groups (OrderApi.cartView) as the WeChat screens read them. */
    private static Map<String, Object> cart(Store.User u, List<String> only, String randomNum) {
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> v : (List<Map<String, Object>>) OrderApi.cartView(u, false, only, randomNum).get("supplierList")) {
            List<Object> skus = new ArrayList<>();
            for (Map<String, Object> item : (List<Map<String, Object>>) v.get("skuList")) {
                Map<String, Object> k = new LinkedHashMap<>(item);
                k.put("picUrl", item.get("itemPicUrl"));
                k.put("totalPrice", item.get("skuTotalPrice"));
                k.put("showName", v.get("showName"));
                k.put("suppliersId", v.get("id"));
                k.put("status", "NORMAL");
                skus.add(k);
            }
            groups.add(Map.of("suppliersName", v.get("showName"), "suppliersId", v.get("id"), "postagePrice", v.get("postagePrice"), "skus", skus));
        }
        return new LinkedHashMap<>(Map.of("cartIndexWithSuppliersList", groups));
    }

    /** app/toc/purchase/cart/index. */
    static Object cartIndex(Call c) throws Call.Fail {
        return cart(c.user(), null, null);
    }

    /** app/purchase/cart/delete (cartDetailIds, comma separated): those lines leave the cart. */
    static Object cartDelete(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<String> ids = Arrays.asList(c.required("cartDetailIds").split(","));
        u.cart.removeIf(l -> ids.contains(String.valueOf(l.get("id"))));
        return u.cart.size();
    }

    /** app/purchase/cart/add (cartDetailId, itemCount): sets the count of one line, within the SKU's stock. */
    static Object cartAdd(Call c) throws Call.Fail {
        Store.User u = c.user();
        String id = c.required("cartDetailId");
        Map<String, Object> line = u.cart.stream().filter(l -> id.equals(String.valueOf(l.get("id")))).findFirst()
                .orElseThrow(() -> c.fail(5004, "购物车商品已失效"));
        long count = (long) OrderApi.num(c.required("itemCount"));
        Map<String, Object> stock = null;
        for (Map<String, Object> g : (List<Map<String, Object>>) Store.get().catalogue.get("goods")) {
            for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
                if (String.valueOf(s.get("skuId")).equals(String.valueOf(line.get("skuId")))) stock = s;
            }
        }
        if (count <= 0) throw c.fail(1002, "数量不正确");
        if (!Boolean.TRUE.equals(line.get("reserve")) && count > OrderApi.num(stock.get("stock"))) throw c.fail(5002, "库存不足");
        line.put("count", count);
        return u.cart.size();
    }

    /** app/toc/purchase/cart/checkout: the lines cartDetailIds (comma separated) with postage, the address and a randomNum. */
    static Object checkout(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<String> ids = Arrays.asList(c.required("cartDetailIds").split(","));
        for (String id : ids) {
            if (u.cart.stream().noneMatch(l -> id.equals(String.valueOf(l.get("id"))) && !Boolean.TRUE.equals(l.get("reserve")))) {
                throw c.fail(1002, "购物车商品不存在");
            }
        }
        String randomNum = Store.get().randomHex(8);
        CHECKOUTS.put(randomNum, ids);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("randomNum", randomNum);
        m.put("address", List.of(OrderApi.address(u)));
        m.put("orderData", cart(u, ids, randomNum));
        m.put("hasDirectMailItem", "N");
        return m;
    }

    /** What the pay screen needs for unpaid orders. */
    private static Map<String, Object> payData(Store.User u, List<Map<String, Object>> orders) {
        List<String> ids = new ArrayList<>(), nums = new ArrayList<>();
        double pay = 0;
        for (Map<String, Object> o : orders) {
            ids.add(String.valueOf(o.get("id")));
            nums.add(String.valueOf(o.get("orderNum")));
            pay += OrderApi.num(o.get("payPrice"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", String.join(";", ids));
        m.put("orderNum", String.join(";", nums));
        m.put("payMoney", OrderApi.money(pay));
        m.put("walletBalance", WalletApi.walletBalance(u));
        m.put("supportChannels", List.of("ALIPAY", "WXPAY", "LL_QUICK"));
        return m;
    }

    /** app/toc/purchase/order/create: one unpaid order a supplier of the checkout (shaped as OrderApi's); the lines leave the cart. */
    static Object createOrder(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<String> ids = CHECKOUTS.remove(c.required("randomNum"));
        if (ids == null) throw c.fail(5011, "订单信息已过期，请重新结算");
        Map<String, Object> addr = OrderApi.address(u);
        if (!addr.get("id").equals(c.required("addressId"))) throw c.fail(1002, "收货地址不存在");
        // the remark is one {suppliersId, content} a supplier: each order keeps its own supplier's
        Map<String, String> remarks = OrderApi.remarks(c);
        List<Map<String, Object>> made = new ArrayList<>();
        for (Map<String, Object> s : (List<Map<String, Object>>) OrderApi.cartView(u, false, ids, "").get("supplierList")) {
            Map<String, Object> o = OrderApi.newOrder(u, s, addr, false, remarks);
            // what the WeChat screens show and charge: goods and postage (they know no full reductions)
            o.put("payPrice", OrderApi.num(s.get("supplierTotalPrice")) + OrderApi.num(s.get("postagePrice")));
            made.add(o);
        }
        u.cart.removeIf(l -> ids.contains(String.valueOf(l.get("id"))));
        return payData(u, made);
    }

    /** One order as WxOrderData. */
    private static Map<String, Object> wxOrder(Map<String, Object> o) {
        Map<String, Object> s = (Map<String, Object>) o.get("supplier"), a = (Map<String, Object>) o.get("address");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("orderNum"));
        m.put("purchaseBatchOrderNum", o.get("orderNum"));
        m.put("orderCreateTime", o.get("createTime"));
        m.put("status", OrderApi.code(o));
        m.put("statusText", OrderApi.STATUS_TEXT.get(o.get("status")));
        m.put("orderStatus", OrderApi.STATUS_TEXT.get(o.get("status")));
        m.put("updateTime", o.get("createTime"));
        m.put("payPrice", OrderApi.money(OrderApi.num(o.get("payPrice"))));
        m.put("postagePrice", s.get("postagePrice"));
        m.put("suppliersName", s.get("showName"));
        m.put("buyerMemo", o.get("remark"));
        for (String k : new String[]{"receiver", "province", "city", "area", "location"}) m.put(k, a.get(k));
        m.put("phone", a.get("mobile"));
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) s.get("skuList")) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("id", item.get("cartDetailId"));
            g.put("purchaseSubOrderNum", o.get("orderNum") + "-" + item.get("skuId"));
            g.put("title", item.get("title"));
            g.put("specification", item.get("specification"));
            g.put("itemPicUrl", item.get("itemPicUrl"));
            g.put("price", item.get("price"));
            g.put("skuCount", String.valueOf(item.get("skuCount")));
            g.put("payPrice", item.get("skuTotalPrice"));
            g.put("itemNumId", item.get("numId"));
            g.put("status", OrderApi.code(o));
            g.put("createTime", o.get("createTime"));
            goods.add(g);
        }
        m.put("orders", goods);
        return m;
    }

    /** app/toc/purchase/order/index: the caller's orders, newest first, by status code (ALL, UNPAYED, UNSHIP, RECEIVED, CANCELED). */
    static Object orderList(Call c) throws Call.Fail {
        Store.User u = c.user();
        OrderApi.outside(u);
        String status = c.param("status").isEmpty() ? "ALL" : c.param("status");
        List<Object> out = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = u.orders.get(i);
            String code = "PAYED".equals(OrderApi.code(o)) ? "UNSHIP" : OrderApi.code(o);
            if (!Boolean.TRUE.equals(o.get("reserve")) && ("ALL".equals(status) || status.equals(code))) out.add(wxOrder(o));
        }
        return out;
    }

    private static Map<String, Object> order(Call c, Store.User u, String num) throws Call.Fail {
        OrderApi.outside(u);
        for (Map<String, Object> o : u.orders) {
            if (num.equals(o.get("orderNum")) || num.equals(o.get("id"))) return o;
        }
        throw c.fail(4004, "订单不存在");
    }

    /** app/toc/purchase/order/detail: the order "id" (its number). */
    static Object orderDetail(Call c) throws Call.Fail {
        Store.User u = c.user();
        return wxOrder(order(c, u, c.required("id")));
    }

    /** app/toc/purchase/order/pay: what the pay screen needs for the unpaid orders orderNums (","-joined). */
    static Object orderPay(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<Map<String, Object>> os = new ArrayList<>();
        for (String n : c.required("orderNums").split("[;,]")) {
            Map<String, Object> o = order(c, u, n);
            if (!"WAIT_PAY".equals(o.get("status"))) throw c.fail(5001, "订单无需支付");
            os.add(o);
        }
        return payData(u, os);
    }

    /**
     * app/user/infoV2 for every screen (AccountApi.userInfo) plus the wallet balance and the member level it gives, and
     * saveMoney: what the member price saved on the paid orders' lines (the price without it, OrderApi.unitPrice of no
     * user, less the price paid).
     */
    static Object userInfo(Call c) throws Call.Fail {
        Map<String, Object> m = (Map<String, Object>) AccountApi.userInfo(c);
        Store.User u = c.user();
        String balance = WalletApi.walletBalance(u);
        m.put("balance", balance);
        m.put("memberLevel", OrderApi.num(balance) >= 20000 ? "大咖" : u.clubUser ? "达人" : "初创");
        double saved = 0;
        OrderApi.outside(u);
        for (Map<String, Object> o : u.orders) {
            if (o.get("payTime") == null) continue;
            for (Map<String, Object> i : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
                long n = (long) OrderApi.num(i.get("skuCount"));
                Map<String, Object> s = LegacyOrderApi.skuOf(i.get("numId"), i.get("skuId"));
                if (!s.isEmpty()) {
                    saved += Math.max(0, OrderApi.unitPrice(null, s, n) - OrderApi.num(i.get("price"))) * n;
                }
            }
        }
        m.put("saveMoney", OrderApi.money(saved));
        return m;
    }

    /** app/memberAccount/recharge/create: an unpaid wallet recharge record of applyMoney yuan. */
    static Object rechargeCreate(Call c) throws Call.Fail {
        c.user();
        long yuan;
        try {
            yuan = Long.parseLong(c.required("applyMoney").trim());
        } catch (NumberFormatException e) {
            throw c.fail(5003, "充值金额不正确");
        }
        if (yuan <= 0) throw c.fail(5003, "充值金额不正确");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountRecordNum", "R" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + Store.get().randomHex(4));
        m.put("payMoney", yuan);
        m.put("supportChannels", List.of("ALIPAY", "WXPAY"));
        return m;
    }

    /**
     * app/memberAccount/recharge/doPay: the channel's pay request for a wallet recharge record (accountRecordNum)
     * of applyMoney cents. Nothing here pays: the record stays unpaid.
     */
    static Object rechargePay(Call c) throws Call.Fail {
        c.user();
        String record = c.required("accountRecordNum");
        long cents = Long.parseLong(c.required("applyMoney"));
        if (cents <= 0) throw c.fail(5003, "支付金额不正确");
        String channel = c.param("channel");
        String deal = "D" + Store.get().randomHex(6);
        String resp;
        if ("ALIPAY".equals(channel)) {
            // The sign here is the fixed text "unsigned", unlike a real Alipay app-pay order
            // string, whose sign is an RSA2 signature over its parameters that Alipay verifies;
            // the WeChat request below likewise carries the fixed sign "unsigned" instead of one
            // computed over its fields.
            resp = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + deal
                    + "\",\"total_amount\":\"" + OrderApi.money(cents / 100.0) + "\",\"subject\":\"" + record + "\"}&sign_type=RSA2&sign=unsigned";
        } else if ("WXPAY".equals(channel)) {
            resp = "{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx" + deal
                    + "\",\"noncestr\":\"" + Store.get().randomHex(8) + "\",\"timestamp\":\"" + System.currentTimeMillis() / 1000
                    + "\",\"package\":\"Sign=WXPay\",\"sign\":\"unsigned\"}";
        } else {
            throw c.fail(5004, "请选择支付方式");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dealNum", deal);
        m.put("alipayCallbackUrl", "https://api.shop.example/pay/notify");
        m.put("channelResp", resp);
        return m;
    }

    /** app/toc/purchase/order/refundApply: the paid sub-order (subOrderNum) a refund request is for. */
    static Object refundApply(Call c) throws Call.Fail {
        c.params.put("purchaseSubOrderId", c.required("subOrderNum"));
        Map<String, Object> g = (Map<String, Object>) OrderApi.refundInfo(c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("purchaseSubOrderNum", g.get("purchaseSubOrderNum"));
        m.put("title", g.get("itemTitle"));
        m.put("specification", g.get("specification"));
        m.put("itemPicUrl", g.get("picUrl"));
        m.put("price", g.get("price"));
        m.put("skuCount", g.get("skuCount"));
        m.put("payPrice", g.get("totalPrice"));
        m.put("itemNumId", g.get("itemId"));
        m.put("createTime", g.get("createTime"));
        return m;
    }
}
