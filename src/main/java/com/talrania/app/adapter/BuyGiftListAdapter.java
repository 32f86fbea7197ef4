/*
 * Binds buy-gift package cards from each item's goods card. Every card shows title, description,
 * price, an optional retail price and image, and a buy-gift tag; a gift tag appears only when the
 * package contains a gift. A price-hiding overlay shows while the user has not passed
 * verification. A tap goes through login and account checks in order. Only a logged-in, passed
 * user reaches the goods detail screen, and the other cases are sent to login, registration
 * completion or verification, or shown a disabled-account toast.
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
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.BuyGiftModel;
import com.talrania.app.bean.GoodsCardModel;
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

import java.util.List;

public class BuyGiftListAdapter extends BaseQuickAdapter<BuyGiftModel, BaseViewHolder> {

    private Context context;

    public BuyGiftListAdapter(int layoutResId, @Nullable List<BuyGiftModel> data) {
        super(layoutResId, data);
    }

    public BuyGiftListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyGiftModel item) {

        GoodsCardModel gcModel = item.getItemInfo();
        helper.setText(R.id.package_title, gcModel.getTitle())
                .setText(R.id.package_introduction, gcModel.getDescription())
                .setVisible(R.id.buy_gift_tag, true);
        helper.getView(R.id.gift_tag).setVisibility(item.isIsContainGift() ? View.VISIBLE : View.GONE);

        TextView price = helper.getView(R.id.package_price);
        TextView retailPrice = helper.getView(R.id.retail_price);
        price.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        retailPrice.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        // Minimum price is passed as both bounds, so a single price is formatted rather than a
        // range.
        price.setText(Utils.formatPrice(gcModel.getMinPrice(), gcModel.getMinPrice()));
        helper.setVisible(R.id.passView, !MzdkApplication.getInstance().isPass());
        helper.setVisible(R.id.reserve_flag, gcModel.isReserve());
        // A retail price of zero or less hides the line entirely.
        if (gcModel.getMinRetailPrice() > 0.00d) {
            retailPrice.setVisibility(View.VISIBLE);
            retailPrice.setText("建议零售价" + Utils.formatPrice(gcModel.getMinRetailPrice(), gcModel.getMinRetailPrice()));
        } else {
            retailPrice.setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.package_image);
            // An empty picture URL skips the load, leaving the view with whatever drawable it
            // already holds.
            if (!StringUtils.isEmpty(gcModel.getMainPicUrl())) {
                GlideUtil.setImage(context, gcModel.getMainPicUrl(), imageView);
            }

        helper.getView(R.id.package_good_layout).setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    // The checks run in order: not logged in goes to login first, so the
                    // user-status checks only run for logged-in users who have not passed.
                    if (!MzdkApplication.getInstance().isLogin()) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else if (!MzdkApplication.getInstance().isPass()) {
                        // An account registered but not yet submitted is sent to finish its
                        // details with Action.ADD.
                        if ("REGISTERED_NO_COMMOIT".equals(MzdkApplication.getInstance().getUserStatus())) {
                            Intent intent = new Intent(context, UserUnpassActivity.class);
                            intent.putExtra("action", Action.ADD);
                            context.startActivity(intent);
                        } else if ("DISABLED".equals(MzdkApplication.getInstance().getUserStatus())) {
                            Utils.showToast("您的账号已被禁用");
                        } else {
                            // Any other status that has not passed, including null, goes to
                            // account verification.
                            Intent intent = new Intent(context, AccountVerifyActivity.class);
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, WxGoodsDetailActivity.class);
                        // The goods number id is passed under "GOODS_ITEM_NUM_ID" for the detail
                        // screen to load.
                        intent.putExtra("GOODS_ITEM_NUM_ID", gcModel.getNumId());
                        context.startActivity(intent);
                    }
                }
        });
    }
}
