package com.talrania.app.home;

import static org.junit.Assert.assertEquals;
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
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.GoodsInventoryActivity;
import com.talrania.app.activity.GoodsTopActivity;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.activity.SearchListActivity;
import com.talrania.app.brand.ApplyAuthorizationActivity;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.goods.CategoryDetailActivity;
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

/** Home with its banner routing, search with its local history and results, categories, merchants, brand, curated lists. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    @Before
    public void start() {
        BackendServer.start();
    }

    private static boolean hasItems(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasItems(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void login() throws Exception {
        MzdkApplication app = MzdkApplication.getInstance();
        app.saveToken(Backend.post("app/unify/login", "userName=13800000001&password=abc12345").getJSONObject("model").getString("token"));
        app.saveStatus("PASS");
    }

    private static Intent route(Activity from, String type, String url) {
        HomeFragment.jumpOnClick(from, type, url);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void homeLoadsAndBannersRoute() throws Exception {
        login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        assertTrue(Backend.await(() -> hasItems(host.findViewById(R.id.recommend_recycler))));

        Intent item = route(host, "ITEM", "2001");
        assertEquals(WxGoodsDetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("2001", item.getStringExtra("GOODS_ITEM_NUM_ID"));
        assertEquals("102", route(host, "BRAND", "102").getStringExtra("searchBid"));
        assertEquals(BrandDetailActivity.class.getName(), route(host, "BRAND_ID", "102").getComponent().getClassName());
        assertEquals("11", route(host, "CATEGORY", "11").getStringExtra("searchCid"));
        MzdkApplication.getInstance().removeToken();
        assertEquals(LoginActivity.class.getName(), route(host, "ITEM", "2001").getComponent().getClassName());
    }

    @Test
    public void searchKeepsHistoryAndShowsResults() throws Exception {
        Robolectric.setupContentProvider(MzdkProvider.class, DatabaseConstants.AUTHORITY);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView box = search.findViewById(R.id.search_view_edit);
        box.setText("Aurelle");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Aurelle", next.getStringExtra("searchText"));
        try (Cursor c = search.getContentResolver().query(DatabaseConstants.Search.CONTENT_URI, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Aurelle", c.getString(c.getColumnIndex(DatabaseConstants.Search.TEXT)));
        }
        Activity results = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        assertTrue(Backend.await(() -> hasItems(results.getWindow().getDecorView())));
    }

    private static FragmentActivity host(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryGridOpensTheCategorysGoods() throws Exception {
        FragmentActivity host = host(new CategoryLeftFragment());
        GridView grid = host.findViewById(R.id.cate_grid);
        assertTrue(Backend.await(() -> grid.getAdapter().getCount() == 2));   // 护肤: 面霜, 精华
        grid.performItemClick(null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("12", next.getStringExtra("id"));
        CategoryDetailActivity detail = open(CategoryDetailActivity.class, next);
        RecyclerView goods = detail.findViewById(R.id.cate_search_recycler);
        assertTrue(Backend.await(() -> goods.getAdapter().getItemCount() == 1));   // the Mintura essence
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.cate_search_tabs_container)).getChildCount());
    }

    @Test
    public void merchantListOpensTheMerchantsPage() throws Exception {
        login();
        FragmentActivity host = host(new MerChatFragment());
        RecyclerView list = recycler(host.findViewById(R.id.refresh));
        assertTrue(Backend.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("301", next.getStringExtra("supplierId"));
        MerChatDetailActivity page = open(MerChatDetailActivity.class, next);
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        brand.findViewById(R.id.search_request_auth).performClick();
        Intent next = Backend.nextStarted(brand);
        assertEquals("Lina Beauty Shop", next.getStringExtra("extraShopName"));
        ApplyAuthorizationActivity apply = open(ApplyAuthorizationActivity.class, next);
        int[] fields = {R.id.shop_kepperId, R.id.company_name, R.id.shop_url, R.id.shop_email};
        String[] values = {"lina_beauty", "Lina Beauty Co.", "https://lina.shop.example", "shop@lina.example"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) apply.findViewById(fields[i])).setText(values[i]);
        }
        apply.findViewById(R.id.action_confirm).performClick();
        assertTrue(Backend.await(apply::isFinishing));
        assertEquals("授权证书已保存到相册", Backend.toastText());
    }

    @Test
    public void curatedListsShowTheirGoods() throws Exception {
        GoodsTopActivity top = open(GoodsTopActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsTopActivity.class));
        assertTrue(Backend.await(() -> hasItems(top.findViewById(R.id.top_recycler))));
        GoodsInventoryActivity profit = open(GoodsInventoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInventoryActivity.class).putExtra("type", "highProfit"));
        assertEquals("高利爆品", text(profit, R.id.head_title));
        assertTrue(Backend.await(() -> hasItems(profit.findViewById(R.id.recycler_view))));
    }
}
