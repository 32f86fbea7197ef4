/*
 * One SKU row inside a reserve order, with a tick box, status text, price times count and an
 * action button. One click listener serves both the row and the button and tells them apart by the
 * string tag each carries. The row's tag toggles the tick. The button's tag, chosen in fillData
 * from the SKU status, asks the hosting activity to start its refund flow for this row's sub-order
 * number. Only DEPOSITPAYED rows can be ticked; others show a fixed normal checkbox image and
 * ignore tick changes. The listener casts the context, so the host must be TailPayAuditActivity.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.TailPayAuditActivity;
import com.talrania.app.bean.ReserveDetailSkuItem;

public class TailPaySkuItemView extends FrameLayout {

    /**
     * These tag values are matched with equals against view tags in the shared listener, so the
     * three must stay distinct.
     */
    private static final String ACTION_PAUSE_RESERVE = "2";
    private static final String ACTION_AFTER_SALE = "3";
    private static final String ACTION_ALL_CLICK = "1";

    private TextView skuNameTv;

    private TextView statusTv;

    private TextView skuNumTv;

    private Button actionButton;

    private String orderNum;

    /**
     * Set to true only in fillData for DEPOSITPAYED and never set back to false, so a view
     * refilled with another status keeps it.
     */
    private boolean isDinghuozhong = false;

    private ImageView checkBox;

    private OnClickListener btnListener;

    private TailPayAuditActivity.CheckChangeIntf checkChangeIntf;

    private String id;

    public TailPaySkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.tail_pay_sku_item, this);
        initView();
    }

    public TailPaySkuItemView(Context context) {
        this(context, null);
    }

    public TailPaySkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        skuNameTv = (TextView) findViewById(R.id.tail_pay_sku_name);
        statusTv = (TextView) findViewById(R.id.tail_status);
        skuNumTv = (TextView) findViewById(R.id.tail_pay_sku_num);
        actionButton = (Button) findViewById(R.id.tail_sku_action_button);
        checkBox = (ImageView) findViewById(R.id.item_sku_checkbox);

        // Rows start ticked, so a DEPOSITPAYED row is selected by default. The parent's
        // isAllSelected holds until the user unticks one.
        checkBox.setSelected(true);

        btnListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every clickable target needs a tag or toString throws. The row gets its tag in
                // initView, and the button gets one in fillData whenever it stays visible.
                Object object = view.getTag();
                String action = object.toString();
                if (ACTION_ALL_CLICK.equals(action)) {
                    if (isDinghuozhong) {
                        if (checkBox.isSelected()) {
                            checkBox.setSelected(false);
                        } else {
                            checkBox.setSelected(true);
                        }
                        // The listener is told only after a tickable row actually flips, never for
                        // rows that cannot be ticked.
                        if (checkChangeIntf != null) {
                            checkChangeIntf.onCheckChange();
                        }
                    }
                } else if (ACTION_PAUSE_RESERVE.equals(action) || ACTION_AFTER_SALE.equals(action)) {
                    // Both button actions go to the same activity method; which one applies is not
                    // passed on, only this row and its sub-order number.
                    TailPayAuditActivity activity = (TailPayAuditActivity) getContext();
                    activity.startTuikuanActivity(TailPaySkuItemView.this, orderNum);
                }
            }
        };

        setTag(ACTION_ALL_CLICK);

        setOnClickListener(btnListener);
    }

    public void fillData(ReserveDetailSkuItem skuItem) {
        orderNum = skuItem.reserveSubOrderNum;
        id = skuItem.id;
        String status = skuItem.status;
        // Non-DEPOSITPAYED rows keep the selected state set in initView but show the normal image.
        // isChecked() still returns true for them, which is why callers pair it with
        // isDinghuozhong().
        if ("DEPOSITPAYED".equals(status)) {
            isDinghuozhong = true;
        } else {
            checkBox.setImageResource(R.drawable.wx_checkbox_normal);
        }

        // Statuses in this list get the stop-trade button, RECEIVED and FINISHED get the
        // after-sale button, and any other status hides the button.
        if ("PAYED".equals(skuItem.status) || "CHECK".equals(status) || "PRT".equals(status)
                || "PICKING".equals(status) || "PACKLEFT".equals(status)
                || "DEPOSITPAYED".equals(status) || "WAITTAILPAY".equals(status)
                || "UNRECEIVED".equals(status)) {
            actionButton.setTag(ACTION_PAUSE_RESERVE);
            actionButton.setText("中止交易");
            actionButton.setOnClickListener(btnListener);
        } else if ("RECEIVED".equals(status) || "FINISHED".equals(status)) {
            actionButton.setTag(ACTION_AFTER_SALE);
            actionButton.setText("申请售后");
            actionButton.setOnClickListener(btnListener);
        } else {
            // Visibility is never set back to VISIBLE in the other branches, so a refilled view
            // keeps the button hidden.
            actionButton.setVisibility(GONE);
        }

        skuNameTv.setText(skuItem.specification);
        statusTv.setText(skuItem.statusDescription);
        // The price string is shown as received, unlike the parent's total, which is parsed and
        // recomputed.
        skuNumTv.setText(Html.fromHtml("<font color='#ef2635'>" + "¥" + skuItem.price + "</font> x " + skuItem.skuCount));
    }

    public void setCheckChangeIntf(TailPayAuditActivity.CheckChangeIntf checkChangeIntf) {
        this.checkChangeIntf = checkChangeIntf;
    }

    public boolean isChecked() {
        return checkBox.isSelected();
    }

    public boolean isDinghuozhong() {
        return isDinghuozhong;
    }

    public void changeCheck(boolean check) {
        if (isDinghuozhong) {
            checkBox.setSelected(check);
        }
    }

    /**
     * Returns the sub-order number stored by fillData, which the parent collects as the selected
     * reserve id.
     */
    public String getReserveId() {
        return orderNum;
    }

    /**
     * Hiding the button stops further actions from this row, and the given text replaces the
     * status description.
     */
    public void updateStatus(String status) {
        actionButton.setVisibility(GONE);
        statusTv.setText(status);
    }

    /**
     * Substring match: true when the given string contains this SKU's id. For example, "A12,B34"
     * matches a row whose id is "B34". A null id makes contains throw.
     */
    public boolean isStorageDefect(String orderNum) {
        return orderNum.contains(id);
    }

    /**
     * The shake animation is loaded from resources on every call and plays on this whole row.
     */
    public void startShake() {
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        startAnimation(shake);
    }
}
