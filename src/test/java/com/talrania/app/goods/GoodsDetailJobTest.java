/*
 * Runs WxGoodsDetailActivity and the screens it leads to under Robolectric. Before each screen is
 * built, the test logs in through Backend.post and saves the token in MzdkApplication. Most tests
 * wait with Backend.await for the detail title to load, open the SKU dialog found by the
 * skuFragment tag, type quantities into its rows and read its total. They then check toasts,
 * server counts or the next started activity. buyNow is shared by the confirm-screen tests and
 * returns the detail so the caller can pick up the intent it started; shows is a view-tree text
 * search used on the notices screen.
 */
package com.talrania.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.activity.OrderConfirmActivity;
import com.talrania.app.home.my.commodity.GoodArrivalRemindActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Goods detail with SKU choice and add to cart, through the cart dialog: the item minimum, and the
 * full-reduce tier (highest threshold reached, tiers not added) in the dialog's total; buy now at the dialog's
 * total (a member's vipPrice, the full reduction, mixable goods) on the confirm screen, whose goods entry opens the detail; a kept
 * goods forgotten from the detail; arrival notices.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJobTest {

    @Test
    public void chooseSkusAndAddToCart() throws Exception {
        // The fixed account 13800000001 is used here; the confirm tests below treat it as the
        // member who is served a vipPrice.
        String token = Backend.post("app/unify/login", "userName=13800000001&password=abc12345")
                .getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxGoodsDetailActivity.class)
                .putExtra("GOODS_ITEM_NUM_ID", "2001");
        ActivityController<WxGoodsDetailActivity> page = Robolectric.buildActivity(WxGoodsDetailActivity.class, intent).setup();
        WxGoodsDetailActivity a = page.get();
        TextView title = a.findViewById(R.id.detail_title);
        assertTrue(Backend.await(() -> title.getText().length() > 0));
        assertEquals("Aurelle 玫瑰保湿面霜", title.getText().toString());
        // The gallery pager is expected to hold three pictures.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.detail_pic_viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.lin12).getVisibility());   // the brand block has no company to show

        a.findViewById(R.id.add_cart_btn).performClick();
        assertTrue(Backend.await(() -> a.getSupportFragmentManager().findFragmentByTag("skuFragment") != null));
        View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("skuFragment")).requireView();
        LinearLayout rows = dialog.findViewById(R.id.sku_layout);
        EditText big = rows.getChildAt(1).findViewById(R.id.sku_input_number);   // 100ml, 288 each
        TextView total = dialog.findViewById(R.id.cart_popup_total_tv);

        big.setText("5");
        assertTrue(Backend.await(() -> total.getText().toString().contains("1390")));   // 1440 - 50
        dialog.findViewById(R.id.cart_popup_cart_tv).performClick();
        // Five of the 100ml SKU fall short of the item minimum, so the press is refused with a
        // toast and nothing is added.
        assertEquals("起批量不足", Backend.toastText());

        big.setText("11");
        assertTrue(Backend.await(() -> total.getText().toString().contains("2968")));   // 3168 - 200, not - 250
        dialog.findViewById(R.id.cart_popup_cart_tv).performClick();
        // Eleven clears the minimum and reaches the 200 tier, so this press adds to the cart.
        assertTrue(Backend.await(() -> "已成功加入购物车".equals(Backend.toastText())));
        JSONObject counts = Backend.post("api/order/get-statics", "token=" + token).getJSONObject("model");
        // The badge is expected to count lines in both the normal and reserve carts, as read back
        // from the server.
        int lines = counts.getInt("normalCartCount") + counts.getInt("reserveCartCount");
        TextView badge = a.findViewById(R.id.cart_number);
        // The expected text is fixed before waiting, so the wait ends only when the badge matches
        // the server's count.
        assertTrue(Backend.await(() -> String.valueOf(lines).equals(badge.getText().toString())));
        page.pause().resume();   // back from the cart: the badge still counts the lines
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(lines), badge.getText().toString());
    }

    /** Buys 50ml x 10 and 100ml x 7 now: the dialog's total (the SKU's vipPrice where it serves one) after the full reduction. */
    private static WxGoodsDetailActivity buyNow(String phone, String total) throws Exception {
        // Logs the given phone in and stores its token, so the detail loads with that account's
        // prices.
        MzdkApplication.getInstance().saveToken(Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345")
                .getJSONObject("model").getString("token"));
        WxGoodsDetailActivity a = Robolectric.buildActivity(WxGoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WxGoodsDetailActivity.class).putExtra("GOODS_ITEM_NUM_ID", "2001")).setup().get();
        assertTrue(Backend.await(() -> ((TextView) a.findViewById(R.id.detail_title)).getText().length() > 0));
        // action_buy opens the same skuFragment dialog as add to cart. Its confirm press at the
        // end starts OrderConfirmActivity, which the callers pick up.
        a.findViewById(R.id.action_buy).performClick();
        assertTrue(Backend.await(() -> a.getSupportFragmentManager().findFragmentByTag("skuFragment") != null));
        View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("skuFragment")).requireView();
        // Row 0 is the 50ml SKU and row 1 the 100ml one. Both quantities are typed before the
        // total is read.
        LinearLayout rows = dialog.findViewById(R.id.sku_layout);
        ((EditText) rows.getChildAt(0).findViewById(R.id.sku_input_number)).setText("10");
        ((EditText) rows.getChildAt(1).findViewById(R.id.sku_input_number)).setText("7");
        TextView shown = dialog.findViewById(R.id.cart_popup_total_tv);
        // The shown text is the failure message, so a wrong total prints what the dialog
        // displayed.
        assertTrue(shown.getText().toString(), Backend.await(() -> shown.getText().toString().contains(total)));
        // The total is awaited before pressing, so the dialog has recomputed with both quantities.
        dialog.findViewById(R.id.cart_popup_cart_tv).performClick();
        return a;
    }

    @Test
    public void buyNowConfirmChargesWhatTheDialogTotals() throws Exception {
        // a member pays the vipPrice 152 that the detail serves: 1520 + 2016 - 200; others 168: 1680 + 2016 - 200
        buyNow(Backend.registerNewPhone(), "3496");
        WxGoodsDetailActivity a = buyNow("13800000001", "3336");
        Intent next = Backend.nextStarted(a);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        assertTrue(Backend.await(() -> confirm.findViewById(R.id.item_good_name) != null));
        assertEquals("Aurelle 玫瑰保湿面霜", ((TextView) confirm.findViewById(R.id.item_good_name)).getText().toString());
        // The goods allows mixed batches, shown as 可混批.
        assertEquals("可混批", ((TextView) confirm.findViewById(R.id.item_good_mix_text)).getText().toString());
        // The confirm total repeats the dialog's 3336 with a ¥ sign and two decimals.
        assertEquals("合计：¥3336.00", ((TextView) confirm.findViewById(R.id.order_total_money)).getText().toString());
    }

    @Test
    public void confirmScreensGoodsEntryOpensTheGoodsDetail() throws Exception {
        WxGoodsDetailActivity a = buyNow("13800000001", "3336");
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, Backend.nextStarted(a)).setup().get();
        assertTrue(Backend.await(() -> confirm.findViewById(R.id.item_good_container) != null));
        confirm.findViewById(R.id.item_good_container).performClick();
        Intent next = Backend.nextStarted(confirm);
        // next is checked for null inside the assertion, so a click that starts nothing fails here
        // rather than with a NullPointerException.
        assertTrue(next != null && WxGoodsDetailActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("2001", next.getStringExtra("GOODS_ITEM_NUM_ID"));
    }

    @Test
    public void keptGoodsIsForgottenFromTheDetail() throws Exception {
        // A fresh account starts with no favourites. After 2001 is added it is the only one, so
        // the final count can be 0.
        String token = Backend.post("app/unify/login", "userName=" + Backend.registerNewPhone() + "&password=abc12345")
                .getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(token);
        Backend.post("app/purchase/favorite/add", "token=" + token + "&itemId=2001");
        WxGoodsDetailActivity a = Robolectric.buildActivity(WxGoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WxGoodsDetailActivity.class).putExtra("GOODS_ITEM_NUM_ID", "2001")).setup().get();
        ImageView heart = a.findViewById(R.id.collect_image);
        assertTrue(Backend.await(() -> ((TextView) a.findViewById(R.id.detail_title)).getText().length() > 0));
        // The heart starts filled because the favourite was added on the server before the screen
        // loaded. The shadow reports which drawable resource the heart's image was made from.
        assertEquals(R.drawable.icon_wx_collect_select, shadowOf(heart.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.collect).performClick();
        assertTrue(Backend.await(() -> "已取消收藏".equals(Backend.toastText())));
        // After the toast the heart returns to the plain drawable.
        assertEquals(R.drawable.icon_wx_collect, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // The server's favourite list confirms the removal, beyond the icon change.
        assertEquals(0, Backend.post("app/purchase/favorite/listV2", "token=" + token).getJSONObject("model")
                .getJSONArray("favoriteVOList").length());
    }

    /**
     * Depth-first search for a TextView, or a subclass, whose text equals the given text exactly.
     * It stops at the first match and returns false when none is found.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void outOfStockSkuGetsAnArrivalNotice() throws Exception {
        // A fresh phone keeps notices from earlier tests out of the list read at the end.
        String phone = Backend.registerNewPhone();
        MzdkApplication.getInstance().saveToken(Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345")
                .getJSONObject("model").getString("token"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxGoodsDetailActivity.class)
                .putExtra("GOODS_ITEM_NUM_ID", "2003");
        WxGoodsDetailActivity a = Robolectric.buildActivity(WxGoodsDetailActivity.class, intent).setup().get();
        TextView title = a.findViewById(R.id.detail_title);
        assertTrue(Backend.await(() -> title.getText().length() > 0));
        a.findViewById(R.id.add_cart_btn).performClick();
        assertTrue(Backend.await(() -> a.getSupportFragmentManager().findFragmentByTag("skuFragment") != null));
        View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("skuFragment")).requireView();
        LinearLayout rows = dialog.findViewById(R.id.sku_layout);
        rows.getChildAt(1).findViewById(R.id.sku_arrive_remind_tv).performClick();   // #05, none in stock
        // The toast confirms that the notice was set for the out-of-stock SKU.
        assertTrue(Backend.await(() -> "已设置，到货后短信提醒".equals(Backend.toastText())));

        // orderPage 1 is passed as the only extra when opening the notice list.
        GoodArrivalRemindActivity notices = Robolectric.buildActivity(GoodArrivalRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodArrivalRemindActivity.class).putExtra("orderPage", 1)).setup().get();
        // The notice is found anywhere in the window by its exact SKU label.
        assertTrue(Backend.await(() -> shows(notices.getWindow().getDecorView(), "#05 豆沙")));
    }
}
