/*
 * Binds one card per club detail: its number, title, first label, image and a tap handler. A tap
 * opens the class screen for the card's id when the application reports a login, and the login
 * screen otherwise. setNeedTag lets a host suppress the label, as CollegeAdapter does. setContext
 * supplies the context used both for image loading and for starting activities.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.bean.ClubModel;
import com.talrania.app.category.NALAClassActivity;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.StringUtils;

import java.util.List;

public class ClubDetailAdapter extends BaseQuickAdapter<ClubModel.ClubDetailBean, BaseViewHolder> {
    public ClubDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ClubDetailAdapter(int layoutResId, @Nullable List<ClubModel.ClubDetailBean> data) {
        super(layoutResId, data);
    }

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Defaults to true. When false, the label view is hidden even for items that have a label.
     */
    private boolean needTag = true;

    public void setNeedTag(boolean needTag) {
        this.needTag = needTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubModel.ClubDetailBean item) {
        // The number view is visible only when getClubNumber is neither null nor empty.
        helper.setText(R.id.club_num, item.getClubNumber()).setVisible(R.id.club_num, !TextUtils.isEmpty(item.getClubNumber()));
        helper.setText(R.id.class_name, item.getTitle());
        // Only the first label is used. A null list, an empty list or an empty first entry hides
        // the tag; for labels ["A","B"] the tag reads "A" and "B" is ignored.
        if (item.getLabels() == null || item.getLabels().size() <= 0 || StringUtils.isEmpty(item.getLabels().get(0))) {
            helper.getView(R.id.class_tag).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.class_tag, item.getLabels().get(0));
            helper.getView(R.id.class_tag).setVisibility(needTag?View.VISIBLE:View.GONE);
        }

        ImageView packageImg = helper.getView(R.id.class_iv);
        GlideUtil.setImage(context, item.getClubUrl(), packageImg);
        // The id travels as a String extra under NALAClassActivity.ID; the login screen gets no
        // extras.
        helper.getView(R.id.club_layout).setOnClickListener(v -> {
            if (MzdkApplication.getInstance().isLogin()) {
                Intent intent = new Intent(context, NALAClassActivity.class);
                intent.putExtra(NALAClassActivity.ID, String.valueOf(item.getId()));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
