/*
 * Binds the item_cart_package_sku layout, whose root is a ConstraintLayout holding one image and
 * two texts. inflate creates the layout under an optional parent and hands its root to bind. bind
 * finds the three children in order, then returns the binding or throws, naming the first missing
 * id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCartPackageSkuBinding implements ViewBinding {
    /**
     * A ConstraintLayout, unlike the LinearLayout roots of the other cart item bindings, so
     * getRoot returns that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSkuType;

    @NonNull
    public final TextView tvSkuCount;

    @NonNull
    public final TextView tvSkuName;

    /**
     * Only bind constructs this, once all three children are found.
     */
    private ItemCartPackageSkuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSkuType,
            @NonNull TextView tvSkuCount, @NonNull TextView tvSkuName) {
        this.rootView = rootView;
        this.ivSkuType = ivSkuType;
        this.tvSkuCount = tvSkuCount;
        this.tvSkuName = tvSkuName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartPackageSkuBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartPackageSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView, not by the inflater, so bind always receives the layout
        // root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_cart_package_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartPackageSkuBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Nothing here checks the root's type before the lookups. A non-ConstraintLayout root
        // passes every null check and only throws ClassCastException at the constructor call.
        missingId: {
            id = R.id.iv_sku_type;
            ImageView ivSkuType = rootView.findViewById(R.id.iv_sku_type);
            if (ivSkuType == null) {
                break missingId;
            }

            // A view with this id that is not a TextView causes a ClassCastException from the
            // generic findViewById, not a break.
            id = R.id.tv_sku_count;
            TextView tvSkuCount = rootView.findViewById(R.id.tv_sku_count);
            if (tvSkuCount == null) {
                break missingId;
            }

            id = R.id.tv_sku_name;
            TextView tvSkuName = rootView.findViewById(R.id.tv_sku_name);
            if (tvSkuName == null) {
                break missingId;
            }

            return new ItemCartPackageSkuBinding((ConstraintLayout) rootView, ivSkuType, tvSkuCount, tvSkuName);
        }
        // Only reached by a break, with id set to iv_sku_type, tv_sku_count or tv_sku_name,
        // whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
