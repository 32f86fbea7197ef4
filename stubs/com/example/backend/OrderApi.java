// Backend stand-in: the cart (lines on Store.User.cart, as BrowseApi.cartBuy adds them), checkout, postage, the form
// token and order creation, payment requests (nothing pays), order lists, detail, receipt and logistics, after-sale
// requests, bills and invoices, answered from catalogue.json prices and the caller's orders; postage, fees, the trial
// limit and the ID check follow the rules in orders.json.
package com.example.backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Answers with the fields the app parses (CartListBean, OrderCreateResult, OrderListBean, OrdersDetailBean, RefundInfo, ...). */
@SuppressWarnings("unchecked")
final class OrderApi {

    /** The rules of orders.json. */
    private static final Map<String, Object> RULES = rules();
    private static final Map<String, Object> POSTAGE_RULE = (Map<String, Object>) RULES.get("postage");
    /** Postage of a supplier's parcel below the free-postage amount (to a province the rules do not name). */
    static final double POSTAGE = num(POSTAGE_RULE.get("perParcel")), FREE_POSTAGE_FROM = num(POSTAGE_RULE.get("freeFrom"));
    /** Checkouts: randomNum to the cart line ids and the user id. */
    private static final Map<String, List<String>> CHECKOUTS = new HashMap<>();
    private static final Map<String, String> CHECKOUT_USER = new HashMap<>();
    private static final Set<String> FORM_TOKENS = new HashSet<>();

    private OrderApi() {
    }

