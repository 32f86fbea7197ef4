/*
 * Feeds recent order records into a VerticalBannerView. getView inflates one item view from the
 * layout id given to the constructor. setItem fills it with buyer, product, quantity and unit, and
 * wires a tap that posts a fixed "首页_近期成交_点击" MessageEvent carrying the record's numId.
 */
package com.talrania.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.R;

import com.talrania.app.bean.LatestRecordItem;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.widget.BaseBannerAdapter;
import com.talrania.app.widget.VerticalBannerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LatestRecordVerticalAdapter extends BaseBannerAdapter<LatestRecordItem> {

    private int resource;

    public LatestRecordVerticalAdapter(List<LatestRecordItem> data, int res) {
        super(data);
        resource = res;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // Inflating with a null parent ignores the layout params declared on the item layout's
        // root.
        return LayoutInflater.from(parent.getContext()).inflate(resource, null);
    }

    @Override
    public void setItem(View view, final LatestRecordItem data) {
        TextView text1 = view.findViewById(com.talrania.app.R.id.text1);
        TextView text2 = view.findViewById(R.id.text2);
        text1.setText(data.username + "下单" + data.title);
        // num and unit are joined with no separator; for example, 3 and "件" give "3件".
        text2.setText(data.num + data.unit);
        final String id = data.numId;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent messageEvent = new MessageEvent("首页_近期成交_点击");
                messageEvent.setId(id);
                EventBus.getDefault().post(messageEvent);
            }
        });
    }
}
