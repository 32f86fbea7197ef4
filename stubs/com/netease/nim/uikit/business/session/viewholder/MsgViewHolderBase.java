// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** One message row: sender avatar and name around the content view the subclass inflates and binds. */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    private HeadImageView avatar;
    private TextView name;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getContentResId();

    public abstract void inflateContentView();

    public abstract void bindContentView();

    public void onItemClick() {
    }

    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getContentResId(), parent, false);
    }

    /** Builds the row for parent; called once per holder. */
    public View create(ViewGroup parent) {
        context = parent.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        avatar = new HeadImageView(context);
        row.addView(avatar, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, 0, pad, 0);
        name = new TextView(context);
        body.addView(name);
        View content = createContentView(LayoutInflater.from(context), body);
        content.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        content.setOnClickListener(v -> onItemClick());
        body.addView(content);
        row.addView(body, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        avatar.setOnClickListener(v -> {
            if (NimUIKit.getSessionListener() != null) NimUIKit.getSessionListener().onAvatarClicked(context, message);
        });
        view = row;
        inflateContentView();
        return row;
    }

    public void bind(IMMessage m) {
        message = m;
        boolean out = m.getDirect() == MsgDirectionEnum.Out;
        view.setLayoutDirection(out ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        name.setGravity(out ? Gravity.END : Gravity.START);
        name.setText(UserInfoHelper.getUserDisplayName(m.getFromAccount()) + (m.getStatus() == MsgStatusEnum.fail ? " (发送失败)" : ""));
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(m.getFromAccount());
        Glide.with(context).load(info == null ? null : info.getAvatar()).into(avatar);
        bindContentView();
    }
}