    private static Map<String, Object> rules() {
        try (InputStream in = Store.open("com/example/backend/orders.json")) {
            return (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot read orders.json", e);
        }
    }

    /** A number of the rules (transactionFeesRate, trialMoney, identityCheckFrom, ...). */
    static double rule(String name) {
        return num(RULES.get(name));
    }

    /** The postage of one supplier's parcel of goodsTotal to an address: free from the rules' amount, else by province. */
    static double postage(double goodsTotal, Map<String, Object> addr) {
        if (goodsTotal == 0 || goodsTotal >= FREE_POSTAGE_FROM) return 0;
        Object byProvince = ((Map<String, Object>) POSTAGE_RULE.getOrDefault("byProvince", Map.of())).get(String.valueOf(addr.get("province")));
        return byProvince == null ? POSTAGE : num(byProvince);
    }

    /** The transaction fee of an outside supplier's goods: the rules' rate of their total, 0.01 at least (as the app's getTransFee). */
    static double fee(Map<String, Object> supplierView) {
        if (!"Y".equals(supplierView.get("isExternalSupplier"))) return 0;
        double fee = num(supplierView.get("supplierTotalPrice")) * rule("transactionFeesRate");
        return fee == 0 ? 0 : Math.max(0.01, Math.round(fee * 100) / 100.0);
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

    /** The unit price a user pays for this quantity: the member price, else the highest price tier the count reaches, else the SKU price. */
    static double unitPrice(Store.User u, Map<String, Object> sku, long count) {
        double price = memberPrice(u, sku);
        if (price > 0) {
            return price;
        }
        price = num(sku.get("price"));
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

    /** The SKU's vipPrice for a user whose paid VIP fee has not ended, else 0: what the goods detail serves and the cart charges. */
    static double memberPrice(Store.User u, Map<String, Object> sku) {
        return u != null && WalletApi.member(u) ? num(sku.get("vipPrice")) : 0;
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

    /** The account's shop address, the first address of a user's address book (MeApi keeps the book). */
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

    /** The address of the user's address book with this id, else 1002. */
    static Map<String, Object> bookAddress(Call c, Store.User u, String id) throws Call.Fail {
        for (Map<String, Object> a : MeApi.addresses(u)) {
            if (String.valueOf(a.get("id")).equals(id)) return a;
        }
        throw c.fail(1002, "收货地址不存在");
    }

    /** The default address of the user's address book (the first if none is marked). */
    static Map<String, Object> defaultAddress(Store.User u) {
        List<Map<String, Object>> book = MeApi.addresses(u);
        for (Map<String, Object> a : book) {
            if ("Y".equals(a.get("isDefault"))) return a;
        }
        return book.isEmpty() ? address(u) : book.get(0);
    }

    static Map<String, Object> cartView(Store.User u, boolean reserve, List<String> only, String randomNum) {
        return cartView(u, reserve, only, randomNum, defaultAddress(u));
    }

    /** The cart of one type as CartListBean; only lines in {@code only} when it is not null, with the postage to addr. */
    static Map<String, Object> cartView(Store.User u, boolean reserve, List<String> only, String randomNum, Map<String, Object> addr) {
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
            double price = unitPrice(u, s, count);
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
            for (String k : new String[]{"isBuyGift", "isGift"}) item.put(k, "N");
            item.put("isMix", g.getOrDefault("isMix", "Y"));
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
            v.put("postagePrice", money(only == null ? 0 : postage(goodsTotal, addr)));
            totalCount += (int) v.get("supplierTotalCount");
            totalType += (int) v.get("supplierTotalType");
            totalPrice += goodsTotal;
            totalReduction += reduce;
            supplierList.add(v);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("addressList", MeApi.addresses(u));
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
            throw c.failErrorModel(5002, "库存不足", List.of(String.valueOf(line.get("id"))));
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
        List<String> ids = strings(body(c).get("ids")), few = new ArrayList<>();
        List<Map<String, Object>> lines = new ArrayList<>();
        Map<Object, Double> perGoods = new HashMap<>();
        for (String id : ids) {
            Map<String, Object> l = line(c, u, id);
            lines.add(l);
            perGoods.merge(l.get("itemNumId"), num(l.get("count")), Double::sum);
        }
        for (Map<String, Object> l : lines) {
            // A mixable goods counts its chosen SKUs together (可混批), others each line; package lines have no minimum.
            Map<String, Object> g = goods(l.get("itemNumId"));
            double n = "Y".equals(g.get("isMix")) ? perGoods.get(l.get("itemNumId")) : num(l.get("count"));
            if (l.get("package") == null && n < num(g.get("minQuantity"))) few.add(String.valueOf(l.get("id")));
        }
        if (ids.isEmpty()) {
            throw c.fail(1002, "至少选择一种商品");
        }
        // Lines below their goods' minimum quantity stop the checkout; the app's CartErrorHandler marks them by errorModel.
        if (!few.isEmpty()) throw c.failErrorModel(5003, "起批量不足", few);
        String randomNum = Store.get().randomHex(8);
        CHECKOUTS.put(randomNum, ids);
        CHECKOUT_USER.put(randomNum, u.id);
        return cartView(u, reserve(c), ids, randomNum);
    }

    private static Map<String, Object> checkout(Call c, Store.User u, Map<String, Object> addr) throws Call.Fail {
        String randomNum = c.required("randomNum");
        if (!u.id.equals(CHECKOUT_USER.get(randomNum))) {
            throw c.fail(5011, "订单信息已过期，请重新结算");
        }
        return cartView(u, reserve(c), CHECKOUTS.get(randomNum), randomNum, addr);
    }

    /** api/cart/getPostagePrice: the postage of each supplier of a checkout to an address of the user's book, in its order. */
    static Object postage(Call c) throws Call.Fail {
        Store.User u = c.user();
        return checkout(c, u, bookAddress(c, u, c.required("addressId"))).get("supplierList");
    }

    /** /form/token: a one-time token for the form at "path". */
    static Object formToken(Call c) throws Call.Fail {
        c.user();
        String token = Store.get().randomHex(12);
        FORM_TOKENS.add(token);
        return Map.of("idempotentToken", token);
    }

    /** The "remark" parameter, [{suppliersId, content}], as each supplier's content. */
    static Map<String, String> remarks(Call c) {
        Map<String, String> remarks = new HashMap<>();
        Object remarkList = c.param("remark").isEmpty() ? null : Json.parse(c.param("remark"));
        if (remarkList instanceof List) {
            for (Map<String, Object> r : (List<Map<String, Object>>) remarkList) {
                remarks.put(String.valueOf(r.get("suppliersId")), String.valueOf(r.getOrDefault("content", "")));
            }
        }
        return remarks;
    }

    /** A new order of supplier s (as cartView gives it), with its supplier's remark, kept on the user; the caller prices it. */
    static Map<String, Object> newOrder(Store.User u, Map<String, Object> s, Map<String, Object> addr, boolean reserve, Map<String, String> remarks) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> o = new LinkedHashMap<>();
        String id = String.valueOf(System.nanoTime() % 100000000L);
        o.put("id", id);
        o.put("orderNum", "P" + id);
        o.put("reserve", reserve);
        o.put("status", reserve ? "WAIT_CHECK" : "WAIT_PAY");
        o.put("supplier", s);
        o.put("address", addr);
        o.put("remark", remarks.getOrDefault(String.valueOf(s.get("id")), ""));
        o.put("createTime", time.format(new Date()));
        o.put("endTime", time.format(new Date(System.currentTimeMillis() + Store.DAY)));
        u.orders.add(o);
        return o;
    }

    /**
     * Refuses the orders of a checkout's suppliers, each paying its goods and postage less the full reduction (plus the
     * outside supplier's fee where withFee), when the total needs the buyer's real name or passes the trial amount of
     * an account not yet reviewed.
     */
    static void check(Call c, Store.User u, List<Map<String, Object>> suppliers, boolean withFee) throws Call.Fail {
        double total = 0;
        for (Map<String, Object> s : suppliers) {
            total += due(s, withFee);
        }
        if (total >= rule("identityCheckFrom") && u.realName == null) {
            throw c.fail(5019, "请先完成实名认证");
        }
        if (!"PASS".equals(u.status)) {
            double spent = 0;
            for (Map<String, Object> o : u.orders) {
                if (!"CANCEL".equals(o.get("status"))) spent += num(o.get("payPrice"));
            }
            if (spent + total > rule("trialMoney")) throw c.fail(5102, "已超过试用期限额");
        }
    }

    /** What a supplier's order (as cartView gives it) pays: goods and postage less the full reduction, plus the outside supplier's fee where withFee. */
    static double due(Map<String, Object> s, boolean withFee) {
        return num(s.get("supplierTotalPrice")) + num(s.get("postagePrice")) - num(s.get("supplierTotalReductionPrice")) + (withFee ? fee(s) : 0);
    }

    /**
     * The orders of a checkout's suppliers (as cartView gives them) to addr, one a supplier, each paying its goods and
     * postage less the full reduction plus the outside supplier's fee (a reserve waits for review); a large total needs
     * the buyer's real name, an account not yet reviewed buys within the trial amount.
     */
    static List<Map<String, Object>> place(Call c, Store.User u, List<Map<String, Object>> suppliers, Map<String, Object> addr, boolean reserve) throws Call.Fail {
        check(c, u, suppliers, true);
        Map<String, String> remarks = remarks(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : suppliers) {
            Map<String, Object> o = newOrder(u, s, addr, reserve, remarks);
            o.put("payPrice", due(s, true));
            o.put("transactionFees", fee(s));
            out.add(o);
        }
        return out;
    }

    /** api/order/createV2: one unpaid order a supplier of the checkout; the lines leave the cart. */
    static Object createOrder(Call c) throws Call.Fail {
        Store.User u = c.user();
        if (!FORM_TOKENS.remove(c.param("idempotent-token"))) {
            throw c.fail(1005, "请勿重复提交");
        }
        Map<String, Object> addr = bookAddress(c, u, c.required("addressId"));
        List<String> ids = new ArrayList<>(), nums = new ArrayList<>();
        double pay = 0, postage = 0, items = 0, fees = 0;
        for (Map<String, Object> o : place(c, u, (List<Map<String, Object>>) checkout(c, u, addr).get("supplierList"), addr, reserve(c))) {
            Map<String, Object> s = (Map<String, Object>) o.get("supplier");
            ids.add(String.valueOf(o.get("id")));
            nums.add(String.valueOf(o.get("orderNum")));
            pay += num(o.get("payPrice"));
            postage += num(s.get("postagePrice"));
            items += num(s.get("supplierTotalPrice"));
            fees += num(o.get("transactionFees"));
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
        out.put("transactionFees", money(fees));
        out.put("itemPrice", money(items));
        out.put("receiverInfo", Map.of("receiver", addr.get("receiver"), "phone", addr.get("mobile"),
                "address", "" + addr.get("province") + addr.get("city") + addr.get("area") + addr.get("location")));
        channels(out, u);
        return out;
    }

    static final Map<String, String> STATUS_TEXT = Map.of("WAIT_CHECK", "待审核", "WAIT_PAY", "待付款", "WAIT_DELIVER", "待发货",
            "WAIT_RECEIVE", "待收货", "FINISH", "已完成", "CANCEL", "已取消");
    private static final Map<String, String> STATUS_FILTER = Map.of("0", "WAIT_CHECK", "1", "WAIT_PAY", "2", "WAIT_DELIVER",
            "3", "WAIT_RECEIVE", "5", "FINISH");

    /** The status code the app reads (UNPAYED, CHECKFINISH, PAYED, ...) for an order's state; a reserve order waiting for review is UNPAYED. */
    static String code(Map<String, Object> o) {
        boolean reserve = Boolean.TRUE.equals(o.get("reserve"));
        return Map.of("WAIT_CHECK", "UNPAYED", "WAIT_PAY", reserve ? "CHECKFINISH" : "UNPAYED", "WAIT_DELIVER", "PAYED",
                "WAIT_RECEIVE", "UNRECEIVED", "FINISH", "RECEIVED", "CANCEL", "CANCELED").get(String.valueOf(o.get("status")));
    }

    /** The status text of an order: an unpaid one with a reported offline transfer waits for finance's check. */
    private static String statusText(Map<String, Object> o) {
        return o.get("transfer") != null && "WAIT_PAY".equals(o.get("status")) ? "线下打款财审中" : STATUS_TEXT.get(o.get("status"));
    }

    private static List<Map<String, Object>> goodsOf(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
            // A reserve sub-order is shown from the reserve's own state (LegacyOrderApi.reserveSku), as the legacy screens show it.
            Map<String, Object> r = Boolean.TRUE.equals(o.get("reserve")) ? LegacyOrderApi.reserveSku(o, item) : null;
            double price = num((r == null ? item : r).get("price")), pay = num(r == null ? item.get("skuTotalPrice") : r.get("payPrice"));
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("boxBuy", "Y".equals(item.get("isBox")));
            g.put("boxPrice", price);
            g.put("price", price);
            g.put("payPrice", pay);
            g.put("realPrice", pay);
            g.put("skuCount", item.get("skuCount"));
            g.put("skuPic", item.get("skuPicUrl"));
            g.put("specification", item.get("specification"));
            g.put("spuTitle", item.get("title"));
            g.put("packagePic", "");
            g.put("packageTitle", "");
            g.put("purchaseSubOrderNum", o.get("orderNum") + "-" + item.get("skuId"));
            g.put("purchaseSubOrderId", o.get("orderNum") + "-" + item.get("skuId"));
            g.put("orderNum", o.get("orderNum"));
            g.put("jumpLinkParam", item.get("numId"));
            g.put("sequences", 0);
            g.put("status", r == null ? code(o) : r.get("status"));
            g.put("statusDescription", r == null ? STATUS_TEXT.get(o.get("status")) : r.get("statusDescription"));
            g.put("type", "Ordinary");
            g.put("depositMoneyPayTime", r == null ? "" : r.get("depositMoneyPayTime"));
            g.put("tailMoneyPayTime", r == null ? "" : r.get("tailMoneyPayTime"));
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
        outside(u);
        int page = Math.max(1, (int) num(c.param("currentPage").isEmpty() ? "1" : c.param("currentPage")));
        List<Object> out = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = u.orders.get(i);
            Map<String, Object> s = (Map<String, Object>) o.get("supplier");
            if (reserve(c) != Boolean.TRUE.equals(o.get("reserve")) || (status != null && !status.equals(o.get("status")))
                    || (!key.isEmpty() && !String.valueOf(o.get("orderNum")).contains(key) && !goodsOf(o).toString().contains(key))) {
                continue;
            }
            Map<String, Object> r = Boolean.TRUE.equals(o.get("reserve")) ? LegacyOrderApi.reserveView(o, u) : null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.get("id"));
            m.put("purchaseBatchOrderNum", o.get("orderNum"));
            m.put("orderCreateTime", o.get("createTime"));
            m.put("status", r == null ? code(o) : r.get("status"));
            m.put("statusDescription", statusText(o));
            m.put("suppliersName", s.get("showName"));
            m.put("totalPrice", r == null ? money(num(o.get("payPrice"))) : r.get("totalPrice"));
            m.put("count", s.get("supplierTotalType"));
            m.put("userId", u.id);
            m.put("transactionFees", money(num(o.get("transactionFees"))));
            m.put("goodsList", goodsOf(o));
            out.add(m);
        }
        return out.subList(Math.min(out.size(), (page - 1) * 10), Math.min(out.size(), page * 10));
    }

    /**
     * What happens outside the app: -Dbackend.checked.ORDERNUM (sales' review) makes a reserve order waiting for
     * review payable, -Dbackend.paid.ORDERNUM (the pay notice) makes an unpaid order wait for delivery,
     * -Dbackend.ship.ORDERNUM=company;code makes it shipped with that parcel. Read when orders are used.
     */
    static void outside(Store.User u) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Map<String, Object> o : u.orders) {
            String num = String.valueOf(o.get("orderNum"));
            if (System.clearProperty("backend.checked." + num) != null && "WAIT_CHECK".equals(o.get("status"))) {
                o.put("status", "WAIT_PAY");
            }
            if (System.getProperty("backend.paid." + num) != null) {
                System.clearProperty("backend.paid." + num);
                o.put("status", "WAIT_DELIVER");
                o.put("payTime", now);
            }
            String ship = System.getProperty("backend.ship." + num);
            if (ship != null) {
                System.clearProperty("backend.ship." + num);
                String[] parts = ship.split(";");
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("logisticsId", "L" + o.get("id"));
                l.put("logisticsCompany", parts[0]);
                l.put("logisticsCompanyName", parts[0]);
                l.put("logisticsCode", parts.length > 1 ? parts[1] : "");
                l.put("companyIcon", "");
                l.put("updateTime", now);
                l.put("logistics", new ArrayList<>(List.of(Map.of("time", now, "content", "已发货，" + parts[0] + " 已揽收"))));
                o.put("logistics", l);
                o.put("status", "WAIT_RECEIVE");
            }
        }
    }

