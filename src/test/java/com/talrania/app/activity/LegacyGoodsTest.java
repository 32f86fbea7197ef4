package com.talrania.app.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.account.Backend;
import com.talrania.app.bean.GoodsDetailData;
import com.talrania.app.fragment.SkuFragment;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.order.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Legacy goods screens: the SKU screen adds the chosen SKUs of a catalogue item to the cart. */
@RunWith(RobolectricTestRunner.class)
public class LegacyGoodsTest {

    @Before
    public void start() throws Exception {
        // The Tinker application object of the legacy version; its loader makes it with these arguments.
        new MzdkApplicationLike(RuntimeEnvironment.getApplication(), 0, false, 0, 0, null);
        Shop.signIn();
    }

    @Test
    public void activeSkuScreenAddsTheChoiceToTheCart() throws Exception {
        // the extras the goods detail screen gives the SKU screens
        GoodsDetailData d = new GoodsDetailData(new BaseJSONObject(
                Backend.post("app/item/detailV5", "itemNumId=2001").toString()).optBaseJSONObject("model"));
        Intent next = new Intent(RuntimeEnvironment.getApplication(), ActiveSkuActivity.class)
                .putExtra("skuInParam", SkuFragment.buildInParam(d.getSkuAVOList()))
                .putExtra("skuBInParam", SkuFragment.buildInParam(d.getSkuBVOList()))
                .putExtra("skuItemVoInfo", d.itemVOStr);
        ActiveSkuActivity a = Robolectric.buildActivity(ActiveSkuActivity.class, next).setup().get();
        ViewGroup rows = a.findViewById(R.id.sku_layout);
        ((EditText) rows.getChildAt(0).findViewById(R.id.detail_sku_number)).setText("6");
        a.findViewById(R.id.add_cart_btn).performClick();
        TextView done = a.findViewById(R.id.sku_cart_tv);
        assertTrue(Backend.await(() -> done.getText().toString().startsWith("商品已加入购物车")));
        assertTrue(Shop.call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}").toString()
                .matches(".*\"skuId\":\"200101\"[^}]*\"skuCount\":6[,}].*"));
    }
}
