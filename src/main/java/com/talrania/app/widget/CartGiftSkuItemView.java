/*
 * A white row that shows one gift SKU from the cart model: its specification, its gift info and a
 * quantity prefixed with "x". The layout is inflated once in the constructor, and bindConfirmData
 * fills the three text views.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.CartModel;

public class CartGiftSkuItemView extends RelativeLayout {

    private TextView skuText;
    private TextView mName;
    private TextView mNumber;

    public CartGiftSkuItemView(Context context) {
        this(context, null);
    }

    public CartGiftSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartGiftSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xffffffff);
        inflate(context, R.layout.cart_gift, this);
        mName = (TextView) findViewById(R.id.item_sku_name);
        skuText = (TextView) findViewById(R.id.item_sku_text);
        mNumber = (TextView) findViewById(R.id.item_sku_number);
    }

    public void bindConfirmData(CartModel.SupplierListBean.ItemListBean.SkuListBean skuData) {

        mName.setText(skuData.getSpecification());
        skuText.setText(skuData.getGiftInfo());
        // A SKU count of 3 is displayed as "x3".
        mNumber.setText("x" + String.valueOf(skuData.getSkuCount()));
    }
}
