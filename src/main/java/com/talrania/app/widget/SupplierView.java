/*
 * Renders one supplier row in a cart. fillData shows the supplier's display name and copies its
 * checked flag onto the checkbox image's selected state. A click anywhere on the row flips that
 * state and writes the new value back into the bound model. It then reports the change, with this
 * view and its position index, to the listener set by the owning screen. fillData must run before
 * the first click, because the click handler writes into the model it stored.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.CartModel;
import com.talrania.app.fragment.CartPurchaseFragment;

public class SupplierView extends FrameLayout {

    private CartPurchaseFragment.ViewIndex viewIndex;
    private CartModel.SupplierListBean itemModel;
    private CartPurchaseFragment.CheckChangeListener checkChangeListener;

    private TextView nameTv;
    private ImageView imageView;

    public SupplierView(Context context) {
        this(context, null);
    }

    public SupplierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_supplier, this);

        nameTv = (TextView) findViewById(R.id.active_name);
        imageView = (ImageView) findViewById(R.id.item_supplier_checkbox);

        // The toggle reads the image's selected state, not the model, so the two must agree;
        // fillData keeps them in step when binding.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newSelect = true;
                if (imageView.isSelected()) {
                    newSelect = false;
                }
                // The model is updated before the listener runs, so the listener already sees the
                // new checked value.
                itemModel.setSupplierChecked(newSelect);
                imageView.setSelected(newSelect);

                // The listener is optional; without one the row still toggles itself and its
                // model.
                if (checkChangeListener != null) {
                    checkChangeListener.onCheckChange(SupplierView.this, viewIndex);
                }
            }
        });
    }

    public void fillData(CartModel.SupplierListBean itemModel) {
        this.itemModel = itemModel;
        nameTv.setText(itemModel.getShowName());
        imageView.setSelected(itemModel.isSupplierChecked());
    }

    public void setCheckChangeListener(CartPurchaseFragment.CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setViewIndex(CartPurchaseFragment.ViewIndex viewIndex) {
        this.viewIndex = viewIndex;
    }
}
