// Backend stand-in: the platform (seller) side of the legacy order screens: a buyer's batch order seen by the
// seller, its price change, carriers and postage, a sub-order taken out, and the order's ERP address; the buyer's
// legacy order detail and the reserve orders (list, detail, deposit) of buyer and seller.
package com.example.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The orders are those OrderApi keeps (read only); what the seller changes is kept here by order number and
 * laid over them: new unit prices, postage, prepay flag, carrier, removed sub-orders and the ERP address.
 */
@SuppressWarnings("unchecked")
final class LegacyOrderApi {
    /** Carrier code, shown name and postage. */
    private static final String[][] CARRIERS = {{"ZTO", "中通快递", "10"}, {"EMS", "EMS", "15"}, {"SF", "顺丰速运", "20"}};
    private static final Map<String, Map<String, Object>> CHANGES = new HashMap<>();
    private static final Set<String> REMOVED = new HashSet<>();

    private LegacyOrderApi() {
    }

    private static Map<String, Object> changes(Map<String, Object> o) {
        return CHANGES.computeIfAbsent(String.valueOf(o.get("orderNum")), k -> new HashMap<>());
    }

    /** The order (of any buyer) with this id, number or sub-order number, and its buyer. */
    private static Object[] find(Call c, String idOrNum) throws Call.Fail {
        c.user();
        for (Store.User u : Store.get().byId.values()) {
            OrderApi.outside(u);
            for (Map<String, Object> o : u.orders) {
                if (idOrNum.equals(o.get("id")) || idOrNum.equals(o.get("orderNum")) || idOrNum.startsWith(o.get("orderNum") + "-")) {
                    return new Object[]{o, u};
                }
            }
        }
        throw c.fail(4004, "订单不存在");
    }

    private static Map<String, Object> unpaid(Call c, String idOrNum) throws Call.Fail {
        Map<String, Object> o = (Map<String, Object>) find(c, idOrNum)[0];
        if (!"UNPAYED".equals(OrderApi.code(o))) {
            throw c.fail(1003, "订单已付款，不能修改");
        }
        return o;
    }

    /** The catalogue SKU of an order line (numId, skuId). */
    static Map<String, Object> skuOf(Object numId, Object skuId) {
        for (Map<String, Object> g : (List<Map<String, Object>>) Store.get().catalogue.get("goods")) {
            for (Map<String, Object> s : (List<Map<String, Object>>) g.get("skus")) {
                if (g.get("itemNumId").equals(numId) && s.get("skuId").equals(skuId)) {
                    return s;
                }
            }
        }
        return Map.of();
    }

    /** The lowest tier price of a SKU: a price may not be set below it. */
    private static double minPrice(Object numId, Object skuId) {
        Map<String, Object> s = skuOf(numId, skuId);
        double min = OrderApi.num(s.get("price"));
        for (Map<String, Object> t : (List<Map<String, Object>>) s.getOrDefault("priceTiers", List.of())) {
            min = Math.min(min, OrderApi.num(t.get("price")));
        }
        return min;
    }

    /** The deposit percent a SKU's reserve rule asks (catalogue "depositPercent"; without one, the whole price). */
    private static int depositRule(Object numId, Object skuId) {
        return (int) OrderApi.num(skuOf(numId, skuId).getOrDefault("depositPercent", 100));
    }

    private static List<Object> carriers() {
        List<Object> out = new ArrayList<>();
        for (String[] k : CARRIERS) {
            out.add(Map.of("name", k[0], "desc", k[1]));
        }
        return out;
    }

    private static String[] carrier(String code) {
        for (String[] k : CARRIERS) {
            if (k[0].equals(code)) {
                return k;
            }
        }
        return CARRIERS[0];
    }

    /** app/platform/purchase/order/batchDetail (id): the batch order with its goods, as the seller sees it. */
    static Object batchDetail(Call c) throws Call.Fail {
        Object[] found = find(c, c.required("id"));
        return batchView((Map<String, Object>) found[0], (Store.User) found[1]);
    }

