/*
 * Shows one reserved goods entry with its image, title, one ReserveDetailSkuItemView per SKU and
 * the summed pay price. setType must be called before filData, because filData hands the current
 * type to each SKU row as it creates the row. Tapping the goods area opens WxGoodsDetailActivity
 * with the item number of the last filled order item.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.bean.ReserveDetailSkuItem;
import com.talrania.app.bean.ReserveOrderItem;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

import java.util.List;

public class ReserveDetailItemView extends FrameLayout {

    /**
     * Defaults to 0 until setType is called; it is only forwarded to the SKU rows.
     */
    private int type;
    private ImageView reserveImage;
    private TextView titleTv;
    private TextView totalPriceTv;
    private LinearLayout skuContainer;
    private View goodsLayout;
    private ReserveOrderItem orderItem;

    public ReserveDetailItemView(Context context) {
        this(context, null);
    }

    public ReserveDetailItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReserveDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.reserve_detail_item, this);
        reserveImage = (ImageView) findViewById(R.id.reserve_image);
        titleTv = (TextView) findViewById(R.id.reserve_title);
        totalPriceTv = (TextView) findViewById(R.id.reserve_price);
        skuContainer = (LinearLayout) findViewById(R.id.reserve_detail_item_container);
        goodsLayout = findViewById(R.id.reserve_goods_layout);
    }

    /**
     * Adds the SKU rows to skuContainer and builds the total in the same loop.
     */
    public void filData(ReserveOrderItem orderItem) {
        this.orderItem = orderItem;
        ImageLoaderUtil.displayImage(orderItem.itemPicUrl, reserveImage, -1);
        titleTv.setText(orderItem.title);
        List<ReserveDetailSkuItem> skus = orderItem.getSkus();
        int num = skus.size();
        double totalPrice = 0d;
        for (int i = 0; i < num; i++) {
            ReserveDetailSkuItem skuItem = skus.get(i);
            // Empty or null pay prices are skipped, while a non-numeric one makes
            // Double.parseDouble throw. For pay prices "10.00", "" and "5.5" the total is 15.5.
            String payPrice = skuItem.payPrice;
            if (!TextUtils.isEmpty(payPrice)) {
                totalPrice += Double.parseDouble(payPrice);
            }
            ReserveDetailSkuItemView itemView = new ReserveDetailSkuItemView(getContext());
            // The type is set before fillData because the SKU row decides on its action button
            // inside fillData.
            itemView.setType(type);
            itemView.fillData(skuItem);
            skuContainer.addView(itemView);
            // The divider under the final row is hidden; with a single SKU, that row is the only
            // one.
            if (i == num - 1) {
                itemView.hideBottomLine();
            }
        }
        totalPriceTv.setText(Html.fromHtml("总价：<font color='#ef2635'>¥" + Utils.formatMoney(totalPrice) + "</font>"));
        goodsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WxGoodsDetailActivity.class);
                // The field is read at click time, so a later filData call changes which item
                // opens.
                intent.putExtra("GOODS_ITEM_NUM_ID", ReserveDetailItemView.this.orderItem.itemNum);
                getContext().startActivity(intent);
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

}
