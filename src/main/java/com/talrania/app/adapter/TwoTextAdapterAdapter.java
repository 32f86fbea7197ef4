/*
 * Binds a pair of texts per row, with text1 in the application's price typeface and a colored dot
 * before text2.
 */
package com.talrania.app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.model.OnlineDataModel;
import com.talrania.app.util.StringUtils;

import java.util.List;

public class TwoTextAdapterAdapter extends BaseQuickAdapter<OnlineDataModel,BaseViewHolder> {




    public TwoTextAdapterAdapter(int layoutResId, @Nullable List<OnlineDataModel> data) {
        super(layoutResId, data);
    }

    public TwoTextAdapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineDataModel item) {
        helper.setText(R.id.text1,item.getText1())
                .setText(R.id.text2,item.getText2());

        TextView textView = (TextView) helper.getView(R.id.text2);
        TextView text1 = helper.getView(R.id.text1);
        text1.setTypeface(MzdkApplication.getInstance().getPriceTextType());
        // The dot is chosen by text2: the first fixed label gets circle_1, the second gets
        // circle_2, and any other text gets circle_3.
        Drawable drawable = MzdkApplication.getInstance().getDrawable(StringUtils.equals("淘宝近30天总销量", item.getText2()) ? R.drawable.circle_1 : StringUtils.equals("日搜索人气", item.getText2()) ? R.drawable.circle_2 : R.drawable.circle_3);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
