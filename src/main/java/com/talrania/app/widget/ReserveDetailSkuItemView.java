/*
 * Shows one sub-order of a reservation: specification, paid amount, unit price times count, status
 * text, an action button chosen by status and, when present, a tappable logistics line. A single
 * shared listener handles the button by reading the status stored in the button's tag. Depending
 * on that status, it asks the hosting ReserveDetailActivity to pay the tail or confirm receipt, or
 * it opens the after-sales apply screen. setType has to come before fillData, since fillData
 * checks type when deciding on the button. The tail-pay and confirm paths cast the view's context,
 * so the view must sit in a ReserveDetailActivity.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.ReserveDetailActivity;
import com.talrania.app.activity.TuikuanReserveApplyActivity;
import com.talrania.app.activity.WxLogisticsTrackActivity;
import com.talrania.app.bean.OrderType;
import com.talrania.app.bean.ReserveDetailSkuItem;

import java.util.List;

public class ReserveDetailSkuItemView extends FrameLayout {

    private TextView skuNameTv;
    private TextView moneyTv;
    private TextView skuNumTv;
    private TextView statusTv;
    private Button skuButton;
    private View divider;
    /**
     * Sub-order number from the last fillData call. Every button action and the after-sales intent
     * use it.
     */
    private String skuOrderId;
    private OnClickListener btnListener;
    /**
     * Defaults to 0; the parent sets it before fillData.
     */
    private int type;
    private TextView logisticTv;

    public ReserveDetailSkuItemView(Context context) {
        this(context, null);
    }

    public ReserveDetailSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReserveDetailSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.reserve_detail_sku_item, this);
        initView();
    }

    private void initView() {
        skuNameTv = (TextView) findViewById(R.id.reserve_sku_name);
        moneyTv = (TextView) findViewById(R.id.reserve_sku_money);
        skuNumTv = (TextView) findViewById(R.id.reserve_sku_num);
        statusTv = (TextView) findViewById(R.id.reserve_sku_status);
        skuButton = (Button) findViewById(R.id.reserve_sku_button);
        divider = findViewById(R.id.divider4);
        logisticTv = (TextView) findViewById(R.id.reserve_logistic_content);
        // Created once and shared across every status. The branch is chosen from the tag that
        // fillData puts on the button, so it follows the latest status.
        btnListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = v.getTag().toString();
                if ("WAITTAILPAY".equals(status)) {
                    payTail();
                } else if ("UNRECEIVED".equals(status)) {
                    confirmArrived();
                } else if ("RECEIVED".equals(status) || "FINISHED".equals(status)) {
                    Intent intent = new Intent(getContext(), TuikuanReserveApplyActivity.class);
                    intent.putExtra("orderNum", skuOrderId);
                    intent.putExtra("user_type", OrderType.PLATFORM_TUIKUAN_RESERVE_APPLY);
                    getContext().startActivity(intent);
                }
            }
        };
    }

    private void confirmArrived() {
        // Throws ClassCastException if the context is not a ReserveDetailActivity; the activity
        // performs the receipt confirmation.
        ReserveDetailActivity activity = (ReserveDetailActivity) getContext();
        activity.confirmArrived(skuOrderId);
    }

    public void fillData(ReserveDetailSkuItem skuItem) {
        skuNameTv.setText(skuItem.specification);
        // payPrice and price are shown as the strings received, without going through a money
        // formatter.
        moneyTv.setText("¥" + skuItem.payPrice);
        skuNumTv.setText(Html.fromHtml("<font color='#ef2635'>¥" + skuItem.price + "</font> x " + skuItem.skuCount));
        statusTv.setText(skuItem.statusDescription);
        skuOrderId = skuItem.reserveSubOrderNum;
        // type 2 shows no action button
        if (type != 2) {
            // The tag carries the status to the shared listener. A status outside the three
            // handled sets leaves the button as the layout defines it.
            skuButton.setTag(skuItem.status);
            if ("WAITTAILPAY".equals(skuItem.status)) {
                skuButton.setVisibility(VISIBLE);
                skuButton.setText("支付尾款");
                skuButton.setOnClickListener(btnListener);
            } else if ("UNRECEIVED".equals(skuItem.status)) {
                skuButton.setVisibility(VISIBLE);
                skuButton.setText("确认收货");
                skuButton.setOnClickListener(btnListener);
            } else if ("RECEIVED".equals(skuItem.status)
                    || "FINISHED".equals(skuItem.status)) {
                skuButton.setVisibility(VISIBLE);
                skuButton.setText("申请售后");
                skuButton.setOnClickListener(btnListener);
            }
        }

        // When the list is empty, the logistics line stays in its layout state.
        List<SkuLogisticseItem> logisticList = skuItem.getLogisticses();
        if (logisticList.size() > 0) {
            displayLogistics(logisticList);
        }
    }

    private void displayLogistics(List<SkuLogisticseItem> logisticList) {
        // The company name comes from the first entry only, both for display and for the intent.
        final String companyName = logisticList.get(0).company;
        final StringBuilder intentSb = new StringBuilder();
        StringBuilder sb = new StringBuilder("物流：");
        sb.append("<font color='#284799'>");
        sb.append(companyName).append(" ");
        int num = logisticList.size();
        // The display text joins tracking codes with commas, and the intent string joins ids with
        // semicolons. Two entries with codes A1 and B2 and ids 7 and 9 give "A1, B2" on screen and
        // "7;9" as logisticsIds.
        for (int i = 0; i < num; i++) {
            if (i > 0) {
                sb.append(", ");
                intentSb.append(";");
            }
            sb.append(logisticList.get(i).code);
            intentSb.append(logisticList.get(i).id);
        }
        sb.append("</font>");
        logisticTv.setVisibility(VISIBLE);
        logisticTv.setText(Html.fromHtml(sb.toString()));
        // companyName and intentSb are final so that this click listener can capture them.
        logisticTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Both modes open the current tracking screen (activity.WxLogisticsTrackActivity), with the same
                // extras.
                if (MzdkApplicationLike.getInstance().isWeiShang()) {
                    intent = new Intent(getContext(), WxLogisticsTrackActivity.class);
                }else {
                    intent = new Intent(getContext(), WxLogisticsTrackActivity.class);
                }
                intent.putExtra("logisticsCompanyName", companyName);
                intent.putExtra("logisticsIds", intentSb.toString());
                getContext().startActivity(intent);
            }
        });
    }

    private void payTail() {
        // Uses the same cast as confirmArrived; the activity performs the tail payment for
        // skuOrderId.
        ReserveDetailActivity reserveActivity = (ReserveDetailActivity) getContext();
        reserveActivity.tailPay(skuOrderId);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void hideBottomLine() {
        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        divider.setVisibility(INVISIBLE);
    }
}
