/*
 * Builds one TailPayItemView per order read from the inParamJsonData extra and keeps them in
 * itemViews; the select-all box, the check callback and submit all walk that list. Item views
 * report changes through CheckChangeIntf, which checks the select-all box only when every item
 * view reports all selected. Clicking the box pushes its state down to each item view. submit
 * gathers the selected ids and posts them with tag 1, and callback shows the server's error or
 * finishes on success.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.OrderType;
import com.talrania.app.bean.ReserveDetailModel;
import com.talrania.app.bean.ReserveOrderItem;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.TailPayItemView;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The seller's tail-payment audit of a reserve order (opened from ReserveDetailActivity with the
 * order's JSON in "inParamJsonData"): one TailPayItemView a goods item, one checkable row a sku
 * whose deposit is paid; the checked sub-orders are submitted so that the buyer is asked for their
 * tails. A sku row's button opens the reserve after-sale form for that sub-order.
 */
public class TailPayAuditActivity extends BaseActivity {

    /** Told when a sku row is checked or unchecked. */
    public interface CheckChangeIntf {
        /**
         * The implementation in onCreate recomputes the select-all box from every item view.
         */
        void onCheckChange();
    }

    /**
     * Filled in onCreate in the same order as the views added to the container.
     */
    private final List<TailPayItemView> itemViews = new ArrayList<>();
    private CheckBox allCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tail_pay_audit);
        LinearLayout container = (LinearLayout) findViewById(R.id.tail_pay_audit_container);
        allCheck = (CheckBox) findViewById(R.id.tail_pay_audit_all);
        CheckChangeIntf checkChange = new CheckChangeIntf() {
            @Override
            public void onCheckChange() {
                // Starts true, so an empty list counts as all selected.
                boolean all = true;
                for (TailPayItemView itemView : itemViews) {
                    all &= itemView.isAllSelected();
                }
                // setChecked does not fire the OnClickListener below, so this cannot loop back
                // into changeCheck.
                allCheck.setChecked(all);
            }
        };
        // A JSONException is only logged. The screen stays open with the item views built before
        // it, possibly none.
        try {
            ReserveDetailModel model = new ReserveDetailModel(new BaseJSONObject(getIntent().getStringExtra("inParamJsonData")));
            for (ReserveOrderItem order : model.getOrders()) {
                TailPayItemView itemView = new TailPayItemView(this);
                itemView.setCheckChangeIntf(checkChange);
                itemView.fillData(order);
                container.addView(itemView);
                itemViews.add(itemView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TailPayItemView itemView : itemViews) {
                    // By the time onClick runs the click has already toggled the box, so its new
                    // state is pushed to each item view.
                    itemView.changeCheck(allCheck.isChecked());
                }
            }
        });
        findViewById(R.id.tail_pay_audit_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Sends the checked sub-orders (";"-joined); none checked: nothing is sent. */
    private void submit() {
        List<String> ids = new ArrayList<>();
        for (TailPayItemView itemView : itemViews) {
            ids.addAll(itemView.getSelectedReserveIds());
        }
        if (ids.isEmpty()) {
            // A toast asks the user to pick items first.
            Utils.showToast("请选择要审核的商品");
            return;
        }
        startProgressDialog();
        RequestParams params = new RequestParams();
        // e.g. ids A1 and A2 are sent as "A1;A2".
        params.put("orderNums", TextUtils.join(";", ids));
        HttpRequestManager.sendRequestTask("app/platform/purchase/reserveOrder/tailPayAudit", params, 1, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        // A reply that arrives while the screen is closing is ignored.
        if (isFinishing()) {
            return;
        }
        // The tag is not checked, so any reply is handled as the audit result.
        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        } else {
            Utils.showToast("审核成功");
            finish();
        }
    }

    public void startTuikuanActivity(View skuItemView, String orderNum) {
        Intent intent = new Intent(this, TuikuanReserveApplyActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("user_type", OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY);
        startActivity(intent);
    }
}
