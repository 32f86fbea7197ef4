/*
 * Shows one goods entry on an order confirmation page: goods image, title, and a sku row built
 * from WechatOrderConfirmSkuItemView. The bound order data is kept so the owner can read it back
 * through getConfirmData.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.WechatOrderConfirmData;
import com.talrania.app.bean.WechatOrderConfirmSkuData;
import com.talrania.app.util.ImageLoaderUtil;

public class WechatOrderConfirmItemView extends FrameLayout implements View.OnClickListener {

    private ImageView mGoodImage;
    private TextView mGoodName;

    private LinearLayout mSkuContainer;

    private WechatOrderConfirmData mConfirmData;

    public WechatOrderConfirmItemView(Context context) {
        this(context, null);
    }

    public WechatOrderConfirmItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatOrderConfirmItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.item_confirm_order, this);

        mGoodImage = (ImageView) findViewById(R.id.item_good_image);
        mGoodName = (TextView) findViewById(R.id.item_good_name);
        mSkuContainer = (LinearLayout) findViewById(R.id.order_good_container);

        // These two parts of the inflated layout are always hidden for this view, right after
        // inflation.
        findViewById(R.id.item_good_mix_container).setVisibility(GONE);
        findViewById(R.id.activity_flag).setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Each call adds one more sku row without clearing the container, so repeated calls stack
     * rows. mConfirmData holds only the latest order data.
     */
    public void bindConfirmData(WechatOrderConfirmData orderData, WechatOrderConfirmSkuData confirmSkuData) {
        mConfirmData = orderData;
        ImageLoaderUtil.displayImage(orderData.getPicUrl(), mGoodImage, -1);
            WechatOrderConfirmSkuItemView view = new WechatOrderConfirmSkuItemView(getContext());
            view.bindConfirmData(confirmSkuData);
            mSkuContainer.addView(view);
        mGoodName.setText(orderData.getTitle());
    }

    public WechatOrderConfirmData getConfirmData() {
        return mConfirmData;
    }
}
