/*
 * Binds the user's groups to rows of icon and name, with two switches held by the adapter.
 * setShowCircle toggles an extra tv_show view on every row, and setSearchMode makes convert redraw
 * the group name with the search term coloured. Both flags are read only during binding, so rows
 * already on screen change only after the owner refreshes the adapter.
 */
package com.talrania.app.msg.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.MyGroupVo;
import com.talrania.app.msg.util.GlideUtil;

import java.util.List;

public class MyGroupAdapter extends BaseQuickAdapter<MyGroupVo.RecordsDTO, BaseViewHolder> {


    private boolean isSearchMode;
    private String searchName;

    /**
     * Shared by all rows; false until setShowCircle is called.
     */
    private boolean isShow;

    public MyGroupAdapter(int layoutResId, @Nullable List<MyGroupVo.RecordsDTO> data) {
        super(layoutResId, data);
    }

    public void setSearchMode(String searchName, boolean isSearchMode) {
        this.searchName = searchName;
        this.isSearchMode = isSearchMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupVo.RecordsDTO item) {
        // Visibility is set in both branches so a recycled row never keeps its previous state.
        if (isShow) {
            helper.getView(R.id.tv_show).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_show).setVisibility(View.GONE);
        }
        Context context = helper.itemView.getContext();
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideUtil.setImage(item.getGroupIcon(), iv_avatar, R.mipmap.icon_default_avatar);
        TextView tv_groupName = helper.getView(R.id.tv_groupName);
        tv_groupName.setText(item.getGroupName());

        if (isSearchMode) {
            setTextViewSpannable(context, tv_groupName, item.getGroupName());
        }
    }


    /**
     * Same search as the member list: the last positive index of searchName wins. For example,
     * "Team team" with "team" gives 5 and colours 5 to 9; a match only at the start leaves offset
     * 0.
     */
    private void setTextViewSpannable(Context context, TextView tv_name, String teamNick) {
        int startIndex = 0;
        for (int i = 0; i < teamNick.length(); i++) {
            if (i <= teamNick.length() - searchName.length()) {
                int index = teamNick.indexOf(searchName, i);
                if (index > 0) {
                    startIndex = index;
                }
            }
        }
        SpannableString spannableString = new SpannableString(teamNick);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red1)),
                startIndex, startIndex + searchName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_name.setText(spannableString);
    }

    public void setShowCircle(boolean show) {
        isShow = show;
    }
}
