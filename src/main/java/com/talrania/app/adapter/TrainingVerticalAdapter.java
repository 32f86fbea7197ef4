/*
 * Feeds BannerMaterialListBean items to a VerticalBannerView: getView inflates a fresh row from
 * the layout id given to the constructor, and setItem fills that row with a type label and the
 * item's title.
 */
package com.talrania.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.HomeDataModel;
import com.talrania.app.widget.BaseBannerAdapter;
import com.talrania.app.widget.VerticalBannerView;

import java.util.List;

public class TrainingVerticalAdapter extends BaseBannerAdapter<HomeDataModel.BannerMaterialListBean> {

    /**
     * Layout inflated for every row; it must contain the text1 and text2 views that setItem looks
     * up.
     */
    private int resource;

    public TrainingVerticalAdapter(List<HomeDataModel.BannerMaterialListBean> datas, int res) {
        super(datas);
        resource = res;
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(resource, null);
    }

    @Override
    public void setItem(View view, HomeDataModel.BannerMaterialListBean data) {
        TextView textView = (TextView) view.findViewById(R.id.text1);
        TextView textView2 = (TextView) view.findViewById(R.id.text2);
        // ARTICLE and ARTICLE_NALA get one label; every other type, including null, gets the
        // other.
        textView.setText(("ARTICLE".equals(data.getType()) || "ARTICLE_NALA".equals(data.getType())) ? "文章" : "视频");
        textView2.setText(data.getTitle());
    }
}
