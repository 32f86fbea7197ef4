/*
 * Binds campus cards, each with a college name, a background image and a nested list of its
 * classes. Each bind builds a fresh CampusDetailAdapter from the campus's class list and passes on
 * the context from setContext. That context is also used for the image load.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.CampusVO;
import com.talrania.app.util.GlideUtil;

import java.util.List;

public class CampusAdapter extends BaseQuickAdapter<CampusVO, BaseViewHolder> {

    private Context context;

    public CampusAdapter(int layoutResId, @Nullable List<CampusVO> data) {
        super(layoutResId, data);
    }

    public CampusAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CampusVO item) {
        helper.setText(R.id.college_name, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.class_list);
        ImageView imageView = helper.getView(R.id.campus_bg);
        // Vertical scrolling is off so the inner class list lays out its full height and the outer
        // list does all scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        CampusDetailAdapter campusDetailAdapter = new CampusDetailAdapter(R.layout.item_campus_detail, item.getClassListVOList());
        campusDetailAdapter.setContext(context);
        recyclerView.setAdapter(campusDetailAdapter);

        // The background is loaded after the nested list is attached, through GlideUtil's override
        // variant.
        GlideUtil.setOverrideImage(context, item.getPicUrl(), imageView);
    }
}