    private static Map<String, Object> batchView(Map<String, Object> o, Store.User buyer) {
        Map<String, Object> s = (Map<String, Object>) o.get("supplier"), ch = changes(o);
        Map<String, Object> a = (Map<String, Object>) ch.getOrDefault("erpAddress", o.get("address"));
        String num = String.valueOf(o.get("orderNum"));
        Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
        double total = 0;
        for (Map<String, Object> item : (List<Map<String, Object>>) s.get("skuList")) {
            String sub = num + "-" + item.get("skuId");
            if (REMOVED.contains(sub)) {
                continue;
            }
            double price = OrderApi.num(ch.getOrDefault(sub, item.get("price")));
            long count = (long) OrderApi.num(item.get("skuCount"));
            Map<String, Object> g = goods.computeIfAbsent(String.valueOf(item.get("numId")), k -> new LinkedHashMap<>(Map.of(
                    "title", item.get("title"), "itemPicUrl", item.get("itemPicUrl"), "purchaseOrderNum", num + "-" + k,
                    "status", OrderApi.code(o), "itemCount", 0L, "payPrice", 0.0, "skus", new ArrayList<>())));
            Map<String, Object> sku = new LinkedHashMap<>();
            sku.put("purchaseSubOrderNum", sub);
            sku.put("specification", item.get("specification"));
            sku.put("price", OrderApi.money(price));
            sku.put("minPrice", OrderApi.money(minPrice(item.get("numId"), item.get("skuId"))));
            sku.put("skuCount", count);
            sku.put("payPrice", OrderApi.money(price * count));
            sku.put("status", OrderApi.code(o));
            ((List<Object>) g.get("skus")).add(sku);
            g.put("itemCount", (long) g.get("itemCount") + count);
            g.put("payPrice", OrderApi.money(OrderApi.num(g.get("payPrice")) + price * count));
            g.put("totalPrice", g.get("payPrice"));
            total += price * count;
        }
        int prePay = (int) OrderApi.num(ch.getOrDefault("isPrePay", 1));
        double postage = OrderApi.num(ch.getOrDefault("postagePrice", s.get("postagePrice")));
        double reduction = OrderApi.num(s.get("supplierTotalReductionPrice"));
        String company = String.valueOf(ch.getOrDefault("logisticsCompany", ""));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id"));
        m.put("userId", buyer.id);
        m.put("purchaseBatchOrderNum", num);
        m.put("orderCreateTime", o.get("createTime"));
        m.put("orderPayTime", o.getOrDefault("payTime", ""));
        m.put("status", OrderApi.code(o));
        m.put("statusText", OrderApi.STATUS_TEXT.get(o.get("status")));
        m.put("payPrice", OrderApi.money(total - reduction + (prePay == 1 ? postage : 0)));
        m.put("postagePrice", OrderApi.money(prePay == 1 ? postage : 0));
        m.put("activityAdjustPrice", reduction);
        m.put("batchOrderActivityAdjustPrice", reduction);
        m.put("isPrePay", prePay);
        m.put("receiver", a.get("receiver"));
        m.put("phone", a.get("mobile"));
        for (String k : new String[]{"province", "city", "area", "location"}) m.put(k, a.get(k));
        m.put("orderOwnerName", buyer.enterprise.getOrDefault("name", buyer.nickname));
        m.put("orderOwnerPhone", buyer.phone);
        m.put("logisticsType", 1);
        m.put("selectedCompany", company);
        m.put("logisticsCompany", company.isEmpty() ? "" : carrier(company)[1]);
        m.put("logisticsCompanys", carriers());
        m.put("buyerMemo", o.get("remark"));
        m.put("suppliersName", s.get("showName"));
        m.put("orders", new ArrayList<>(goods.values()));
        return m;
    }

    /** The seller's purchase order filters: status UNPAYED (待付款) or YFK (已付款), anything else all. */
    private static final Map<String, List<String>> PLATFORM_FILTER = Map.of("UNPAYED", List.of("UNPAYED"),
            "YFK", List.of("PAYED", "UNRECEIVED", "RECEIVED"));

