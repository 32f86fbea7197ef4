/*
 * Binds activity-offer rows for goods screens. Every row shows its stock, and only the row at
 * layout position 0 shows a tag, reading "买送" for buy-gift offers, "赠品" for gift offers or
 * nothing. The rest depends on the type set with setType. GOODS_DETAIL2 fills title, image,
 * description and a joined list of quantity tiers. GOODS_DETAIL shows header views on the first
 * row and a short title. Any other type leaves those views as they are in the layout. setContext
 * is needed for GOODS_DETAIL2 image loading.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.ActivityInfoModel;
import com.talrania.app.util.GlideUtil;

import java.util.List;

public class ActivityInfoAdapter extends BaseQuickAdapter<ActivityInfoModel, BaseViewHolder> {

    public static final String GOODS_DETAIL2 = "GOODS_DETAIL2";
    public static final String GOODS_DETAIL = "GOODS_DETAIL";

    private String type;

    private Context context;

    public ActivityInfoAdapter(int layoutResId, @Nullable List<ActivityInfoModel> data) {
        super(layoutResId, data);
    }

    public ActivityInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInfoModel item) {
        helper.setText(R.id.count, "库存" + item.getStorage());
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.tag, true);
            helper.setText(R.id.tag, "Y".equals(item.getIsBuyGift()) ? "买送" : "Y".equals(item.getIsGift()) ? "赠品" : "");
        } else {
            helper.setVisible(R.id.tag, false);
        }

        if (GOODS_DETAIL2.equals(type)) { //商品详情页面
            // Buy-gift rows use the title as is; otherwise, with ratioBuy 2, ratioGift 1 and
            // specification "500g", the text becomes "2:1配赠  500g".
            String specification = ("Y".equals(item.getIsBuyGift()) ? item.getTitle() : item.getRatioBuy() + ":" + item.getRatioGift() + "配赠  ") + item.getSpecification();
            helper.setText(R.id.title, specification);
            if (helper.getLayoutPosition() == 0) {
                helper.getView(R.id.tag).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tag).setVisibility(View.GONE);
            }
            ImageView imageView = (ImageView) helper.getView(R.id.sku_img);
            GlideUtil.setImage(context, item.getPicUrl(), imageView);
            // The separator line appears only on the first row of a buy-gift offer, as flagged by
            // the item itself.
            helper.setText(R.id.desc, "Y".equals(item.getIsBuyGift()) ? item.getBuyGiftInfo() : "Y".equals(item.getIsGift()) ? item.getGiftInfo() : "")
                    .setVisible(R.id.line, "Y".equals(item.getIsBuyGift()) && item.isFirst());

            String ratio = "";
            TextView ratioTv = helper.getView(R.id.ratio);
            if (item.getCountRatioList() != null && item.getCountRatioList().size() > 0) {
                // Each tier adds one segment, so tiers (3, 2:1) and (5, 3:2) build
                // "满3件享2:1赠送；满5件享3:2赠送；".
                for (int j = 0; j < item.getCountRatioList().size(); j++) {
                    ActivityInfoModel.CountRatio count = item.getCountRatioList().get(j);
                    ratio += "满" + count.getCount() + "件享"+ count.getRatioBuy() + ":" + count.getRatioGift() + "赠送；";
                }
                // The cut at the last "；" drops the trailing separator; the list is non-empty
                // here, so at least one "；" always exists.
                ratioTv.setText(ratio.substring(0, ratio.lastIndexOf("；")));
                ratioTv.setVisibility(View.VISIBLE);
            } else {
                ratioTv.setVisibility(View.GONE);
            }
        }

        if (GOODS_DETAIL.equals(type)) {
            // The header view, text and image are shown only on the row at position 0, so they
            // appear once above the list.
            helper.getView(R.id.view).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
            helper.setText(R.id.title, "Y".equals(item.getIsBuyGift()) ? item.getActivityName() : item.getSpecification())
                    .setVisible(R.id.textView, helper.getLayoutPosition() == 0)
                    .setVisible(R.id.imageView, helper.getLayoutPosition() == 0);
        }
    }
}
