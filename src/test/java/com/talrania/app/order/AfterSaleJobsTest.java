/*
 * Robolectric tests drive the order detail, logistics and refund screens against the test backend,
 * each starting from an order placed by a signed-in shop user. Setup places a fresh order and sets
 * system properties, keyed by its number, for payment and shipment. Each test acts on a screen,
 * waits for the screen to finish or show some text, then queries the backend's order detail or
 * refund list to confirm what was stored. The refund checks take the first entry of the refund
 * list as the request just filed, and refund forms are opened with the order number plus a
 * sub-order suffix such as -200401.
 */
package com.talrania.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.TuikuanReserveApplyActivity;
import com.talrania.app.activity.WxLogisticsTrackActivity;
import com.talrania.app.widget.OrderItemView;
import com.talrania.app.widget.PhotoUploadView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Order detail with receipt confirmation, logistics, and the refund forms against shipped and paid orders. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest {
    /**
     * Number of the order placed before each test. Sub-order references append the second argument
     * of Shop.order, for example num + "-200401".
     */
    private String num;

    @Before
    public void shippedOrder() throws Exception {
        Shop.signIn();
        num = Shop.order("2004", "200401", 3);
        System.setProperty("backend.paid." + num, "1");
        // The shipment value joins a carrier name and a tracking number with a semicolon. The
        // detail test waits for that tracking number on screen.
        System.setProperty("backend.ship." + num, "顺丰速运;SF1234567");
    }

    /**
     * Fetches the detail again on every call, sending orderId form-encoded and returning the model
     * object, so the polls below see status changes.
     */
    private JSONObject detail() throws Exception {
        return Shop.call("api/order/detail", "application/x-www-form-urlencoded", "orderId=" + num).getJSONObject("model");
    }

    @Test
    public void detailShowsTheShippedOrderAndConfirmsReceipt() throws Exception {
        OrdersDetailActivity a = Robolectric.buildActivity(OrdersDetailActivity.class, new Intent().putExtra("orderNum", num)).setup().get();
        // The screen counts as loaded once either the tracking number or a logistics event is
        // shown.
        Shop.await(() -> Shop.hasText(a.getWindow().getDecorView(), "SF1234567")
                || Shop.hasText(a.getWindow().getDecorView(), "已揽收"));
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), num));
        // Receipt is confirmed for the sub-order. The status is then polled until its description
        // reads "已完成", and a fetch that throws counts as not done yet.
        a.confirmShouhuo(num + "-200401");
        Shop.await(() -> {
            try {
                return "已完成".equals(detail().getString("statusDescription"));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("RECEIVED", detail().getString("status"));
    }

    @Test
    public void logisticsScreenShowsTheParcelEvents() throws Exception {
        // The logistics id is read from the first parcel of the detail, which exists because of
        // the shipment property set in setup.
        String logisticsId = detail().getJSONArray("parcel").getJSONObject(0).getJSONObject("logistics").getString("logisticsId");
        Intent in = new Intent().putExtra("logisticsIds", logisticsId).putExtra("logisticsCompanyName", "顺丰速运");
        WxLogisticsTrackActivity a = Robolectric.buildActivity(WxLogisticsTrackActivity.class, in).setup().get();
        Shop.await(() -> Shop.hasText(a.getWindow().getDecorView(), "已揽收"));
        // The event text is prefixed with the carrier name and a space.
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), "顺丰速运 已揽收"));
    }

    @Test
    public void refundFormChecksEachFieldThenSendsTheRequestWithPhotos() throws Exception {
        TuikuanApplyActivity a = Robolectric.buildActivity(TuikuanApplyActivity.class,
                new Intent().putExtra("orderNum", num + "-200401")).setup().get();
        // Submit runs only after the order number appears, so validation works on a loaded form.
        Shop.await(() -> ((TextView) a.findViewById(R.id.tv_order_num)).getText().length() > 0);
        // Each submit must toast the first missing field, and the matching fill then supplies it,
        // so the checks run in the order type, description, amount, count. The count is cleared
        // first so the fourth check has something missing.
        String[] expected = {"请选择售后类型", "请输入售后说明", "请输入售后金额", "请输入售后数量"};
        Runnable[] fill = {
                () -> ((TextView) a.findViewById(R.id.apply_reason)).setText("退货退款"),
                () -> ((EditText) a.findViewById(R.id.ed_shouhou_desc)).setText("包装破损"),
                () -> ((EditText) a.findViewById(R.id.fl_refund_money)).setText("199.00"),
                () -> ((EditText) a.findViewById(R.id.item_sku_number)).setText("1")};
        ((EditText) a.findViewById(R.id.item_sku_number)).setText("");
        for (int i = 0; i < expected.length; i++) {
            a.findViewById(R.id.action_submit).performClick();
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        a.findViewById(R.id.action_submit).performClick();
        // With all four fields filled but no photo, the error asks for at least 1 photo, formatted
        // into the string resource.
        assertEquals(a.getString(R.string.error_upload_photo_noenough, 1), ShadowToast.getTextOfLatestToast());

        ((PhotoUploadView) a.findViewById(R.id.photo_upload)).bindPhoto("/tmp/p.jpg", "https://img.shop.example/upload/p.jpg");
        // bindPhoto gives a local path and an uploaded URL. With the photo bound, submit goes
        // through and the form finishes.
        a.findViewById(R.id.action_submit).performClick();
        Shop.await(a::isFinishing);
        JSONObject refund = Shop.call("api/order/refund/getOrderRefundListV2", "application/json", "{}")
                .getJSONArray("model").getJSONObject(0);
        // The stored request holds the sub-order number, the typed amount as text and the uploaded
        // URL in picUrls.
        assertEquals(num + "-200401", refund.getString("purchaseSubOrderNum"));
        assertEquals("199.00", refund.getString("applyMoney"));
        assertEquals("https://img.shop.example/upload/p.jpg", refund.getString("picUrls"));

        com.talrania.app.home.my.serv.OrderTuikuanActivity list =
                Robolectric.buildActivity(com.talrania.app.home.my.serv.OrderTuikuanActivity.class).setup().get();
        // The list counts as loaded once the new request's refundNum is on screen.
        Shop.await(() -> Shop.hasText(list.getWindow().getDecorView(), refund.optString("refundNum")));
        assertTrue(Shop.hasText(list.getWindow().getDecorView(), "审批中"));
        assertTrue(Shop.hasText(list.getWindow().getDecorView(), "售后类型：售后中"));

        // The detail of an outside supplier's request offers to withdraw it while it waits for approval.
        TuikuanDetailActivity d = Robolectric.buildActivity(TuikuanDetailActivity.class, new Intent()
                .putExtra("refundId", refund.getString("refundId")).putExtra("type", "order").putExtra("isExternalSupplier", "Y")).setup().get();
        // The withdraw button is waited for because it appears once the detail loads for this
        // pending request from an outside supplier.
        Shop.await(() -> d.findViewById(R.id.tv_cancel).getVisibility() == android.view.View.VISIBLE);
        // The type chosen in the form, not the description typed under it.
        assertEquals("退货退款", ((TextView) d.findViewById(R.id.tv_refund_type)).getText().toString());
        // Withdrawing hides the button and leaves the request in status CANCEL.
        d.findViewById(R.id.tv_cancel).performClick();
        Shop.await(() -> d.findViewById(R.id.tv_cancel).getVisibility() != android.view.View.VISIBLE);
        assertEquals("CANCEL", Shop.call("api/order/refund/getOrderRefundListV2", "application/json", "{}")
                .getJSONArray("model").getJSONObject(0).getString("refundStatus"));
    }

    @Test
    public void postageRefundIsOfferedOnAPaidOrderAndChecksItsForm() throws Exception {
        String small = Shop.order("2003", "200301", 4);   // 236.00 goods, 10.00 postage
        // This order is only paid, not shipped, which is the state in which the detail offers the
        // postage refund.
        System.setProperty("backend.paid." + small, "1");
        OrdersDetailActivity a = Robolectric.buildActivity(OrdersDetailActivity.class, new Intent().putExtra("orderNum", small)).setup().get();
        Shop.await(() -> a.findViewById(R.id.tv_freight_apply).getVisibility() == android.view.View.VISIBLE);
        a.findViewById(R.id.tv_freight_apply).performClick();
        // The intent the detail just started must open the postage form with the postage, 10.00,
        // in orderFreight.
        Intent[] next = {org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()};
        Intent form = next[0];
        assertEquals(TuikuanApplyFreightActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("10.00", form.getStringExtra("orderFreight"));

        // The form is built from that same intent. The prefilled amount is cleared so the amount
        // check runs first.
        TuikuanApplyFreightActivity f = Robolectric.buildActivity(TuikuanApplyFreightActivity.class, form).setup().get();
        ((EditText) f.findViewById(R.id.fl_refund_money)).setText("");
        f.findViewById(R.id.action_submit).performClick();
        assertEquals("请输入售后金额", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.fl_refund_money)).setText("10.00");
        f.findViewById(R.id.action_submit).performClick();
        // This form checks the amount before the description, the reverse of the goods refund
        // form.
        assertEquals("请输入售后说明", ShadowToast.getTextOfLatestToast());
        ((EditText) f.findViewById(R.id.ed_shouhou_desc)).setText("运费多收");
        f.findViewById(R.id.action_submit).performClick();
        Shop.await(f::isFinishing);
        JSONObject refund = Shop.call("api/order/refund/getOrderRefundListV2", "application/json", "{}").getJSONArray("model").getJSONObject(0);
        assertEquals(small, refund.getString("orderNum"));
        assertEquals("10.00", refund.getString("applyMoney"));
        // The refund list's row names the type of the request, not the description typed in the form.
        com.talrania.app.home.my.serv.OrderTuikuanActivity list =
                Robolectric.buildActivity(com.talrania.app.home.my.serv.OrderTuikuanActivity.class).setup().get();
        Shop.await(() -> Shop.hasText(list.getWindow().getDecorView(), "售后类型:"));
        // The list labels this request as a postage refund.
        assertTrue(Shop.hasText(list.getWindow().getDecorView(), "售后类型:运费退款"));
        // The postage is asked back once: the detail no longer offers it.
        OrdersDetailActivity again = Robolectric.buildActivity(OrdersDetailActivity.class, new Intent().putExtra("orderNum", small)).setup().get();
        Shop.await(() -> Shop.hasText(again.getWindow().getDecorView(), small));
        // The button must be GONE, not just invisible, after one postage request.
        assertEquals(android.view.View.GONE, again.findViewById(R.id.tv_freight_apply).getVisibility());
    }

    @Test
    public void theCountStepperStartsFromAnEmptyCount() throws Exception {
        TuikuanApplyActivity a = Robolectric.buildActivity(TuikuanApplyActivity.class,
                new Intent().putExtra("orderNum", num + "-200401")).setup().get();
        Shop.await(() -> ((TextView) a.findViewById(R.id.tv_order_num)).getText().length() > 0);
        ((TextView) a.findViewById(R.id.apply_reason)).setText("退货退款");
        // With an empty count, the up button gives "1", so an empty count steps up as if it were
        // 0.
        a.findViewById(R.id.item_sku_number_up).performClick();
        assertEquals("1", ((EditText) a.findViewById(R.id.item_sku_number)).getText().toString());
    }

    @Test
    public void aPriceDifferenceRefundAsksForNoPieces() throws Exception {
        TuikuanApplyActivity a = Robolectric.buildActivity(TuikuanApplyActivity.class,
                new Intent().putExtra("orderNum", num + "-200401")).setup().get();
        Shop.await(() -> ((TextView) a.findViewById(R.id.tv_order_num)).getText().length() > 0);
        ((TextView) a.findViewById(R.id.apply_reason)).setText("退差价");
        ((EditText) a.findViewById(R.id.ed_shouhou_desc)).setText("降价补差");
        ((EditText) a.findViewById(R.id.fl_refund_money)).setText("20.00");
        ((EditText) a.findViewById(R.id.item_sku_number)).setText("0");
        ((PhotoUploadView) a.findViewById(R.id.photo_upload)).bindPhoto("/tmp/d.jpg", "https://img.shop.example/upload/d.jpg");
        // A price-difference request with count 0 passes the form checks and is stored with
        // refundCount 0 and the typed amount.
        a.findViewById(R.id.action_submit).performClick();
        Shop.await(a::isFinishing);
        JSONObject refund = Shop.call("api/order/refund/getOrderRefundListV2", "application/json", "{}").getJSONArray("model").getJSONObject(0);
        assertEquals(0, refund.getInt("refundCount"));
        assertEquals("20.00", refund.getString("applyMoney"));
    }

    @Test
    public void reserveRefundFormChecksItsFieldsThenFilesTheRequest() throws Exception {
        String reserve = Shop.reserveOrder("2002", "200201", 12);
        // A reserve order is given both the checked and the paid property before its refund form
        // opens.
        System.setProperty("backend.checked." + reserve, "1");
        System.setProperty("backend.paid." + reserve, "1");
        TuikuanReserveApplyActivity a = Robolectric.buildActivity(TuikuanReserveApplyActivity.class,
                new Intent().putExtra("orderNum", reserve + "-200201")).setup().get();
        OrderItemView order = a.findViewById(R.id.order_item);
        // Submit waits until the order item has SKU rows, so the form has loaded.
        Shop.await(() -> !order.getSkuItemViews().isEmpty());
        a.findViewById(R.id.action_submit).performClick();
        // Only the missing reason is checked. After that, the reason, description and photo are
        // enough to file, with no amount or count typed.
        assertEquals(a.getString(R.string.error_apply_reason_empty), Shop.toast());
        ((TextView) a.findViewById(R.id.apply_reason)).setText("缺货退款");
        ((EditText) a.findViewById(R.id.reason_description)).setText("厂家断货");
        ((PhotoUploadView) a.findViewById(R.id.photo_upload)).bindPhoto("/tmp/r.jpg", "https://img.shop.example/upload/r.jpg");
        a.findViewById(R.id.action_submit).performClick();
        Shop.await(a::isFinishing);
        JSONObject refund = Shop.call("api/order/refund/getOrderRefundListV2", "application/json", "{}").getJSONArray("model").getJSONObject(0);
        assertEquals(reserve + "-200201", refund.getString("purchaseSubOrderNum"));
        // The amount asked for defaults to what the sub-order paid.
        assertEquals(refund.getString("payPrice"), refund.getString("applyMoney"));
        // The reason chosen in the form is stored as refundCause.
        assertEquals("缺货退款", refund.getString("refundCause"));
    }
}
