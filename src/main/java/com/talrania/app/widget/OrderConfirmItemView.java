/*
 * Shows one goods entry on the order-confirmation screen: image, title, minimum quantity, mix
 * flag, one OrderConfirmSkuItemView per SKU and an activity badge. bindConfirmData fills every
 * view from an OrderConfirmData and keeps that object in mConfirmData. onClick later reads
 * mConfirmData to open WxGoodsDetailActivity for that item. The mix container is hidden when the
 * application reports isWeiShang, which is checked once in the constructor.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.bean.OrderConfirmData;
import com.talrania.app.bean.OrderConfirmSkuData;
import com.talrania.app.util.ImageLoaderUtil;

import java.util.List;

public class OrderConfirmItemView extends FrameLayout implements View.OnClickListener {

    private ImageView mGoodImage;
    private TextView mGoodName;
    private TextView mGoodMinimum;
    private TextView mGoodMixText;
    private ImageView mGoodMixImage;
    private LinearLayout mSkuContainer;
    private View activityFlag;

    /**
     * Holds the data from the last bindConfirmData call; onClick and getConfirmData read it.
     */
    private OrderConfirmData mConfirmData;

    public OrderConfirmItemView(Context context) {
        this(context, null);
    }

    public OrderConfirmItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderConfirmItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_confirm_order, this);
        mGoodImage = (ImageView) findViewById(R.id.item_good_image);
        mGoodName = (TextView) findViewById(R.id.item_good_name);
        mGoodMinimum = (TextView) findViewById(R.id.item_good_minimum);
        mGoodMixImage = (ImageView) findViewById(R.id.item_good_mix_image);
        mGoodMixText = (TextView) findViewById(R.id.item_good_mix_text);
        mSkuContainer = (LinearLayout) findViewById(R.id.order_good_container);
        activityFlag = findViewById(R.id.activity_flag);
        // Only the goods container is wired to this listener, so the switch in onClick handles
        // that single id.
        findViewById(R.id.item_good_container).setOnClickListener(this);
        if (MzdkApplicationLike.getInstance().isWeiShang()) {
            findViewById(R.id.item_good_mix_container).setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_good_container:
                // The item number of the bound data is passed as the GOODS_ITEM_NUM_ID extra.
                String itemId = mConfirmData.getItemNum();
                Intent intent = new Intent(getContext(), WxGoodsDetailActivity.class);
                intent.putExtra("GOODS_ITEM_NUM_ID", itemId);
                getContext().startActivity(intent);
                break;
        }
    }

    public void bindConfirmData(OrderConfirmData orderData) {
        mConfirmData = orderData;
        ImageLoaderUtil.displayImage(orderData.getPicUrl(), mGoodImage, -1);
        mGoodName.setText(orderData.getTitle());
        // The minimum quantity is formatted into the cart_minimum string resource.
        mGoodMinimum.setText(getContext().getString(R.string.cart_minimum, orderData.getMinimum()));
        if (orderData.isMix()) {
            mGoodMixImage.setImageResource(R.drawable.icon_mix);
            mGoodMixText.setText(R.string.mix_enable);
        } else {
            mGoodMixImage.setImageResource(R.drawable.icon_not_mix);
            mGoodMixText.setText(R.string.mix_disable);
        }
        // One SKU row is appended per entry, after any rows already in the container. Each row
        // receives the item's activeItemsType so that it can pick the active price.
        List<OrderConfirmSkuData> skuList = orderData.getSku();
        int num = skuList.size();
        for (int i = 0; i < num; i++) {
            OrderConfirmSkuItemView view = new OrderConfirmSkuItemView(getContext());
            OrderConfirmSkuData skuData = skuList.get(i);
            view.bindConfirmData(skuData, orderData.getActiveItemsType());
            mSkuContainer.addView(view);
        }

        // Badge precedence is activityType TUAN, then FULL_REDUCE, then activeItemsType HUAN_B; an
        // item matching none hides the badge. For example, an item with activityType FULL_REDUCE
        // and activeItemsType HUAN_B shows the manjian badge.
        if ("TUAN".equals(orderData.getActivityType())) {
            activityFlag.setVisibility(VISIBLE);
            activityFlag.setBackgroundResource(R.drawable.tuangou_top);
        } else if ("FULL_REDUCE".equals(orderData.getActivityType())) {
            activityFlag.setVisibility(VISIBLE);
            activityFlag.setBackgroundResource(R.drawable.manjian_top);
        } else if ("HUAN_B".equals(orderData.getActiveItemsType())) {
            activityFlag.setVisibility(VISIBLE);
            activityFlag.setBackgroundResource(R.drawable.huangou_top);
        } else {
            activityFlag.setVisibility(GONE);
        }
    }

    public OrderConfirmData getConfirmData() {
        return mConfirmData;
    }
}
