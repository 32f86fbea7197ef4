/*
 * Binds brand-special cards on the home screen. Each card gets a theme line and three Glide-loaded
 * images: logo, sample item and background. A tap on the card opens the brand detail screen for
 * that brand's number id, using the context given to setContext.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.HomeDataModel;
import com.talrania.app.brand.BrandDetailActivity;

import java.util.List;

public class BrandSpecialAdapter extends BaseQuickAdapter<HomeDataModel.BrandSpecialListBean, BaseViewHolder> {

    private Context context;

    public BrandSpecialAdapter(int layoutResId, @Nullable List<HomeDataModel.BrandSpecialListBean> data) {
        super(layoutResId, data);
    }

    public BrandSpecialAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataModel.BrandSpecialListBean item) {
        helper.setText(R.id.tv_item, item.getThemeContent());

        // Glide is given the application context, so these loads follow the app's lifetime rather
        // than the hosting screen's.
        Glide.with(MzdkApplication.getContext()).load(item.getBrandLogoUrl()).into((ImageView) helper.getView(R.id.iv_logo));
        Glide.with(MzdkApplication.getContext()).load(item.getItemPicUrl()).into((ImageView) helper.getView(R.id.iv_simple));
        Glide.with(MzdkApplication.getContext()).load(item.getAppPicUrl()).into((ImageView) helper.getView(R.id.item_bg));

        helper.getView(R.id.root_view).setOnClickListener(v -> {
            Intent intent = new Intent(context, BrandDetailActivity.class);
            // The brand number id travels under the key "searchBid", which the brand detail screen
            // reads.
            intent.putExtra("searchBid",item.getBrandNumId());
            context.startActivity(intent);
        });
    }
}
