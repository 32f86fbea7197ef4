/*
 * Inflates wx_item_order, hides its checkbox, action area and status views once in the
 * constructor, and on each bind fills the picture, name, price, count and spec views from a
 * WxOrderGoodData.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrania.app.R;
import com.talrania.app.bean.WxOrderGoodData;

/**
 * A goods line of an order in a list: picture, name, price, count and spec, without actions.
 */
public class OrderListItemView extends FrameLayout {

    private final ImageView mGoodImage;
    private final TextView mGoodName;
    private final TextView mGoodMoney;
    private final TextView mGoodCount;
    private final TextView mGoodSpec;

    public OrderListItemView(Context context) {
        this(context, null);
    }

    public OrderListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.wx_item_order, this);
        // Hidden once here; nothing in this class shows these views again.
        findViewById(R.id.item_good_checkbox).setVisibility(GONE);
        findViewById(R.id.action_container).setVisibility(GONE);
        findViewById(R.id.item_good_status).setVisibility(GONE);
        mGoodImage = findViewById(R.id.item_good_image);
        mGoodName = findViewById(R.id.item_good_name);
        mGoodMoney = findViewById(R.id.item_good_money);
        mGoodCount = findViewById(R.id.item_good_count);
        mGoodSpec = findViewById(R.id.item_good_spec);
    }

    public void bindOrderData(WxOrderGoodData data) {
        // Glide loads the picture into the image view asynchronously, tied to this view's context.
        Glide.with(getContext()).load(data.getItemPicUrl()).into(mGoodImage);
        mGoodName.setText(data.getTitle());
        // Price and count get fixed prefixes, so a price of 12.5 shows as ¥12.5 and a count of 2
        // as x2.
        mGoodMoney.setText("¥" + data.getPrice());
        mGoodCount.setText("x" + data.getSkuCount());
        mGoodSpec.setText(data.getSpecification());
    }
}
