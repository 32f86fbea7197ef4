package com.talrania.app.activity;

import android.os.Bundle;

import com.talrania.app.R;
import com.talrania.app.fragment.OrderConfirmFragment;

/**
 * Hosts the legacy OrderConfirmFragment, built from this activity's intent extras. A buy-now
 * (operation "immediateBuy") passes its skuId and skuCount to the fragment as itemJson.
 */
public class OrderConfirmActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && savedInstanceState == null) {
            if ("immediateBuy".equals(bundle.getString("operation"))) {
                bundle.putString("itemJson", "{\"buyNum\": " + bundle.getString("skuCount") + ", \"sku\": [{\"num\": "
                        + bundle.getString("skuCount") + ", \"skuId\": \"" + bundle.getString("skuId") + "\"}]}");
            }
            OrderConfirmFragment fragment = new OrderConfirmFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.order_confirm_container, fragment).commit();
        }
    }
}
