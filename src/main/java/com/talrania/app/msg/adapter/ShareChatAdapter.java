/*
 * Binds contacts in a share-target list: the name, the avatar and, when isShowCircle is set, a
 * selected or unselected mark taken from isSelected. In search mode, set through setSearchMode
 * before rows are rebound, the name is redrawn with the search text coloured red. Selection is
 * read from each ContactVo, so changing the flag and rebinding updates the mark.
 */
package com.talrania.app.msg.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.msg.bean.ContactVo;
import com.talrania.app.util.GlideUtil;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import java.util.List;

public class ShareChatAdapter extends BaseQuickAdapter<ContactVo, BaseViewHolder> {


    private String searchName;
    private boolean isSearchMode;
    public int selectCount = 0;

    public ShareChatAdapter(int layoutResId, List<ContactVo> data) {
        super(layoutResId, data);
    }

    /**
     * 設置名字搜索狀態變字符串飾演
     */
    public void setSearchMode(String searchName, boolean isSearchMode) {
        this.searchName = searchName;
        this.isSearchMode = isSearchMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ContactVo chatVo) {
        Context context = holder.itemView.getContext();
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(chatVo.name);
        final CircleImageView circleImageView = holder.getView(R.id.iv_avatar);
        GlideUtil.setImage(chatVo.avatar, circleImageView, R.mipmap.icon_default_avatar);
        ImageView iv_select = holder.getView(R.id.iv_select);
        if (chatVo.isShowCircle) {
            iv_select.setVisibility(View.VISIBLE);
            if (chatVo.isSelected) {
                iv_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_selected));
            } else {
                iv_select.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_un_select));
            }
        } else {
            iv_select.setVisibility(View.GONE);
        }
        // This runs after the plain setText above and replaces it with styled text; outside search
        // mode the plain name stays.
        if (isSearchMode) {
            setTextViewSpannable(context, tv_name, chatVo.name);
        }
    }

    private void setTextViewSpannable(Context context, TextView textView, String str) {
        // Scans the start indexes and keeps the last index where searchName occurs. A match only
        // at index 0 leaves the default of 0. For example, name "anna" with search "n" ends at 2,
        // so the span colours index 2 to 3.
        int stratPosition = 0;
        for (int i = 0; i < str.length(); i++) {
            if (i <= str.length() - searchName.length()) {
                if (str.indexOf(searchName, i) > 0) {
                    stratPosition = str.indexOf(searchName, i);
                }
            }
        }
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red1)),
                stratPosition, stratPosition + searchName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


}
