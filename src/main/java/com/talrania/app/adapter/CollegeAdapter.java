/*
 * Binds a mixed list. Each ClubModel becomes a titled section holding a three-column staggered
 * grid of its club details. A List in the final position becomes a "hot campuses" section holding
 * a vertical CampusAdapter list. setContext has to be called first because the context is passed
 * to the nested adapters and layout managers.
 */
package com.talrania.app.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.ClubModel;
import com.talrania.app.widget.ScrollStaggeredGridLayoutManager;

import java.util.List;

public class CollegeAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public CollegeAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    public CollegeAdapter(int layoutResId) {
        super(layoutResId);
    }

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RecyclerView RecyclerView = helper.getView(R.id.college_list);
        // The campus section needs both conditions: the row is last and the item is a List. A List
        // anywhere else falls to the else branch and, not being a ClubModel, gets no title or
        // adapter. With data [clubA, clubB, campusList], rows 0 and 1 become grids and row 2
        // becomes the campus list.
        if (helper.getLayoutPosition() == getData().size() - 1 && item instanceof List) {
            helper.setText(R.id.name, "热门校区");
            // Vertical scrolling is turned off on the nested list, so the outer list does the
            // scrolling.
            RecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            CampusAdapter CampusAdapter = new CampusAdapter(R.layout.item_campus, (List) item);
            CampusAdapter.setContext(context);
            RecyclerView.setAdapter(CampusAdapter);
        } else {
            if (item instanceof ClubModel) {
                ClubModel ClubModel = (ClubModel) item;
                helper.setText(R.id.name, ClubModel.getAcademyName());
                RecyclerView.setLayoutManager(new ScrollStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                ClubDetailAdapter collegeAdapter = new ClubDetailAdapter(R.layout.item_class, ClubModel.getClubDetail());
                collegeAdapter.setContext(context);
                // Labels are turned off for the grid cards in these sections.
                collegeAdapter.setNeedTag(false);
                RecyclerView.setAdapter(collegeAdapter);
            }
        }
    }
}
