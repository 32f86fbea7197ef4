/*
 * Binds article rows (title, read count, creation time, excerpt, paid tag and image) and hides the
 * divider under the last row. A tap either shows VipBuyDialog, when the article is paid and the
 * user isn't a club user, or opens a web view of the article detail. setContext must be called
 * before a tap, since both the dialog and the intent use it.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.bean.ArticleModel;
import com.talrania.app.dialog.VipBuyDialog;
import com.talrania.app.util.GlideUtil;

import java.util.List;

public class EssenceAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public EssenceAdapter(int layoutResId, @Nullable List<ArticleModel> data) {
        super(layoutResId, data);
    }

    public EssenceAdapter(int layoutResId) {
        super(layoutResId);
    }

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Created on the first blocked tap and then reused by every row, so one dialog instance serves
     * the whole adapter.
     */
    private VipBuyDialog vipBuyDialog;

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        // The read count is followed by the word "reads", and payRead 1 shows the paid tag.
        // Comparing the layout position with mData.size() - 1 hides the divider only under the
        // last row.
        helper.setText(R.id.essence_title, item.getArticleName())
                .setText(R.id.essence_read, item.getShowReading() + "阅读")
                .setText(R.id.essence_time, item.getCreateTime())
                .setText(R.id.essence_context, item.getContentShort())
                .setVisible(R.id.essence_tag, item.getPayRead() == 1)
                .setVisible(R.id.divider, helper.getLayoutPosition() != mData.size() - 1);
        ImageView img = helper.getView(R.id.essence_iv);
        GlideUtil.setImage(item.getPageImageUrl(), img, R.drawable.img_banner_default);
        helper.getView(R.id.essence_layout).setOnClickListener(v -> {
            // Only a paid article opened by a user for whom getClubUser returns false is blocked.
            // Club users and free articles both go to the detail page.
            if (item.getPayRead() == 1 && !MzdkApplication.getInstance().getClubUser()) {
                if (vipBuyDialog == null) {
                    vipBuyDialog = new VipBuyDialog(context);
                }
                vipBuyDialog.show();
            } else {
                // The extras carry the detail URL built from the article id, the page title
                // "essence details", and the whole article serialized to JSON by fastjson under
                // "ArticleModel".
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://api.shop.example/wap/club/article/h5detail?id=" + item.getId());
                intent.putExtra("name", "精华详情");
                intent.putExtra("ArticleModel", JSON.toJSONString(item));
                context.startActivity(intent);
            }
        });
    }
}
