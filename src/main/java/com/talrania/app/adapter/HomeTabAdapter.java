/*
 * Binds operation-menu entries into a tab list: each row gets its title in the server-given font
 * color, an icon loaded through GlideUtil, and a click handler. A click both navigates through
 * HomeFragment.jumpOnClick and posts a platform-statistics MessageEvent on the default EventBus.
 * setContext must be called before rows are bound, because both the image load and the navigation
 * use the stored context.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.HomeDataModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.home.HomeFragment;
import com.talrania.app.util.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTabAdapter extends BaseQuickAdapter<HomeDataModel.OperationMenuListBean, BaseViewHolder> {

    private Context context;

    public HomeTabAdapter(int layoutId, List<HomeDataModel.OperationMenuListBean> data) {
        super(layoutId, data);
    }

    public HomeTabAdapter(int layoutId) {
        super(layoutId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeDataModel.OperationMenuListBean bean) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for other strings, so the font color must arrive in one of
        // them.
        int color = Color.parseColor(bean.getFontColor());
        ((TextView) baseViewHolder.getView(R.id.tab_text)).setTextColor(color);
        baseViewHolder.setText(R.id.tab_text, bean.getTitle());
        ImageView imageView = baseViewHolder.getView(R.id.tab_iv);
        GlideUtil.setImage(context, bean.getPicUrl(), imageView);
        View rootView = baseViewHolder.getView(R.id.root_view);
        rootView.setOnClickListener(view -> {
            // A "PAGE" type uses the app web URL and any other type uses the plain web URL; the
            // statistics event repeats the same choice, so both report one target.
            HomeFragment.jumpOnClick(context, bean.getTypeEnum(), "PAGE".equals(bean.getTypeEnum()) ? bean.getAppWebUrl() : bean.getWebUrl());
            //平台统计点击
            EventBus.getDefault().post(new MessageEvent("PLATFORMSTATISTICS", "OPERATIONAL_POSITION", "PAGE".equals(bean.getTypeEnum()) ? bean.getAppWebUrl() : bean.getWebUrl()));
        });
    }
}
