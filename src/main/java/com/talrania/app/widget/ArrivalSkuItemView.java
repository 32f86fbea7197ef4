/*
 * Inflates one arrival SKU row and fills it from an ArrivalSkuData, putting the specification in
 * the name text and the storage value, formatted through a string resource, in the storage text.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.ArrivalSkuData;

public class ArrivalSkuItemView extends FrameLayout {
    private TextView mName;
    private TextView mStorage;
    private int mMultiple;
    public ArrivalSkuItemView(Context context) {
        this(context, null);
    }

    public ArrivalSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrivalSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_arrival_sku, this);
        mName = findViewById(R.id.item_sku_name);
        mStorage = findViewById(R.id.item_sku_storage);
    }

    /**
     * Call this only after construction, because the two text views are looked up in the
     * constructor. A multiple below 1, such as 0 or -3, is stored as 1.
     */
    public void bindConfirmData(ArrivalSkuData data, int multiple){
        mMultiple = multiple;
        if (mMultiple < 1){
            mMultiple = 1;
        }
        mName.setText(data.getSpecification());
        // The storage value becomes the format argument of the arrival_storage string.
        mStorage.setText(getResources().getString(R.string.arrival_storage, data.getStorage()));
    }

}
