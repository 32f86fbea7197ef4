/*
 * Shows brand tiles with a logo and an introduction, plus an authorization marker that appears
 * only when type is HOME_BRAND. Tapping a tile posts a BRANDDETAIL MessageEvent carrying the
 * brand's numId on the default EventBus. The adapter keeps its own reference to the data list,
 * updated in the constructor and in setNewData, so that convert can pick a border drawable from
 * each position and the list size.
 */
package com.talrania.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.SubBrandItem;
import com.talrania.app.util.ImageLoaderUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeBrandAdapter extends BaseQuickAdapter<SubBrandItem, BaseViewHolder> {
    /**
     * Stays null with the layoutResId-only constructor until setNewData is called; while it is
     * null, the border step is skipped.
     */
    private List<SubBrandItem> data;
    private String type;

    public static String HOME_BRAND = "HOME_BRAND";

    public HomeBrandAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeBrandAdapter(int layoutResId, List<SubBrandItem> data) {
        super(layoutResId, data);
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setNewData(List<SubBrandItem> data) {
        super.setNewData(data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubBrandItem item) {
        // The marker is visible only when brandAuthorize is "Y" and type equals HOME_BRAND.
        helper.setText(R.id.cate_name, item.introduction)
                .setVisible(R.id.brand_authorize, "Y".equals(item.brandAuthorize) && HOME_BRAND.equals(type));

        String logoUrl = item.logoUrl;
        ImageView logoImg = helper.getView(R.id.brand_img);
        ImageLoaderUtil.displayImage(logoUrl, logoImg, -1);

        // Captured in a local so the click listener posts this tile's id.
        String numId = item.numId;
        if(data != null){
            // w is 0 at positions 3, 7, 11 and so on, that is, every fourth tile.
            int w = (helper.getPosition() + 1) % 4;
            int size = data.size();
            // Example with size 10: positions 7, 8 and 9 are among the last three, so 7 (w = 0)
            // gets img_box and 8 and 9 get img_box_3. Before that range, position 3 gets img_box_2
            // and positions 0 to 2 and 4 to 6 get img_box_1.
            if(helper.getPosition() >= (size - 3)){
                if(w == 0){
                    helper.setBackgroundRes(R.id.rootView, R.drawable.img_box);
                } else {
                    helper.setBackgroundRes(R.id.rootView, R.drawable.img_box_3);
                }
            } else {
                if(w == 0 && helper.getPosition() > 0){
                    helper.setBackgroundRes(R.id.rootView, R.drawable.img_box_2);
                } else {
                    helper.setBackgroundRes(R.id.rootView, R.drawable.img_box_1);
                }
            }
        }

        helper.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 品牌详情
                MessageEvent messageEvent = new MessageEvent("BRANDDETAIL");
                messageEvent.setId(numId);
                // The navigation itself is left to whichever subscriber handles BRANDDETAIL
                // events.
                EventBus.getDefault().post(messageEvent);
            }
        });
    }
}
