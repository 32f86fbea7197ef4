/*
 * Shows each shopping-guide group as a card with a title, a subtitle and a horizontal nested list
 * of its first few items. Each bind builds a new GuideGoodsAdapter for that nested list. Tapping
 * the card, or lifting a finger inside the nested list, calls HomeFragment.jumpOnClick with the
 * group's type and id. setContext must be called before binding, because both the layout manager
 * and the jump use that context.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.HomeDataModel.ShoppingGuideListBean;
import com.talrania.app.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsGuideAdapter extends BaseQuickAdapter<ShoppingGuideListBean, BaseViewHolder> {
    /**
     * Stays null until setContext is called.
     */
    private Context context;

    public GoodsGuideAdapter(int layoutResId, List<ShoppingGuideListBean> data) {
        super(layoutResId, data);
    }

    public GoodsGuideAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingGuideListBean item) {
        helper.setText(R.id.opration_name, item.getTitle());
        helper.setText(R.id.opration_spec, item.getSubTitle());
        RecyclerView recycler = helper.getView(R.id.goods_list);
        // A new horizontal layout manager is set on each bind, and vertical scrolling is turned
        // off so the nested list never scrolls vertically.
        recycler.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The number of items is capped at 2, or 3 for DISCOUNT groups. For example, a DISCOUNT
        // group with 5 items shows 3, and any group with 1 item shows 1.
        int min = 2;
        if("DISCOUNT".equals(item.getGroupType())){
            min = min+1;
        }
        List<ShoppingGuideListBean.AppItemsBean> mGoodsGuides = new ArrayList<>();
        // Math.min keeps the loop inside the item list. getAppItems() must be non-null.
        for (int i = 0, j = Math.min(min, item.getAppItems().size()); i < j; i++) {
            mGoodsGuides.add(item.getAppItems().get(i));
        }
        helper.getView(R.id.item_root_view).setOnClickListener(v -> HomeFragment.jumpOnClick(context, item.getGroupType(), item.getId()));

        //在列表区域内抬手时转为整项点击
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The listener returns false, so the RecyclerView still gets the event and can
                // scroll. Any ACTION_UP, including the end of a swipe, also fires the card's
                // click.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    helper.getView(R.id.item_root_view).performClick();
                }
                return false;
            }
        });

        GuideGoodsAdapter adapter = new GuideGoodsAdapter(R.layout.item_guide_goods, mGoodsGuides);
        // Passes the group type so the child adapter can choose between the discount style and the
        // plain-image style.
        adapter.setType(item.getGroupType());
        recycler.setAdapter(adapter);
    }
}
