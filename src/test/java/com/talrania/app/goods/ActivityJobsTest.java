/*
 * Runs the goods-activity screens under Robolectric against a local BackendServer that is started
 * before each test. The screens covered are item groups, the activity centre with its four tabs,
 * package detail into the cart, buy-gift goods into the goods detail's SKU dialog, and sample
 * applications with an address pick. Most tests first call passedUser so that both server and app
 * hold an approved account. They then open a screen with open, poll with Backend.await until
 * asynchronous loads bind, and follow clicks through the intents that shadowOf or
 * Backend.nextStarted report. The recycler and count helpers let await predicates run before the
 * lists exist.
 */
package com.talrania.app.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.backend.BackendServer;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.adapter.BuyGiftListAdapter;
import com.talrania.app.home.my.serv.AddressListActivity;
import com.talrania.app.home.my.serv.SampleApplyListActivity;
import com.talrania.app.widget.EnhanceTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Item groups, the activity centre, packages into the cart, and samples applied for with an address. */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {

    /**
     * Started before every test so that each screen's requests have a server to reach.
     */
    @Before
    public void start() {
        BackendServer.start();
    }

    /** A new account whose shop data passed review, logged in; returns its token. */
    private static String passedUser() throws Exception {
        // Registers a fresh phone so tests share no account state, logs in, and submits the second
        // registration step with shop type, name and licence image. The server then passes the
        // review, and the token and PASS status are stored in MzdkApplication too, so the app side
        // matches the server's review.
        String phone = Backend.registerNewPhone();
        String token = Backend.post("app/unify/login", "userName=" + phone + "&password=abc12345").getJSONObject("model").getString("token");
        Backend.post("app/register/step_two/submitV3", "token=" + token + "&shopType=CS&shopName=Nova&businessLicenceUrl=https://img.shop.example/l.jpg");
        BackendServer.review(phone, true, "");
        MzdkApplication.getInstance().saveToken(token);
        MzdkApplication.getInstance().saveStatus("PASS");
        return token;
    }

    /**
     * Builds the screen and sets it up through create, start and resume. The extra is added only
     * when key is non-null, so open(X, null, null) starts the screen with a bare intent.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, key == null ? intent : intent.putExtra(key, value)).setup().get();
    }

    /**
     * Depth-first, pre-order search that returns the first RecyclerView at or below v, or null if
     * there is none. The loop condition stops at once on views that are not ViewGroups.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /**
     * Yields 0 rather than failing when the list or its adapter is not there yet, so await
     * predicates can poll before binding.
     */
    private static int count(RecyclerView r) {
        return r == null || r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void itemGroupShowsItsGoods() throws Exception {
        GoodsPromotionActivity group = open(GoodsPromotionActivity.class, "ITEMGROUPID", "g-1");
        // Item group g-1 is expected to bind two goods rows.
        assertTrue(Backend.await(() -> count(group.findViewById(R.id.home_recyclerview)) == 2));
    }

    @Test
    public void activityCentreOpensAPackage() throws Exception {
        passedUser();
        ActivityCenterActivity centre = open(ActivityCenterActivity.class, null, null);
        ViewPager pages = centre.findViewById(R.id.viewpager);
        assertTrue(Backend.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4));   // packages, samples, bargains, buy-gift
        // Pager child 0 is taken as the packages page. Its first row is waited for before it is
        // read.
        RecyclerView packages = pages.getChildAt(0).findViewById(R.id.recyclerview);
        assertTrue(Backend.await(() -> packages.findViewHolderForAdapterPosition(0) != null));
        View row = packages.findViewHolderForAdapterPosition(0).itemView;
        // The deadline is shown with two spaces before the 截止 suffix, and the exact string is
        // compared.
        assertEquals("2099-12-31 23:59:59  截止", ((TextView) row.findViewById(R.id.date_text)).getText().toString());
        row.findViewById(R.id.package_good_layout).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(GoodsPackageDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's package id travels to the package detail as the packageNumId extra.
        assertEquals("501", next.getStringExtra("packageNumId"));
    }

    @Test
    public void aFailedActivityCentreSaysSo() throws Exception {
        passedUser();
        // The store's catalogue is shared with the server, so the entry is removed and later put
        // back while holding the store's own lock.
        java.util.Map<String, Object> catalogue = com.example.backend.Store.get().catalogue;
        Object model;
        synchronized (com.example.backend.Store.get()) {
            model = catalogue.remove("activityCenter");   // the server answers without its model
        }
        try {
            ActivityCenterActivity centre = open(ActivityCenterActivity.class, null, null);
            assertTrue(Backend.await(() -> "加载失败，请稍后重试".equals(Backend.toastText())));
            // On failure the toast is shown and no pager adapter is set.
            assertEquals(null, ((ViewPager) centre.findViewById(R.id.viewpager)).getAdapter());
        } finally {
            synchronized (com.example.backend.Store.get()) {
                catalogue.put("activityCenter", model);
            }
        }
    }

    @Test
    public void buyGiftTabShowsGiftGoodsThatOpenTheirDetail() throws Exception {
        passedUser();
        ActivityCenterActivity centre = open(ActivityCenterActivity.class, null, null);
        ViewPager pages = centre.findViewById(R.id.viewpager);
        assertTrue(Backend.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4));
        // Tab 3 is the buy-gift tab, checked by its 买赠 label before it is selected.
        com.google.android.material.tabs.TabLayout.Tab tab = ((EnhanceTabLayout) centre.findViewById(R.id.activity_tab)).getTabLayout().getTabAt(3);
        assertEquals("买赠", tab.getText().toString());
        tab.select();
        RecyclerView gifts = null;
        for (int i = 0; i < pages.getChildCount(); i++) {   // the pages are laid out as the pager made them, not in tab order
            RecyclerView r = pages.getChildAt(i).findViewById(R.id.recyclerview);
            // The page is picked by its adapter type, and the last match wins.
            gifts = r.getAdapter() instanceof BuyGiftListAdapter ? r : gifts;
        }
        // Copied into an effectively final local, because gifts is reassigned in the loop and a
        // lambda may only capture effectively final variables.
        RecyclerView list = gifts;
        assertTrue(Backend.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        // Exactly one gift goods card is expected.
        assertEquals(1, count(list));
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mintura 积雪草修护精华", ((TextView) card.findViewById(R.id.package_title)).getText().toString());
        TextView gift = card.findViewById(R.id.gift_tag);
        assertEquals(View.VISIBLE, gift.getVisibility());
        assertEquals("含赠品", gift.getText().toString());
        card.findViewById(R.id.package_good_layout).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(WxGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The card opens the goods detail with its goods id as GOODS_ITEM_NUM_ID. That same intent
        // is then built into the detail screen.
        assertEquals("2002", next.getStringExtra("GOODS_ITEM_NUM_ID"));
        // the detail's 立即购买 lists the gift beside the SKU, with its terms
        WxGoodsDetailActivity detail = Robolectric.buildActivity(WxGoodsDetailActivity.class, next).setup().get();
        // The detail title gains text only after the asynchronous load, so the buy button is
        // pressed after that.
        assertTrue(Backend.await(() -> detail.findViewById(R.id.detail_title) != null && ((TextView) detail.findViewById(R.id.detail_title)).length() > 0));
        detail.findViewById(R.id.action_buy).performClick();
        assertTrue(Backend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("skuFragment") != null));
        ViewGroup rows = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("skuFragment")).requireView().findViewById(R.id.sku_layout);
        // The gift line sits in the second SKU row, index 1, and its name and terms are compared
        // exactly.
        View giftRow = rows.getChildAt(1).findViewById(R.id.sku_gift_lin);
        assertEquals(View.VISIBLE, giftRow.getVisibility());
        assertEquals("积雪草修护面膜 1片", ((TextView) giftRow.findViewById(R.id.item_sku_name)).getText().toString());
        assertEquals("每买12件赠1片", ((TextView) giftRow.findViewById(R.id.item_sku_info)).getText().toString());
    }

    @Test
    public void packageGoesToTheCartAsItsParts() throws Exception {
        // The token is kept so the server can be asked for the cart counts at the end.
        String token = passedUser();
        GoodsPackageDetailActivity pkg = open(GoodsPackageDetailActivity.class, "packageNumId", "501");
        assertTrue(Backend.await(() -> count(pkg.findViewById(R.id.package_sku_recycler)) == 2));
        pkg.findViewById(R.id.purchase_process).performClick();
        assertTrue(Backend.await(() -> pkg.getSupportFragmentManager().findFragmentByTag("skuFragment") != null));
        View dialog = ((DialogFragment) pkg.getSupportFragmentManager().findFragmentByTag("skuFragment")).requireView();
        ((EditText) dialog.findViewById(R.id.detail_sku_number)).setText("2");
        // The quantity 2 is typed before the total is read, and the check is a substring match on
        // 500.
        assertTrue(((TextView) dialog.findViewById(R.id.cart_popup_total_tv)).getText().toString().contains("500"));
        dialog.findViewById(R.id.action_confirm).performClick();
        assertTrue(Backend.await(() -> "已成功加入采购车".equals(Backend.toastText())));
        // Two normal cart lines are expected. The package listed two SKU rows and a quantity of 2
        // was typed, so both readings give 2 here.
        assertEquals(2, Backend.post("api/order/get-statics", "token=" + token).getJSONObject("model").getInt("normalCartCount"));
    }

    @Test
    public void sampleIsAppliedForWithAnAddress() throws Exception {
        passedUser();
        SampleDetailActivity sample = open(SampleDetailActivity.class, "GOODS_ITEM_NUM_ID", "601");
        TextView title = sample.findViewById(R.id.detail_title);
        assertTrue(Backend.await(() -> "Aurelle 轻透粉底液 试用装".equals(title.getText().toString())));
        sample.findViewById(R.id.detail_addcart).performClick();
        // Applying for the sample first sends the user to AddressListActivity to choose an
        // address.
        Intent pick = Backend.nextStarted(sample);
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        // The address list sits inside refresh_recycler_view, so the RecyclerView is found by
        // searching below it.
        RecyclerView list = recycler(addresses.findViewById(R.id.refresh_recycler_view));
        assertTrue(Backend.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // On this screen, opened for a pick, pressing the add_address button after a row is chosen
        // leads on to the apply result.
        addresses.findViewById(R.id.add_address).performClick();
        Intent done = Backend.nextStarted(addresses);
        assertEquals(SampleApplyResultActivity.class.getName(), done.getComponent().getClassName());
        // The result screen receives the sample's title as its name extra.
        assertEquals("Aurelle 轻透粉底液 试用装", done.getStringExtra("name"));
        SampleApplyListActivity applied = open(SampleApplyListActivity.class, null, null);
        // The account is new, so the fresh application shows as the only row of the applied list.
        assertTrue(Backend.await(() -> count(applied.findViewById(R.id.sample_recycler)) == 1));
    }

    @Test
    public void sampleDetailShowsEachSectionOnceAfterComingBack() throws Exception {
        passedUser();
        ActivityController<SampleDetailActivity> screen = Robolectric.buildActivity(SampleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SampleDetailActivity.class).putExtra("GOODS_ITEM_NUM_ID", "601")).setup();
        SampleDetailActivity sample = screen.get();
        TextView title = sample.findViewById(R.id.detail_title);
        assertTrue(Backend.await(() -> title.length() > 0));
        // Clearing the title makes the second wait prove that the detail was bound again after
        // resume, not left over from the first load.
        title.setText("");
        screen.pause().resume();   // back in the foreground: the detail is asked for and bound again
        assertTrue(Backend.await(() -> title.length() > 0));
        com.google.android.material.tabs.TabLayout tabs = ((EnhanceTabLayout) sample.findViewById(R.id.tab2)).getTabLayout();
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        // A single 品牌 tab and a single child in view_lin after rebinding show that binding twice
        // did not add the sections twice.
        assertEquals(java.util.List.of("品牌"), names);
        assertEquals(1, ((ViewGroup) sample.findViewById(R.id.view_lin)).getChildCount());
    }

    @Test
    public void packageDialogClosesWhenTheScreenIsRecreated() throws Exception {
        passedUser();
        ActivityController<GoodsPackageDetailActivity> screen = Robolectric.buildActivity(GoodsPackageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsPackageDetailActivity.class).putExtra("packageNumId", "501")).setup();
        assertTrue(Backend.await(() -> count(screen.get().findViewById(R.id.package_sku_recycler)) == 2));
        screen.get().findViewById(R.id.purchase_process).performClick();
        assertTrue(Backend.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("skuFragment") != null));
        screen.recreate();   // a turn of the screen: the system makes the dialog again without its package
        // The wait ends when no skuFragment remains after recreation.
        assertTrue(Backend.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("skuFragment") == null));
    }
}
