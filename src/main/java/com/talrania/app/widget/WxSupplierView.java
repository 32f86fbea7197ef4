/*
 * Shows a supplier header row in a cart, with a selection checkbox image. fillData copies the
 * supplier name and checked state from the model. A tap anywhere on the row flips the image's
 * selected state, writes it back to the same model, and reports this view and its viewIndex to the
 * registered listener.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.WxCartItemModel;
import com.talrania.app.fragment.wechat.WechatCartFragment;

public class WxSupplierView extends FrameLayout {

    private WxCartItemModel itemModel;
    /**
     * Optional; when it is null, a tap still updates the model and the image but notifies no one.
     */
    private WechatCartFragment.CheckChangeListener checkChangeListener;

    private WechatCartFragment.ViewIndex viewIndex;


    private TextView nameTv;
    private ImageView imageView;

    public WxSupplierView(Context context) {
        this(context, null);
    }

    public WxSupplierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxSupplierView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.wx_item_supplier, this);
        nameTv = (TextView) findViewById(R.id.active_name);
        imageView = (ImageView) findViewById(R.id.item_supplier_checkbox);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the image's selected state, not the model, and fillData keeps
                // the two in step. itemModel is set only by fillData, so fillData must run before
                // the first tap.
                boolean ischeck = !imageView.isSelected();
                itemModel.setChecked(ischeck);

                imageView.setSelected(ischeck);

                if (checkChangeListener != null) {
                    checkChangeListener.onCheckChange(
                            WxSupplierView.this,
                            viewIndex
                    );
                }
            }
        });
    }

    public void fillData(WxCartItemModel item) {
        itemModel = item;
        nameTv.setText(item.getSuppliersName());
        imageView.setSelected(item.isChecked());
    }

    public void setCheckChangeListener(WechatCartFragment.CheckChangeListener listener) {
        this.checkChangeListener = listener;
    }


    public void setViewIndex(WechatCartFragment.ViewIndex viewIndex) {
        this.viewIndex = viewIndex;
    }
}
