/*
 * Lists the SKUs inside a package: title, count as "x" plus the number, unit price and suggested
 * retail price in the app's price typeface, and a picture. Tapping a row opens
 * WxGoodsDetailActivity for that SKU's item, passing its item id as the "GOODS_ITEM_NUM_ID" extra.
 * setContext must be called first, because the intent and startActivity use the stored context.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.PackageInfoModel;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.StringUtils;

import java.util.List;

public class PackageDetailSkuAdapter extends BaseQuickAdapter<PackageInfoModel.PackageDetailSkuListBean, BaseViewHolder> {

    private Context context;

    public PackageDetailSkuAdapter(int layoutId, List<PackageInfoModel.PackageDetailSkuListBean> data) {
        super(layoutId, data);
    }

    public PackageDetailSkuAdapter(int layoutId) {
        super(layoutId);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PackageInfoModel.PackageDetailSkuListBean data) {
        // The retail price line is filled and then made visible only when the retail price is
        // above zero; for example, a price of 0 leaves it INVISIBLE.
        baseViewHolder.setText(R.id.package_sku_title, data.getTitle())
                .setText(R.id.package_number, "x" + data.getSkuCount())
                .setText(R.id.recommend_price, StringUtils.StringApend("建议零售价¥", data.getRetailPriceToString(), "元"))
                .setVisible(R.id.recommend_price, data.getRetailPrice() > 0);
        TextView priceTextView = baseViewHolder.getView(R.id.package_price);
        priceTextView.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        TextView recommendTextView = baseViewHolder.getView(R.id.recommend_price);
        recommendTextView.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        priceTextView.setText("¥" + data.getPriceToString());
        ImageView imageView = baseViewHolder.getView(R.id.package_sku_image);
        // Empty picture URLs show box_bg without calling the image loader.
        if (!StringUtils.isEmpty(data.getPicUrl())) {
            ImageLoaderUtil.displayImage(data.getPicUrl(), imageView, R.drawable.box_bg);

        } else {
            imageView.setImageResource(R.drawable.box_bg);
        }
        // The id is captured at bind time, so the listener opens the item this row was last bound
        // to.
        final String id = data.getItemNumId();
        baseViewHolder.getView(R.id.package_detail_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WxGoodsDetailActivity.class);
                intent.putExtra("GOODS_ITEM_NUM_ID", id);
                context.startActivity(intent);
            }
        });
    }
}
