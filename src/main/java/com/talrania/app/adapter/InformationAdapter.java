/*
 * Renders the material entries of a goods detail (picture, bold title, VIP badge, creation date
 * and video marker) and turns taps into EventBus messages. Each row's click posts a MessageEvent
 * named by the bean's own event field and carrying its id. Whichever subscriber handles that name
 * decides the reaction.
 */
package com.talrania.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.GoodsDetialModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.util.ImageLoaderUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InformationAdapter extends BaseQuickAdapter<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean, BaseViewHolder> {

    public InformationAdapter(int layoutId, List<GoodsDetialModel.ItemMaterialVOListBean.MetarialBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GoodsDetialModel.ItemMaterialVOListBean.MetarialBean data) {
        ImageView imageView = baseViewHolder.getView(R.id.video_image);
        TextView titleTv = baseViewHolder.getView(R.id.video_title_tv);
        TextView durationTv = baseViewHolder.getView(R.id.video_duration_tv);
        View vipView = baseViewHolder.getView(R.id.video_vip_flag_view);
        TextView timeTv = baseViewHolder.getView(R.id.video_create_time);
        View videoIcon = baseViewHolder.getView(R.id.video_flag);
        ImageLoaderUtil.displayImage(data.getPicUrl(), imageView, R.drawable.img_banner_default);
        titleTv.setText(data.getTitle());
        titleTv.getPaint().setFakeBoldText(true);
        // INVISIBLE rather than GONE keeps the badge's space, so titles line up whether or not an
        // item is VIP; the video marker below does the same.
        vipView.setVisibility(data.isVip() ? View.VISIBLE : View.INVISIBLE);
        String time = data.getCreateTime();
        // Only the first ten characters are kept, so a nineteen-character date-and-time string
        // shows just its leading ten; shorter, empty or null values pass through unchanged.
        if(!TextUtils.isEmpty(time) && time.length() > 10) {
            timeTv.setText(time.substring(0, 10));
        } else {
            timeTv.setText(time);
        }

        videoIcon.setVisibility("VIDEO".equals(data.getType()) ? View.VISIBLE : View.INVISIBLE);
        // The id is read once at bind time and captured by the listener, so a tap reports the bean
        // this row was last bound to.
        final String id = data.getId();
        baseViewHolder.getView(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent messageEvent = new MessageEvent(data.getEvent());
                messageEvent.setId(id);
                EventBus.getDefault().post(messageEvent);
            }
        });
    }
}
