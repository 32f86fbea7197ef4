/*
 * Binds one row per club group: the group name, a "more" button with a right-arrow icon, and a
 * horizontal nested list of the group's club details shown through ClubDetailAdapter. The outer
 * adapter hands its context to each nested adapter and layout manager, so setContext must be
 * called before rows are bound. Tapping "more" posts a "CLUBPOSTION" MessageEvent with the row
 * position on the default EventBus, then moves the static pager held by CommunityMainFragment to
 * page 1.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.ClubModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.home.university.CommunityMainFragment;
import com.talrania.app.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClubAdapter extends BaseQuickAdapter<ClubModel, BaseViewHolder> {
    public ClubAdapter(int layoutResId, @Nullable List<ClubModel> data) {
        super(layoutResId, data);
    }

    public ClubAdapter(int layoutResId) {
        super(layoutResId);
    }

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubModel item) {
        helper.setText(R.id.college_name, item.getAcademyName());
        RecyclerView RecyclerView = helper.getView(R.id.class_list);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to 10dp
        // square first; without that the icon has an empty area.
        Drawable dra = MzdkApplication.getInstance().getResources().getDrawable(R.drawable.icon_right_new);
        dra.setBounds(0, 0, Utils.dp2px(10), Utils.dp2px(10));
        TextView tv = helper.getView(R.id.college_more_btn);
        tv.setCompoundDrawables(null, null, dra, null);
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the previous group's clubs.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Holders are rebound while scrolling, so the spacing is added only once
        if (RecyclerView.getItemDecorationCount() == 0) {
            RecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    outRect.right = Utils.dp2px(15);
                }
            });
        }
        RecyclerView.setLayoutManager(manager);

        ClubDetailAdapter classAdapter = new ClubDetailAdapter(R.layout.item_class, item.getClubDetail());
        classAdapter.setContext(context);
        RecyclerView.setAdapter(classAdapter);

        // The position is read when the button is clicked rather than captured at bind time, so it
        // reflects where the row sits when tapped. The event is posted before the page switch.
        helper.getView(R.id.college_more_btn).setOnClickListener(v -> {
            MessageEvent me = new MessageEvent("CLUBPOSTION");
            me.setPosition(helper.getLayoutPosition());
            EventBus.getDefault().post(me);
            CommunityMainFragment.viewPager.setCurrentItem(1);
        });
    }
}
