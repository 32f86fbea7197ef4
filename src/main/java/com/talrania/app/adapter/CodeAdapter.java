/*
 * Binds each user code as a card showing the code and its validity date, styled by its status and
 * its type. Tapping a card passes the code to Utils.copy and shows a toast based on whether that
 * call returned true.
 */
package com.talrania.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.UserCodeModel;
import com.talrania.app.util.Utils;

import java.util.List;

public class CodeAdapter extends BaseQuickAdapter<UserCodeModel.CodeBean, BaseViewHolder> {
    public CodeAdapter(int layoutResId, @Nullable List<UserCodeModel.CodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCodeModel.CodeBean item) {
        ImageView tagIv = helper.getView(R.id.tag_iv);
        View layout = helper.getView(R.id.code_layout);
        View line = helper.getView(R.id.view);
        TextView codeTv = helper.getView(R.id.code);
        TextView dueTv = helper.getView(R.id.due_date);
        codeTv.setText(item.getCode());
        // The prefix before the date reads "valid until:".
        dueTv.setText("有效期至：" + item.getValidityTime());
        // Status drives visibility: 1 shows both the divider line and the tag icon, 0 hides both,
        // and -1 hides the line but shows the tag.
        line.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        tagIv.setVisibility(item.getStatus() == 0 ? View.GONE : View.VISIBLE);
        // Comparing from the constant sends a null type to the else branch instead of throwing.
        // "BUY" codes use code_bg, text_c20 and tag_used; every other type uses invest_code_bg,
        // reserve_flag_bg and tag_used2. In either branch a status of -1 replaces these with
        // code_dued_bg, text_c15 and tag_dued.
        if ("BUY".equals(item.getTypeEnum())) {
            layout.setBackgroundResource(item.getStatus() == -1 ? R.drawable.code_dued_bg : R.drawable.code_bg);
            codeTv.setTextColor(item.getStatus() == -1 ? MzdkApplication.getInstance().getResources().getColor(R.color.text_c15) : MzdkApplication.getInstance().getResources().getColor(R.color.text_c20));
            dueTv.setTextColor(item.getStatus() == -1 ? MzdkApplication.getInstance().getResources().getColor(R.color.text_c15) : MzdkApplication.getInstance().getResources().getColor(R.color.text_c20));
            tagIv.setImageResource(item.getStatus() == -1 ? R.drawable.tag_dued : R.drawable.tag_used);
        } else {
            layout.setBackgroundResource(item.getStatus() == -1 ? R.drawable.code_dued_bg : R.drawable.invest_code_bg);
            codeTv.setTextColor(item.getStatus() == -1 ? MzdkApplication.getInstance().getResources().getColor(R.color.text_c15) : MzdkApplication.getInstance().getResources().getColor(R.color.reserve_flag_bg));
            dueTv.setTextColor(item.getStatus() == -1 ? MzdkApplication.getInstance().getResources().getColor(R.color.text_c15) : MzdkApplication.getInstance().getResources().getColor(R.color.reserve_flag_bg));
            tagIv.setImageResource(item.getStatus() == -1 ? R.drawable.tag_dued : R.drawable.tag_used2);
        }
        layout.setOnClickListener(v -> {
            // The toast reads "copy succeeded" when Utils.copy returns true and "copy failed"
            // otherwise.
            Utils.showToast(Utils.copy(item.getCode()) ? "复制成功" : "复制失败");
        });
    }
}