    /** Every buyer's purchase (not reserve) orders, newest first, in a status filter and made on a day ("" any day). */
    private static List<Object> platformOrders(List<String> codes, String day) {
        List<Object> out = new ArrayList<>();
        for (Store.User u : Store.get().byId.values()) {
            OrderApi.outside(u);
            for (int i = u.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = u.orders.get(i);
                if (!Boolean.TRUE.equals(o.get("reserve")) && (codes == null || codes.contains(OrderApi.code(o)))
                        && String.valueOf(o.get("createTime")).startsWith(day)) {
                    out.add(batchView(o, u));
                }
            }
        }
        out.sort((a, b) -> String.valueOf(((Map<?, ?>) b).get("orderCreateTime")).compareTo(String.valueOf(((Map<?, ?>) a).get("orderCreateTime"))));
        return out;
    }

    private static String day(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() - daysAgo * Store.DAY);
    }

    /** app/platform/purchase/order/saleDelegateBatchIndex[/today|/yesterday] (status, currentPage): buyers' orders, 10 a page. */
    static Object platformList(Call c) throws Call.Fail {
        c.user();
        String day = c.path.endsWith("/today") ? day(0) : c.path.endsWith("/yesterday") ? day(1) : "";
        List<Object> out = platformOrders(PLATFORM_FILTER.get(c.param("status")), day);
        int page = Math.max(1, (int) OrderApi.num(c.param("currentPage").isEmpty() ? "1" : c.param("currentPage")));
        return out.subList(Math.min(out.size(), (page - 1) * 10), Math.min(out.size(), page * 10));
    }

    /** app/platform/purchase/saleDelegate/orderCount: the counts on the seller's home tiles. */
    static Object orderCount(Call c) throws Call.Fail {
        c.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("todayCount", platformOrders(null, day(0)).size());
        m.put("yesterdayCount", platformOrders(null, day(1)).size());
        m.put("purchaseUnpayedCount", platformOrders(PLATFORM_FILTER.get("UNPAYED"), "").size());
        m.put("purchasePayedCount", platformOrders(PLATFORM_FILTER.get("YFK"), "").size());
        String[][] reserve = {{"reserveUnpayedCount", "UNPAYED"}, {"reserveCheckedCount", "CHECKFINISH"}, {"reserveTailCheckCount", "DWKSH"}};
        for (String[] r : reserve) {
            int n = 0;
            for (Store.User u : Store.get().byId.values()) {
                for (Map<String, Object> o : u.orders) {
                    n += Boolean.TRUE.equals(o.get("reserve")) && RESERVE_FILTER.get(r[1]).contains(reserveCode(o)) ? 1 : 0;
                }
            }
            m.put(r[0], n);
        }
        return m;
    }

    /** app/platform/order/getPostagePrice (id, logisticsCompany): the carriers and the chosen one's postage. */
    static Object postage(Call c) throws Call.Fail {
        unpaid(c, c.required("id"));
        String[] k = carrier(c.param("logisticsCompany"));
        return Map.of("logisticsCompanys", carriers(), "isPrePay", 1, "selectedCompany", k[0], "postagePrice", OrderApi.num(k[2]));
    }

    /** app/platform/purchase/order/batchAdjustPriceUpload (adjustPriceParam): new unit prices, postage and carrier. */
    static Object adjustPrice(Call c) throws Call.Fail {
        Map<String, Object> p = (Map<String, Object>) Json.parse(c.required("adjustPriceParam"));
        adjust(c, p, unpaid(c, String.valueOf(p.get("purchaseBatchOrderNum"))), Map.of());
        return null;
    }

    /**
     * app/platform/purchase/reserveOrder/batchAdjustPriceUpload (adjustPriceParam): the seller's audit of a reserve
     * order waiting for review or for its deposit: prices, postage, carrier and the deposit percent; the order is
     * then reviewed (its deposit can be paid).
     */
    static Object adjustReserve(Call c) throws Call.Fail {
        Map<String, Object> p = (Map<String, Object>) Json.parse(c.required("adjustPriceParam"));
        Map<String, Object> o = (Map<String, Object>) find(c, String.valueOf(p.get("purchaseBatchOrderNum")))[0];
        if (!Boolean.TRUE.equals(o.get("reserve")) || !List.of("WAIT_CHECK", "WAIT_PAY").contains(o.get("status"))) {
            throw c.fail(1003, "订货单已付订金，不能修改");
        }
        int percent = (int) OrderApi.num(p.get("percentage"));
        if (percent < 1 || percent > 100) {
            throw c.fail(1002, "定金占比应在1到100之间");
        }
        adjust(c, p, o, Map.of("depositPercent", percent));
        o.put("status", "WAIT_PAY");
        return null;
    }

    private static void adjust(Call c, Map<String, Object> p, Map<String, Object> o, Map<String, Object> extra) throws Call.Fail {
        Map<String, Object> next = new HashMap<>(changes(o));
        next.putAll(extra);
        for (Map<String, Object> g : (List<Map<String, Object>>) p.get("orderAdjustPriceRequestVOs")) {
            for (Map<String, Object> sub : (List<Map<String, Object>>) g.get("subOrderAdjustPriceRequestVOs")) {
                String subNum = String.valueOf(sub.get("purchaseSubOrderNum"));
                Map<String, Object> item = null;
                for (Map<String, Object> i : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
                    if (subNum.equals(o.get("orderNum") + "-" + i.get("skuId"))) {
                        item = i;
                    }
                }
                if (item == null) {
                    throw c.fail(4004, "子订单不存在");
                }
                double price = OrderApi.num(sub.get("adjustedPrice"));
                if (price < minPrice(item.get("numId"), item.get("skuId"))) {
                    throw c.fail(1002, item.get("specification") + " 的价格不能低于最低价");
                }
                next.put(subNum, price);
            }
        }
        double postage = OrderApi.num(p.get("postagePrice"));
        if (postage < 0) {
            throw c.fail(1002, "物流费用不能为负");
        }
        next.put("postagePrice", postage);
        next.put("isPrePay", (int) OrderApi.num(p.get("isPrePay")));
        next.put("logisticsCompany", carrier(String.valueOf(p.get("logisticsCompany")))[0]);
        changes(o).putAll(next);
    }

    /** app/platform/purchase/order/purchaseSubOrderCancel (id): takes one sub-order out of an unpaid order. */
    static Object cancelSubOrder(Call c) throws Call.Fail {
        String sub = c.required("id");
        Map<String, Object> o = unpaid(c, sub);
        int left = 0;
        for (Map<String, Object> i : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
            left += REMOVED.contains(o.get("orderNum") + "-" + i.get("skuId")) ? 0 : 1;
        }
        if (left <= 1) {
            throw c.fail(1002, "订单至少保留一个商品");
        }
        REMOVED.add(sub);
        return null;
    }

    /** app/platform/purchase/address/list (userId; the app's default userId, so else the caller): that user's addresses. */
    static Object addressList(Call c) throws Call.Fail {
        Store.User u = Store.get().byId.get(c.param("userId"));
        return List.of(OrderApi.address(u != null ? u : c.user()));
    }

    /** app/platform/purchase/address/save4Erp (orderNum, receiver, phone, address "province;city;area", street). */
    static Object saveErpAddress(Call c) throws Call.Fail {
        Map<String, Object> o = unpaid(c, c.required("orderNum"));
        String[] pca = (c.required("address") + ";;").split(";", -1);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("receiver", c.required("receiver"));
        a.put("mobile", c.required("phone"));
        a.put("province", pca[0]);
        a.put("city", pca[1]);
        a.put("area", pca[2]);
        a.put("location", c.param("street"));
        changes(o).put("erpAddress", a);
        return null;
    }

    /** app/purchase/order/detail (id): the caller's own order as the legacy detail shows it, else a fan's order (WalletApi). */
    static Object orderDetail(Call c) throws Call.Fail {
        String id = c.required("id");
        for (Map<String, Object> o : c.user().orders) {
            if (id.equals(o.get("id")) || id.equals(o.get("orderNum"))) {
                return batchDetail(c);
            }
        }
        return WalletApi.fanOrderDetail(c);
    }

    /**
     * app/purchase/order/payV2 (orderNums): what the legacy order detail's 立即付款 hands to the pay screen for the
     * caller's unpaid orders: payFor's amount and channels, the wallet balance, the bound quick-pay cards (none: no
     * route binds one) and as outlinePayResponseVO the first account the buyer transferred from, which the pay screen
     * fills in.
     */
    static Object orderPay(Call c) throws Call.Fail {
        Map<String, Object> m = (Map<String, Object>) payFor(c, c.required("orderNums"));
        m.put("walletBalance", WalletApi.walletBalance(c.user()));
        m.put("quickBanks", List.of());
        List<Object> accounts = (List<Object>) m.getOrDefault("showOutlinePayInfo", List.of());
        if (!accounts.isEmpty()) {
            m.put("outlinePayResponseVO", accounts.get(0));
        }
        return m;
    }

    /** The app's reserve status codes each list filter shows (the buyer's tabs, then the seller's). */
    private static final Map<String, List<String>> RESERVE_FILTER = Map.of("DFDJ", List.of("CHECKFINISH"),
            "YFDJ", List.of("DEPOSITPAYED", "PAYED", "UNRECEIVED", "RECEIVED"), "CANCELED", List.of("CANCELED"), "UNPAYED", List.of("UNPAYED"),
            "CHECKFINISH", List.of("CHECKFINISH"), "DWKSH", List.of("DEPOSITPAYED"));

    /** The deposit percent of a reserve order: the seller's audit's, else the highest rule of its SKUs. */
    private static int depositPercent(Map<String, Object> o) {
        Object set = changes(o).get("depositPercent");
        if (set != null) {
            return (int) OrderApi.num(set);
        }
        int percent = 1;
        for (Map<String, Object> item : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
            percent = Math.max(percent, depositRule(item.get("numId"), item.get("skuId")));
        }
        return percent;
    }

    /**
     * A paid reserve order whose deposit is less than the whole price waits for its tail payment: -Dbackend.tailPaid.ORDERNUM
     * (the pay notice of the tail, read like OrderApi.outside's) ends that wait at the tail's pay time.
     */
    private static boolean depositOnly(Map<String, Object> o) {
        if (!Boolean.TRUE.equals(o.get("reserve")) || !"WAIT_DELIVER".equals(o.get("status")) || depositPercent(o) >= 100) {
            return false;
        }
        if (System.clearProperty("backend.tailPaid." + o.get("orderNum")) != null) {
            changes(o).put("tailPaid", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        }
        return !changes(o).containsKey("tailPaid");
    }

    /** The status code of a reserve order: OrderApi's, except DEPOSITPAYED while the tail is not paid. */
    private static String reserveCode(Map<String, Object> o) {
        return depositOnly(o) ? "DEPOSITPAYED" : OrderApi.code(o);
    }

    /** The status of one reserve sub-order: WAITTAILPAY once the seller's tail audit passed it, else its order's. */
    private static String subCode(Map<String, Object> o, String sub) {
        String code = reserveCode(o);
        return "DEPOSITPAYED".equals(code) && changes(o).containsKey("tail:" + sub) ? "WAITTAILPAY" : code;
    }

    private static double subTotal(Map<String, Object> o, Map<String, Object> item) {
        String sub = o.get("orderNum") + "-" + item.get("skuId");
        return OrderApi.num(changes(o).getOrDefault(sub, item.get("price"))) * OrderApi.num(item.get("skuCount"));
    }

    /** The deposit of one sub-order: its share of the goods at the order's percent. */
    private static double subDeposit(Map<String, Object> o, Map<String, Object> item) {
        return Math.round(subTotal(o, item) * depositPercent(o)) / 100.0;
    }

    /** The deposit of a reserve order: the goods' deposits plus postage (prepaid) and the transaction fee, less the full reduction. */
    private static double deposit(Map<String, Object> o) {
        Map<String, Object> s = (Map<String, Object>) o.get("supplier"), ch = changes(o);
        double sum = 0;
        for (Map<String, Object> item : (List<Map<String, Object>>) s.get("skuList")) {
            sum += subDeposit(o, item);
        }
        double postage = (int) OrderApi.num(ch.getOrDefault("isPrePay", 1)) == 1 ? OrderApi.num(ch.getOrDefault("postagePrice", s.get("postagePrice"))) : 0;
        return sum + postage + OrderApi.num(o.get("transactionFees")) - OrderApi.num(s.get("supplierTotalReductionPrice"));
    }

    /**
     * What is still to pay for an order number, a reserve sub-order number (its tail) or a number of
     * OrderApi's pay requests: the deposit of a reviewed reserve order, the tails the seller's audit asks, the
     * price (as the seller changed it) of an unpaid order; 0 when nothing is due.
     */
    static double due(Map<String, Object> o, String num) {
        Map<String, Object> s = (Map<String, Object>) o.get("supplier");
        if (Boolean.TRUE.equals(o.get("reserve"))) {
            if ("WAIT_PAY".equals(o.get("status"))) {
                return deposit(o);
            }
            double tail = 0;
            for (Map<String, Object> item : (List<Map<String, Object>>) s.get("skuList")) {
                String sub = o.get("orderNum") + "-" + item.get("skuId");
                if ((num.equals(sub) || num.equals(o.get("orderNum"))) && "WAITTAILPAY".equals(subCode(o, sub))) {
                    tail += subTotal(o, item) - subDeposit(o, item);
                }
            }
            return tail;
        }
        if (!"WAIT_PAY".equals(o.get("status"))) {
            return 0;
        }
        if (!CHANGES.containsKey(String.valueOf(o.get("orderNum")))) {
            return OrderApi.num(o.get("payPrice"));
        }
        for (Store.User u : Store.get().byId.values()) {
            if (u.orders.contains(o)) {
                return OrderApi.num(batchView(o, u).get("payPrice"));
            }
        }
        return 0;
    }

    /**
     * An offline transfer reported for what is due on this order or sub-order number (OrderApi.transfer): each
     * reserve sub-order it pays is under finance's review while it stays in the state it was paid in (deposit or tail).
     */
    static void transferred(Map<String, Object> o, String num) {
        if (!Boolean.TRUE.equals(o.get("reserve"))) {
            return;
        }
        for (Map<String, Object> item : (List<Map<String, Object>>) ((Map<String, Object>) o.get("supplier")).get("skuList")) {
            String sub = o.get("orderNum") + "-" + item.get("skuId");
            if ((num.equals(sub) || num.equals(o.get("orderNum"))) && due(o, sub) > 0) {
                changes(o).put("transfer:" + sub, subCode(o, sub));
            }
        }
    }

    /**
     * One reserve sub-order as every screen reads it (the legacy views here, OrderApi's list and detail): the seller's
     * price, its state (a transfer under review as a normal order's: 线下打款财审中) and when its deposit and tail were paid.
     */
    static Map<String, Object> reserveSku(Map<String, Object> o, Map<String, Object> item) {
        String sub = o.get("orderNum") + "-" + item.get("skuId"), subCode = subCode(o, sub);
        boolean depositPaid = o.get("payTime") != null;
        double subTotal = subTotal(o, item), subPaid = !depositPaid ? 0 : "DEPOSITPAYED".equals(reserveCode(o)) ? subDeposit(o, item) : subTotal;
        Map<String, Object> sku = new LinkedHashMap<>();
        sku.put("id", sub);
        sku.put("reserveSubOrderNum", sub);
        for (String k : new String[]{"title", "itemPicUrl", "specification", "skuCount"}) sku.put(k, item.get(k));
        sku.put("itemId", item.get("numId"));
        sku.put("itemNum", item.get("numId"));
        sku.put("price", OrderApi.money(OrderApi.num(changes(o).getOrDefault(sub, item.get("price")))));
        sku.put("minPrice", OrderApi.money(minPrice(item.get("numId"), item.get("skuId"))));
        sku.put("payPrice", OrderApi.money(subTotal));
        sku.put("payedPrice", OrderApi.money(subPaid));
        sku.put("notPayedPrice", OrderApi.money(subTotal - subPaid));
        sku.put("isDepositPayed", depositPaid ? 1 : 0);
        sku.put("depositMoneyPayTime", o.getOrDefault("payTime", ""));
        sku.put("tailMoneyPayTime", changes(o).getOrDefault("tailPaid", ""));
        sku.put("storage", (long) OrderApi.num(skuOf(item.get("numId"), item.get("skuId")).get("stock")));
        sku.put("status", subCode);
        sku.put("statusDescription", subCode.equals(changes(o).get("transfer:" + sub)) ? "线下打款财审中"
                : SUB_TEXT.getOrDefault(subCode, OrderApi.STATUS_TEXT.get(o.get("status"))));
        sku.put("logisticses", List.of());
        return sku;
    }

    /** A reserve order as the legacy screens read it: the deposit follows the SKUs' rule, the rest is paid after the seller's tail audit. */
    static Map<String, Object> reserveView(Map<String, Object> o, Store.User buyer) {
        Map<String, Object> s = (Map<String, Object>) o.get("supplier"), a = (Map<String, Object>) o.get("address"), ch = changes(o);
        String num = String.valueOf(o.get("orderNum")), code = reserveCode(o);
        boolean depositPaid = o.get("payTime") != null;
        Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
        List<Object> skus = new ArrayList<>();
        double total = 0, paid = 0;
        boolean tailDue = false;
        for (Map<String, Object> item : (List<Map<String, Object>>) s.get("skuList")) {
            Map<String, Object> sku = reserveSku(o, item);
            total += subTotal(o, item);
            paid += OrderApi.num(sku.get("payedPrice"));
            tailDue |= "WAITTAILPAY".equals(sku.get("status"));
            skus.add(sku);
            ((List<Object>) goods.computeIfAbsent(String.valueOf(item.get("numId")), k -> new LinkedHashMap<>(Map.of(
                    "reserveOrderNum", num + "-" + k, "title", item.get("title"), "itemPicUrl", item.get("itemPicUrl"),
                    "itemId", k, "itemNum", k, "buyerMemo", String.valueOf(o.get("remark")), "skus", new ArrayList<>()))).get("skus")).add(sku);
        }
        long left = 0;
        try {
            left = Math.max(0, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(String.valueOf(o.get("endTime"))).getTime() - System.currentTimeMillis()) / 1000;
        } catch (ParseException e) {
            // no deadline: nothing left to count down
        }
        int prePay = (int) OrderApi.num(ch.getOrDefault("isPrePay", 1));
        double postage = prePay == 1 ? OrderApi.num(ch.getOrDefault("postagePrice", s.get("postagePrice"))) : 0;
        double fees = postage - OrderApi.num(s.get("supplierTotalReductionPrice"));
        String company = String.valueOf(ch.getOrDefault("logisticsCompany", ""));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id"));
        m.put("userId", buyer.id);
        m.put("reserveBatchOrderNum", num);
        m.put("orderCreateTime", o.get("createTime"));
        m.put("status", code);
        m.put("totalPrice", OrderApi.money(total + fees));
        m.put("payPrice", OrderApi.money(depositPaid ? paid + fees : 0));
        m.put("depositPayPrice", OrderApi.money(deposit(o)));
        m.put("depositMoneyPercent", depositPercent(o));
        m.put("depositMoneyPayTime", o.getOrDefault("payTime", ""));
        m.put("depositMoneyPayRemainTime", left);
        m.put("isNeedPayTailMoney", tailDue ? 1 : 0);
        m.put("isPrePay", prePay);
        m.put("postagePrice", OrderApi.money(postage));
        m.put("logisticsType", 1);
        m.put("selectedCompany", company);
        m.put("logisticsCompany", company.isEmpty() ? "" : carrier(company)[1]);
        m.put("logisticsCompanys", carriers());
        m.put("suppliersName", s.get("showName"));
        m.put("receiver", a.get("receiver"));
        m.put("phone", a.get("mobile"));
        for (String k : new String[]{"province", "city", "area", "location"}) m.put(k, a.get(k));
        m.put("buyerMemo", o.get("remark"));
        m.put("orderOwnerName", buyer.enterprise.getOrDefault("name", buyer.nickname));
        m.put("orderOwnerPhone", buyer.phone);
        m.put("skus", skus);
        m.put("orders", new ArrayList<>(goods.values()));
        return m;
    }

    private static final Map<String, String> SUB_TEXT = Map.of("DEPOSITPAYED", "已付订金", "WAITTAILPAY", "待付尾款");


    /** app/purchase/reserveOrder/batchIndex (status, currentPage): the caller's reserve orders, 10 a page, newest first. */
    static Object reserveList(Call c) throws Call.Fail {
        return reserveList(c, List.of(c.user()));
    }

    /** app/platform/purchase/reserveOrder/batchIndex (status, currentPage): every buyer's reserve orders, for the seller. */
    static Object platformReserveList(Call c) throws Call.Fail {
        c.user();
        return reserveList(c, new ArrayList<>(Store.get().byId.values()));
    }

    private static Object reserveList(Call c, List<Store.User> buyers) {
        List<String> codes = RESERVE_FILTER.get(c.param("status"));
        List<Object> out = new ArrayList<>();
        for (Store.User u : buyers) {
            OrderApi.outside(u);
            for (int i = u.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = u.orders.get(i);
                if (Boolean.TRUE.equals(o.get("reserve")) && (codes == null || codes.contains(reserveCode(o)))) {
                    out.add(reserveView(o, u));
                }
            }
        }
        int page = Math.max(1, (int) OrderApi.num(c.param("currentPage").isEmpty() ? "1" : c.param("currentPage")));
        return out.subList(Math.min(out.size(), (page - 1) * 10), Math.min(out.size(), page * 10));
    }

    /** app/purchase/reserveOrder/batchDetail and app/platform/... (orderNum): one reserve order (the buyer's own only). */
    static Object reserveDetail(Call c) throws Call.Fail {
        Object[] found = find(c, c.required("orderNum"));
        Map<String, Object> o = (Map<String, Object>) found[0];
        if (!Boolean.TRUE.equals(o.get("reserve")) || (!c.path.contains("platform") && found[1] != c.user())) {
            throw c.fail(4004, "订货单不存在");
        }
        return reserveView(o, (Store.User) found[1]);
    }

    /** What the pay screen needs for what is due on these order or sub-order numbers (";"-joined); 5001 when nothing is. */
    private static Object payFor(Call c, String nums) throws Call.Fail {
        Store.User u = c.user();
        OrderApi.outside(u);
        double pay = 0;
        List<String> ids = new ArrayList<>();
        for (String n : nums.split(";")) {
            Map<String, Object> o = (Map<String, Object>) find(c, n)[0];
            double due = u.orders.contains(o) ? due(o, n) : 0;
            if (due <= 0) {
                throw c.fail(5001, "订单无需支付");
            }
            pay += due;
            ids.add(String.valueOf(o.get("id")));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNum", nums);
        m.put("orderId", String.join(";", ids));
        m.put("payMoney", OrderApi.money(pay));
        OrderApi.channels(m, u);
        return m;
    }

    /** app/purchase/reserveOrder/batchOrderPayDepositV2 (orderNums): what the pay screen needs for the deposits. */
    static Object depositPay(Call c) throws Call.Fail {
        return payFor(c, c.required("orderNums"));
    }

    /** app/purchase/reserveOrder/batchOrderPayTailV2 (orderNums, sub-orders): what the pay screen needs for their tails. */
    static Object tailPay(Call c) throws Call.Fail {
        return payFor(c, c.required("orderNums"));
    }

    /**
     * app/platform/purchase/reserveOrder/tailPayAudit (orderNums, ";"-joined sub-orders whose deposit is paid): the
     * seller's tail audit asks the buyer for those sub-orders' tails.
     */
    static Object tailAudit(Call c) throws Call.Fail {
        List<String> subs = List.of(c.required("orderNums").split(";"));
        for (String sub : subs) {
            if (!"DEPOSITPAYED".equals(subCode((Map<String, Object>) find(c, sub)[0], sub))) {
                throw c.fail(1003, sub + " 不在订金已付状态");
            }
        }
        for (String sub : subs) {
            changes((Map<String, Object>) find(c, sub)[0]).put("tail:" + sub, true);
        }
        return null;
    }
}
