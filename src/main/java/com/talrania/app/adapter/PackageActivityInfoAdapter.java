/*
 * Lists package activities with name, introduction, savings, a total price in the app's price
 * typeface, and a picture. A tap is gated by the user's account state: a logged-out user opens
 * login, a logged-in but unverified user branches on the user status, and a verified user posts a
 * "PACKAGE_DETAL" MessageEvent with the package numId. When type equals CENTER_TYPE, the row also
 * shows the activity date and toggles the date icon and add-to-cart view by activity status.
 * setContext is needed before taps, because every navigation starts activities from the stored
 * context.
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
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.UserUnpassActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.PackageInfoModel;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 套餐活动-列表
 */
public class PackageActivityInfoAdapter extends BaseQuickAdapter<PackageInfoModel.ActivityPackageInfoBean, BaseViewHolder> {
    public static String CENTER_TYPE = "CENTER_TYPE";

    private Context context;
    /**
     * This is only compared with CENTER_TYPE; any other value, including null, leaves the date and
     * cart views as the layout defines them.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public PackageActivityInfoAdapter(int layoutId, List<PackageInfoModel.ActivityPackageInfoBean> data) {
        super(layoutId, data);
    }

    public PackageActivityInfoAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PackageInfoModel.ActivityPackageInfoBean data) {
        baseViewHolder.setText(R.id.package_title, data.getName())
                .setText(R.id.package_introduction, data.getIntroduction())
                .setText(R.id.package_province, StringUtils.StringApend("立省¥", data.getSavingPriceToString()));
        TextView priceTextView = baseViewHolder.getView(R.id.package_price);
        priceTextView.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        priceTextView.setText(data.getTotalPriceToString());
        ImageView imageView = baseViewHolder.getView(R.id.package_image);
        // Empty URLs skip the image loader and show box_bg directly; non-empty ones pass box_bg to
        // the loader along with the URL.
        if (!StringUtils.isEmpty(data.getPicUrl())) {
            ImageLoaderUtil.displayImage(data.getPicUrl(), imageView, R.drawable.box_bg);

        } else {
            imageView.setImageResource(R.drawable.box_bg);
        }
        baseViewHolder.getView(R.id.package_good_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order, login first and then verification, so a logged-out user
                // is never sent to verification.
                if (!MzdkApplication.getInstance().isLogin()) {
                    //如果未登陆 - 转到登陆页面
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else if (!MzdkApplication.getInstance().isPass()) {
                    //如果登录后未认证 - 转到认证页面
                    if ("REGISTERED_NO_COMMOIT".equals(MzdkApplication.getInstance().getUserStatus())) {
                        //未提交资料
                        Intent intent = new Intent(context, UserUnpassActivity.class);
                        intent.putExtra("action", Action.ADD);
                        context.startActivity(intent);
                    } else if ("DISABLED".equals(MzdkApplication.getInstance().getUserStatus())) {
                        // A disabled account only gets a toast and no navigation.
                        Utils.showToast("您的账号已被禁用");
                    } else {
                        Intent intent = new Intent(context, AccountVerifyActivity.class);
                        context.startActivity(intent);
                    }
                } else {
                    // Only verified users reach this branch; the detail screen is left to whoever
                    // subscribes to "PACKAGE_DETAL".
                    MessageEvent messageEvent = new MessageEvent("PACKAGE_DETAL");
                    messageEvent.setId(data.getNumId());
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });

        if (CENTER_TYPE.equals(type)) {
            TextView dataText = baseViewHolder.getView(R.id.date_text);
            // A not-started activity shows its start time and the date icon and hides add-to-cart;
            // any other status shows the end time followed by "截止" and the cart view.
            if ("NOT_START".equals(data.getActivityStatusEnum())) {
                dataText.setTextColor(MzdkApplication.getInstance().getResources().getColor(R.color.text_03BD93));
                dataText.setText("开始时间: " + data.getStartTime());
                baseViewHolder.setVisible(R.id.date_icon, true)
                        .setVisible(R.id.add_cart,false);
            } else {
                dataText.setTextColor(MzdkApplication.getInstance().getResources().getColor(R.color.text_c10));
                dataText.setText(data.getEndTime() + "  截止");
                // The date icon becomes GONE here, while add_cart only switches between VISIBLE
                // and INVISIBLE, so a hidden cart view keeps its space.
                baseViewHolder.getView(R.id.date_icon).setVisibility(View.GONE);
                baseViewHolder.setVisible(R.id.add_cart,true);

            }
        }
    }
}
