/*
 * Shows one titled row per club detail entry. A tap opens the class screen for that entry's id
 * when the application reports a logged-in user, and the login screen otherwise. The context comes
 * separately from construction, so setContext must be called before any row is tapped.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.bean.ClubModel;
import com.talrania.app.category.NALAClassActivity;

import java.util.List;

public class CampusDetailAdapter extends BaseQuickAdapter<ClubModel.ClubDetailBean, BaseViewHolder> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public CampusDetailAdapter(int layoutResId, List<ClubModel.ClubDetailBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubModel.ClubDetailBean item) {
        helper.setText(R.id.campus_name, item.getTitle());
        // The listener captures the bound item, so each bind of a recycled holder replaces it and
        // the id sent matches the row shown; the id is passed as a String extra under
        // NALAClassActivity.ID.
        helper.getView(R.id.campus_layout).setOnClickListener(v->{
            if (MzdkApplication.getInstance().isLogin()) {
                Intent intent = new Intent(context, NALAClassActivity.class);
                intent.putExtra(NALAClassActivity.ID, String.valueOf(item.getId()));
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
