/*
 * Drives the older goods screens under Robolectric, signing in through Shop before each test.
 * Screens are chained by building each one from the intent the previous one started. The tests
 * rely on catalogue items 2001 and 2003 and their SKU prices. Results are checked on shown text
 * and on backend state read with Shop.call: the cart, an order's status or its province. Some
 * tests seed PreferenceUtils or the app's User first. Two tests swap Shop.token for a newly
 * registered account's token and save it in MzdkApplication.
 */
package com.talrania.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.MzdkApplication;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.activity.wechat.WechatGoodsDetailActivity;
import com.talrania.app.bean.User;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.home.my.Me;
import com.talrania.app.home.my.serv.AddressListActivity;
import com.talrania.app.order.Shop;
import com.talrania.app.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Legacy goods screens: the detail loads a catalogue item; the SKU screens total the choice and add it to the cart;
 * the weishang detail's buy-now opens the legacy confirm screen, whose order the pay screen leaves unpaid; the
 * detail's buy-now to an address-book entry charges that province's postage and orders to it, and a large one without a
 * real name is refused with the certification dialog; the VIP gift list shows the member-priced goods, whose card
 * opens the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyGoodsTest {

    @Before
    public void start() throws Exception {
        Shop.signIn();
    }

    /** The detail's add-to-cart button starts the SKU screen with the item's SKUs. */
    private Intent skuIntentOfDetail(String itemNumId) throws Exception {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.GOODS_ITEMID, itemNumId)).setup().get();
        // The title view is only found once the item has loaded, so the wait is on findViewById
        // becoming non-null.
        assertTrue(Backend.await(() -> detail.findViewById(R.id.detail_title_tv) != null));
        assertEquals("Aurelle 玫瑰保湿面霜", ((TextView) detail.findViewById(R.id.detail_title_tv)).getText().toString());
        detail.findViewById(R.id.add_cart_btn).performClick();
        // Returns the started intent unchecked; each caller builds its own SKU screen from it.
        return Backend.nextStarted(detail);
    }

    @Test
    public void detailLoadsTheItemAndTheSkuScreenTotalsTheChoice() throws Exception {
        Intent next = skuIntentOfDetail("2001");
        assertEquals(SkuActivity.class.getName(), next.getComponent().getClassName());
        SkuActivity sku = Robolectric.buildActivity(SkuActivity.class, next).setup().get();
        // The SKU rows sit in the screen's first fragment; item 2001 has two.
        ViewGroup rows = sku.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.sku_layout);
        assertEquals(2, rows.getChildCount());
        ((EditText) rows.getChildAt(0).findViewById(R.id.sku_input_number)).setText("6");
        TextView total = sku.findViewById(R.id.sku_total_count);
        // Typing 6 into the first row updates the total line, which must start with the 6-piece
        // count.
        assertTrue(Backend.await(() -> total.getText().toString().startsWith("共6件")));
    }

    @Test
    public void activeSkuScreenAddsTheChoiceToTheCart() throws Exception {
        // setClass redirects the detail's SKU extras, so ActiveSkuActivity is built from the same
        // data the plain SKU screen gets.
        Intent next = skuIntentOfDetail("2001").setClass(RuntimeEnvironment.getApplication(), ActiveSkuActivity.class);
        ActiveSkuActivity a = Robolectric.buildActivity(ActiveSkuActivity.class, next).setup().get();
        ViewGroup rows = a.findViewById(R.id.sku_layout);
        assertEquals("¥168.00", ((TextView) rows.getChildAt(0).findViewById(R.id.sku_price)).getText().toString());
        ((EditText) rows.getChildAt(0).findViewById(R.id.detail_sku_number)).setText("6");
        a.findViewById(R.id.add_cart_btn).performClick();
        TextView done = a.findViewById(R.id.sku_cart_tv);
        assertTrue(Backend.await(() -> done.getText().toString().startsWith("商品已加入购物车")));
        // The cart read back must hold SKU 200101 with count 6. [^}]* keeps both keys in one
        // object, and the [,}] after the 6 rules out counts such as 60.
        assertTrue(Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}").toString()
                .matches(".*\"skuId\":\"200101\"[^}]*\"skuCount\":6[,}].*"));
    }

    @Test
    public void vipGiftListShowsTheMemberPricedGoodsWhoseCardOpensTheDetail() throws Exception {
        // a WeChat merchant at the starter level (初创) opens it from the member centre's upgrade icon
        PreferenceUtils.saveBoolean("weiShang", true);
        // The user is filled from a JSON holding only memberLevel and installed in the app before
        // the centre is built.
        User starter = new User();
        starter.fillData(new com.talrania.app.http.BaseJSONObject("{\"memberLevel\":\"初创\"}"));
        MzdkApplicationLike.getInstance().setUser(starter);
        android.app.Activity centre = Robolectric.buildActivity(com.talrania.app.activity.wechat.WxWebViewActivity.class,
                new Intent().putExtra("url", "https://www.app.example/app/cms/view?mark=app-viprank")).setup().get();
        View upgrade = centre.findViewById(R.id.update);
        // The icon must be shown and laid out with a height, not only present, before it is
        // clicked.
        assertTrue(upgrade.isShown() && upgrade.getHeight() > 0);
        upgrade.performClick();
        GiftListActivity list = Robolectric.buildActivity(GiftListActivity.class, Backend.nextStarted(centre)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertTrue(Backend.await(() -> rows.getChildCount() > 0));
        // the goods with a VIP price in catalogue.json: only the rose cream, at its SKUs' prices 168 to 288
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Aurelle 玫瑰保湿面霜", ((TextView) rows.getChildAt(0).findViewById(R.id.item_good_title)).getText().toString());
        // Shop.hasText finds the VIP price range of the item's SKUs anywhere in the row.
        assertTrue(Shop.hasText(rows.getChildAt(0), "168.0-288.0"));
        View card = rows.getChildAt(0).findViewById(R.id.item_good);
        assertTrue(card.getHeight() > 0);
        // A card with a real height opens WxGoodsDetailActivity, whose title is awaited.
        card.performClick();
        WxGoodsDetailActivity detail = Robolectric.buildActivity(WxGoodsDetailActivity.class, Backend.nextStarted(list)).setup().get();
        TextView title = detail.findViewById(R.id.detail_title);
        assertTrue(Backend.await(() -> "Aurelle 玫瑰保湿面霜".equals(title.getText().toString())));
    }

    @Test
    public void wechatBuyNowOpensTheConfirmScreenWithTheItem() throws Exception {
        MzdkApplicationLike.getInstance().setUser(new User());
        // The spec and count are stored before the screen opens, for its buy-now to use; the user
        // is an empty User.
        PreferenceUtils.saveString("spec", "50ml");
        PreferenceUtils.saveString("skuCount", "6");
        WechatGoodsDetailActivity detail = Robolectric.buildActivity(WechatGoodsDetailActivity.class,
                new Intent().putExtra(WechatGoodsDetailActivity.GOODS_ITEMID, "2001")).setup().get();
        TextView price = detail.findViewById(R.id.detail_price);
        // A shown price is the sign that the item has loaded.
        assertTrue(Backend.await(() -> price.getText().length() > 0));
        // the retail prices of the SKUs, 298 to 498
        assertEquals("￥298.00-498.00", ((TextView) detail.findViewById(R.id.detail_old_price)).getText().toString());
        detail.findViewById(R.id.action_buy).performClick();
        Intent next = Backend.nextStarted(detail);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        // The item name view is awaited before it is read.
        assertTrue(Backend.await(() -> confirm.findViewById(R.id.item_good_name) != null));
        assertEquals("Aurelle 玫瑰保湿面霜", ((TextView) confirm.findViewById(R.id.item_good_name)).getText().toString());
        // paying makes the order: 6 x 152, the member price, below the 1000 full reduction
        confirm.findViewById(R.id.action_pay).performClick();
        Intent pay = Backend.nextStarted(confirm);
        // The pay screen's intent carries the amount as payMoney and the order's backend id as
        // orderNum.
        assertEquals("912.00", pay.getStringExtra("payMoney"));
        // the legacy confirm's order is offered the offline transfer of orders.json too
        assertEquals(android.view.View.VISIBLE, LegacyOrdersTest.payScreenAnswersUnpaid(pay).get().findViewById(R.id.pay_pattern_offline).getVisibility());
        // The backend still holds the order as UNPAYED after the pay screen has answered.
        assertEquals("UNPAYED", Shop.call("app/purchase/order/detail", "application/x-www-form-urlencoded",
                "id=" + pay.getStringExtra("orderNum")).getJSONObject("model").getString("status"));
    }

    @Test
    public void buyNowToAnAddressBookEntryChargesItsPostageAndOrdersToIt() throws Exception {
        // With a newly registered account, the only address book entry is the Guangdong one saved
        // next.
        Shop.token = Backend.post("app/unify/login", "userName=" + Backend.registerNewPhone() + "&password=abc12345").getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(Shop.token);
        Shop.call("app/purchase/address/save", "application/x-www-form-urlencoded", "receiver=王芳&mobile=13912345678&province=广东省&city=广州市&area=天河区&location=体育西路1号");
        // 4 lipsticks, 236 (below the free-postage amount), from the detail's buy-now dialog
        WxGoodsDetailActivity detail = Robolectric.buildActivity(WxGoodsDetailActivity.class, new Intent().putExtra("GOODS_ITEM_NUM_ID", "2003")).setup().get();
        assertTrue(Backend.await(() -> ((TextView) detail.findViewById(R.id.detail_title)).getText().length() > 0));
        detail.findViewById(R.id.action_buy).performClick();
        // Buy-now shows the SKU dialog as a fragment tagged skuFragment, and its view is used once
        // the fragment exists.
        assertTrue(Backend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("skuFragment") != null));
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("skuFragment")).requireView();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.sku_layout)).getChildAt(0).findViewById(R.id.sku_input_number)).setText("4");
        dialog.findViewById(R.id.cart_popup_cart_tv).performClick();
        // Built through a controller so the confirm screen can be paused and resumed later.
        ActivityController<OrderConfirmActivity> confirm = Robolectric.buildActivity(OrderConfirmActivity.class, Backend.nextStarted(detail)).setup();
        TextView total = confirm.get().findViewById(R.id.order_total_money);
        // to the registration address (no province named in orders.json) 10, to Guangdong 18
        assertTrue(total.getText().toString(), Backend.await(() -> "合计：¥246.00".equals(total.getText().toString())));
        confirm.get().findViewById(R.id.location_container).performClick();
        AddressListActivity book = Robolectric.buildActivity(AddressListActivity.class, Backend.nextStarted(confirm.get())).setup().get();
        View[] row = new View[1];
        // Me.find looks for the Guangdong row's text. The walk up the parents stops at the view
        // that is the RecyclerView's own child, the row that takes the click.
        assertTrue(Backend.await(() -> (row[0] = Me.find(book.getWindow().getDecorView(), "广东省广州市")) != null));
        while (!(row[0].getParent() instanceof RecyclerView)) row[0] = (View) row[0].getParent();
        row[0].performClick();
        // Pausing and resuming makes the confirm screen pick up the chosen address; the total
        // becomes 236 plus 18, so 254.
        confirm.pause().resume();
        assertTrue(total.getText().toString(), Backend.await(() -> "合计：¥254.00".equals(total.getText().toString())));
        confirm.get().findViewById(R.id.action_pay).performClick();
        Intent pay = Backend.nextStarted(confirm.get());
        assertEquals("254.00", pay.getStringExtra("payMoney"));
        // The order made for 254 is stored with the Guangdong province.
        assertEquals("广东省", Shop.call("app/purchase/order/detail", "application/x-www-form-urlencoded",
                "id=" + pay.getStringExtra("orderNum")).getJSONObject("model").getString("province"));
    }

    @Test
    public void buyNowPayOfALargeOrderWithoutARealNameOpensTheCertificationDialog() throws Exception {
        // A newly registered account, so the payment runs for an account that was never certified
        // here.
        Shop.token = Backend.post("app/unify/login", "userName=" + Backend.registerNewPhone() + "&password=abc12345").getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(Shop.token);
        WxGoodsDetailActivity detail = Robolectric.buildActivity(WxGoodsDetailActivity.class, new Intent().putExtra("GOODS_ITEM_NUM_ID", "2001")).setup().get();
        assertTrue(Backend.await(() -> ((TextView) detail.findViewById(R.id.detail_title)).getText().length() > 0));
        detail.findViewById(R.id.action_buy).performClick();
        assertTrue(Backend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("skuFragment") != null));
        View dialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("skuFragment")).requireView();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.sku_layout)).getChildAt(0).findViewById(R.id.sku_input_number)).setText("36");
        dialog.findViewById(R.id.cart_popup_cart_tv).performClick();
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, Backend.nextStarted(detail)).setup().get();
        TextView total = confirm.findViewById(R.id.order_total_money);
        assertTrue(total.getText().toString(), Backend.await(() -> "合计：¥5488.00".equals(total.getText().toString())));   // 36 x 158 - 200
        confirm.findViewById(R.id.action_pay).performClick();   // 立即支付
        // Paying stops at the certification dialog, awaited as the latest dialog, together with
        // its toast.
        assertTrue(Backend.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.talrania.app.widget.CertificationDialog));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请先完成实名认证", Backend.toastText());
        assertEquals(null, org.robolectric.Shadows.shadowOf(confirm).getNextStartedActivity());   // no pay screen, no order
    }
}
