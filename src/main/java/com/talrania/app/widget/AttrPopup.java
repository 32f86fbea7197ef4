/*
 * Shows a product's property list in a popup window. The constructor inflates the popup layout and
 * sets its size, focus, background and animation. It then makes the close button dismiss the popup
 * and fills the container with one key/value row for each entry in the goods data's property list.
 * The rows are built once, during construction, so later changes to the data are not shown.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrania.app.R;
import com.talrania.app.bean.DetailPropertyMap;
import com.talrania.app.bean.GoodsDetailData;

import java.util.List;

public class AttrPopup extends PopupWindow {
    private Context context;
    private View view;
    private GoodsDetailData detailData;
    private LinearLayout containerLayout;

    public AttrPopup(Context context, GoodsDetailData data) {
        super(context);
        this.context = context;
        detailData = data;

        // The layout is inflated without a parent because the popup has no view hierarchy to
        // attach to until it is shown.
        view = LayoutInflater.from(context).inflate(R.layout.attr_popup, null);
        this.setContentView(view);// 设置弹出窗体的View
        this.setHeight((int) context.getResources().getDimension(R.dimen.dp_400));// 设置弹出窗体的高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setFocusable(true);// 设置弹出窗体可点击
        this.setBackgroundDrawable(new BitmapDrawable()); // 设置弹出窗体的背景
        this.setAnimationStyle(R.style.take_photo_anim);// 设置弹出窗体动画效果
        containerLayout = view.findViewById(R.id.popup_attr_container);

        view.findViewById(R.id.popup_attr_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        fillContainerLayout();
    }

    /**
     * Each row is inflated from item_detail_attr and read by child position: child 0 holds the
     * key, child 1 the value and child 2 the divider line. An empty property list adds no rows,
     * and a null item object or list throws here.
     */
    private void fillContainerLayout(){
        LayoutInflater inflater = LayoutInflater.from(context);
        List<DetailPropertyMap> mapList =detailData.getItemVO().propertiesList;
        int len = mapList.size();
        for (int k =0;k<len;k++){
            ConstraintLayout item = (ConstraintLayout) inflater.inflate(R.layout.item_detail_attr, null);
            TextView title = (TextView)item.getChildAt(0);
            TextView content = (TextView)item.getChildAt(1);
            title.setText(mapList.get(k).key);
            content.setText(mapList.get(k).value);
            containerLayout.addView(item);

            // Only the last row's divider is hidden. INVISIBLE, unlike GONE, keeps that row the
            // same height as the others.
            if (k == len-1){
                View line = item.getChildAt(2);
                line.setVisibility(View.INVISIBLE);
            }
        }
    }
}
