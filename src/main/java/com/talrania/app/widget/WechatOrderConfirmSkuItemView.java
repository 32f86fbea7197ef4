/*
 * Renders one SKU line: spec name, unit price in red, count through a string resource, and the
 * line total as unit price times count. Money text goes through Utils.formatMoney.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.WechatOrderConfirmSkuData;
import com.talrania.app.util.Utils;

public class WechatOrderConfirmSkuItemView extends FrameLayout {

    private TextView mName;
    private TextView mPrice;
    private TextView mOldPrice;
    private TextView mTotalMoney;
    private TextView mTotalCount;

    public WechatOrderConfirmSkuItemView(Context context) {
        this(context, null);
    }

    public WechatOrderConfirmSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatOrderConfirmSkuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.item_order_confirm_sku, this);

        mName = (TextView) findViewById(R.id.item_sku_name);
        mPrice = (TextView) findViewById(R.id.item_sku_price);
        mOldPrice = (TextView) findViewById(R.id.item_sku_old_price);
        mTotalMoney = (TextView) findViewById(R.id.item_total_money);
        mTotalCount = (TextView) findViewById(R.id.item_total_count);
    }

    public void bindConfirmData(WechatOrderConfirmSkuData item) {
        mName.setText(item.getSpecification());
        // The count is filled into the R.string.total_count format with skuCount as its argument.
        mTotalCount.setText(getContext().getString(R.string.total_count, item.getSkuCount()));
        double price = item.getPrice();
            mPrice.setText(Html.fromHtml("单价：<font color='#ef2635'>" + Utils.formatMoney(price) + "</font>"));
        // The total is a double product, so values like 19.9 times 3 are not exact. The text shown
        // depends on Utils.formatMoney.
        double totalPrice = price * item.getSkuCount();
        mTotalMoney.setText("¥" + Utils.formatMoney(totalPrice));
    }
}
