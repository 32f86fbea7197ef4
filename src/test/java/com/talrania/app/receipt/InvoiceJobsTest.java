/*
 * Drives the bill, invoice list, invoice form and invoice history screens under Robolectric
 * against a signed-in shop. Before each test two orders are placed, flagged paid and shipped
 * through system properties, and received, so they can be invoiced; nums keeps their numbers.
 * Tests read the shop's answers through Shop.call to work out expected text and sums, wait with
 * Shop.await for screens that load asynchronously, and pass results between screens with the
 * shadow activity's started intents and receiveResult.
 */
package com.talrania.app.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.talrania.app.R;
import com.talrania.app.activity.AddressAreaPickActivity;
import com.talrania.app.bean.InvoiceEntity;
import com.talrania.app.home.my.commodity.ReceiptHistoryActivity;
import com.talrania.app.home.my.commodity.ReceiptListActivity;
import com.talrania.app.home.my.serv.BillListActivity;
import com.talrania.app.order.Shop;
import com.talrania.app.util.Utils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** Bills of paid orders and reserve orders, invoiceable orders with their sums, personal and company invoice applications, the history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {
    /**
     * Numbers of the two orders finished in finishedOrders, in placing order.
     */
    private final ArrayList<String> nums = new ArrayList<>();

    @Before
    public void finishedOrders() throws Exception {
        Shop.signIn();
        // Each entry is goods id, SKU id and quantity; the quantity is parsed from its string.
        for (String[] g : new String[][]{{"2004", "200401", "3"}, {"2001", "200101", "6"}}) {
            String num = Shop.order(g[0], g[1], Integer.parseInt(g[2]));
            System.setProperty("backend.paid." + num, "1");
            // The ship flag holds carrier and tracking number separated by a semicolon.
            System.setProperty("backend.ship." + num, "中通快递;ZT1");
            // Receiving the order after it is paid and shipped is what finishes it, so it shows up
            // as invoiceable.
            Shop.call("app/purchase/order/receive", "application/x-www-form-urlencoded", "id=" + num);
            nums.add(num);
        }
    }

    private JSONArray invoiceable() throws Exception {
        // First page of invoiceable orders for supplier 301, read straight from the shop to
        // compute expected amounts.
        return Shop.call("app/invoice/order/index", "application/x-www-form-urlencoded", "suppliersId=301&currentPage=1").getJSONArray("model");
    }

    /**
     * Reads the text shown in a TextView of the given activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void billsListThePaidOrders() throws Exception {
        BillListActivity a = Robolectric.buildActivity(BillListActivity.class,
                new Intent().putExtra("action", com.talrania.app.bean.Action.USER)).setup().get();
        // The bill shows the deal number as "流水号：D" followed by the order's detail id, here of the
        // second order.
        String deal = "流水号：D" + Shop.call("api/order/detail", "application/x-www-form-urlencoded", "orderId=" + nums.get(1))
                .getJSONObject("model").getString("id");
        Shop.await(() -> Shop.hasText(a.getWindow().getDecorView(), deal));
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), deal));
    }

    @Test
    public void invoiceableSumsFollowTheSelectionAndOpenTheApplication() throws Exception {
        JSONArray rows = invoiceable();
        double all = 0;
        // Adds up every invoiceable row's amount; the list screen's total must show this sum.
        for (int i = 0; i < rows.length(); i++) all += rows.getJSONObject(i).getDouble("canInvoiceMoney");
        ReceiptListActivity a = Robolectric.buildActivity(ReceiptListActivity.class).setup().get();
        // A copy of the sum that the lambda can capture, since all is reassigned in the loop.
        double expectedAll = all;
        Shop.await(() -> text(a, R.id.total_receipt_tv1).endsWith(Utils.formatMoney(expectedAll)));
        assertEquals("可开票金额：¥" + Utils.formatMoney(all), text(a, R.id.total_receipt_tv1));
        // Nothing is selected yet, so the selected total reads ¥0.00.
        assertEquals("¥0.00", text(a, R.id.total_receipt_tv3));
        a.findViewById(R.id.total_receipt_tv2).performClick();
        // With nothing selected, tapping apply must not start the form.
        assertEquals(null, shadowOf(a).peekNextStartedActivity());

        // findViewById returns the first matching view, so this checks the first row only.
        a.getWindow().getDecorView().findViewById(R.id.receipt_check_layout).performClick();
        // After checking the first row the selected total equals that row's invoiceable amount.
        assertEquals("¥" + Utils.formatMoney(rows.getJSONObject(0).getDouble("canInvoiceMoney")), text(a, R.id.total_receipt_tv3));
        a.findViewById(R.id.total_receipt_tv2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ApplyReceiptActivity.class.getName(), next.getComponent().getClassName());
        // The form receives exactly the one checked row in its extraList.
        assertEquals(1, next.getParcelableArrayListExtra("extraList").size());
    }

    @Test
    public void aPersonalInvoiceIsAppliedForAndShowsInTheHistory() throws Exception {
        JSONArray rows = invoiceable();
        ArrayList<InvoiceEntity> chosen = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < rows.length(); i++) {
            // Only rows of this test's two orders are kept, so leftover invoiceable orders do not
            // change the sum.
            if (nums.contains(rows.getJSONObject(i).getString("purchaseBatchOrderNum"))) {
                chosen.add(new InvoiceEntity(rows.getJSONObject(i)));
                sum += rows.getJSONObject(i).getDouble("canInvoiceMoney");
            }
        }
        assertEquals(2, chosen.size());
        ApplyReceiptActivity a = Robolectric.buildActivity(ApplyReceiptActivity.class,
                new Intent().putParcelableArrayListExtra("extraList", chosen)).setup().get();
        awaitLastInvoice(a);
        assertEquals("￥" + Utils.formatMoney(sum), text(a, R.id.receipt_total_money));
        // The form opens on the type of the last invoice applied for: pick the personal one.
        pickType(a, 0);
        ((EditText) a.findViewById(R.id.content3)).setText("Lina Beauty Shop");
        ((EditText) a.findViewById(R.id.content4)).setText("Lina Zhang");
        ((EditText) a.findViewById(R.id.content5)).setText("13800000001");
        ((EditText) a.findViewById(R.id.content7)).setText("漕溪北路 1 号");
        // Location permission is granted before the area row is tapped, since that tap opens the
        // area picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        a.findViewById(R.id.layout6).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddressAreaPickActivity.class.getName(), pick.getComponent().getClassName());
        // Hands the picker's province, city and district back to the form as its result.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("province", "上海市").putExtra("city", "上海市").putExtra("area", "徐汇区"));
        // Applying first asks for confirmation; the list screen opens only after the dialog's
        // confirm button.
        a.findViewById(R.id.apply_receipt_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_confirm).performClick();
        Intent[] done = new Intent[1];
        Shop.await(() -> (done[0] = shadowOf(a).getNextStartedActivity()) != null
                && ReceiptListActivity.class.getName().equals(done[0].getComponent().getClassName()));
        assertEquals(ReceiptListActivity.class.getName(), done[0].getComponent().getClassName());

        ReceiptHistoryActivity h = Robolectric.buildActivity(ReceiptHistoryActivity.class).setup().get();
        // The new invoice shows as "applying" with the summed amount of the two orders.
        Shop.await(() -> Shop.hasText(h.getWindow().getDecorView(), "申请中"));
        assertTrue(Shop.hasText(h.getWindow().getDecorView(), "¥" + Utils.formatMoney(sum)));
        // The row's two order numbers stand one under the other, not run together.
        TextView n0 = com.talrania.app.home.my.Me.find(h.getWindow().getDecorView(), nums.get(0));
        TextView n1 = com.talrania.app.home.my.Me.find(h.getWindow().getDecorView(), nums.get(1));
        // The vertical gap between the two order numbers' parents must be at least one line's
        // height, so they sit on separate lines.
        assertTrue(Math.abs(((android.view.View) n1.getParent()).getTop() - ((android.view.View) n0.getParent()).getTop()) >= n0.getHeight());
        // Once applied for, neither order may be invoiceable any longer.
        for (int i = 0; i < invoiceable().length(); i++) {
            assertTrue(!nums.contains(invoiceable().getJSONObject(i).getString("purchaseBatchOrderNum")));
        }
    }

    @Test
    public void aMonthPickedWhileAnotherSuppliersPageLoadsIsWhatTheListShows() throws Exception {
        // An order of supplier 2002 is finished the same way, so the supplier list offers a second
        // supplier.
        String other = Shop.order("2002", "200201", 12);   // a finished order of the other supplier
        System.setProperty("backend.paid." + other, "1");
        System.setProperty("backend.ship." + other, "中通快递;ZT1");
        Shop.call("app/purchase/order/receive", "application/x-www-form-urlencoded", "id=" + other);
        ReceiptListActivity a = Robolectric.buildActivity(ReceiptListActivity.class).setup().get();
        android.view.ViewGroup list = a.findViewById(R.id.receipt_recyclerview);
        Shop.await(() -> list.getChildCount() > 0);
        a.findViewById(R.id.receipt_supplier_layout).performClick();
        android.view.ViewGroup suppliers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_list_container);
        String shown = text(a, R.id.supplierTv);
        for (int i = 0; i < suppliers.getChildCount(); i++) {
            // Taps each supplier except the one shown, starting a reload of that supplier's page.
            if (!Shop.hasText(suppliers.getChildAt(i), shown)) suppliers.getChildAt(i).performClick();
        }
        // before that supplier's page is answered: a month without orders
        a.findViewById(R.id.receipt_time_select_layout).performClick();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // Picks January 2020 right away, before the supplier's page arrives, so the two loads
        // overlap.
        a.onSelectDate(java.util.Arrays.asList(day.parse("2020-01-01"), day.parse("2020-01-31")));
        Shop.await(() -> "无可开票订单".equals(Shop.toast()));
        // The month's "no invoiceable orders" answer must be what the list shows: no rows, even if
        // the supplier's page answers later.
        assertEquals(0, list.getChildCount());
    }

    /** Waits until the form has loaded the last invoice applied for: it then labels the fields of that type with hints. */
    private static void awaitLastInvoice(ApplyReceiptActivity a) throws InterruptedException {
        // Each entry in the type list is assumed to be a direct child of the popup's container, in
        // the order the list shows them.
        Shop.await(() -> ((EditText) a.findViewById(R.id.content3)).getHint() != null);
        assertTrue(((EditText) a.findViewById(R.id.content3)).getHint() != null);
    }

    /** Chooses an invoice type in the form's type list (0 personal, 1 company, 2 special company). */
    private static void pickType(ApplyReceiptActivity a, int type) {
        // Opening the type row shows the popup, which is then fetched as the application's latest
        // popup window.
        a.findViewById(R.id.apply_type_layout).performClick();
        android.widget.PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.view.ViewGroup) types.getContentView().findViewById(R.id.pop_list_container)).getChildAt(type).performClick();
    }

    @Test
    public void reserveBillsListThePaidReserveOrders() throws Exception {
        String num = Shop.reserveOrder("2002", "200201", 12);
        // The reserve order is marked checked and paid so that it counts as a paid reserve order.
        System.setProperty("backend.checked." + num, "1");
        System.setProperty("backend.paid." + num, "1");
        String deal = "流水号：D" + Shop.call("api/order/detail", "application/x-www-form-urlencoded", "orderId=" + num)
                .getJSONObject("model").getString("id");
        BillListActivity a = Robolectric.buildActivity(BillListActivity.class,
                new Intent().putExtra("action", com.talrania.app.bean.Action.USER).putExtra("orderPage", 1)).setup().get();
        Shop.await(() -> Shop.hasText(a.getWindow().getDecorView(), deal));
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), deal));
        // Spot bills leave reserve orders out.
        assertTrue(!Shop.call("app/purchase/dealInfo/indexV5", "application/json", "{}").toString().contains(num));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the screen saves the template to the album, which decodes it
    public void aCompanyInvoiceSavesTheProxyTemplateAndSendsTheScans() throws Exception {
        JSONArray rows = invoiceable();
        ArrayList<InvoiceEntity> chosen = new ArrayList<>();
        // One invoiceable row is enough for a company invoice.
        chosen.add(new InvoiceEntity(rows.getJSONObject(0)));
        ApplyReceiptActivity form = Robolectric.buildActivity(ApplyReceiptActivity.class,
                new Intent().putParcelableArrayListExtra("extraList", chosen)).setup().get();
        awaitLastInvoice(form);
        pickType(form, 1);
        ((EditText) form.findViewById(R.id.content3)).setText("丽娜美妆有限公司");
        ((EditText) form.findViewById(R.id.content4)).setText("91310104MA1FR0000X");
        // For a company type, apply skips the confirm dialog and opens the company confirmation
        // screen with the form's data.
        form.findViewById(R.id.apply_receipt_btn).performClick();
        Intent in = shadowOf(form).getNextStartedActivity();
        assertEquals(EnterpriseReceiptConfirmActivity.class.getName(), in.getComponent().getClassName());
        // Storage permission is needed to save the template to the album, and location permission
        // for the address picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        EnterpriseReceiptConfirmActivity a = Robolectric.buildActivity(EnterpriseReceiptConfirmActivity.class, in).setup().get();
        // Saving the proxy template must report "proxy template saved to album".
        a.findViewById(R.id.describe2_btn).performClick();
        Shop.await(() -> "委托书模板已保存到相册".equals(Shop.toast()));
        assertEquals("委托书模板已保存到相册", Shop.toast());

        // Each pair is the view that opens the image picker and the view that shows the chosen
        // scan.
        int[][] slots = {{R.id.image1, R.id.image_content1}, {R.id.image2, R.id.image_content2}};
        for (int[] slot : slots) {
            a.findViewById(slot[0]).performClick();
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            // The picker's result carries the chosen image as a File under imageResult.
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("imageResult", File.createTempFile("scan", ".jpg")));
            ImageView scan = a.findViewById(slot[1]);
            // The scan's view gets a tag once the image is handled; waiting for it keeps the two
            // uploads in order.
            Shop.await(() -> scan.getTag() != null);
        }
        ((EditText) a.findViewById(R.id.content4)).setText("Lina Zhang");
        ((EditText) a.findViewById(R.id.content5)).setText("13800000001");
        ((EditText) a.findViewById(R.id.content7)).setText("漕溪北路 1 号");
        a.findViewById(R.id.add_address_tv).performClick();
        Intent area = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(area, Activity.RESULT_OK,
                new Intent().putExtra("province", "上海市").putExtra("city", "上海市").putExtra("area", "徐汇区"));
        // Submitting shows a confirm dialog; its confirm button sends the application and then
        // opens the list screen.
        a.findViewById(R.id.bottom_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        Intent[] next = new Intent[1];
        Shop.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null
                && ReceiptListActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(ReceiptListActivity.class.getName(), next[0].getComponent().getClassName());
        // The newest invoice is read from the shop: its type, company number and uploaded proxy
        // scan must match what was entered.
        org.json.JSONObject invoice = Shop.call("app/invoice/index", "application/json", "{}").getJSONArray("model").getJSONObject(0);
        assertEquals("COMMONCOMPANY", invoice.getString("invoiceType"));
        assertEquals("91310104MA1FR0000X", invoice.getString("companyNum"));
        assertTrue(invoice.getString("proxyScan").startsWith("https://img.shop.example/upload/"));
    }
}