    private static Map<String, Object> order(Call c, Store.User u, String idOrNum) throws Call.Fail {
        outside(u);
        for (Map<String, Object> o : u.orders) {
            if (idOrNum.equals(o.get("id")) || idOrNum.equals(o.get("orderNum")) || idOrNum.startsWith(o.get("orderNum") + "-")) {
                return o;
            }
        }
        throw c.fail(4004, "订单不存在");
    }

    /** api/order/detail (orderId = id or number; a club or VIP fee record number as the pay screen checks it). */
    static Object orderDetail(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> rec = MeApi.clubRecord(u, c.required("orderId"));
        if (rec == null) rec = WalletApi.vipRecord(u, c.param("orderId"));
        if (rec != null) {
            String paid = String.valueOf(rec.getOrDefault("payTime", ""));
            return Map.of("purchaseBatchOrderNum", c.param("orderId"), "orderType", "normal", "status", paid.isEmpty() ? "UNPAYED" : "PAYED",
                    "statusDescription", paid.isEmpty() ? "待付款" : "已付款", "orderPayTime", paid, "parcel", List.of());
        }
        Map<String, Object> o = order(c, u, c.required("orderId"));
        Map<String, Object> s = (Map<String, Object>) o.get("supplier"), a = (Map<String, Object>) o.get("address");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id"));
        m.put("purchaseBatchOrderNum", o.get("orderNum"));
        m.put("orderType", Boolean.TRUE.equals(o.get("reserve")) ? "reserve" : "normal");
        m.put("status", code(o));
        m.put("suppliersName", s.get("showName"));
        m.put("receiver", a.get("receiver"));
        m.put("phone", a.get("mobile"));
        for (String k : new String[]{"province", "city", "area", "location"}) m.put(k, a.get(k));
        m.put("buyerMemo", o.get("remark"));
        m.put("orderCreateTime", o.get("createTime"));
        m.put("endTime", o.get("endTime"));
        // A reserve's totals from its own state (LegacyOrderApi.reserveView), as its lines and the lists show them: the seller's audited prices and postage.
        Map<String, Object> rv = Boolean.TRUE.equals(o.get("reserve")) ? LegacyOrderApi.reserveView(o, u) : null;
        // A reserve's header by the detail's own reserve cases: 待付订金 while its deposit is due, 待付尾款 from the paid deposit until its tail is paid.
        String text = statusText(o);
        m.put("statusDescription", rv != null && "待付款".equals(text) ? "待付订金" : rv != null && "DEPOSITPAYED".equals(rv.get("status")) ? "待付尾款" : text);
        double goods = 0;
        for (Map<String, Object> g : goodsOf(o)) goods += num(g.get("payPrice"));
        m.put("totalPrice", rv == null ? s.get("supplierTotalPrice") : money(goods));
        m.put("postagePrice", rv == null ? s.get("postagePrice") : rv.get("postagePrice"));
        m.put("payPrice", money(rv == null ? num(o.get("payPrice")) : num(rv.get("totalPrice")) + num(o.get("transactionFees"))));
        m.put("transactionFees", money(num(o.get("transactionFees"))));
        List<Object> coupons = new ArrayList<>();
        for (Map<String, Object> r : (List<Map<String, Object>>) s.get("reductionList")) {
            coupons.add(Map.of("couponTitle", r.get("name"), "couponDiscount", money(num(r.get("couponDiscount")))));
        }
        m.put("couponVoList", coupons);
        Map<String, Object> parcel = new LinkedHashMap<>();
        parcel.put("skus", goodsOf(o));
        parcel.put("logistics", o.get("logistics"));
        m.put("parcel", List.of(parcel));
        m.put("orderPayTime", o.getOrDefault("payTime", ""));
        m.put("userId", u.id);
        m.put("isRefundApply", o.get("payTime") != null ? 1 : 0);
        // The postage of a paid order can be asked back once.
        m.put("isPostageRefundApply", o.get("payTime") != null && num(s.get("postagePrice")) > 0 && o.get("postageRefund") == null ? "Y" : "N");
        return m;
    }

