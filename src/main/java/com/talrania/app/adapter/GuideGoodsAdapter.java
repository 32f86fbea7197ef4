/*
 * Binds one guide product in one of two styles, chosen by the group type set through setType.
 * DISCOUNT shows a small image, the current price and a struck-through explosive price. Any other
 * type, including null, shows only the large image. Each branch sets the visibility of all four
 * views, so a recycled cell never keeps the other style.
 */
package com.talrania.app.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.HomeDataModel.ShoppingGuideListBean;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.Utils;

import java.util.List;

public class GuideGoodsAdapter extends BaseQuickAdapter<ShoppingGuideListBean.AppItemsBean, BaseViewHolder> {

    /**
     * Compared with equals called on the "DISCOUNT" literal, so a null type simply falls into the
     * large-image branch.
     */
    private String type;

    public GuideGoodsAdapter(int layoutResId, List<ShoppingGuideListBean.AppItemsBean> data) {
        super(layoutResId, data);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingGuideListBean.AppItemsBean item) {
        TextView explosivePrice = helper.getView(R.id.explosive_price);
        TextView priceText = helper.getView(R.id.price);
        ImageView bigImg = helper.getView(R.id.big_img);
        ImageView smallImg = helper.getView(R.id.small_img);
        if("DISCOUNT".equals(type)) {
            explosivePrice.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
            smallImg.setVisibility(View.VISIBLE);
            bigImg.setVisibility(View.GONE);
            GlideUtil.setImageViewResource(smallImg,item.getMainPicUrl());
            // The real price is shown only when isPass() is true; otherwise a placeholder without
            // the currency sign is shown.
            priceText.setText(MzdkApplication.getInstance().isPass() ? "¥" + Utils.formatMoney(item.getMinPrice()) : "??.??");
            explosivePrice.setText("¥" + Utils.formatMoney(item.getMinExplosivePrice()));
            explosivePrice.getPaint().setAntiAlias(true);
            // setFlags replaces the whole flag set. The non-discount branch hides this view rather
            // than clearing the strike-through.
            explosivePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            explosivePrice.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            smallImg.setVisibility(View.GONE);
            bigImg.setVisibility(View.VISIBLE);
            GlideUtil.setImageViewResource(bigImg,item.getMainPicUrl());
        }
    }
}
