package com.talrania.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.BackendServer;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.SearchActivity;
import com.talrania.app.activity.SearchListActivity;
import com.talrania.app.brand.BrandDetailActivity;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.provider.DatabaseConstants;
import com.talrania.app.provider.MzdkProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home with its banner routing, and search with its local history and results. */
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
}
