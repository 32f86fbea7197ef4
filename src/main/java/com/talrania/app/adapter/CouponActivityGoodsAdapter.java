/*
 * Binds goods cards for a coupon activity: title and description, gift and buy-gift tags taken
 * from the item's flags, a coupon tag on every card, prices in the application's price typeface,
 * and the main image. Tapping a card opens the goods detail screen with the item's numId under
 * "GOODS_ITEM_NUM_ID". setContext must be called before binding, since the context is used for
 * both the image and the intent.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.GoodsCardModel;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

import java.util.List;

public class CouponActivityGoodsAdapter extends BaseQuickAdapter<GoodsCardModel, BaseViewHolder> {
    public CouponActivityGoodsAdapter(int layoutResId, @Nullable List<GoodsCardModel> data) {
        super(layoutResId, data);
    }

    public CouponActivityGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCardModel item) {
        helper.setText(R.id.package_title, item.getTitle()).setText(R.id.package_introduction, item.getDescription());

        View giftTag = helper.getView(R.id.gift_tag);
        View bGiftTag = helper.getView(R.id.buy_gift_tag);
        View couponTag = helper.getView(R.id.coupon_tag);
        bGiftTag.setVisibility(item.isContainBuyGift() ? View.VISIBLE : View.GONE);
        giftTag.setVisibility(item.isContainGift() ? View.VISIBLE : View.GONE);
        couponTag.setVisibility(View.VISIBLE);

        TextView packagePrice = helper.getView(R.id.package_price);
        TextView packageRetailPrice = helper.getView(R.id.retail_price);
        packagePrice.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        packageRetailPrice.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        // The minimum price is passed as both arguments of Utils.formatPrice.
        packagePrice.setText(Utils.formatPrice(item.getMinPrice(), item.getMinPrice()));
        // passView is visible while the application's isPass returns false and hidden once it
        // returns true.
        helper.setVisible(R.id.passView, !MzdkApplication.getInstance().isPass());
        // The retail line appears only for a positive minimum retail price, prefixed with
        // "suggested retail price". Zero or a negative value hides it.
        if (item.getMinRetailPrice() > 0) {
            packageRetailPrice.setVisibility(View.VISIBLE);
            packageRetailPrice.setText("建议零售价" + Utils.formatPrice(item.getMinRetailPrice(), item.getMinRetailPrice()));
        } else {
            packageRetailPrice.setVisibility(View.GONE);
        }

        ImageView packageImg = helper.getView(R.id.package_image);
        // A null or empty URL skips loading, so the view keeps whatever image it held from its
        // previous bind.
        if (!StringUtils.isEmpty(item.getMainPicUrl()))
            GlideUtil.setImage(context, item.getMainPicUrl(), packageImg);
        helper.getView(R.id.package_good_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WxGoodsDetailActivity.class);
                intent.putExtra("GOODS_ITEM_NUM_ID", item.getNumId());
                context.startActivity(intent);
            }
        });
    }
}
