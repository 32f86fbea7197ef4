/*
 * Binds the wx_item_logistics_track_content layout, a ConstraintLayout root with two divider
 * views, two TextViews and an ImageView, held in final fields for typed access. Both inflate
 * overloads inflate the layout detached, optionally add it to the given parent, and delegate to
 * bind. bind looks up each child in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class WxItemLogisticsTrackContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView logisticContentText;

    @NonNull
    public final TextView logisticContentTime;

    @NonNull
    public final ImageView timeLineDot;

    private WxItemLogisticsTrackContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull View divider2,
            @NonNull TextView logisticContentText, @NonNull TextView logisticContentTime,
            @NonNull ImageView timeLineDot) {
        this.rootView = rootView;
        this.divider = divider;
        this.divider2 = divider2;
        this.logisticContentText = logisticContentText;
        this.logisticContentTime = logisticContentTime;
        this.timeLineDot = timeLineDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WxItemLogisticsTrackContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root is returned unparented and without parent
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WxItemLogisticsTrackContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation stays detached so attaching can be done on its own step. When attachToParent
        // is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.wx_item_logistics_track_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WxItemLogisticsTrackContentBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before the lookup, so any break carries the ID of the
        // view that was not found to the code after the block.
        missingId: {
            id = R.id.divider;
            // divider and divider2 are fetched as plain View, so a view of any class with these
            // IDs passes the check.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.logistic_content_text;
            TextView logisticContentText = rootView.findViewById(id);
            if (logisticContentText == null) {
                break missingId;
            }

            id = R.id.logistic_content_time;
            TextView logisticContentTime = rootView.findViewById(id);
            if (logisticContentTime == null) {
                break missingId;
            }

            id = R.id.time_line_dot;
            ImageView timeLineDot = rootView.findViewById(id);
            if (timeLineDot == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast. All five children are known to be
            // non-null here.
            return new WxItemLogisticsTrackContentBinding((ConstraintLayout) rootView, divider,
                    divider2, logisticContentText, logisticContentTime, timeLineDot);
        }
        // Reached only through a break. A missing time_line_dot, for example, yields "Missing
        // required view with ID: com.talrania.app:id/time_line_dot".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
