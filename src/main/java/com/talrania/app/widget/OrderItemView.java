/*
 * Inflates item_order, and on each bindOrderData call replaces its contents with one
 * OrderSkuItemView per SKU of the given goods, hiding the bottom line on the last row. The created
 * rows are kept in a list so callers can reach them, and so a listener set later reaches every
 * existing row as well as the rows built by later binds.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talrania.app.R;
import com.talrania.app.bean.OrderGoodData;
import com.talrania.app.bean.OrderSkuData;
import com.talrania.app.bean.OrderType;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods of an order shown as its SKU rows; the rows report their actions to the
 * {@link OrderClickListener}.
 */
public class OrderItemView extends FrameLayout {

    private final LinearLayout mSkuContainer;
    private final List<OrderSkuItemView> mSkuItemViews = new ArrayList<>();
    private OrderClickListener mOrderClickListener;

    public OrderItemView(Context context) {
        this(context, null);
    }

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_order, this);
        mSkuContainer = findViewById(R.id.item_good_sku_container);
    }

    public void bindOrderData(OrderGoodData data, OrderType type) {
        mSkuContainer.removeAllViews();
        mSkuItemViews.clear();
        List<OrderSkuData> skus = data.getSkus();
        // A null SKU list counts as empty and leaves the container blank.
        int num = skus == null ? 0 : skus.size();
        for (int i = 0; i < num; i++) {
            OrderSkuItemView itemView = new OrderSkuItemView(getContext());
            itemView.bindOrderData(skus.get(i), type);
            // Passes on the current listener, which is null if setOrderClickListener has not run
            // yet; a listener set later still reaches this row through mSkuItemViews.
            itemView.setOrderClickListener(mOrderClickListener);
            if (i == num - 1) itemView.hideBottomLine();
            mSkuContainer.addView(itemView);
            mSkuItemViews.add(itemView);
        }
    }

    /**
     * Returns the live list, which the next bind clears and refills.
     */
    public List<OrderSkuItemView> getSkuItemViews() {
        return mSkuItemViews;
    }

    public void setOrderClickListener(OrderClickListener listener) {
        mOrderClickListener = listener;
        // Stored for rows built by later binds, and pushed to the rows that already exist.
        for (OrderSkuItemView itemView : mSkuItemViews) itemView.setOrderClickListener(listener);
    }

    /** What the SKU rows of an order ask their screen to do. */
    public interface OrderClickListener {
        void computeTotalMoney();

        void confirmShouhuo(String skuId);

        /** After-sales request for the order; screens that offer none ignore it. */
        default void confirmSqsh(int isRefundApply, String purchaseOrderNum) {
        }
    }
}
