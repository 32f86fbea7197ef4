/*
 * Wraps the video_tab_item layout so callers reach its tab label and underline view through typed
 * fields instead of repeated lookups. Both inflate overloads inflate the layout detached, add it
 * to the parent only when asked, and then pass the root to bind, which finds each child by ID and
 * either builds the instance or throws.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class VideoTabItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View tabBottomLine;

    @NonNull
    public final TextView tabText;

    private VideoTabItemBinding(@NonNull RelativeLayout rootView, @NonNull View tabBottomLine,
                               @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabBottomLine = tabBottomLine;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so a given parent only supplies layout
        // parameters. Attaching happens in the next step, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.video_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoTabItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the view
        // that was not found. The error below uses it, and because lookups run in a fixed order,
        // only the first absent view is reported.
        missingId: {
            id = R.id.tab_bottom_line;
            View tabBottomLine = rootView.findViewById(id);
            if (tabBottomLine == null) {
                break missingId;
            }

            id = R.id.tab_text;
            TextView tabText = rootView.findViewById(id);
            if (tabText == null) {
                break missingId;
            }

            return new VideoTabItemBinding((RelativeLayout) rootView, tabBottomLine, tabText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
