package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talrania.app.bean.OrderType;
import com.talrania.app.bean.ReserveDetailModel;
import com.talrania.app.bean.ReserveOrderItem;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.widget.TailPayItemView;

import org.json.JSONException;

/**
 * The seller's tail-payment audit of a reserve order (opened from ReserveDetailActivity with the
 * order's JSON in "inParamJsonData"): one TailPayItemView a goods item, one checkable row a sku;
 * a sku row's button opens the reserve after-sale form for that sub-order.
 */
public class TailPayAuditActivity extends BaseActivity {

    /** Told when a sku row is checked or unchecked. */
    public interface CheckChangeIntf {
        void onCheckChange();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(container);
        setContentView(scroll);
        try {
            ReserveDetailModel model = new ReserveDetailModel(new BaseJSONObject(getIntent().getStringExtra("inParamJsonData")));
            for (ReserveOrderItem order : model.getOrders()) {
                TailPayItemView itemView = new TailPayItemView(this);
                itemView.fillData(order);
                container.addView(itemView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void startTuikuanActivity(View skuItemView, String orderNum) {
        Intent intent = new Intent(this, TuikuanReserveApplyActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("user_type", OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY);
        startActivity(intent);
    }
}
