package com.talrania.app.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Bills of paid orders, invoiceable orders with their sums, a personal invoice application and the history. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {
    private final ArrayList<String> nums = new ArrayList<>();

    @Before
    public void finishedOrders() throws Exception {
        Shop.signIn();
        for (String[] g : new String[][]{{"2004", "200401", "3"}, {"2001", "200101", "6"}}) {
            String num = Shop.order(g[0], g[1], Integer.parseInt(g[2]));
            System.setProperty("backend.paid." + num, "1");
            System.setProperty("backend.ship." + num, "中通快递;ZT1");
            Shop.call("app/purchase/order/receive", "application/x-www-form-urlencoded", "id=" + num);
            nums.add(num);
        }
    }

    private JSONArray invoiceable() throws Exception {
        return Shop.call("app/invoice/order/index", "application/x-www-form-urlencoded", "suppliersId=301&currentPage=1").getJSONArray("model");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void billsListThePaidOrders() throws Exception {
        BillListActivity a = Robolectric.buildActivity(BillListActivity.class,
                new Intent().putExtra("action", com.talrania.app.bean.Action.USER)).setup().get();
        String deal = "流水号：D" + Shop.call("api/order/detail", "application/x-www-form-urlencoded", "orderId=" + nums.get(1))
                .getJSONObject("model").getString("id");
        Shop.await(() -> Shop.hasText(a.getWindow().getDecorView(), deal));
        assertTrue(Shop.hasText(a.getWindow().getDecorView(), deal));
    }

    @Test
    public void invoiceableSumsFollowTheSelectionAndOpenTheApplication() throws Exception {
        JSONArray rows = invoiceable();
        double all = 0;
        for (int i = 0; i < rows.length(); i++) all += rows.getJSONObject(i).getDouble("canInvoiceMoney");
        ReceiptListActivity a = Robolectric.buildActivity(ReceiptListActivity.class).setup().get();
        double expectedAll = all;
        Shop.await(() -> text(a, R.id.total_receipt_tv1).endsWith(Utils.formatMoney(expectedAll)));
        assertEquals("可开票金额：¥" + Utils.formatMoney(all), text(a, R.id.total_receipt_tv1));
        assertEquals("¥0.00", text(a, R.id.total_receipt_tv3));
        a.findViewById(R.id.total_receipt_tv2).performClick();
        assertEquals(null, shadowOf(a).peekNextStartedActivity());

        a.getWindow().getDecorView().findViewById(R.id.receipt_check_layout).performClick();
        assertEquals("¥" + Utils.formatMoney(rows.getJSONObject(0).getDouble("canInvoiceMoney")), text(a, R.id.total_receipt_tv3));
        a.findViewById(R.id.total_receipt_tv2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ApplyReceiptActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getParcelableArrayListExtra("extraList").size());
    }

    @Test
    public void aPersonalInvoiceIsAppliedForAndShowsInTheHistory() throws Exception {
        JSONArray rows = invoiceable();
        ArrayList<InvoiceEntity> chosen = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < rows.length(); i++) {
            if (nums.contains(rows.getJSONObject(i).getString("purchaseBatchOrderNum"))) {
                chosen.add(new InvoiceEntity(rows.getJSONObject(i)));
                sum += rows.getJSONObject(i).getDouble("canInvoiceMoney");
            }
        }
        assertEquals(2, chosen.size());
        ApplyReceiptActivity a = Robolectric.buildActivity(ApplyReceiptActivity.class,
                new Intent().putParcelableArrayListExtra("extraList", chosen)).setup().get();
        Shop.await(() -> false);
        assertEquals("￥" + Utils.formatMoney(sum), text(a, R.id.receipt_total_money));
        ((EditText) a.findViewById(R.id.content3)).setText("Lina Beauty Shop");
        ((EditText) a.findViewById(R.id.content4)).setText("Lina Zhang");
        ((EditText) a.findViewById(R.id.content5)).setText("13800000001");
        ((EditText) a.findViewById(R.id.content7)).setText("漕溪北路 1 号");
        a.findViewById(R.id.layout6).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddressAreaPickActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("province", "上海市").putExtra("city", "上海市").putExtra("area", "徐汇区"));
        a.findViewById(R.id.apply_receipt_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_confirm).performClick();
        Shop.await(a::isFinishing);
        assertTrue(a.isFinishing());

        ReceiptHistoryActivity h = Robolectric.buildActivity(ReceiptHistoryActivity.class).setup().get();
        Shop.await(() -> Shop.hasText(h.getWindow().getDecorView(), "申请中"));
        assertTrue(Shop.hasText(h.getWindow().getDecorView(), "¥" + Utils.formatMoney(sum)));
        for (int i = 0; i < invoiceable().length(); i++) {
            assertTrue(!nums.contains(invoiceable().getJSONObject(i).getString("purchaseBatchOrderNum")));
        }
    }
}
