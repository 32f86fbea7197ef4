/*
 * Shows one card per logistics order: the carrier icon, the tracking number with a copy button,
 * and a nested list of tracking entries rendered by LogisticsTrackAdapter. Cards with more than
 * one entry fold to the first entry or unfold to all of them. The folded state lives in
 * spreadItems, keyed by the order bean, so it survives view recycling. setContext must be called
 * before binding, since the context feeds the clipboard, Glide and the nested layout manager.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrania.app.R;
import com.talrania.app.bean.LogisticsData;
import com.talrania.app.bean.LogisticsOrderData;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsOrderData, BaseViewHolder> {

    private Context context;
    //默认折叠
    private boolean isSpread;
    /**
     * This set uses object identity: an order counts as unfolded only while this exact bean
     * instance is stored, so beans replaced by a reload start folded again and equal but distinct
     * beans never share state.
     */
    private final Set<LogisticsOrderData> spreadItems = Collections.newSetFromMap(new IdentityHashMap<>());

    public LogisticsAdapter(int layoutId) {
        super(layoutId);
    }

    public LogisticsAdapter(int layoutId, List<LogisticsOrderData> data) {
        super(layoutId, data);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final LogisticsOrderData data) {
        //复制
        baseViewHolder.setOnClickListener(R.id.logistic_copy, view -> {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(data.getLogisticsCode());
            Utils.showToast("复制成功");
        });
        GlideUtil.setImage(context, data.getCompanyIcon(), (ImageView) baseViewHolder.getView(R.id.logistic_icon));
        // The company name and code are separated by a full-width space and passed through
        // Html.fromHtml, so any markup in them is interpreted.
        baseViewHolder.setText(R.id.logistic_number, Html.fromHtml(data.getLogisticsCompany() + "　" + data.getLogisticsCode()));
        RecyclerView recyclerView = baseViewHolder.getView(R.id.txrv_logistics);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and track adapter are created on every bind, so a recycled holder
        // never keeps the previous order's entries.
        LogisticsTrackAdapter logisticsTrackAdapter = new LogisticsTrackAdapter(R.layout.wx_item_logistics_track_content);
        recyclerView.setAdapter(logisticsTrackAdapter);
        boolean isShow = data.getLogistics() != null && data.getLogistics().size() > 1;
        // setGone shows the fold toggle only when there is more than one entry.
        baseViewHolder.setGone(R.id.spread, isShow);
        if (data.getLogistics() != null && data.getLogistics().size() > 1) {
            boolean spread = spreadItems.contains(data);
            // The folded state shows subList(0, 1), a one-item view of the first entry; for
            // example, five entries fold to one and unfold to all five.
            logisticsTrackAdapter.setNewData(spread ? data.getLogistics() : data.getLogistics().subList(0, 1));
            baseViewHolder.setText(R.id.spread_text, spread ? "收起" : "展开").setImageResource(R.id.spread_icon, spread ? R.drawable.arrow_hide : R.drawable.arrow_more);
        } else if (data.getLogistics() != null && data.getLogistics().size() == 1) {
            logisticsTrackAdapter.setNewData(data.getLogistics());

        } else {
            // Null or empty tracking data is replaced by a single placeholder entry, so the nested
            // list is never blank.
            List<LogisticsData> logisticsData = new ArrayList<>(1);
            LogisticsData logisticsData1 = new LogisticsData();
            logisticsData1.setContent("暂无物流信息");
            logisticsData.add(logisticsData1);
            logisticsTrackAdapter.setNewData(logisticsData);
        }
        // A toggle flips membership in spreadItems first, then rebinds the nested list and label
        // to match, so a later rebind of this row shows the same state.
        baseViewHolder.setOnClickListener(R.id.spread, view -> {
            if (spreadItems.contains(data)) {
                spreadItems.remove(data);
                logisticsTrackAdapter.setNewData(data.getLogistics().subList(0, 1));
                baseViewHolder.setText(R.id.spread_text, "展开").setImageResource(R.id.spread_icon, R.drawable.arrow_more);
            } else {
                spreadItems.add(data);
                logisticsTrackAdapter.setNewData(data.getLogistics());
                baseViewHolder.setText(R.id.spread_text, "收起").setImageResource(R.id.spread_icon, R.drawable.arrow_hide);
            }
        });
    }
}
