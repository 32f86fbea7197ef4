/*
 * Footer for one supplier's section on cart confirmation. It shows postage and the grand total and
 * shows or hides a tax row. It also exposes the remark the buyer typed and the supplier id, so the
 * caller can gather per-supplier input. getSuppliersId returns null until bindInfo has run.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

/**
 * 订单备注与总价
 */
public class WxCartConfirmRemarkView extends FrameLayout {

    private TextView remarkTv;

    private TextView postagePriceTv;

    private TextView totalPriceTv;

    private RelativeLayout taxLayout;

    private String suppliersId;

    public WxCartConfirmRemarkView(Context context) {
        this(context, null);
    }

    public WxCartConfirmRemarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxCartConfirmRemarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.wx_cart_confirm_remark, this);

        remarkTv = (TextView) findViewById(R.id.order_comment);
        postagePriceTv = (TextView) findViewById(R.id.cart_confirm_price_postage);
        totalPriceTv = (TextView) findViewById(R.id.cart_confirm_price_total);
        taxLayout = (RelativeLayout) findViewById(R.id.tax_layout);
    }

    /**
     * 绑定数据
     *
     * @param suppliersId 商家ID
     * @param totalMoney  总价
     * @param postage     邮费
     * @param showTax     是否显示税费
     */
    public void bindInfo(String suppliersId, double totalMoney, double postage, boolean showTax) {
        this.suppliersId = suppliersId;
        postagePriceTv.setText("￥" + Utils.formatMoney(postage));
        // The shown total adds postage to totalMoney; for example, 100 and 8 display as the
        // formatted value of 108.
        totalPriceTv.setText("￥" + Utils.formatMoney(totalMoney + postage));

        // GONE removes the tax row's space entirely when tax is not shown.
        taxLayout.setVisibility(showTax ? VISIBLE : GONE);
    }

    /**
     * Reads the field's current text at call time, so it returns whatever the buyer has typed up
     * to that moment.
     */
    public String getRemarkString() {
        return remarkTv.getText().toString();
    }

    public String getSuppliersId() {
        return suppliersId;
    }

}
