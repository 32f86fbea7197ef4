/*
 * Popup that lists promotion entries in a vertical RecyclerView, full width and a fixed height,
 * closed by its close icon. Before the adapter is built, the first entry with isGift "Y" is
 * flagged as first, which changes the caller's list items.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.R;
import com.talrania.app.adapter.ActivityInfoAdapter;
import com.talrania.app.bean.ActivityInfoModel;

import java.util.List;

public class PromotionPopup extends PopupWindow {
    private RecyclerView recyclerView;
    private Context context;
    private View view;
    List<ActivityInfoModel> activityInfoModels;
    public PromotionPopup(Context context, List<ActivityInfoModel> activityInfoModels) {
        super(context);
        this.context=context;
        this.activityInfoModels=activityInfoModels;
        view= LayoutInflater.from(context).inflate(R.layout.promotion_popup,null);
        setContentView(view);
        // Height is a fixed dimension resource, while width follows the parent.
        setHeight((int)context.getResources().getDimension(R.dimen.dp_400));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key events such as back while shown.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.take_photo_anim);
        view.findViewById(R.id.close_iv).setOnClickListener(v -> {
            dismiss();
        });


        recyclerView=view.findViewById(R.id.promotion_rv);
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 标记第一个赠品
        for (ActivityInfoModel activityInfoModel : activityInfoModels) {
            if ("Y".equals(activityInfoModel.getIsGift())){
                activityInfoModel.setFirst(true);
                break;
            }
        }
        ActivityInfoAdapter activityInfoAdapter=new ActivityInfoAdapter(R.layout.item_give_sku_view,activityInfoModels);
        activityInfoAdapter.setContext(context);
        // Fixed type string passed to the adapter, the only type this popup uses.
        activityInfoAdapter.setType("GOODS_DETAIL2");
        recyclerView.setAdapter(activityInfoAdapter);

    }


}
