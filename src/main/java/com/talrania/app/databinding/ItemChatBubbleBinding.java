/*
 * Binds the item_chat_bubble layout, a LinearLayout root containing two LinearLayout children.
 * inflate creates the view tree, attaches it to the parent only on request, and passes it to bind.
 * bind returns a holder exposing the two children, or throws naming the missing id. Lookups run in
 * a fixed order, so only the first missing child is reported.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemChatBubbleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCreateGroup;

    @NonNull
    public final LinearLayout llScan;

    private ItemChatBubbleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCreateGroup,
            @NonNull LinearLayout llScan) {
        this.rootView = rootView;
        this.llCreateGroup = llCreateGroup;
        this.llScan = llScan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while deferring the attach keeps the root's layout params sized for
        // that parent and lets bind work on the freshly inflated root rather than on the parent.
        View root = inflater.inflate(R.layout.item_chat_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatBubbleBinding bind(@NonNull View rootView) {
        // Tracks the last id tried; the code after the labeled block reads it to build the
        // message, e.g. ll_scan when ll_create_group was found but ll_scan was not.
        int id;
        missingId: {
            id = R.id.ll_create_group;
            LinearLayout llCreateGroup = rootView.findViewById(id);
            if (llCreateGroup == null) {
                break missingId;
            }

            id = R.id.ll_scan;
            // The generic findViewById result is cast to LinearLayout on assignment, so a view
            // with this id of another type throws ClassCastException rather than taking the null
            // branch.
            LinearLayout llScan = rootView.findViewById(id);
            if (llScan == null) {
                break missingId;
            }

            return new ItemChatBubbleBinding((LinearLayout) rootView, llCreateGroup, llScan);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
