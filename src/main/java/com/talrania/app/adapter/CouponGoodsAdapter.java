/*
 * Binds a SKU's picture and retail price for each entry of a coupon's SKU list, with no click
 * handling.
 */
package com.talrania.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.ActivityCoupon;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.Utils;

import java.util.List;

public class CouponGoodsAdapter extends BaseQuickAdapter<ActivityCoupon.SkuInfoVoListBean, BaseViewHolder> {
    public CouponGoodsAdapter(int layoutResId, @Nullable List<ActivityCoupon.SkuInfoVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityCoupon.SkuInfoVoListBean item) {
        ImageView img = helper.getView(R.id.goods_img);
        TextView price = helper.getView(R.id.goods_price);
        // img_default_icon is passed to GlideUtil along with the URL. The price is "¥" plus
        // Utils.formatMoney of the retail price, drawn in the application's price typeface.
        GlideUtil.setImage(item.getSkuPicUrl(), img, R.drawable.img_default_icon);
        price.setText("¥" + Utils.formatMoney(item.getRetailPrice()));
        price.setTypeface(MzdkApplication.getInstance().getPriceTextType());
    }
}
