/*
 * A footer for one supplier on the order confirmation screen. It holds the order remark input and
 * shows the fee line and the subtotal line. The labels depend on whether the supplier name
 * contains a fixed marker. With the marker, a tag line is shown and the fee is labelled a service
 * fee. Without it, the tag is hidden and the fee is labelled an estimated shipping cost. bindInfo
 * also records the supplier id that getSuppliersId returns, while updateTotalMoney only redraws
 * the labels and amounts.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

public class CartConfirmRemarkView extends FrameLayout {

    private TextView remarkTv;
    private TextView postagePriceTv;
    private TextView totalPriceTv;
    private TextView hkTagTv;
    private String suppliersId;

    public CartConfirmRemarkView(Context context) {
        this(context, null);
    }

    public CartConfirmRemarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartConfirmRemarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cart_confirm_remark, this);
        remarkTv = (TextView) findViewById(R.id.order_comment);
        postagePriceTv = (TextView) findViewById(R.id.cart_confirm_price_postage);
        totalPriceTv = (TextView) findViewById(R.id.cart_confirm_price_total);
        hkTagTv = (TextView) findViewById(R.id.cart_hk_tag);
        // The tag text is set once here; bindInfo and updateTotalMoney only toggle its visibility.
        hkTagTv.setText(Html.fromHtml("物流方式：<font color='#ef2635'>香港代收点 自提</font>"));
    }

    public void bindInfo(String suppliersName, String suppliersId, double totalMoney, double postage) {
        this.suppliersId = suppliersId;
        // suppliersName must not be null, because contains is called on it directly.
        if (suppliersName.contains("香港")) {
            hkTagTv.setVisibility(VISIBLE);
            postagePriceTv.setText(Html.fromHtml("服务费：<font color='#ef2635'>¥" + Utils.formatMoney(postage) + "</font>"));
            // The subtotal is totalMoney plus postage, so 100.0 and 8.0 are shown as
            // formatMoney(108.0).
            totalPriceTv.setText(Html.fromHtml("小计（含服务费）：<font color='#ef2635'>¥" + Utils.formatMoney(totalMoney + postage) + "</font>"));
        } else {
            hkTagTv.setVisibility(GONE);
            postagePriceTv.setText(Html.fromHtml("物流费用（估值）：<font color='#ef2635'>¥" + Utils.formatMoney(postage) + "</font>"));
            totalPriceTv.setText(Html.fromHtml("小计（含运费）：<font color='#ef2635'>¥" + Utils.formatMoney(totalMoney + postage) + "</font>"));
        }
    }

    /**
     * Uses the same branches as bindInfo but leaves suppliersId unchanged.
     */
    public void updateTotalMoney(String suppliersName, double totalMoney, double postage) {
        if (suppliersName.contains("香港")) {
            hkTagTv.setVisibility(VISIBLE);
            postagePriceTv.setText(Html.fromHtml("服务费：<font color='#ef2635'>¥" + Utils.formatMoney(postage) + "</font>"));
            totalPriceTv.setText(Html.fromHtml("小计（含服务费）：<font color='#ef2635'>¥" + Utils.formatMoney(totalMoney + postage) + "</font>"));
        } else {
            hkTagTv.setVisibility(GONE);
            postagePriceTv.setText(Html.fromHtml("物流费用（估值）：<font color='#ef2635'>¥" + Utils.formatMoney(postage) + "</font>"));
            totalPriceTv.setText(Html.fromHtml("小计（含运费）：<font color='#ef2635'>¥" + Utils.formatMoney(totalMoney + postage) + "</font>"));
        }
    }

    public String getRemarkString() {
        // Returns whatever the user typed in the remark field, which may be an empty string.
        return remarkTv.getText().toString();
    }

    public String getSuppliersId() {

        return suppliersId;
    }
}
