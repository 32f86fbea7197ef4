/*
 * Binds the wx_item_order_good layout, a LinearLayout root with eleven required children: four
 * TextViews, three ImageViews, two FrameLayouts, a LinearLayout and a plain View, each exposed as
 * a final typed field. Callers get an instance either from inflate, which inflates the layout
 * detached, optionally attaches it and then calls bind, or by calling bind on a view tree inflated
 * elsewhere. bind resolves the children in declaration order and stops at the first missing one,
 * reporting its resource name in a NullPointerException. Fields never change after construction,
 * so a binding always reflects the views found at bind time.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class WxItemOrderGoodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemGoodCheckbox;

    @NonNull
    public final LinearLayout itemGoodContainer;

    @NonNull
    public final ImageView itemGoodImage;

    @NonNull
    public final FrameLayout itemGoodImageContainer;

    @NonNull
    public final TextView itemGoodName;

    @NonNull
    public final FrameLayout itemGoodNameContainer;

    @NonNull
    public final TextView itemGoodSpec;

    @NonNull
    public final ImageView itemGoodTag;

    @NonNull
    public final TextView itemTotalCount;

    @NonNull
    public final TextView itemTotalMoney;

    /**
     * manjianFlag is looked up as a plain View, so any view class under that ID satisfies bind.
     */
    @NonNull
    public final View manjianFlag;

    private WxItemOrderGoodBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemGoodCheckbox, @NonNull LinearLayout itemGoodContainer,
            @NonNull ImageView itemGoodImage, @NonNull FrameLayout itemGoodImageContainer,
            @NonNull TextView itemGoodName, @NonNull FrameLayout itemGoodNameContainer,
            @NonNull TextView itemGoodSpec, @NonNull ImageView itemGoodTag,
            @NonNull TextView itemTotalCount, @NonNull TextView itemTotalMoney,
            @NonNull View manjianFlag) {
        this.rootView = rootView;
        this.itemGoodCheckbox = itemGoodCheckbox;
        this.itemGoodContainer = itemGoodContainer;
        this.itemGoodImage = itemGoodImage;
        this.itemGoodImageContainer = itemGoodImageContainer;
        this.itemGoodName = itemGoodName;
        this.itemGoodNameContainer = itemGoodNameContainer;
        this.itemGoodSpec = itemGoodSpec;
        this.itemGoodTag = itemGoodTag;
        this.itemTotalCount = itemTotalCount;
        this.itemTotalMoney = itemTotalMoney;
        this.manjianFlag = manjianFlag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WxItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the root has no parent layout
        // parameters and is left for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WxItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent then only provides layout
        // parameters, and attaching is done explicitly so the root itself, not the parent, goes to
        // bind.
        View root = inflater.inflate(R.layout.wx_item_order_good, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException, so
        // callers asking for attachment must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WxItemOrderGoodBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup share one error path. Each check assigns id
        // first, so a break leaves id set to the view that was not found.
        missingId: {
            id = R.id.item_good_checkbox;
            // findViewById searches rootView and all its descendants. A view under this ID whose
            // class differs from the declared type throws ClassCastException here instead of
            // taking the missing path.
            ImageView itemGoodCheckbox = rootView.findViewById(id);
            if (itemGoodCheckbox == null) {
                break missingId;
            }

            id = R.id.item_good_container;
            LinearLayout itemGoodContainer = rootView.findViewById(id);
            if (itemGoodContainer == null) {
                break missingId;
            }

            id = R.id.item_good_image;
            ImageView itemGoodImage = rootView.findViewById(id);
            if (itemGoodImage == null) {
                break missingId;
            }

            id = R.id.item_good_image_container;
            FrameLayout itemGoodImageContainer = rootView.findViewById(id);
            if (itemGoodImageContainer == null) {
                break missingId;
            }

            id = R.id.item_good_name;
            TextView itemGoodName = rootView.findViewById(id);
            if (itemGoodName == null) {
                break missingId;
            }

            id = R.id.item_good_name_container;
            FrameLayout itemGoodNameContainer = rootView.findViewById(id);
            if (itemGoodNameContainer == null) {
                break missingId;
            }

            id = R.id.item_good_spec;
            TextView itemGoodSpec = rootView.findViewById(id);
            if (itemGoodSpec == null) {
                break missingId;
            }

            id = R.id.item_good_tag;
            // For example, if item_good_tag is absent while the seven views before it exist, id
            // stays R.id.item_good_tag, and the message ends in
            // "com.talrania.app:id/item_good_tag".
            ImageView itemGoodTag = rootView.findViewById(id);
            if (itemGoodTag == null) {
                break missingId;
            }

            id = R.id.item_total_count;
            TextView itemTotalCount = rootView.findViewById(id);
            if (itemTotalCount == null) {
                break missingId;
            }

            id = R.id.item_total_money;
            TextView itemTotalMoney = rootView.findViewById(id);
            if (itemTotalMoney == null) {
                break missingId;
            }

            id = R.id.manjian_flag;
            View manjianFlag = rootView.findViewById(id);
            if (manjianFlag == null) {
                break missingId;
            }

            // Only reached once all eleven lookups succeed. The root must be a LinearLayout for
            // the cast.
            return new WxItemOrderGoodBinding((LinearLayout) rootView, itemGoodCheckbox,
                    itemGoodContainer, itemGoodImage, itemGoodImageContainer, itemGoodName,
                    itemGoodNameContainer, itemGoodSpec, itemGoodTag, itemTotalCount,
                    itemTotalMoney, manjianFlag);
        }
        // Lookups run in a fixed order, so when several views are missing, only the first one in
        // that order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
