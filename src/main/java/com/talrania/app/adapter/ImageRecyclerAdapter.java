package com.talrania.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.util.GlideUtil;

import java.util.List;

/**
 * A list of pictures by url, each shown in the item layout's image view.
 */
public class ImageRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageRecyclerAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView imageView = helper.getView(R.id.image);
        GlideUtil.setImage(helper.itemView.getContext(), url, imageView);
    }
}
