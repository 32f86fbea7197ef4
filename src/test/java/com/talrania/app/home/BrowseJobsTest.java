/*
 * Robolectric tests drive the app's browsing screens: home, search history and results,
 * categories, merchants, brand pages and curated lists. A BackendServer is started before each
 * test. Screens are built as activities, or as fragments hosted in a bare FragmentActivity, and
 * Backend.await polls until their asynchronous loads fill the views. Navigation is checked through
 * the Intent that the activity's shadow recorded, and that Intent is then opened as the next
 * screen so one flow can continue across screens. Tests that need an account call login first,
 * which stores a token and a status on the application singleton, and HomeFragment.homeDataModel
 * is static state shared across fragments.
 */
package com.talrania.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.BackendServer;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.adapter.BaseRecyclerAdapter;
import com.talrania.app.bean.BaseGoodData;
import com.talrania.app.bean.CategoryListData;
import com.talrania.app.fragment.FilterFragment;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.activity.GoodsInventoryActivity;
import com.talrania.app.activity.GoodsTopActivity;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.activity.SearchListActivity;
import com.talrania.app.brand.ApplyAuthorizationActivity;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.goods.CategoryDetailActivity;
import com.talrania.app.goods.GoodsPromotionActivity;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.home.category.CategoryLeftFragment;
import com.talrania.app.home.category.MerChatFragment;
import com.talrania.app.merchat.MerChatDetailActivity;
import com.talrania.app.provider.DatabaseConstants;
import com.talrania.app.provider.MzdkProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Home with its banner routing, search with its local history and results, categories, merchants, brand, curated lists. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Starts BackendServer before every test, ahead of any login or screen load that calls it.
     */
    @Before
    public void start() {
        BackendServer.start();
    }

    /**
     * Depth-first walk of the view tree that returns true as soon as any RecyclerView has a
     * non-null adapter with at least one item; a leaf view or an empty group gives false. It
     * serves with Backend.await when the list's id is not used or the list sits deep inside a
     * screen.
     */
    private static boolean hasItems(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return true;
        }
        // A RecyclerView is itself a ViewGroup, so one that is still empty also falls through to
        // this loop over its children.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasItems(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Signs in user 13800000001 through app/unify/login, saves the token read from model.token on
     * the application and sets the status to PASS. The org.json getters throw if model or token is
     * absent, which fails the calling test.
     */
    private static void login() throws Exception {
        MzdkApplication app = MzdkApplication.getInstance();
        app.saveToken(Backend.post("app/unify/login", "userName=13800000001&password=abc12345").getJSONObject("model").getString("token"));
        app.saveStatus("PASS");
    }

    /**
     * Runs the home banner dispatcher with a type and target and returns the Intent it started, or
     * null if none. getNextStartedActivity also removes that Intent, so each route call sees only
     * its own start.
     */
    private static Intent route(Activity from, String type, String url) {
        HomeFragment.jumpOnClick(from, type, url);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void homeLoadsAndBannersRoute() throws Exception {
        login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // The recommendation list filling up shows that the home page answered before any routing
        // is tried.
        assertTrue(Backend.await(() -> hasItems(host.findViewById(R.id.recommend_recycler))));

        // ITEM opens the goods detail with the id as GOODS_ITEM_NUM_ID, BRAND and CATEGORY pass
        // the id as searchBid and searchCid, and BRAND_ID opens the brand page itself.
        Intent item = route(host, "ITEM", "2001");
        assertEquals(WxGoodsDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("2001", item.getStringExtra("GOODS_ITEM_NUM_ID"));
        assertEquals("102", route(host, "BRAND", "102").getStringExtra("searchBid"));
        assertEquals(BrandDetailActivity.class.getName(), route(host, "BRAND_ID", "102").getComponent().getClassName());
        assertEquals("11", route(host, "CATEGORY", "11").getStringExtra("searchCid"));
        // With the token removed, the same ITEM banner leads to LoginActivity, so the routing
        // checks the sign-in before the goods page.
        MzdkApplication.getInstance().removeToken();
        assertEquals(LoginActivity.class.getName(), route(host, "ITEM", "2001").getComponent().getClassName());
    }

    @Test
    public void aLogoTapBeforeTheHomeHasLoadedDoesNothing() throws Exception {
        login();
        HomeFragment.homeDataModel = null;   // the first home page is not in yet
        // host commits with commitNow, so the logo view exists on the host as soon as it returns.
        FragmentActivity host = host(new HomeFragment());
        host.findViewById(R.id.nala_logo).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void leavingTheHomeWhileItsPageIsBeingReadDoesNotCrash() throws Exception {
        login();
        // The static model is captured so the await can tell when this fragment's load replaces
        // it; comparing by reference works even when the earlier value is null.
        Object before = HomeFragment.homeDataModel;
        HomeFragment home = new HomeFragment();
        FragmentActivity host = host(home);
        assertTrue(Backend.await(() -> HomeFragment.homeDataModel != before));   // the page is in; its bind waits its short pause
        host.getSupportFragmentManager().beginTransaction().remove(home).commitNow();   // the user leaves
        // Sleeping 600 ms and then idling the main looper lets the delayed bind run after the
        // fragment is removed. The test passes as long as that run does not throw.
        Thread.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!home.isAdded());
    }

    @Test
    public void homeShowsItsSectionsAndAGuideOpensItsItemGroup() throws Exception {
        login();
        FragmentActivity host = host(new HomeFragment());
        RecyclerView menu = host.findViewById(R.id.home_tab_recycler);
        RecyclerView guides = host.findViewById(R.id.home_operate_recycler);
        // Clicking needs a laid-out view holder, not just an adapter count, so the await waits for
        // six menu entries and for the first guide row to exist.
        assertTrue(Backend.await(() -> menu.getAdapter().getItemCount() == 6 && guides.findViewHolderForAdapterPosition(0) != null));
        assertEquals(2, ((ViewGroup) host.findViewById(R.id.floor_tab_container)).getChildCount());   // 护肤精选, 彩妆专区
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.floor_tab_recycler)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.brand_special_recycler)).getAdapter().getItemCount());
        // The menu entry starts the goods detail directly, carrying goods 601.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();   // 免费样品
        assertEquals("601", shadowOf(host).getNextStartedActivity().getStringExtra("GOODS_ITEM_NUM_ID"));
        guides.findViewHolderForAdapterPosition(0).itemView.performClick();   // 限时折扣: the group g-1
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsPromotionActivity.class.getName(), next.getComponent().getClassName());
        // The promotion screen is built from the Intent the guide started, so it loads that
        // group's goods.
        GoodsPromotionActivity group = open(GoodsPromotionActivity.class, next);
        assertTrue(Backend.await(() -> hasItems(group.getWindow().getDecorView())));
    }

    @Test
    public void brandSpecialListShowsTheBrandsAndACardOpensItsBrand() throws Exception {
        BrandSpecialListActivity list = open(BrandSpecialListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrandSpecialListActivity.class));
        RecyclerView cards = list.findViewById(R.id.rv_brand_list);
        // Position 1 must have a holder before both cards can be read and the second one clicked.
        assertTrue(Backend.await(() -> cards.findViewHolderForAdapterPosition(1) != null));
        assertEquals("Aurelle 法式玫瑰护肤", ((TextView) cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item)).getText().toString());
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();   // Mintura 积雪草修护
        // The brand page is opened with the Intent the card started, so it loads the brand that
        // card carried.
        BrandDetailActivity brand = open(BrandDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(Backend.await(() -> text(brand, R.id.brand_name).contains("Mintura")));
    }

    @Test
    public void homeHandsItsAdvertisementToTheNextMainScreenOnce() throws Exception {
        login();
        host(new HomeFragment());
        // Once loaded, the home stores the advertisement in preferences under ADVERTISEMENT_STR,
        // and the await waits for a non-empty value there.
        assertTrue(Backend.await(() -> !PreferenceUtils.getString(HomeFragment.ADVERTISEMENT_STR, "").isEmpty()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.guanggao_big_layout).getVisibility());   // ad-1 is a big picture
        // A second MainActivity built afterwards has no guanggao_layout view, so the stored ad is
        // not shown again.
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.guanggao_layout));
    }

    @Test
    public void searchKeepsHistoryAndShowsResults() throws Exception {
        // Registers MzdkProvider under its authority so that the history SearchActivity writes
        // lands in a provider the test can query.
        Robolectric.setupContentProvider(MzdkProvider.class, DatabaseConstants.AUTHORITY);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView box = search.findViewById(R.id.search_view_edit);
        box.setText("Aurelle");
        // The send action on the box submits the search, and that submission both records history
        // and starts the results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Aurelle", next.getStringExtra("searchText"));
        // The history's first row must hold the submitted text, and try-with-resources closes the
        // cursor.
        try (Cursor c = search.getContentResolver().query(DatabaseConstants.Search.CONTENT_URI, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Aurelle", c.getString(c.getColumnIndex(DatabaseConstants.Search.TEXT)));
        }
        // The results screen gets the same Intent, so it searches for the typed text.
        Activity results = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        assertTrue(Backend.await(() -> hasItems(results.getWindow().getDecorView())));
    }

    /**
     * Builds a bare FragmentActivity through setup and adds the fragment to android.R.id.content
     * with commitNow, so the fragment's views can be found on the host as soon as this returns.
     */
    private static FragmentActivity host(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    /**
     * Creates, starts and resumes an activity of the given class with the Intent and returns the
     * instance.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the first RecyclerView found depth-first, checking the view itself before its
     * children, or null if there is none. The merchant list uses it because its list sits inside
     * the refresh wrapper.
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
     * Reads a TextView's text by id; a view of another type throws ClassCastException and a
     * missing id throws NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryGridOpensTheCategorysGoods() throws Exception {
        FragmentActivity host = host(new CategoryLeftFragment());
        GridView grid = host.findViewById(R.id.cate_grid);
        assertTrue(Backend.await(() -> grid.getAdapter().getCount() == 2));   // 护肤: 面霜, 精华
        // Position 1 and id 1 select the second cell without passing a view.
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("id"));
        CategoryDetailActivity detail = open(CategoryDetailActivity.class, next);
        RecyclerView goods = detail.findViewById(R.id.cate_search_recycler);
        assertTrue(Backend.await(() -> goods.getAdapter().getItemCount() == 1));   // the Mintura essence
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.cate_search_tabs_container)).getChildCount());   // Mintura, its goods' brand
    }

    @Test
    public void categoryBrandTabFiltersTheCategorysGoodsAndSecondTapClearsIt() throws Exception {
        CategoryDetailActivity detail = open(CategoryDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class).putExtra("id", "1"));   // 护肤
        RecyclerView goods = detail.findViewById(R.id.cate_search_recycler);
        LinearLayout tabs = detail.findViewById(R.id.cate_search_tabs_container);
        // Both goods and both brand tabs must be in before tapping, since the tab row is built
        // from the loaded goods' brands.
        assertTrue(Backend.await(() -> goods.getAdapter().getItemCount() == 2 && tabs.getChildCount() == 2));
        tabs.getChildAt(1).performClick();   // Mintura
        assertTrue(Backend.await(() -> goods.getAdapter().getItemCount() == 1));
        // Tapping the same tab a second time clears the brand filter, so both goods come back.
        tabs.getChildAt(1).performClick();
        assertTrue(Backend.await(() -> goods.getAdapter().getItemCount() == 2));
    }

    @Test
    public void merchantListOpensTheMerchantsPage() throws Exception {
        login();
        FragmentActivity host = host(new MerChatFragment());
        // R.id.refresh wraps the list, so the RecyclerView is found by walking its children.
        RecyclerView list = recycler(host.findViewById(R.id.refresh));
        assertTrue(Backend.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("301", next.getStringExtra("supplierId"));
        MerChatDetailActivity page = open(MerChatDetailActivity.class, next);
        // The merchant page loads its name and goods separately, so each one is awaited on its
        // own.
        assertTrue(Backend.await(() -> "上海丽源美妆供应链".equals(text(page, R.id.tv_name))));
        RecyclerView goods = page.findViewById(R.id.recycler);
        assertTrue(Backend.await(() -> goods.getAdapter().getItemCount() == 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the screen saves the certificate to the album, which decodes it
    public void brandPageGetsItsCertificateIntoTheAlbum() throws Exception {
        login();
        BrandDetailActivity brand = open(BrandDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("searchBid", "101"));
        assertTrue(Backend.await(() -> text(brand, R.id.brand_name).contains("Aurelle")));
        // The write permission and a mounted external storage state are granted before the tap,
        // because the certificate is saved to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        brand.findViewById(R.id.search_request_auth).performClick();
        Intent next = Backend.nextStarted(brand);
        assertEquals("Lina Beauty Shop", next.getStringExtra("extraShopName"));
        ApplyAuthorizationActivity apply = open(ApplyAuthorizationActivity.class, next);
        // fields and values are paired by index, so both arrays must keep the same length and
        // order.
        int[] fields = {R.id.shop_kepperId, R.id.company_name, R.id.shop_url, R.id.shop_email};
        String[] values = {"lina_beauty", "Lina Beauty Co.", "https://lina.shop.example", "shop@lina.example"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) apply.findViewById(fields[i])).setText(values[i]);
        }
        apply.findViewById(R.id.action_confirm).performClick();
        // The apply screen finishing marks the end of the submission, and the toast then confirms
        // the saved certificate.
        assertTrue(Backend.await(apply::isFinishing));
        assertEquals("授权证书已保存到相册", Backend.toastText());
    }

    @Test
    public void brandFollowStaysPerUser() throws Exception {
        login();
        Intent mintura = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("searchBid", "102");
        BrandDetailActivity brand = open(BrandDetailActivity.class, mintura);
        assertTrue(Backend.await(() -> text(brand, R.id.brand_name).contains("Mintura")));
        assertEquals("关注", text(brand, R.id.tv_star_state));
        brand.findViewById(R.id.tv_star_state).performClick();
        assertTrue(Backend.await(() -> "已关注".equals(text(brand, R.id.tv_star_state))));
        // A fresh page for the same brand reads the follow state back, showing that it was stored
        // and not only changed on screen.
        BrandDetailActivity again = open(BrandDetailActivity.class, mintura);
        assertTrue(Backend.await(() -> "已关注".equals(text(again, R.id.tv_star_state))));
        // Swaps in user 13800000003's token, so a new page for the same brand must show that
        // user's own, unfollowed state.
        MzdkApplication.getInstance().saveToken(Backend.post("app/unify/login", "userName=13800000003&password=abc12345").getJSONObject("model").getString("token"));
        BrandDetailActivity other = open(BrandDetailActivity.class, mintura);
        assertTrue(Backend.await(() -> text(other, R.id.brand_name).contains("Mintura")));
        assertEquals("关注", text(other, R.id.tv_star_state));
    }

    @Test
    public void curatedListsShowTheirGoods() throws Exception {
        GoodsTopActivity top = open(GoodsTopActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsTopActivity.class));
        RecyclerView ranked = top.findViewById(R.id.top_recycler);
        // The ranking list holds four goods.
        assertTrue(Backend.await(() -> ranked.getAdapter().getItemCount() == 4));
        GoodsInventoryActivity profit = open(GoodsInventoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInventoryActivity.class).putExtra("type", "highProfit"));
        assertEquals("高利爆品", text(profit, R.id.head_title));
        RecyclerView profitable = profit.findViewById(R.id.recycler_view);
        // The adapter is checked for null because it may be set only once the answer arrives.
        assertTrue(Backend.await(() -> profitable.getAdapter() != null && profitable.getAdapter().getItemCount() == 2));   // cream, lipstick
    }

    // ---- search results (job 20) ----

    private static SearchListActivity results(String key, String value) {
        // Opens SearchListActivity with a single extra, such as searchCid or searchText, which
        // chooses what the screen searches by.
        return open(SearchListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra(key, value));
    }

    /** The titles the results list shows, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(Activity a, int listId) {
        View list = a.findViewById(listId);
        // The id may point at a RefreshRecyclerView, which offers its own getAdapter, or at a
        // plain RecyclerView.
        RecyclerView.Adapter<?> adapter = list instanceof RefreshRecyclerView ? ((RefreshRecyclerView) list).getAdapter() : ((RecyclerView) list).getAdapter();
        List<String> out = new ArrayList<>();
        // Unchecked cast: the adapter must be a BaseRecyclerAdapter whose items are BaseGoodData,
        // or a ClassCastException fails the test.
        for (Object g : ((BaseRecyclerAdapter<Object, ?>) adapter).getDataSource()) {
            out.add(((BaseGoodData) g).getTitle());
        }
        return out;
    }

    /**
     * Returns the child of a filter row whose text equals the given text exactly. Every child is
     * cast to TextView, and text that is not found fails the test with an AssertionError naming
     * it.
     */
    private static TextView cell(Activity a, int wrapId, String text) {
        ViewGroup wrap = a.findViewById(wrapId);
        for (int i = 0; i < wrap.getChildCount(); i++) {
            if (text.contentEquals(((TextView) wrap.getChildAt(i)).getText())) {
                return (TextView) wrap.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in the filter");
    }

    @Test
    public void searchResultsFilterByBrandThroughTheDrawer() throws Exception {
        SearchListActivity a = results("searchCid", "1");   // 护肤: the Aurelle cream and the Mintura essence
        String cream = "Aurelle 玫瑰保湿面霜";
        String essence = "Mintura 积雪草修护精华";
        assertTrue(Backend.await(() -> titles(a, R.id.recyclerview).size() == 2));
        a.findViewById(R.id.search_filter).performClick();
        ViewGroup brands = a.findViewById(R.id.brand_autowrap1);
        assertEquals(2, brands.getChildCount());   // the brands of the hits only
        cell(a, R.id.brand_autowrap1, "Aurelle").performClick();
        // The brand choice filters the list at once, before the drawer is confirmed.
        assertTrue(Backend.await(() -> List.of(cream).equals(titles(a, R.id.recyclerview))));
        a.findViewById(R.id.tv_search_sure).performClick();
        // Confirming and then resetting clears the brand choice, so both hits return.
        a.findViewById(R.id.tv_search_reset).performClick();
        assertTrue(Backend.await(() -> titles(a, R.id.recyclerview).size() == 2));
        // The 新品 cell in the supplier row leaves only the essence.
        cell(a, R.id.supplier_autowrap, "新品").performClick();
        assertTrue(Backend.await(() -> List.of(essence).equals(titles(a, R.id.recyclerview))));
        a.onBackPressed();
    }

    @Test
    public void resultsSortBySalesAndByPriceBothWays() throws Exception {
        SearchListActivity a = results("searchCid", "1");
        List<String> cheapFirst = List.of("Mintura 积雪草修护精华", "Aurelle 玫瑰保湿面霜");   // 99.00, 168.00
        assertTrue(Backend.await(() -> titles(a, R.id.recyclerview).size() == 2));
        a.findViewById(R.id.search_sales).performClick();   // the essence sells more
        // The sales order equals the cheap-first order, since the essence both sells more and
        // costs less.
        assertTrue(Backend.await(() -> cheapFirst.equals(titles(a, R.id.recyclerview))));
        a.findViewById(R.id.search_price).performClick();   // first tap: dearest first
        assertTrue(Backend.await(() -> List.of(cheapFirst.get(1), cheapFirst.get(0)).equals(titles(a, R.id.recyclerview))));
        // The second price tap reverses the order back to cheapest first.
        a.findViewById(R.id.search_price).performClick();
        assertTrue(Backend.await(() -> cheapFirst.equals(titles(a, R.id.recyclerview))));
    }

    @Test
    public void moreCellOfTheFilterOpensTheSecondRowInsteadOfFiltering() throws Exception {
        SearchListActivity a = results("searchText", "Aurelle");
        assertTrue(Backend.await(() -> titles(a, R.id.recyclerview).size() == 2));
        List<CategoryListData> seven = new ArrayList<>();
        // Seven categories named 分类1 to 分类7 with ids 91 to 97, that is 90 plus the index.
        for (int i = 1; i <= 7; i++) {
            seven.add(new CategoryListData("分类" + i, String.valueOf(90 + i)));
        }
        FilterFragment filter = (FilterFragment) a.getSupportFragmentManager().findFragmentById(R.id.filter_frame);
        // The categories are fed straight into the filter. With more than six, the first row shows
        // five of them and then a 全部 cell at index 5.
        filter.onInit(new ArrayList<>(), new ArrayList<>(), seven, null, new ArrayList<>());
        ViewGroup row1 = a.findViewById(R.id.category_autowrap1);
        assertEquals("全部", ((TextView) row1.getChildAt(5)).getText().toString());
        // Tapping 全部 shows the second row and turns that cell into the sixth category without
        // choosing any cid.
        row1.getChildAt(5).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.category_autowrap2).getVisibility());
        assertEquals("分类6", ((TextView) row1.getChildAt(5)).getText().toString());
        assertEquals(null, filter.getCidValue());
        TextView seventh = (TextView) ((ViewGroup) a.findViewById(R.id.category_autowrap2)).getChildAt(0);
        assertEquals("分类7", seventh.getText().toString());
        seventh.performClick();
        // The seventh category, first in the second row, sets cid 97, which is 90 plus 7.
        assertEquals("97", filter.getCidValue());
        // no goods in that category: the recommendations follow, and the test ends after their answer
        assertTrue(Backend.await(() -> titles(a, R.id.hot_recycler_view).size() == 4));
    }

    @Test
    public void sixthCellOfExactlySixFiltersLikeTheOthers() throws Exception {
        SearchListActivity a = results("searchText", "Aurelle");
        assertTrue(Backend.await(() -> titles(a, R.id.recyclerview).size() == 2));
        List<CategoryListData> six = new ArrayList<>();
        // With exactly six categories there is no 全部 cell, so index 5 is 分类6 itself.
        for (int i = 1; i <= 6; i++) {
            six.add(new CategoryListData("分类" + i, String.valueOf(90 + i)));
        }
        FilterFragment filter = (FilterFragment) a.getSupportFragmentManager().findFragmentById(R.id.filter_frame);
        filter.onInit(new ArrayList<>(), new ArrayList<>(), six, null, new ArrayList<>());
        ((ViewGroup) a.findViewById(R.id.category_autowrap1)).getChildAt(5).performClick();
        // The tap chooses cid 96, which is 90 plus 6, like any other category.
        assertEquals("96", filter.getCidValue());
        assertTrue(Backend.await(() -> titles(a, R.id.hot_recycler_view).size() == 4));
    }

    @Test
    public void searchWithoutHitsRecommendsWhatSellsBest() throws Exception {
        login();
        SearchListActivity a = results("searchText", "无此商品");
        // A search with no hits fills hot_recycler_view with four recommended goods.
        assertTrue(Backend.await(() -> titles(a, R.id.hot_recycler_view).size() == 4));
        assertEquals(View.VISIBLE, a.findViewById(R.id.hot_container).getVisibility());
        assertEquals("Mintura 积雪草修护精华", titles(a, R.id.hot_recycler_view).get(0));   // 1240 sold
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty1).getVisibility());
    }

    @Test
    public void purchaseRequirementIsSentFromTheResults() throws Exception {
        login();
        SearchListActivity a = results("searchText", "无此商品");
        assertTrue(Backend.await(() -> titles(a, R.id.hot_recycler_view).size() > 0));
        View pop = a.findViewById(R.id.submit_pop);
        // The submit badge is tapped at most twice, stopping as soon as the popup is visible.
        for (int i = 0; i < 2 && pop.getVisibility() != View.VISIBLE; i++) {
            a.findViewById(R.id.submit_rel).performClick();   // the first tap may only slide the badge back in
        }
        assertEquals(View.VISIBLE, pop.getVisibility());
        // An empty submission keeps the popup open and shows the fill-in toast.
        a.findViewById(R.id.submit_bt).performClick();
        assertTrue(Backend.await(() -> "请填写求购内容".equals(Backend.toastText())));
        assertEquals(View.VISIBLE, pop.getVisibility());
        ((EditText) a.findViewById(R.id.submit_et)).setText("玫瑰精油 30ml");
        a.findViewById(R.id.submit_bt).performClick();
        // Once text is entered, a successful submission hides the popup and shows a success toast.
        assertTrue(Backend.await(() -> pop.getVisibility() == View.GONE));
        assertEquals("提交成功", Backend.toastText());
    }
}
