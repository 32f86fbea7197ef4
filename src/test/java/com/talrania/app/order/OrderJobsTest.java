/*
 * Runs Robolectric tests that drive the app's order screens against an HTTP backend reached
 * through Shop, from cart confirmation and payment to the order lists, search, reserve orders and
 * order detail. Before each test, cart() signs in the default account and puts two lines from two
 * suppliers into its cart, keeping their ids in a field that the confirm helpers read and
 * trialCart replaces. Most tests start a screen, trigger a click, poll with Shop.await until the
 * screen or backend state changes, and then assert against the screen's views or direct backend
 * calls. Shop.await stops silently after its rounds, so each test's assertion, not the wait, is
 * what fails a test.
 */
package com.talrania.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talrania.app.R;
import com.melrovan.commonlib.base.BaseAdapter;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.HomePageData;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.bean.OrderListBean;
import com.talrania.app.consts.TransactionFeesRate;
import com.talrania.app.home.MainActivity;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.refresh.RefreshRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Order confirmation (address, postage, reductions, total), the form token with order creation, the order lists and their buttons, search. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Holds cart line ids, one per supplier in the order the cart returns them: the first SKU line
     * of each supplier. Every confirm(String) call reads it. cart() fills it and trialCart clears
     * and refills it, so it only ever holds lines of the signed-in account.
     */
    private final ArrayList<String> ids = new ArrayList<>();

    /**
     * Runs before each test. Shop.signIn empties the account's cart first, so afterwards the cart
     * holds exactly these two lines and ids holds exactly two entries.
     */
    @Before
    public void cart() throws Exception {
        Shop.signIn();
        Shop.buy("2001", "200101", 7);   // supplier 301: 7 x 152.00 (the member price) = 1064.00, 50.00 off, free postage
        Shop.buy("2003", "200301", 4);   // supplier 302 (outside supplier): 236.00, 10.00 postage
        JSONArray suppliers = Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}")
                .getJSONObject("model").getJSONArray("supplierList");
        for (int s = 0; s < suppliers.length(); s++) {
            // Only index 0 of each skuList is taken, which is enough because each supplier here
            // has a single SKU line.
            ids.add(suppliers.getJSONObject(s).getJSONArray("skuList").getJSONObject(0).getString("cartDetailId"));
        }
    }

    /**
     * Uses the total of the two-line cart from cart(). Callers that change the cart pass their own
     * total instead.
     */
    private OrderConfirmActivity confirm() throws InterruptedException {
        return confirm("1260");
    }

    /** The confirmation of the cart lines in ids, once its total shows that amount. */
    private OrderConfirmActivity confirm(String total) throws InterruptedException {
        // The confirmation screen gets the cart lines to confirm from the "ids" extra and its mode
        // from "action".
        Intent in = new Intent().putStringArrayListExtra("ids", ids).putExtra("action", Action.PURCHASE);
        // setup() takes the activity through create, start and resume. The total arrives later
        // from the network, so the await below is needed before anything is read.
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class, in).setup().get();
        Shop.await(() -> text(a, R.id.tv_total_money).contains(total));
        return a;
    }

    /**
     * Returns an empty string instead of failing when the view is absent, so polling conditions
     * built on contains() stay false until the view exists.
     */
    private static String text(android.app.Activity a, int id) {
        TextView tv = a.findViewById(id);
        return tv == null ? "" : tv.getText().toString();
    }

    @Test
    public void totalIsGoodsPlusPostageLessReductionsWithTheDefaultAddress() throws Exception {
        // The app takes the fee rate from the home page (0.6% in the stand-in's rules).
        new HomePageData(new BaseJSONObject(Shop.call("app/homepageV5", "application/json", "{}").getJSONObject("model").toString()));
        // The home page is parsed before the screen opens so the fee rate is already in place when
        // the confirmation computes its fee line.
        OrderConfirmActivity a = confirm();
        // The rate lives in a singleton, so it is reset to 0.0 once the screen has shown.
        // Otherwise the home page's rate would carry into later tests in the same JVM.
        TransactionFeesRate.INSTANCE.setTransactionFeesRate(0.0);
        // The fee estimate counts the outside supplier's goods only: 236.00 x 0.6% = 1.42.
        assertTrue(text(a, R.id.tv_trans_fee), text(a, R.id.tv_trans_fee).endsWith("￥1.42"));
        // 1064.00 + 236.00 goods, + 10.00 postage, - 50.00 reduction = 1260.00
        assertTrue(text(a, R.id.tv_total_money), text(a, R.id.tv_total_money).contains("1260"));
        // The address row shows the default address of the account signed in by cart().
        assertTrue(text(a, R.id.location_user).contains("13800000001"));
        // Two kinds because each supplier contributes one SKU. Eleven pieces is 7 creams plus 4
        // lipsticks.
        assertEquals("2种11件", text(a, R.id.order_total_count));
    }

    @Test
    public void payNowCreatesUnpaidOrdersAndOpensPayment() throws Exception {
        OrderConfirmActivity a = confirm();
        a.findViewById(R.id.action_pay).performClick();
        Intent[] next = new Intent[1];
        // peekNextStartedActivity leaves the intent queued. The one-element array lets the lambda
        // hand the intent out.
        Shop.await(() -> (next[0] = shadowOf(a).peekNextStartedActivity()) != null);
        assertEquals(PayPatternActivity.class.getName(), next[0].getComponent().getClassName());
        // What is paid includes the outside supplier's fee: 1260.00 + 1.42.
        assertEquals("1261.42", next[0].getStringExtra("payMoney"));
        assertEquals("1.42", next[0].getStringExtra("transactionFees"));
        // The order numbers are joined with ";", one per supplier, so two suppliers give two
        // parts.
        assertEquals(2, next[0].getStringExtra("orderNum").split(";").length);
        JSONObject list = Shop.call("api/order/list", "application/json",
                "{\"currentPage\":1,\"status\":\"1\",\"orderType\":\"normal\",\"searchKey\":\"\"}");
        // Only a lower bound is checked: signIn empties the cart but not the account's earlier
        // orders, so the unpaid list can hold more than the two just created.
        assertTrue(list.getJSONArray("model").length() >= 2);
        // Creating the orders removed both confirmed lines from the cart.
        assertEquals(0, Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}")
                .getJSONObject("model").getJSONArray("supplierList").length());
        // The form token serves once.
        assertEquals(1005, Shop.call("api/order/createV2", "application/json", "{}").getInt("code"));
    }

    @Test
    public void anOfflineTransferIsRecordedAndTheOrdersShowIt() throws Exception {
        OrderConfirmActivity a = confirm();
        a.findViewById(R.id.action_pay).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(a).peekNextStartedActivity()) != null);
        // getNextStartedActivity, unlike the peek above, takes the intent off the queue and starts
        // the payment screen with it.
        PayPatternActivity pay = Robolectric.buildActivity(PayPatternActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // 1300.00 is the goods of both suppliers, 1064.00 + 236.00. The 10.00 postage is the
        // outside supplier's.
        assertTrue(text(pay, R.id.tv_price_info).startsWith("含商品金额 ￥1300.00  运费￥10.00"));   // a normal order gives its prices
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.pay_pattern_offline).getVisibility());
        // Choosing the offline option shows the receiving company account and the fields for the
        // transfer filled in below.
        pay.findViewById(R.id.pay_pattern_offline).performClick();
        assertEquals("上海示例商贸有限公司", text(pay, R.id.company_account_name));
        ((EditText) pay.findViewById(R.id.pay_pattern_client_name)).setText("杭州美妆店");
        ((EditText) pay.findViewById(R.id.pay_pattern_account)).setText("6222020200112233445");
        ((EditText) pay.findViewById(R.id.pay_pattern_offline_money)).setText("1205.42");
        pay.findViewById(R.id.pay_pattern_summit).performClick();
        Shop.await(() -> (next[0] = shadowOf(pay).peekNextStartedActivity()) != null);
        // A successful submit moves on to the offline result screen. Its "orderNum" extra is the
        // same ";"-joined list of order numbers.
        assertEquals(OfflinePayResultActivity.class.getName(), next[0].getComponent().getClassName());
        String nums = next[0].getStringExtra("orderNum");
        assertTrue(Shop.hasText(Robolectric.buildActivity(OfflinePayResultActivity.class, next[0]).setup().get().getWindow().getDecorView(), nums));
        // Only the first of the ";"-separated numbers is opened. The status check assumes the
        // transfer marked every order of the batch.
        OrdersDetailActivity d = Robolectric.buildActivity(OrdersDetailActivity.class, new Intent().putExtra("orderNum", nums.split(";")[0])).setup().get();
        Shop.await(() -> "线下打款财审中".equals(text(d, R.id.status_text)));
        // Repeats the awaited condition because Shop.await returns rather than fails when the
        // status never appears.
        assertEquals("线下打款财审中", text(d, R.id.status_text));
        // The next pay screen offers the account the transfer came from.
        JSONObject again = Shop.call("api/pay/preparePayV2", "application/json", "{\"orderNumStr\":\"" + nums + "\"}").getJSONObject("model");
        // payBanks carries the client name typed into the offline form, so the backend kept the
        // transfer's payer for the next payment.
        assertEquals("杭州美妆店", again.getJSONArray("showOutlinePayInfo").getJSONObject(0).getString("payBanks"));
    }

    /** The newest order waiting for payment of each supplier, by supplier name. */
    private static java.util.Map<String, JSONObject> unpaidBySupplier() throws Exception {
        // Status "1" asks for orders waiting for payment. Only the first page is read.
        JSONArray list = Shop.call("api/order/list", "application/json",
                "{\"currentPage\":1,\"status\":\"1\",\"orderType\":\"normal\",\"searchKey\":\"\"}").getJSONArray("model");
        java.util.Map<String, JSONObject> out = new java.util.HashMap<>();
        for (int i = 0; i < list.length(); i++) {
            // putIfAbsent keeps the first entry seen per supplier name, which is the newest when
            // the list is newest first. The map value is the order's detail model, not the list
            // row, so it holds fields such as buyerMemo, province and postagePrice.
            out.putIfAbsent(list.getJSONObject(i).getString("suppliersName"), detail(list.getJSONObject(i).getString("purchaseBatchOrderNum")).getJSONObject("model"));
        }
        return out;
    }

    /** The number of the newest order waiting for payment ("" if none). */
    private static String newestUnpaid() throws Exception {
        JSONArray list = Shop.call("api/order/list", "application/json",
                "{\"currentPage\":1,\"status\":\"1\",\"orderType\":\"normal\",\"searchKey\":\"\"}").getJSONArray("model");
        // Returns an empty string for an empty list so callers can compare numbers before any
        // order exists.
        return list.length() == 0 ? "" : list.getJSONObject(0).getString("purchaseBatchOrderNum");
    }

    @Test
    public void eachSupplierOrderKeepsItsOwnRemark() throws Exception {
        OrderConfirmActivity a = confirm();
        androidx.recyclerview.widget.RecyclerView rows = a.findViewById(R.id.rv_supplier);
        // Both supplier rows must already be laid out for getChildAt to reach their remark fields.
        assertEquals(2, rows.getChildCount());
        ((EditText) rows.getChildAt(0).findViewById(R.id.order_comment)).setText("面霜请分两箱");
        ((EditText) rows.getChildAt(1).findViewById(R.id.order_comment)).setText("口红要新批次");
        // action_daifu creates the orders without paying. The next started activity is the only
        // signal waited on that creation finished.
        a.findViewById(R.id.action_daifu).performClick();
        Shop.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        java.util.Map<String, JSONObject> orders = unpaidBySupplier();
        // Row 0 belongs to the first supplier and row 1 to the outside supplier, so each remark
        // must land on its own supplier's order.
        assertEquals("面霜请分两箱", orders.get("上海丽源美妆供应链").getString("buyerMemo"));
        assertEquals("口红要新批次", orders.get("杭州初禾商贸").getString("buyerMemo"));
    }

    @Test
    public void aSecondAddressOfTheBookTakesItsPostageAndTheOrder() throws Exception {
        // Saves a second address in another province for the same account; it goes into the
        // address book but stays unselected.
        Shop.call("app/purchase/address/save", "application/x-www-form-urlencoded",
                "receiver=Chen&mobile=13900000002&province=广东省&city=广州市&area=天河区&location=体育西路 2 号");
        Intent in = new Intent().putStringArrayListExtra("ids", ids).putExtra("action", Action.PURCHASE);
        // The controller is kept so the screen can be paused and resumed after the address is
        // picked.
        org.robolectric.android.controller.ActivityController<OrderConfirmActivity> c = Robolectric.buildActivity(OrderConfirmActivity.class, in).setup();
        OrderConfirmActivity a = c.get();
        Shop.await(() -> text(a, R.id.tv_total_money).contains("1260"));
        a.findViewById(R.id.location_container).performClick();
        // The address row starts the book for a result. Its intent is taken so the book can be
        // built with the same extras.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        com.talrania.app.home.my.serv.AddressListActivity book = Robolectric.buildActivity(
                com.talrania.app.home.my.serv.AddressListActivity.class, pick).setup().get();
        Shop.await(() -> Shop.hasText(book.getWindow().getDecorView(), "广东省"));
        android.view.View row = findRowWith(book.getWindow().getDecorView(), "广东省");
        row.performClick();
        // Clicking a row in pick mode finishes the book. The test delivers no activity result
        // itself.
        assertTrue(book.isFinishing());
        // The pause-resume cycle is what makes the confirmation screen reload with the chosen
        // address and its postage.
        c.pause().resume();
        // The outside supplier's 236.00 goes to 广东省 for 18.00: 1064.00 + 236.00 + 18.00 - 50.00.
        Shop.await(() -> text(a, R.id.tv_total_money).contains("1268"));
        assertTrue(text(a, R.id.tv_total_money), text(a, R.id.tv_total_money).contains("1268"));
        // The current newest unpaid number is the baseline that tells when the new orders exist.
        String before = newestUnpaid();
        a.findViewById(R.id.action_daifu).performClick();
        Shop.await(() -> {
            try {
                // Any failing call counts as "not yet", so a transient error only lengthens the
                // wait.
                return !before.equals(newestUnpaid());
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject order = unpaidBySupplier().get("杭州初禾商贸");
        assertEquals("广东省", order.getString("province"));
        // The order keeps the postage of the chosen province, not the 10.00 of the default
        // address.
        assertEquals("18.00", order.getString("postagePrice"));
    }

    /** The list row (a direct child of a RecyclerView) that shows text s. */
    private static android.view.View findRowWith(android.view.View v, String s) {
        // A view counts as a row only if its parent is a RecyclerView and some TextView under it
        // shows s. The search is depth first and returns the first such row in child order, or
        // null.
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && Shop.hasText(v, s)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View r = findRowWith(((android.view.ViewGroup) v).getChildAt(i), s);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Signs in the trial account (never identified), puts these lines in its cart and takes their ids. */
    private void trialCart(int creams, int lipsticks) throws Exception {
        // Signing in a second seed account replaces the token that cart() stored, and signIn also
        // empties this account's cart.
        Shop.signIn("13800000003");
        // The user built from the info call is put on the application so that the app's checks
        // before payment see this account's state.
        com.talrania.app.bean.User usr = new com.talrania.app.bean.User();
        usr.fillData(new BaseJSONObject(Shop.call("app/user/infoV2", "application/json", "{}").getJSONObject("model").toString()));
        com.talrania.app.MzdkApplication.getInstance().setUsr(usr);
        Shop.buy("2001", "200101", creams);
        if (lipsticks > 0) Shop.buy("2003", "200301", lipsticks);
        // The two ids cart() collected belong to the first account and would not resolve in this
        // cart.
        ids.clear();
        JSONArray suppliers = Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}")
                .getJSONObject("model").getJSONArray("supplierList");
        for (int s = 0; s < suppliers.length(); s++) {
            ids.add(suppliers.getJSONObject(s).getJSONArray("skuList").getJSONObject(0).getString("cartDetailId"));
        }
    }

    @Test
    public void aLargeOrderWithoutARealNameAsksForTheIdCheck() throws Exception {
        // 36 x 158.00 = 5688.00, less 200.00, gives 5488.00, which is the total the confirmation
        // waits for.
        trialCart(36, 0);   // 36 x 158.00 - 200.00: the order reaches 5000.00
        OrderConfirmActivity a = confirm("5488");
        // The newest unpaid number before the click. If it is unchanged afterwards, the dialog
        // stopped the order from being created.
        String unpaid = newestUnpaid();
        a.findViewById(R.id.action_pay).performClick();
        Shop.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.talrania.app.dialog.CertificationDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.talrania.app.dialog.CertificationDialog);
        assertEquals(unpaid, newestUnpaid());
    }

    @Test
    public void anAccountOnTrialOverItsAmountGetsTheTrialDialog() throws Exception {
        trialCart(6, 4);
        OrderConfirmActivity a = confirm();
        String unpaid = newestUnpaid();
        a.findViewById(R.id.action_pay).performClick();
        // Searches the latest dialog's window when there is one and the activity's otherwise, so
        // the poll works before any dialog has opened.
        Shop.await(() -> Shop.hasText(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? a.getWindow().getDecorView()
                : org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已超过试用期限额"));
        assertTrue(Shop.hasText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已超过试用期限额￥1,000"));
        // The trial limit blocks order creation, so the newest unpaid order is the same as before.
        assertEquals(unpaid, newestUnpaid());
    }

    @Test
    public void orderListShowsTheOrdersOfItsTab() throws Exception {
        // Creates an order through the backend alone, with the same checkout, form token and
        // createV2 steps as Shop.order, so the list has something to show.
        JSONObject co = Shop.call("api/cart/checkout", "application/json",
                "{\"orderType\":\"normal\",\"ids\":[\"" + ids.get(0) + "\"]}").getJSONObject("model");
        String token = Shop.call("form/token", "application/json", "{}").getJSONObject("model").getString("idempotentToken");
        String num = Shop.call("api/order/createV2", "application/json", "{\"addressId\":\"" + co.getJSONArray("addressList")
                .getJSONObject(0).getString("id") + "\",\"randomNum\":\"" + co.getString("randomNum")
                + "\",\"remark\":\"[]\",\"type\":\"normal\",\"idempotent-token\":\"" + token + "\"}")
                .getJSONObject("model").getString("orderNums");
        // A plain AppCompatActivity hosts the fragment so the list is tested without its tab
        // screen.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        OrderListFragment f = OrderListFragment.Companion.newInstance(OrderTypeKt.ORDER_NORMAL, OrderType.DAIFU);
        // commitNow attaches the fragment at once, so getView() and refresh() work on the next
        // lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.refresh();
        assertTrue(num.startsWith("P"));
        Shop.await(() -> Shop.hasText(f.getView(), "上海丽源美妆供应链"));
        assertTrue(Shop.hasText(f.getView(), "待付款"));
        // Six pieces of one SKU are one kind of goods.
        assertTrue(Shop.hasText(f.getView(), "共1种商品"));
    }

    @SuppressWarnings("unchecked")
    private static List<OrderListBean> orders(Fragment f) {
        RefreshRecyclerView rv = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.refresh);
        return rv == null || rv.getAdapter() == null ? List.of() : ((BaseAdapter<OrderListBean>) rv.getAdapter()).getData();
    }

    /** The order list of one tab on a new screen, once its first page shows. */
    private static OrderListFragment list(OrderType type) throws InterruptedException {
        // Each call builds a new host, so the list loads fresh from the backend. If nothing
        // arrives within Shop.await's rounds the fragment is returned empty.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OrderListFragment f = OrderListFragment.Companion.newInstance(OrderTypeKt.ORDER_NORMAL, type);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Shop.await(() -> !orders(f).isEmpty());
        return f;
    }

    /**
     * Wraps the checked exception so the call can be used inside BooleanSupplier lambdas.
     */
    private static JSONObject detail(String num) {
        try {
            return Shop.call("api/order/detail", "application/x-www-form-urlencoded", "orderId=" + num);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * findViewById returns the first matching view in the tree, which is the button of the top
     * row. The positive button of the latest alert dialog then confirms the action.
     */
    private static void confirm(OrderListFragment f, int button) {
        f.getView().findViewById(button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listButtonsCancelRebuyAndDeleteAnOrder() throws Exception {
        String num = Shop.order("2004", "200401", 3);
        OrderListFragment unpaid = list(OrderType.DAIFU);
        // The new order is expected at the top of the unpaid tab, so the button clicked next acts
        // on it.
        assertEquals(num, orders(unpaid).get(0).getPurchaseBatchOrderNum());
        confirm(unpaid, R.id.action_cancel);
        // optJSONObject and optString make the poll return false instead of throwing while the
        // detail lacks the model.
        Shop.await(() -> "CANCELED".equals(detail(num).optJSONObject("model").optString("status")));
        assertEquals("已取消", detail(num).getJSONObject("model").getString("statusDescription"));

        OrderListFragment all = list(OrderType.ALL);
        assertEquals(num, orders(all).get(0).getPurchaseBatchOrderNum());
        all.getView().findViewById(R.id.action_rebuy).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(all.requireActivity()).peekNextStartedActivity()) != null);
        // Rebuying opens the main screen with "from" set to "cart" and puts the order's lines back
        // in the cart.
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("cart", next[0].getStringExtra("from"));
        // [^}]* keeps skuId and skuCount inside the same JSON object. [,}] after the 3 rules out a
        // count such as 30 or 31.
        assertTrue(Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}").toString()
                .matches(".*\"skuId\":\"200401\"[^}]*\"skuCount\":3[,}].*"));

        // A fresh list is used because the previous one still shows the order as it was before the
        // rebuy.
        confirm(list(OrderType.ALL), R.id.action_del);
        // A deleted order's detail answers with code 4004 instead of a model.
        Shop.await(() -> detail(num).optInt("code") == 4004);
        assertEquals(4004, detail(num).getInt("code"));
    }

    @Test
    public void searchListsOnlyTheOrderWithTheSearchedNumber() throws Exception {
        Shop.order("2004", "200401", 3);
        String num = Shop.order("2002", "200201", 12);
        OrderSearchActivity a = Robolectric.buildActivity(OrderSearchActivity.class, new Intent().putExtra("order_type", "normal")).setup().get();
        // The results list is the fragment in the search_order container, the same view that must
        // be visible at the end.
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.search_order);
        // The unfiltered first load answers before the search is sent, so it cannot overwrite the results.
        Shop.await(() -> orders(f).size() >= 2);
        EditText box = a.findViewById(R.id.search_view);
        box.setText(num);
        // The send action on the search box starts the search, as the keyboard's send key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Two orders shrink to one, which shows the search filtered by number.
        Shop.await(() -> orders(f).size() == 1);
        assertEquals(num, orders(f).get(0).getPurchaseBatchOrderNum());
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.search_order).getVisibility());
    }

    @Test
    public void clearingTheOrderSearchesKeepsTheGoodsSearches() throws Exception {
        // Registers the app's provider so both search screens can store and read their histories.
        Robolectric.setupContentProvider(com.talrania.app.provider.MzdkProvider.class, com.talrania.app.provider.DatabaseConstants.AUTHORITY);
        TextView goods = Robolectric.buildActivity(com.talrania.app.activity.SearchActivity.class).setup().get().findViewById(R.id.search_view_edit);
        goods.setText("Aurelle");
        // Records a goods search in the goods history before the order search history is cleared.
        goods.onEditorAction(EditorInfo.IME_ACTION_SEND);
        OrderSearchActivity a = Robolectric.buildActivity(OrderSearchActivity.class, new Intent().putExtra("order_type", "normal")).setup().get();
        EditText box = a.findViewById(R.id.search_view);
        box.setText("PO1");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Clears the order search history. The goods screen, built anew, must still list its own
        // term.
        a.findViewById(R.id.history_clear).performClick();
        android.app.Activity again = Robolectric.buildActivity(com.talrania.app.activity.SearchActivity.class).setup().get();
        assertTrue(Shop.hasText(again.getWindow().getDecorView(), "Aurelle"));
    }

    @Test
    public void aReviewedReserveOrderIsPaidFromTheReserveList() throws Exception {
        String num = Shop.reserveOrder("2002", "200201", 12);
        System.setProperty("backend.checked." + num, "1");   // sales reviewed it
        // orderPage 2 opens the reserve lists screen on its page of that index. The tab fragments
        // are found by their arguments below, not by position.
        ReserveListsActivity a = Robolectric.buildActivity(ReserveListsActivity.class, new Intent().putExtra("orderPage", 2)).setup().get();
        OrderListFragment[] tab = new OrderListFragment[1];
        Shop.await(() -> {
            // The lookup runs inside the poll because the pager may create the DAIFU tab after
            // setup returns.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getSerializable("order_type") == OrderType.DAIFU) tab[0] = (OrderListFragment) f;
            }
            return !orders(tab[0]).isEmpty();
        });
        assertEquals(num, orders(tab[0]).get(0).getPurchaseBatchOrderNum());
        // CHECKFINISH is the reviewed state, which is where the list offers the action_fukuan
        // button.
        assertEquals("CHECKFINISH", orders(tab[0]).get(0).getStatus());
        tab[0].getView().findViewById(R.id.action_fukuan).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(a).peekNextStartedActivity()) != null);
        assertEquals(PayPatternActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("reserve", next[0].getStringExtra("order_type"));
        assertEquals(1, next[0].getIntExtra("payInParamString", 0));
        // The amount passed to payment must equal the payPrice the backend's detail reports for
        // the order.
        assertEquals(detail(num).getJSONObject("model").getString("payPrice"), next[0].getStringExtra("payMoney"));
    }

    @Test
    public void aTurnedOrderListTakesAnOrderCancelledElsewhereOnReturnWithoutAFailure() throws Exception {
        String num = Shop.order("2004", "200401", 3);
        org.robolectric.android.controller.ActivityController<OrderListActivity> c = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("orderPage", 1)).setup();
        // The tag follows FragmentPagerAdapter's naming for the page at index 1 of order_pager.
        String tag = "android:switcher:" + R.id.order_pager + ":1";
        Shop.await(() -> !orders(c.get().getSupportFragmentManager().findFragmentByTag(tag)).isEmpty());
        List<Throwable> errors = new ArrayList<>();
        // The current handler is saved so the finally block can put it back after the test.
        io.reactivex.functions.Consumer<? super Throwable> appHandler = io.reactivex.plugins.RxJavaPlugins.getErrorHandler();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);   // none is set by the app: on a device such an error ends it
        java.util.Set<Runnable> pending = java.util.concurrent.ConcurrentHashMap.newKeySet();   // requests and answers on their way
        // Every task the RxJava schedulers run is wrapped, so the set holds exactly the requests
        // and answers still in flight.
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(r -> {
            Runnable[] task = new Runnable[1];
            // The one-element array lets the wrapper refer to itself. The finally removes it even
            // when the task throws.
            pending.add(task[0] = () -> { try { r.run(); } finally { pending.remove(task[0]); } });
            return task[0];
        });
        Fragment[] tab = new Fragment[1];
        try {
            // After recreate the fragment instance is new, so the lookup below repeats the search
            // by tag instead of keeping the old reference.
            c.recreate();   // the screen turned
            Shop.await(() -> !orders(tab[0] = c.get().getSupportFragmentManager().findFragmentByTag(tag)).isEmpty());
            assertEquals(num, orders(tab[0]).get(0).getPurchaseBatchOrderNum());
            Shop.await(pending::isEmpty);   // every list asked before the cancel is in, so none can bring the order back
            Shop.call("app/purchase/order/cancel", "application/x-www-form-urlencoded", "id=" + num);   // cancelled on its detail screen
            // The resume is what makes the list reload and drop the order cancelled behind its
            // back.
            c.pause().resume();
            Shop.await(() -> orders(tab[0]).stream().noneMatch(o -> num.equals(o.getPurchaseBatchOrderNum())));
        } finally {
            // Both hooks are global to the JVM, so they are reset even when an assertion fails.
            io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(null);
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(appHandler);
        }
        assertTrue(orders(tab[0]).stream().noneMatch(o -> num.equals(o.getPurchaseBatchOrderNum())));
        // "[]" is an empty list's toString, so no error from the reload reached the RxJava
        // handler.
        assertEquals("[]", errors.toString());
    }

    @Test
    public void aReserveDetailsHeaderNamesItsDepositThenItsTailAsItsLinesDo() throws Exception {
        String num = Shop.reserveOrder("2001", "200102", 6);   // the SKU's rule: a 30% deposit
        System.setProperty("backend.checked." + num, "1");
        org.robolectric.android.controller.ActivityController<OrdersDetailActivity> c = Robolectric.buildActivity(OrdersDetailActivity.class,
                new Intent().putExtra("orderNum", num)).setup();
        // Once reviewed, a reserve order first waits for its deposit.
        Shop.await(() -> "待付订金".equals(text(c.get(), R.id.status_text)));
        assertEquals("待付订金", text(c.get(), R.id.status_text));
        System.setProperty("backend.paid." + num, "1");   // the deposit's pay notice
        // Tail payment is audited per line, with the order number and SKU id joined by "-".
        Shop.call("app/platform/purchase/reserveOrder/tailPayAudit", "application/x-www-form-urlencoded", "orderNums=" + num + "-200102");
        c.pause().resume();
        // The detail's lines show the tail payment action before the header is checked.
        Shop.await(() -> Shop.hasText(c.get().getWindow().getDecorView(), "去付尾款"));
        assertEquals("待付尾款", text(c.get(), R.id.status_text));
        // While the tail is due, action_red stays hidden.
        assertEquals(android.view.View.GONE, c.get().findViewById(R.id.action_red).getVisibility());
    }

    @Test
    public void aReserveReviewedWhileAwayOffersItsPaymentInTheDetail() throws Exception {
        String num = Shop.reserveOrder("2002", "200201", 12);
        org.robolectric.android.controller.ActivityController<OrdersDetailActivity> c = Robolectric.buildActivity(OrdersDetailActivity.class,
                new Intent().putExtra("orderNum", num)).setup();
        Shop.await(() -> "待审核".equals(text(c.get(), R.id.status_text)));
        // While the order awaits review, the detail offers no payment button.
        assertEquals(android.view.View.GONE, c.get().findViewById(R.id.action_red).getVisibility());
        System.setProperty("backend.checked." + num, "1");   // sales reviewed it
        // The review was recorded in the backend, so only the resume makes the detail reload and
        // show it.
        c.pause().resume();
        Shop.await(() -> "待付订金".equals(text(c.get(), R.id.status_text)));
        assertEquals(android.view.View.VISIBLE, c.get().findViewById(R.id.action_red).getVisibility());
        assertEquals("去付款", text(c.get(), R.id.action_red));
    }

    /** One line of a detail's parcel, with that status code and text. */
    private static com.talrania.app.bean.OrderSkuBean line(String status, String text) {
        // Only the status code and its text vary between the lines. Price, SKU and the other
        // positional fields are fixed.
        return new com.talrania.app.bean.OrderSkuBean(false, 0.0, "2004", "s-1", "", 152.0, 152.0, "n-1", 0, 1, "", "50ml", "Mintura",
                "", status, text, "", "", "NORMAL", "n-1", false, false, 152.0, null, null, null, null);
    }

    @Test
    public void aLineRowReusedAfterABalanceDueLineOffersTheReceiptAgain() throws Exception {
        // The detail activity of a real order only supplies the context the adapter needs.
        OrdersDetailActivity d = Robolectric.buildActivity(OrdersDetailActivity.class,
                new Intent().putExtra("orderNum", Shop.order("2004", "200401", 3))).setup().get();
        OrderSkuAdapter skus = new OrderSkuAdapter(d, 0, false, 0.0, new ArrayList<>());
        // A FrameLayout serves as the parent, and view type 0 is the adapter's line row.
        com.chad.library.adapter.base.BaseViewHolder row = skus.onCreateViewHolder(new android.widget.FrameLayout(d), 0);
        skus.onBindViewHolder(row, line("WAITTAILPAY", "待付尾款"));
        assertEquals("去付尾款", ((TextView) row.getView(R.id.action_receive)).getText().toString());
        skus.onBindViewHolder(row, line("UNRECEIVED", "待收货"));   // the same row, reused for a line waiting for receipt
        // Binding the same holder again must rewrite the button text. Otherwise a recycled row
        // would keep the tail payment label.
        assertEquals("确认收货", ((TextView) row.getView(R.id.action_receive)).getText().toString());
    }

    @Test
    public void aTurnedScreenKeepsOneConfirmation() throws Exception {
        Intent in = new Intent().putStringArrayListExtra("ids", ids).putExtra("action", Action.PURCHASE);
        org.robolectric.android.controller.ActivityController<OrderConfirmActivity> c = Robolectric.buildActivity(OrderConfirmActivity.class, in).setup();
        // recreate restores the fragments the manager held before the turn.
        c.recreate();
        int shown = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderConfirmFragment) shown++;
        }
        // Exactly one OrderConfirmFragment must remain. A second one would mean the screen added a
        // new fragment on top of the restored one.
        assertEquals(1, shown);
    }
}
