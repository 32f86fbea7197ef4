/*
 * Binds goods items to either a one-column list row or a two-column grid cell, chosen by the
 * adapter's Type. setType stores the mode, getItemViewType turns it into one of two view-type
 * constants, and onCreateViewHolder inflates the matching layout, whose views GoodViewHolder looks
 * up by id. onBindViewHolder fills in the image, title, sales count, price rows, stock flags and
 * one badge. It also stores the item as the row's tag, so the shared onClick and onLongClick
 * handlers can pass it to the item listeners. setType only assigns the field, so rows already
 * bound keep their layout until the adapter is notified of a change.
 */
package com.talrania.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.bean.BaseGoodData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

public class GoodListAdapter<T extends BaseGoodData> extends BaseRecyclerAdapter<T, GoodListAdapter.GoodViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * These are the values getItemViewType returns. onCreateViewHolder tests only for
     * TYPE_GRID_TWO, so any other view type gets the list layout.
     */
    public final static int TYPE_LIST = 0x3c;
    public final static int TYPE_GRID_TWO = 0x3d;

    //避免onbindviewholder的时候频繁获取
    private Resources resources = MzdkApplication.getInstance().getResources();

    public enum Type {LIST, GRID_TWO}

    /**
     * The default is GRID_TWO, so without a call to setType every position uses the grid layout.
     */
    private Type mType = Type.GRID_TWO;
    private boolean showTopDivider;

    public GoodListAdapter(Context context, boolean showTopDivider) {
        super(context);
        this.showTopDivider = showTopDivider;
    }

    public GoodListAdapter(Context context) {
        // Defaults showTopDivider to true.
        this(context, true);
    }

    @Override
    public void onBindViewHolder(GoodViewHolder holder, int position) {
        // The position indexes straight into the data source, so it must be within its size.
        T t = getDataSource().get(position);
        ImageLoaderUtil.displayImage(t.getMainPicUrl(), holder.imageView,R.drawable.img_default_icon);

        if(MzdkApplication.getInstance().isWeiShang()) {
            holder.titleTv.setText(t.getTitle());
        } else {
            holder.titleTv.setText(t.getTitle());
        }

        // One adapter instance is the listener for every row, so the tag is how the click handlers
        // know which item was tapped.
        holder.item.setTag(t);
        holder.item.setOnClickListener(this);
        holder.item.setOnLongClickListener(this);

        // The pass view is visible while isPass() is false and hidden once it is true.
        holder.passView.setVisibility(MzdkApplication.getInstance().isPass() ? View.GONE : View.VISIBLE);
        holder.goodsSaleText.setText("已售" + t.getManualSalesCount());
        // The retail price row appears only for a positive price; otherwise it is set to GONE, so
        // a recycled view does not keep the previous item's text on screen.
        if(t.getMinRetailPrice() > 0) {
            holder.retailTv.setVisibility(View.VISIBLE);
            holder.retailTv.setText("建议零售价¥" + Utils.formatMoney(t.getMinRetailPrice()));
        } else {
            holder.retailTv.setVisibility(View.GONE);
        }
        // Price priority: a positive VIP price shows the VIP row and hides price2Tv; otherwise a
        // positive explosive price shows a struck-through price2Tv and hides the VIP row;
        // otherwise both are hidden.
        if(t.getMinVipPrice() > 0){
            // findViewById returns null when the inflated layout has no good_price2 view, so each
            // use of price2Tv is guarded.
            if(holder.price2Tv != null){
                holder.price2Tv.setVisibility(View.GONE);
            }
            // 享会员价格-判断用户身份
            if("NORMAL".equals(MzdkApplication.getInstance().getVipLevel())){
                holder.vipPriceLin.setVisibility(View.VISIBLE);
                holder.vipPriceText.setText("¥ ??.??");
            } else {
                holder.vipPriceLin.setVisibility(View.VISIBLE);
                holder.vipPriceText.setText("¥" + Utils.formatMoney(t.getMinVipPrice()));
            }
        } else {
            if(t.getMinExplosivePrice() > 0){
                if(holder.price2Tv != null){
                    // 有爆款
                    holder.price2Tv.setVisibility(View.VISIBLE);
                    holder.price2Tv.setText("¥" + Utils.formatMoney(t.getMinExplosivePrice()));
                    holder.price2Tv.getPaint().setAntiAlias(true);
                    //中划线
                    holder.price2Tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                holder.vipPriceLin.setVisibility(View.GONE);
            } else {
                if(holder.price2Tv != null){
                    holder.price2Tv.setVisibility(View.GONE);
                }

                holder.vipPriceLin.setVisibility(View.GONE);
            }
        }

        // The main price is set on every bind, whichever price branch ran above.
        holder.priceTv.setText("¥" + Utils.formatMoney(t.getMinPrice()));

        int storageStatus = t.getStorageStatus();

        // Storage status 0 shows the sold-out image, 1 shows the reserve flag, and any other value
        // shows neither. Each branch sets both views so a recycled holder is reset.
        if(storageStatus == 0){
            holder.sellOut.setVisibility(View.VISIBLE);
            holder.reserveFlag.setVisibility(View.GONE);
        } else if(storageStatus == 1){
            holder.reserveFlag.setVisibility(View.VISIBLE);
            holder.sellOut.setVisibility(View.GONE);
        } else {
            holder.sellOut.setVisibility(View.GONE);
            holder.reserveFlag.setVisibility(View.GONE);
        }

        // 判断商品是否为爆款
        if("Y".equals(t.getIsExplosiveItem())) {
            // 爆款
            holder.manjianFlagView.setVisibility(View.VISIBLE);
            // Only one badge shows, taken from the first match in this order: explosive,
            // clearance, brand present, new product. When none of them match, the badge is hidden.
            holder.manjianFlagView.setImageDrawable(resources.getDrawable(R.drawable.hot_tabel_icon));
        }  else {
            if("Y".equals(t.getClearance())) {
                // 清仓款
                holder.manjianFlagView.setVisibility(View.VISIBLE);
                holder.manjianFlagView.setImageDrawable(resources.getDrawable(R.drawable.deal_goods_item_icon));
            } else if("Y".equals(t.getIsBrandPresent())) {
                // 品牌之星
                holder.manjianFlagView.setVisibility(View.VISIBLE);
                holder.manjianFlagView.setImageDrawable(resources.getDrawable(R.drawable.star_label_icon));
            }  else if("Y".equals(t.getNewPro())) {
                //新品满减标签
                holder.manjianFlagView.setVisibility(View.VISIBLE);
                holder.manjianFlagView.setImageDrawable(resources.getDrawable(R.drawable.new_goods_item_icon));
            } else {
                holder.manjianFlagView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps the item title in a span that indents the first line by 20 dp and leaves the later
     * lines at zero margin.
     */
    public SpannableString setTagSpan(T t){
        SpannableString sb = new SpannableString(t.getTitle());

        final int leadMargin = Utils.dp2px(20);

        LeadingMarginSpan l2 = new LeadingMarginSpan.LeadingMarginSpan2() {

            @Override
            public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

            }

            @Override
            public int getLeadingMarginLineCount() {
                // Returning 1 makes the first-line margin from getLeadingMargin(true) apply to
                // exactly one line of the paragraph.
                return 1;
            }

            @Override
            public int getLeadingMargin(boolean first) {

                if (first) {
                    return leadMargin;
                } else {
                    return 0;
                }
            }
        };

        // The span covers the whole title text, from 0 to its length.
        sb.setSpan(l2, 0, sb.length(), 0);

        return sb;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type, so one adapter never mixes list rows with grid
        // cells.
        if(mType == Type.LIST){
            return TYPE_LIST;
        } else {
            return TYPE_GRID_TWO;
        }
    }

    @Override
    public GoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(viewType == TYPE_GRID_TWO){
            view = mInflater.inflate(R.layout.home_good_grid_item, null);
        } else {
            view = mInflater.inflate(R.layout.item_good_list, null);
        }

        return new GoodViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        // Only views with the rootView id are handled; clicks from any other id fall through with
        // no effect.
        switch (v.getId()) {
            case R.id.rootView:
                // This is an unchecked cast. It relies on the tag that onBindViewHolder set to the
                // bound item.
                T t = (T) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(t);
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.rootView:
                T t = (T) v.getTag();
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(t);
                }
                break;
        }
        // Returning false marks the long press as not consumed, so the framework may still deliver
        // a click when the finger lifts.
        return false;
    }


    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public boolean isListType() {
        return mType == Type.LIST;
    }

    /**
     * Looks up each child view once per inflation. An id missing from the chosen layout leaves its
     * field null, and onBindViewHolder null-checks only price2Tv.
     */
    public static class GoodViewHolder extends RecyclerView.ViewHolder {

        View item;
        ImageView imageView;
        TextView titleTv, priceTv;
        TextView price2Tv;
        ImageView manjianFlagView;
        ConstraintLayout vipPriceLin;
        TextView retailTv;
        TextView minimum;
        ImageView sellOut;
        TextView reserveFlag;
        TextView goodsSaleText;
        TextView vipPriceText;
        TextView passView;

        public GoodViewHolder(View root) {
            super(root);
            item = root.findViewById(R.id.rootView);
            imageView = root.findViewById(R.id.iv_icon);
            titleTv = root.findViewById(R.id.good_name);
            priceTv = root.findViewById(R.id.good_price);
            price2Tv = root.findViewById(R.id.good_price2);
            manjianFlagView = root.findViewById(R.id.manjian_flag);
            vipPriceLin = root.findViewById(R.id.vip_goods_price_lin);
            retailTv = root.findViewById(R.id.retail_tv);
            minimum = root.findViewById(R.id.item_good_mininum);
            sellOut = root.findViewById(R.id.sell_out);
            reserveFlag = root.findViewById(R.id.reserve_flag);
            goodsSaleText = root.findViewById(R.id.goods_sale);
            vipPriceText = root.findViewById(R.id.vip_good_price);
            passView = root.findViewById(R.id.passView);
        }
    }
}
