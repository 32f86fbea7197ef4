/*
 * Gives typed access to the common_layout_search2 layout, a RelativeLayout root holding an
 * ImageView and a ClearEditText. The inflate methods build the tree and call bind. bind requires
 * both children, looking up iv_back_2 first and then search_view_2. An instance exists only when
 * both lookups succeed.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.melrovan.commonlib.widget.ClearEditText;

public final class CommonLayoutSearch2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack2;

    @NonNull
    public final ClearEditText searchView2;

    private CommonLayoutSearch2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack2,
            @NonNull ClearEditText searchView2) {
        this.rootView = rootView;
        this.ivBack2 = ivBack2;
        this.searchView2 = searchView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutSearch2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutSearch2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the result is the layout root; when attachToParent
        // is true, it is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.common_layout_search2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutSearch2Binding bind(@NonNull View rootView) {
        int id;
        // The id variable records the lookup in progress, so a break reports the first missing
        // view. If only search_view_2 is missing, the message names search_view_2.
        missingId: {
            id = R.id.iv_back_2;
            ImageView ivBack2 = rootView.findViewById(id);
            if (ivBack2 == null) {
                break missingId;
            }

            id = R.id.search_view_2;
            ClearEditText searchView2 = rootView.findViewById(id);
            if (searchView2 == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root type throws
            // ClassCastException here.
            return new CommonLayoutSearch2Binding((RelativeLayout) rootView, ivBack2, searchView2);
        }
        // Only reached by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
