/*
 * Renders one SKU row of an order-confirmation item: specification, count, unit price, a
 * struck-through original price for discounted SKUs, and the line total. The owning
 * OrderConfirmItemView creates it in code and calls bindConfirmData with the SKU and the item's
 * activeItemsType.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.OrderConfirmSkuData;
import com.talrania.app.util.Utils;

public class OrderConfirmSkuItemView extends FrameLayout {

    private TextView mName;
    private TextView mPrice;
    private TextView mOldPrice;
    private TextView mTotalMoney;
    private TextView mTotalCount;

    public OrderConfirmSkuItemView(Context context) {
        this(context, null);
    }

    public OrderConfirmSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderConfirmSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_order_confirm_sku, this);
        mName = (TextView) findViewById(R.id.item_sku_name);
        mPrice = (TextView) findViewById(R.id.item_sku_price);
        mOldPrice = (TextView) findViewById(R.id.item_sku_old_price);
        mTotalMoney = (TextView) findViewById(R.id.item_total_money);
        mTotalCount = (TextView) findViewById(R.id.item_total_count);
    }

    public void bindConfirmData(OrderConfirmSkuData skuData, String activeItemsType) {
        mName.setText(skuData.getSpecification());
        mTotalCount.setText(getContext().getString(R.string.total_count, skuData.getSkuCount()));
        double price = skuData.getPrice();
        // A TUAN SKU or a HUAN_B item switches to the active price. Otherwise the regular price is
        // used and mOldPrice keeps its layout text.
        if ("TUAN".equals(skuData.getActivityType()) || "HUAN_B".equals(activeItemsType)) {
            price = skuData.getActivePrice();
            mOldPrice.setText(Utils.formatMoney(skuData.getPrice()));
            // setFlags replaces all paint flags, which is why anti-aliasing is turned back on in
            // the next line.
            mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            mOldPrice.getPaint().setAntiAlias(true);
        }
        mPrice.setText(Html.fromHtml("单价：<font color='#ef2635'>" + Utils.formatMoney(price) + "</font>"));

        // The line total uses the chosen price. An active price of 12.5 with a count of 3 gives
        // 37.5, which formatMoney renders after the ¥ sign.
        double totalPrice = price * skuData.getSkuCount();
        mTotalMoney.setText("¥" +  Utils.formatMoney(totalPrice));
    }
}
