/*
 * Shows one reserve order: image, title, buyer memo, one TailPaySkuItemView child per SKU, and an
 * order total summed from each SKU's price times count. After filling, the owning screen drives
 * the SKU rows through this view. It checks whether every tickable row is ticked, ticks or unticks
 * them all, collects the ids of ticked rows, and finds or shakes rows matched by an order number.
 * Each of these walks skuContainer's children and casts them, so the container must hold only
 * TailPaySkuItemView children. The check listener must be set before fillData, since each child
 * receives it when created.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.TailPayAuditActivity;
import com.talrania.app.bean.ReserveDetailSkuItem;
import com.talrania.app.bean.ReserveOrderItem;
import com.talrania.app.util.ImageLoaderUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TailPayItemView extends FrameLayout {

    private LinearLayout skuContainer;

    private ImageView picImage;

    private TextView titleTv;

    private TextView totalPriceTv;

    private String subOrderNumber;
    private TextView buyerMemoTv;

    public TailPayItemView(Context context) {
        this(context, null);
    }

    public TailPayItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TailPayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_tail_pay_audit, this);

        picImage = (ImageView) findViewById(R.id.tail_pay_image);
        titleTv = (TextView) findViewById(R.id.tail_pay_title);
        totalPriceTv = (TextView) findViewById(R.id.tail_pay_price);
        skuContainer = (LinearLayout) findViewById(R.id.tail_pay_detail_item_container);
        buyerMemoTv = (TextView) findViewById(R.id.buyer_memo);
    }

    public void fillData(ReserveOrderItem orderItem) {
        subOrderNumber = orderItem.reserveOrderNum;
        ImageLoaderUtil.displayImage(orderItem.itemPicUrl, picImage, -1);
        titleTv.setText(orderItem.title);
        buyerMemoTv.setText(orderItem.buyerMemo);
        List<ReserveDetailSkuItem> skus = orderItem.getSkus();
        int num = skus.size();
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (int i = 0; i < num; i++) {
            ReserveDetailSkuItem skuItem = skus.get(i);
            // Children are only appended and never cleared, so each further call adds another full
            // set of SKU rows.
            TailPaySkuItemView itemView = new TailPaySkuItemView(getContext());
            itemView.setCheckChangeIntf(checkChangeIntf);
            itemView.fillData(skuItem);
            skuContainer.addView(itemView);

            // The price string is parsed as a float and turned back into text before building the
            // BigDecimal, and the sum stays in BigDecimal. Example: price "12.5" with count 3 adds
            // 37.5. A non-numeric price makes Float.parseFloat throw NumberFormatException, and a
            // null price throws NullPointerException.
            BigDecimal price = new BigDecimal(Float.toString(Float.parseFloat(skuItem.price)))
                    .multiply(BigDecimal.valueOf(skuItem.skuCount));
            totalPrice = totalPrice.add(price);
        }
        // toPlainString keeps large or small totals out of exponent notation inside the HTML
        // label.
        totalPriceTv.setText(Html.fromHtml("合计：<font color='#ef2635'>" + "¥" + totalPrice.toPlainString()));
    }

    /**
     * Only rows whose isDinghuozhong() is true are considered; others are skipped. An order with
     * no such rows, or with no rows at all, counts as all selected.
     */
    public boolean isAllSelected() {
        int num = skuContainer.getChildCount();
        for (int i = 0; i < num; i++) {
            TailPaySkuItemView skuItemView = (TailPaySkuItemView) skuContainer.getChildAt(i);
            if (skuItemView.isDinghuozhong() && !skuItemView.isChecked()) {
                return false;
            }
        }
        return true;
    }

    private TailPayAuditActivity.CheckChangeIntf checkChangeIntf;

    public void setCheckChangeIntf(TailPayAuditActivity.CheckChangeIntf checkChangeIntf) {
        this.checkChangeIntf = checkChangeIntf;
    }

    /**
     * Each child ignores the request unless its own isDinghuozhong flag is set, so rows that
     * cannot be ticked keep their state.
     */
    public void changeCheck(boolean check) {
        int num = skuContainer.getChildCount();
        for (int i = 0; i < num; i++) {
            TailPaySkuItemView skuItemView = (TailPaySkuItemView) skuContainer.getChildAt(i);
                skuItemView.changeCheck(check);
        }
    }

    /**
     * Collects, in container order, getReserveId() of every tickable row that is ticked; returns
     * an empty list when none qualify.
     */
    public List<String> getSelectedReserveIds() {
        List<String> resultList = new ArrayList<>();
        int num = skuContainer.getChildCount();
        for (int i = 0; i < num; i++) {
            TailPaySkuItemView skuItemView = (TailPaySkuItemView) skuContainer.getChildAt(i);
            if (skuItemView.isDinghuozhong() && skuItemView.isChecked()) {
                resultList.add(skuItemView.getReserveId());
            }
        }
        return resultList;
    }

    /**
     * Returns the top of the first matching row. getTop is relative to skuContainer, not to this
     * view. Returns -1 when no row matches.
     */
    public int getStorageDefectHeight(String orderNum) {
        int num = skuContainer.getChildCount();
        for (int i = 0; i < num; i++) {
            TailPaySkuItemView skuItemView = (TailPaySkuItemView) skuContainer.getChildAt(i);
            if (skuItemView.isStorageDefect(orderNum)) {
                return skuItemView.getTop();
            }
        }
        return -1;
    }

    /**
     * Unlike getStorageDefectHeight, this shakes every matching row, not just the first.
     */
    public void shakeSkuItem(String orderNum) {
        int num = skuContainer.getChildCount();
        for (int i = 0; i < num; i++) {
            TailPaySkuItemView skuItemView = (TailPaySkuItemView) skuContainer.getChildAt(i);
            if (skuItemView.isStorageDefect(orderNum)) {
                skuItemView.startShake();
            }
        }
    }

}