    /**
     * app/purchase/order/receive, app/purchase/reserveOrder/receive (the legacy reserve detail's sub-order) and
     * api/order/receive: a shipped order (by id, number or sub-order number) is received; api/order/receive also takes
     * several sub-orders at once (orderIds).
     */
    static Object receive(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<Map<String, Object>> os = new ArrayList<>();
        for (String id : body(c).get("orderIds") != null ? strings(body(c).get("orderIds")) : List.of(c.required("id", "orderId", "purchaseSubOrderNum"))) {
            Map<String, Object> o = order(c, u, id);
            if (!"WAIT_RECEIVE".equals(o.get("status"))) {
                throw c.fail(4005, "订单当前状态不能确认收货");
            }
            os.add(o);
        }
        os.forEach(o -> o.put("status", "FINISH"));
        return "success";
    }

    // ---- payment ----

    private static List<Map<String, Object>> orders(Call c, Store.User u, String nums) throws Call.Fail {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : nums.split("[;,]")) {
            if (!n.isEmpty()) out.add(order(c, u, n));
        }
        if (out.isEmpty()) throw c.fail(4004, "订单不存在");
        return out;
    }

    /**
     * What is due on the orders, reserve sub-orders (LegacyOrderApi.due: a deposit, tails, a price the seller
     * changed) or VIP fee records (WalletApi) numbered in orderNum; 5001 when nothing is.
     */
    private static double due(Call c, Store.User u) throws Call.Fail {
        double pay = 0;
        for (String n : c.required("orderNum").split("[;,]")) {
            Map<String, Object> club = MeApi.clubRecord(u, n);
            double due = n.isEmpty() ? 0 : club != null ? ("WAIT_PAY".equals(club.get("status")) ? num(club.get("payPrice")) : 0)
                    : WalletApi.vipFee(u, n) != null ? WalletApi.vipFee(u, n) : LegacyOrderApi.due(order(c, u, n), n);
            if (due <= 0) throw c.fail(5001, "订单无需支付");
            pay += due;
        }
        return pay;
    }

    /**
     * api/pay/preparePayV2: what the pay screen needs for what is due on the numbers (orderNumStr, ";"-joined): unpaid
     * orders, a reserve's deposit, or a reserve sub-order's tail (the current order detail's 去付尾款); 5001 when nothing is.
     */
    static Object preparePay(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<Map<String, Object>> os = orders(c, u, c.required("orderNumStr"));
        double pay = 0, post = 0, items = 0, fees = 0;
        List<String> ids = new ArrayList<>(), nums = new ArrayList<>(), asked = new ArrayList<>(List.of(c.param("orderNumStr").split("[;,]")));
        asked.removeIf(String::isEmpty);
        for (int i = 0; i < os.size(); i++) {
            Map<String, Object> o = os.get(i), s = (Map<String, Object>) o.get("supplier");
            double due = LegacyOrderApi.due(o, asked.get(i));
            if (due <= 0) throw c.fail(5001, "订单无需支付");
            pay += due;
            post += num(s.get("postagePrice"));
            items += num(s.get("supplierTotalPrice"));
            fees += num(o.get("transactionFees"));
            ids.add(String.valueOf(o.get("id")));
            nums.add(asked.get(i));
        }
        Map<String, Object> a = (Map<String, Object>) os.get(0).get("address");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("receiverInfo", Map.of("receiver", a.get("receiver"), "phone", a.get("mobile"), "address", "" + a.get("province") + a.get("city") + a.get("area") + a.get("location")));
        m.put("orderType", 0);
        m.put("orderNum", String.join(";", nums));
        m.put("orderId", String.join(";", ids));
        m.put("payMoney", money(pay));
        m.put("itemPrice", money(items));
        m.put("postagePrice", money(post));
        m.put("transactionFees", money(fees));
        channels(m, u);
        m.put("offlinePay", "N");
        m.put("isReserveOrderTail", false);
        return m;
    }

    /**
     * The pay channels of orders.json; with the offline one, the account to transfer to and the accounts the
     * buyer transferred from before (the transfers kept on the orders).
     */
    static void channels(Map<String, Object> m, Store.User u) {
        List<Object> channels = (List<Object>) RULES.get("payChannels");
        m.put("supportChannels", channels);
        if (!channels.contains("OUTLINEPAY")) return;
        m.put("outLineAccount", RULES.get("outLineAccount"));
        List<Object> accounts = new ArrayList<>();
        for (Map<String, Object> o : u.orders) {
            Map<String, Object> t = (Map<String, Object>) o.get("transfer");
            Map<String, Object> a = t == null ? null : Map.of("payBanks", t.get("payBanks"), "banksNum", t.get("banksNum"));
            if (a != null && !accounts.contains(a)) accounts.add(a);
        }
        m.put("showOutlinePayInfo", accounts);
    }

    /**
     * api/pay/applyPay: the channel's pay request for unpaid orders or club records (amount must match). Alipay (also
     * through UnionPay, UNION_ALIPAY) gets an order string, WeChat the fields of its pay request; other channels get an
     * empty one; the offline one (OUTLINEPAY) reports a transfer. Nothing here pays the order: that would take the
     * channel's notice (-Dbackend.paid.ORDERNUM).
     */
    static Object applyPay(Call c) throws Call.Fail {
        Store.User u = c.user();
        double pay = due(c, u);
        if ("OUTLINEPAY".equals(c.param("channel"))) return transfer(c, u);
        if (Math.abs(pay - num(c.required("payMoney"))) > 0.005) throw c.fail(5003, "支付金额不正确");
        String deal = "D" + Store.get().randomHex(6);
        String channel = c.param("channel");
        String resp = "";
        if ("ALIPAY".equals(channel) || "UNION_ALIPAY".equals(channel)) {
            resp = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + deal
                    + "\",\"total_amount\":\"" + money(pay) + "\",\"subject\":\"" + c.param("orderNum") + "\"}&sign_type=RSA2&sign=unsigned";
        } else if ("WXPAY".equals(channel)) {
            resp = "{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1900000109\",\"prepayid\":\"wx" + deal
                    + "\",\"noncestr\":\"" + Store.get().randomHex(8) + "\",\"timestamp\":\"" + System.currentTimeMillis() / 1000
                    + "\",\"package\":\"Sign=WXPay\",\"sign\":\"unsigned\"}";
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dealNum", deal);
        m.put("alipayCallbackUrl", "https://api.shop.example/pay/notify");
        m.put("channelResp", resp);
        m.put("payMoney", money(pay));
        return m;
    }

    /**
     * An offline transfer the buyer reports (payer name payBanks, account banksNum, amount payMoney): kept on the
     * orders, which stay unpaid until finance finds the money (the pay notice, -Dbackend.paid.ORDERNUM); for a reserve,
     * on the deposit or tails it pays (LegacyOrderApi.transferred).
     */
    private static Object transfer(Call c, Store.User u) throws Call.Fail {
        Map<String, Object> t = Map.of("payBanks", c.required("payBanks"), "banksNum", c.required("banksNum"),
                "payMoney", money(num(c.required("payMoney"))));
        for (String n : c.required("orderNum").split("[;,]")) {
            Map<String, Object> o = order(c, u, n);
            o.put("transfer", t);
            LegacyOrderApi.transferred(o, n);
        }
        return Map.of("dealNum", "D" + Store.get().randomHex(6), "payMoney", t.get("payMoney"));
    }

    /** api/pay/wxmpOpenId: the openid of the WeChat the caller's account is bound to, which the WeChat mini-program pay takes ("" if none). */
    static Object wxmpOpenId(Call c) throws Call.Fail {
        Store.User u = c.user();
        return u.wxOpenId == null ? "" : u.wxOpenId;
    }

    // ---- logistics and refunds ----

    /** api/order/get-logistics: the parcels with these logistics ids (","-joined). */
    static Object logistics(Call c) throws Call.Fail {
        Store.User u = c.user();
        outside(u);
        List<String> ids = List.of(c.required("logisticsIds").split(","));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : u.orders) {
            Map<String, Object> l = (Map<String, Object>) o.get("logistics");
            if (l != null && ids.contains(String.valueOf(l.get("logisticsId")))) out.add(l);
        }
        return out;
    }

    private static Map<String, Object> subOrder(Call c, Store.User u, String subNum) throws Call.Fail {
        Map<String, Object> o = order(c, u, subNum);
        for (Map<String, Object> g : goodsOf(o)) {
            if (subNum.equals(g.get("purchaseSubOrderNum")) || (subNum.equals(o.get("orderNum")))) {
                g.put("order", o);
                return g;
            }
        }
        throw c.fail(4004, "子订单不存在");
    }

    /** api/order/refund/refundApply: the sub-order an after-sale request is for (purchaseSubOrderId = sub-order number). */
    static Object refundInfo(Call c) throws Call.Fail {
        Map<String, Object> g = subOrder(c, c.user(), c.required("purchaseSubOrderId"));
        Map<String, Object> o = (Map<String, Object>) g.get("order");
        if ("WAIT_PAY".equals(o.get("status")) || "WAIT_CHECK".equals(o.get("status"))) throw c.fail(4006, "订单未付款，不能申请售后");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("purchaseSubOrderId", g.get("purchaseSubOrderNum"));
        m.put("purchaseSubOrderNum", g.get("purchaseSubOrderNum"));
        m.put("itemId", g.get("jumpLinkParam"));
        m.put("itemTitle", g.get("spuTitle"));
        m.put("specification", g.get("specification"));
        m.put("picUrl", g.get("skuPic"));
        m.put("price", money(num(g.get("price"))));
        m.put("skuCount", String.valueOf(g.get("skuCount")));
        m.put("totalPrice", money(num(g.get("payPrice"))));
        m.put("realPrice", money(num(g.get("payPrice"))));
        m.put("realCount", ((Number) g.get("skuCount")).intValue());
        m.put("skuBarCode", "");
        m.put("subOrderStatus", STATUS_TEXT.get(o.get("status")));
        m.put("createTime", o.get("createTime"));
        m.put("type", 0);
        return m;
    }

    private static final Map<String, List<Map<String, Object>>> REFUNDS = new HashMap<>();
    /** The after-sale types by the codes the refund form sends (the reserve form sends its reason as text). */
    private static final Map<String, String> REFUND_TYPES = Map.of("1", "未发货退款", "2", "退货退款", "3", "退差价", "5", "特殊问题退款");

    /** api/order/refund/applyOrderRefund: an after-sale request; amount and count within what was paid (none for a price difference, refundReason 3), a photo at least. */
    static Object applyRefund(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> g = subOrder(c, u, c.required("subOrderId"));
        double fee = num(c.required("refundFee"));
        long count = (long) num(c.required("refundCount"));
        if (fee <= 0 || fee > num(g.get("payPrice")) + 0.005) throw c.fail(4007, "售后金额超出可退金额");
        if (count < 0 || (count == 0 && !"3".equals(c.param("refundReason"))) || count > ((Number) g.get("skuCount")).longValue()) {
            throw c.fail(4008, "售后数量超出购买数量");
        }
        if (c.param("picUrlList").isEmpty()) throw c.fail(4009, "请上传凭证照片");
        subRefund(u, g, fee, count, c.param("refundReason"), c.param("description"), c.param("picUrlList"));
        return true;
    }

    /** Files an after-sale request for one sub-order (g, as subOrder answers it). */
    private static void subRefund(Store.User u, Map<String, Object> g, double fee, long count, String cause, String desc, String pics) {
        Map<String, Object> o = (Map<String, Object>) g.get("order");
        Map<String, Object> r = new LinkedHashMap<>();
        String id = "R" + Store.get().randomHex(4);
        r.put("refundId", id);
        r.put("refundNum", id);
        r.put("purchaseSubOrderRefundId", id);
        r.put("purchaseSubOrderId", g.get("purchaseSubOrderNum"));
        r.put("purchaseSubOrderNum", g.get("purchaseSubOrderNum"));
        r.put("orderNum", o.get("orderNum"));
        r.put("orderCreateTime", o.get("createTime"));
        r.put("refundCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.put("applyTime", r.get("refundCreateTime"));
        r.put("itemTitle", g.get("spuTitle"));
        r.put("itemName", g.get("spuTitle"));
        r.put("specification", g.get("specification"));
        r.put("skuPic", g.get("skuPic"));
        r.put("picUrl", g.get("skuPic"));
        r.put("skuCount", String.valueOf(count));
        r.put("payPrice", money(num(g.get("payPrice"))));
        r.put("applyMoney", money(fee));
        r.put("refundMoney", money(fee));
        r.put("transactionFees", money(0));
        r.put("refundCause", cause);
        r.put("refundCauseDesc", REFUND_TYPES.getOrDefault(cause, cause));
        r.put("refundStatus", "REFUNDAPPLYING");
        r.put("refundStatusDesc", "审批中");
        r.put("isCanCancel", "Y");
        r.put("isOrderRefund", "Y");
        r.put("isExternalSupplier", ((Map<String, Object>) o.get("supplier")).get("isExternalSupplier"));
        r.put("picUrls", pics);
        r.put("refundPicUrlList", List.of(pics.split(";")));
        r.put("refundDescription", desc);
        r.put("refundCount", (int) count);
        r.put("price", money(num(g.get("price"))));
        r.put("subTotalPrice", money(num(g.get("payPrice"))));
        r.put("subSkuCount", ((Number) g.get("skuCount")).intValue());
        r.put("purchaseSubOrderRefundNum", id);
        r.put("orderStatus", o.get("status"));
        r.put("orderStatusDesc", STATUS_TEXT.get(o.get("status")));
        r.put("subStatus", o.get("status"));
        r.put("orderLogisticsCode", "");
        REFUNDS.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, r);
    }

    /** api/order/refund/applyPostageRefund: a postage refund of a paid order, at most the postage paid. */
    static Object applyFreightRefund(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> o = order(c, u, c.required("batchOrderNum"));
        double fee = num(c.required("postagePrice"));
        double paid = num(((Map<String, Object>) o.get("supplier")).get("postagePrice"));
        if (o.get("payTime") == null) throw c.fail(4006, "订单未付款，不能申请售后");
        if (fee <= 0 || fee > paid + 0.005) throw c.fail(4007, "售后金额超出已付运费");
        if (o.get("postageRefund") != null) throw c.fail(4005, "运费已申请过退款");
        Map<String, Object> r = new LinkedHashMap<>();
        String id = "R" + Store.get().randomHex(4);
        for (String k : new String[]{"refundId", "refundNum", "purchaseSubOrderRefundId", "purchaseSubOrderRefundNum"}) r.put(k, id);
        r.put("orderNum", o.get("orderNum"));
        r.put("purchaseSubOrderNum", o.get("orderNum"));
        r.put("purchaseSubOrderId", o.get("orderNum"));
        r.put("orderCreateTime", o.get("createTime"));
        r.put("refundCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.put("applyTime", r.get("refundCreateTime"));
        r.put("itemTitle", "运费");
        r.put("itemName", "运费");
        r.put("applyMoney", money(fee));
        r.put("refundMoney", money(fee));
        r.put("payPrice", money(paid));
        r.put("refundCauseDesc", "运费退款");
        r.put("refundDescription", c.param("description"));
        r.put("refundPicUrlList", c.param("picUrlList").isEmpty() ? List.of() : List.of(c.param("picUrlList").split(";")));
        r.put("refundStatus", "REFUNDAPPLYING");
        r.put("refundStatusDesc", "审批中");
        r.put("isCanCancel", "Y");
        r.put("isOrderRefund", "N");
        r.put("isExternalSupplier", ((Map<String, Object>) o.get("supplier")).get("isExternalSupplier"));
        REFUNDS.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, r);
        o.put("postageRefund", id);
        return true;
    }

    /** api/order/refund/getOrderRefundListV2: the caller's after-sale requests, newest first. */
    static Object refundList(Call c) throws Call.Fail {
        return REFUNDS.getOrDefault(c.user().id, List.of());
    }

    /** api/order/refund/getOrderRefundInfoV2: one after-sale request (refundId). */
    static Object refundDetail(Call c) throws Call.Fail {
        String id = c.required("refundId");
        for (Map<String, Object> r : REFUNDS.getOrDefault(c.user().id, List.of())) {
            if (id.equals(r.get("refundId"))) return r;
        }
        throw c.fail(4004, "售后单不存在");
    }

    /** api/order/refund/refundCancel: withdraws a request still waiting for audit. */
    static Object refundCancel(Call c) throws Call.Fail {
        String id = c.required("refundId");
        for (Map<String, Object> r : REFUNDS.getOrDefault(c.user().id, List.of())) {
            if (id.equals(r.get("refundId")) && "Y".equals(r.get("isCanCancel"))) {
                r.put("refundStatus", "CANCEL");
                r.put("refundStatusDesc", "已撤销");
                r.put("isCanCancel", "N");
                return true;
            }
        }
        throw c.fail(4010, "售后单不能撤销");
    }

    /** uploadPic/picYunUpload: keeps an uploaded picture (multipart Filedata) on the image host and answers its URL. */
    static Object upload(Call c) {
        String path = "upload/" + Store.get().randomHex(8) + ".jpg";
        Call.Part file = c.part("Filedata");
        if (file != null && file.content.length > 0) {
            ImApi.FILES.put(path, file.content);
        }
        return "https://img.shop.example/" + path;
    }

    // ---- bills and invoices ----

    private static int page(Call c) {
        return Math.max(1, c.param("currentPage").isEmpty() ? 1 : (int) num(c.param("currentPage")));
    }

    private static List<Object> pageOf(List<Object> all, int page) {
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)));
    }

    /** app/purchase/dealInfo/indexV5: one bill a paid order, newest first, 10 a page. */
    static Object bills(Call c) throws Call.Fail {
        Store.User u = c.user();
        outside(u);
        List<Object> all = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = u.orders.get(i);
            if (o.get("payTime") == null || Boolean.TRUE.equals(o.get("reserve"))) continue;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("dealNum", "D" + o.get("id"));
            b.put("tradeTime", o.get("payTime"));
            b.put("orderNum", o.get("orderNum"));
            b.put("payPrice", money(num(o.get("payPrice"))));
            b.put("tradeStatus", "支付成功");
            b.put("companyName", ((Map<String, Object>) o.get("supplier")).get("showName"));
            b.put("userName", u.enterprise.getOrDefault("shopName", u.nickname));
            b.put("orderInfoVOs", List.of(Map.of("orderNum", o.get("orderNum"), "money", money(num(o.get("payPrice"))), "batchOrderId", o.get("id"))));
            all.add(b);
        }
        return pageOf(all, page(c));
    }

    private static final Map<String, List<Map<String, Object>>> INVOICES = new HashMap<>();

    /** Finished orders without an invoice yet. */
    private static List<Map<String, Object>> invoiceable(Store.User u) {
        outside(u);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : u.orders) {
            if ("FINISH".equals(o.get("status")) && o.get("invoice") == null) out.add(o);
        }
        return out;
    }

    /** app/invoice/suppliers: the suppliers of the caller's invoiceable orders, as a bare array (ReceiptListActivity reads one). */
    static Object invoiceSuppliers(Call c) throws Call.Fail {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> o : invoiceable(c.user())) {
            Map<String, Object> s = (Map<String, Object>) o.get("supplier");
            out.put(String.valueOf(s.get("id")), Map.of("id", s.get("id"), "name", s.get("showName"), "showName", s.get("showName")));
        }
        return new BackendServer.Bare(new ArrayList<>(out.values()));
    }

    /** app/invoice/order/index: the invoiceable orders of one supplier (suppliersId) created between dateStart and dateEnd, newest first, 10 a page. */
    static Object invoiceOrders(Call c) throws Call.Fail {
        String from = c.param("dateStart"), to = c.param("dateEnd"), supplier = c.param("suppliersId");
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> o : invoiceable(c.user())) {
            Map<String, Object> s = (Map<String, Object>) o.get("supplier");
            String created = String.valueOf(o.get("createTime"));
            if ((!supplier.isEmpty() && !supplier.equals(s.get("id"))) || (!from.isEmpty() && created.compareTo(from) < 0)
                    || (!to.isEmpty() && created.compareTo(to) > 0)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.get("id"));
            m.put("suppliersId", s.get("id"));
            m.put("suppliersName", s.get("showName"));
            m.put("purchaseBatchOrderNum", o.get("orderNum"));
            m.put("orderCreateTime", created);
            m.put("totalPrice", money(num(o.get("payPrice"))));
            m.put("payPrice", money(num(o.get("payPrice"))));
            m.put("postagePrice", s.get("postagePrice"));
            m.put("refundPostagePrice", money(0));
            m.put("invoiceStatus", "N");
            m.put("canInvoice", "Y");
            m.put("canInvoiceMoney", money(num(o.get("payPrice"))));
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> g : goodsOf(o)) {
                subs.add(Map.of("purchaseSubOrderNum", g.get("purchaseSubOrderNum"), "itemTitle", g.get("spuTitle"),
                        "skuCount", g.get("skuCount"), "payPrice", money(num(g.get("payPrice"))), "status", g.get("statusDescription")));
            }
            m.put("subOrderVOList", subs);
            all.add(0, m);
        }
        return pageOf(all, page(c));
    }

    /** app/invoice/detail: the caller's last invoice data, to fill in the form again; every field is there, blank if never given. */
    static Object invoiceDetail(Call c) throws Call.Fail {
        List<Map<String, Object>> mine = INVOICES.getOrDefault(c.user().id, List.of());
        Map<String, Object> vo = new LinkedHashMap<>();
        for (String k : ("address applyMoney applyName batchOrderNums certificate companyAddress companyBank companyBankNum companyName companyNum "
                + "companyPhone createTime finishTime invoceNum invoiceChoice invoiceContent invoiceType license location logistics logisticsid "
                + "mobile name opreationName permit proxyScan realInvoiceMoney realInvoiceNum reciver refuseCause saleDelegate shopName status "
                + "suppliers totalMoney totalRefundMoney userName").split(" ")) {
            vo.put(k, "");
        }
        if (!mine.isEmpty()) vo.putAll(mine.get(0));
        return Map.of("invoiceResponseVo", vo);
    }

    /** app/invoice/upload: an invoice application for invoiceable orders; applyMoney must be what they can invoice. */
    static Object invoiceApply(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<Map<String, Object>> os = new ArrayList<>();
        double sum = 0;
        for (String n : c.required("batchOrderNums").split(",")) {
            Map<String, Object> o = order(c, u, n);
            if (!invoiceable(u).contains(o)) throw c.fail(4011, "订单 " + n + " 不能开票");
            os.add(o);
            sum += num(o.get("payPrice"));
        }
        if (Math.abs(sum - num(c.required("applyMoney"))) > 0.005) throw c.fail(4012, "开票金额不正确");
        String type = c.required("type");
        // A company invoice needs the company's data and scans; the special one also its bank, permit and tax certificate.
        for (String k : "SPACIALCOMPANY".equals(type) ? List.of("companyName", "companyNum", "license", "permit", "certificate", "proxyScan", "companyBank",
                "companyBankNum") : "COMMONCOMPANY".equals(type) ? List.of("companyName", "companyNum", "license", "proxyScan") : List.<String>of()) {
            c.required(k);
        }
        Map<String, Object> inv = new LinkedHashMap<>(c.params);
        inv.remove("token");
        inv.put("invoceNum", "I" + Store.get().randomHex(4));
        inv.put("invoiceType", type);
        inv.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        inv.put("suppliers", ((Map<String, Object>) os.get(0).get("supplier")).get("showName"));
        inv.put("status", "APPLYING");
        inv.put("refuseCause", "");
        String[] area = String.valueOf(inv.getOrDefault("address", "")).split(";");
        if (area.length == 3) {
            inv.put("province", area[0]);
            inv.put("city", area[1]);
            inv.put("area", area[2]);
        }
        for (Map<String, Object> o : os) o.put("invoice", inv.get("invoceNum"));
        INVOICES.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, inv);
        return true;
    }

    /** app/invoice/index: the caller's invoice applications, newest first. */
    static Object invoices(Call c) throws Call.Fail {
        return pageOf(new ArrayList<>(INVOICES.getOrDefault(c.user().id, List.of())), page(c));
    }

    // ---- order-list actions, reserve orders, LianLian card payment ----

    /** app/purchase/order/check and app/purchase/reserveOrder/check: an order can be paid (reviewed, unpaid, in stock). */
    static Object check(Call c) throws Call.Fail {
        Map<String, Object> o = order(c, c.user(), c.required("orderNum", "id"));
        if ("WAIT_CHECK".equals(o.get("status"))) throw c.fail(5010, "订单待审核，审核后方可付款");
        if (!"WAIT_PAY".equals(o.get("status"))) throw c.fail(5001, "订单无需支付");
        for (Map<String, Object> item : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
            Map<String, Object> s = sku(goods(item.get("numId")), item.get("skuId"));
            if (!Boolean.TRUE.equals(o.get("reserve")) && num(item.get("skuCount")) > num(s.get("stock"))) throw c.fail(5002, "库存不足");
        }
        return true;
    }

    /** app/purchase/order/cancel: an order not paid yet is cancelled. */
    static Object cancel(Call c) throws Call.Fail {
        Map<String, Object> o = order(c, c.user(), c.required("id"));
        if (!"WAIT_PAY".equals(o.get("status")) && !"WAIT_CHECK".equals(o.get("status"))) throw c.fail(4005, "订单当前状态不能取消");
        o.put("status", "CANCEL");
        return true;
    }

    /** app/purchase/order/delete: a cancelled or finished order leaves the list. */
    static Object delete(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> o = order(c, u, c.required("id"));
        if (!"CANCEL".equals(o.get("status")) && !"FINISH".equals(o.get("status"))) throw c.fail(4005, "订单当前状态不能删除");
        u.orders.remove(o);
        return true;
    }

    /** app/purchase/order/rebuy and app/purchase/reserveOrder/rebuy: the order's goods go into its cart again (normal goods within stock). */
    static Object rebuy(Call c) throws Call.Fail {
        Store.User u = c.user();
        Map<String, Object> o = order(c, u, c.required("id"));
        boolean reserve = Boolean.TRUE.equals(o.get("reserve"));
        for (Map<String, Object> item : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
            Map<String, Object> line = null;
            for (Map<String, Object> l : u.cart) {
                if (String.valueOf(item.get("skuId")).equals(String.valueOf(l.get("skuId"))) && reserve == Boolean.TRUE.equals(l.get("reserve"))) line = l;
            }
            long total = (long) num(item.get("skuCount")) + (line == null ? 0 : (long) num(line.get("count")));
            if (!reserve && total > num(sku(goods(item.get("numId")), item.get("skuId")).get("stock"))) throw c.fail(1003, "库存不足");
            if (line == null) {
                line = new LinkedHashMap<>();
                line.put("id", Store.get().randomHex(6));
                line.put("itemNumId", item.get("numId"));
                line.put("skuId", item.get("skuId"));
                line.put("reserve", reserve);
                line.put("isBox", "Y".equals(item.get("isBox")));
                u.cart.add(line);
            }
            line.put("count", total);
        }
        return true;
    }

    /** app/purchase/reserveOrder/dealInfoV5: one bill a paid reserve order (paid in full), newest first, 10 a page. */
    static Object reserveBills(Call c) throws Call.Fail {
        Store.User u = c.user();
        outside(u);
        List<Object> all = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = u.orders.get(i);
            if (o.get("payTime") == null || !Boolean.TRUE.equals(o.get("reserve"))) continue;
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> g : goodsOf(o)) {
                subs.add(Map.of("orderNum", g.get("purchaseSubOrderNum"), "batchOrderId", o.get("id"), "money", money(num(g.get("payPrice")))));
            }
            all.add(Map.of("dealNum", "D" + o.get("id"), "createDate", o.get("payTime"), "money", money(num(o.get("payPrice"))),
                    "type", "全款", "status", "支付成功", "subOrderList", subs));
        }
        return pageOf(all, page(c));
    }

    /** app/purchase/reserveOrder/refundApply: the paid reserve sub-order (orderNum) an after-sale request is for. */
    static Object reserveRefundInfo(Call c) throws Call.Fail {
        Map<String, Object> g = subOrder(c, c.user(), c.required("orderNum"));
        Map<String, Object> o = (Map<String, Object>) g.remove("order");
        if (!Boolean.TRUE.equals(o.get("reserve"))) throw c.fail(4004, "订货单不存在");
        if (o.get("payTime") == null) throw c.fail(4006, "订单未付款，不能申请售后");
        Map<String, Object> sku = new LinkedHashMap<>(g);
        sku.put("reserveSubOrderNum", g.get("purchaseSubOrderNum"));
        sku.put("payPrice", money(num(g.get("payPrice"))));
        sku.put("price", money(num(g.get("price"))));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("purchaseOrderNum", o.get("orderNum"));
        m.put("reserveOrderNum", o.get("orderNum"));
        m.put("title", g.get("spuTitle"));
        m.put("itemPicUrl", g.get("skuPic"));
        m.put("orderCreateTime", o.get("createTime"));
        m.put("orderPayTime", o.get("payTime"));
        m.put("payPrice", sku.get("payPrice"));
        m.put("status", code(o));
        m.put("itemCount", g.get("skuCount"));
        m.put("skus", List.of(sku));
        return Map.of("orders", List.of(m));
    }

    /**
     * app/purchase/order/refund/upload: after-sale requests for sub-orders (orderIds, ";"-joined) with the amount of
     * each (applyMoney, a JSON array in the same order), a reason, a description and photos (picFiles).
     */
    static Object refundUpload(Call c) throws Call.Fail {
        Store.User u = c.user();
        String[] ids = c.required("orderIds").split(";");
        List<Object> money = (List<Object>) Json.parse(c.required("applyMoney"));
        if (money.size() != ids.length) throw c.fail(1002, "售后金额不正确");
        if (c.param("describe").isEmpty()) throw c.fail(1002, "请输入售后说明");
        if (c.param("picFiles").isEmpty()) throw c.fail(4009, "请上传凭证照片");
        List<Map<String, Object>> subs = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            Map<String, Object> g = subOrder(c, u, ids[i]);
            double fee = num(((Map<String, Object>) money.get(i)).get("applyMoney"));
            if (((Map<String, Object>) g.get("order")).get("payTime") == null) throw c.fail(4006, "订单未付款，不能申请售后");
            if (fee <= 0 || fee > num(g.get("payPrice")) + 0.005) throw c.fail(4007, "售后金额超出可退金额");
            g.put("fee", fee);
            subs.add(g);
        }
        for (Map<String, Object> g : subs) {
            subRefund(u, g, num(g.get("fee")), ((Number) g.get("skuCount")).longValue(), c.param("reason"), c.param("describe"), c.param("picFiles"));
        }
        return true;
    }

    /** Card BIN to bank (bankId, name, short name, card type 2 debit / 3 credit) for app/outpay/queryBankCard. */
    private static final Map<String, String[]> BANKS = Map.of("622202", new String[]{"01020000", "中国工商银行", "ICBC", "2"},
            "621700", new String[]{"01050000", "中国建设银行", "CCB", "2"}, "622588", new String[]{"03080000", "招商银行", "CMB", "3"});

    /** app/outpay/queryBankCard: the bank of a card number (cardNo) and its quick-pay limits. */
    static Object queryBankCard(Call c) throws Call.Fail {
        c.user();
        String card = c.required("cardNo");
        String[] bank = card.matches("\\d{14,25}") ? BANKS.get(card.substring(0, 6)) : null;
        if (bank == null) throw c.fail(6001, "暂不支持该银行卡");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bankId", bank[0]);
        m.put("bankName", bank[1]);
        m.put("bankShortName", bank[2]);
        m.put("cardType", Integer.parseInt(bank[3]));
        m.put("singleAmt", 50000);
        m.put("dayAmt", 200000);
        m.put("monthAmt", 1000000);
        m.put("isAuthPay", 0);
        m.put("src", "LLPAY");
        return m;
    }

    /**
     * app/purchase/order/doPay, app/purchase/reserveOrder/doPayDeposit and doPayTail: the LianLian quick-pay order
     * (llpayOrder) for unpaid orders, the amount must match. Nothing here pays: that would take LianLian's notice.
     */
    static Object cardPay(Call c) throws Call.Fail {
        Store.User u = c.user();
        if (!"LL_QUICK".equals(c.param("channel"))) return applyPay(c);
        double pay = due(c, u);
        if (Math.abs(pay - num(c.required("payMoney"))) > 0.005) throw c.fail(5003, "支付金额不正确");
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        Map<String, Object> ll = new LinkedHashMap<>();
        ll.put("version", "1.0");
        ll.put("oid_partner", "201000000000000");
        ll.put("user_id", u.id);
        ll.put("sign_type", "RSA");
        ll.put("sign", "unsigned");
        ll.put("busi_partner", "101001");
        ll.put("no_order", "D" + Store.get().randomHex(6));
        ll.put("dt_order", now);
        ll.put("timestamp", now);
        ll.put("name_goods", c.param("orderNum"));
        ll.put("money_order", money(pay));
        ll.put("notify_url", "https://api.shop.example/pay/notify");
        ll.put("valid_order", "30");
        ll.put("bank_code", c.required("bankCardId"));
        ll.put("pay_type", "D");
        ll.put("id_type", "0");
        ll.put("id_no", c.required("idNo"));
        ll.put("acct_name", c.required("acctName"));
        ll.put("risk_item", "{\"user_info_mercht_userno\":\"" + u.id + "\"}");
        return Map.of("llpayOrder", ll);
    }

    /**
     * app/purchase/club/codes: the codes a club membership gives its member, which the pay result shows: the purchase
     * code (as codesAll) and as many invite codes as the rules say; none before the caller is a club member.
     */
    static Object clubCodes(Call c) throws Call.Fail {
        Store.User u = c.user();
        List<String> codes = new ArrayList<>();
        if (u.clubUser) {
            codes.add("B" + u.id);
            for (int i = 1; i <= (int) rule("clubInviteCodes"); i++) codes.add("I" + u.id + "-" + i);
        }
        return codes;
    }

    /** app/invoice/proxyScan: the URL of the proxy-letter template a company invoice needs scanned. */
    static Object proxyScan(Call c) throws Call.Fail {
        c.user();
        return "https://img.shop.example/invoice/proxyScanTemplate.png";
    }

    /** invoice/proxyScanTemplate.png: the proxy-letter template, a blank A4-shaped form with lines to fill in and sign. */
    static Object proxyScanTemplate(Call c) throws java.io.IOException {
        java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(595, 842, java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
        java.awt.Graphics2D g = page.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 595, 842);
        g.setColor(java.awt.Color.BLACK);
        g.drawRect(40, 40, 515, 762);
        for (int y = 140; y <= 700; y += 70) {
            g.drawLine(80, y, 515, y);
        }
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(page, "png", png);
        return new BackendServer.Bare(png.toByteArray());
    }
}
