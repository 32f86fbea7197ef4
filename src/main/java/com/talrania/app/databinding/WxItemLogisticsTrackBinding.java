/*
 * Binds the wx_item_logistics_track layout, a LinearLayout root whose eight required children are
 * exposed as final typed fields: three TextViews, two ImageViews, a RecyclerView, a LinearLayout
 * and a ConstraintLayout. Callers either inflate through one of the two inflate overloads or wrap
 * an already inflated view with bind, and both paths end in bind. bind resolves every child once
 * and fails fast if any is absent. The private constructor sets the fields exactly once, so each
 * binding stays tied to the view tree it was built from.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class WxItemLogisticsTrackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView logisticCopy;

    @NonNull
    public final ImageView logisticIcon;

    @NonNull
    public final TextView logisticNumber;

    @NonNull
    public final RecyclerView logisticRecyclerview;

    @NonNull
    public final LinearLayout logisticTitle;

    @NonNull
    public final ConstraintLayout spread;

    @NonNull
    public final ImageView spreadIcon;

    @NonNull
    public final TextView spreadText;

    private WxItemLogisticsTrackBinding(@NonNull LinearLayout rootView,
            @NonNull TextView logisticCopy, @NonNull ImageView logisticIcon,
            @NonNull TextView logisticNumber, @NonNull RecyclerView logisticRecyclerview,
            @NonNull LinearLayout logisticTitle, @NonNull ConstraintLayout spread,
            @NonNull ImageView spreadIcon, @NonNull TextView spreadText) {
        this.rootView = rootView;
        this.logisticCopy = logisticCopy;
        this.logisticIcon = logisticIcon;
        this.logisticNumber = logisticNumber;
        this.logisticRecyclerview = logisticRecyclerview;
        this.logisticTitle = logisticTitle;
        this.spread = spread;
        this.spreadIcon = spreadIcon;
        this.spreadText = spreadText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WxItemLogisticsTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a parent and nothing
        // is attached, which suits callers that add the view themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WxItemLogisticsTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root can be added explicitly below and still handed to
        // bind. A non-null parent here only supplies layout parameters.
        View root = inflater.inflate(R.layout.wx_item_logistics_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WxItemLogisticsTrackBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup. When a lookup returns null, the break
        // skips the return and falls to the error code with id still naming that view.
        int id;
        missingId: {
            id = R.id.logistic_copy;
            // findViewById searches rootView and its descendants. The result is assigned to the
            // declared type, so a view of another class under this ID would throw
            // ClassCastException rather than fall to the missing-view path.
            TextView logisticCopy = rootView.findViewById(id);
            if (logisticCopy == null) {
                break missingId;
            }

            id = R.id.logistic_icon;
            ImageView logisticIcon = rootView.findViewById(id);
            if (logisticIcon == null) {
                break missingId;
            }

            id = R.id.logistic_number;
            TextView logisticNumber = rootView.findViewById(id);
            if (logisticNumber == null) {
                break missingId;
            }

            id = R.id.logistic_recyclerview;
            RecyclerView logisticRecyclerview = rootView.findViewById(id);
            if (logisticRecyclerview == null) {
                break missingId;
            }

            id = R.id.logistic_title;
            LinearLayout logisticTitle = rootView.findViewById(id);
            if (logisticTitle == null) {
                break missingId;
            }

            id = R.id.spread;
            ConstraintLayout spread = rootView.findViewById(id);
            if (spread == null) {
                break missingId;
            }

            id = R.id.spread_icon;
            ImageView spreadIcon = rootView.findViewById(id);
            if (spreadIcon == null) {
                break missingId;
            }

            id = R.id.spread_text;
            TextView spreadText = rootView.findViewById(id);
            if (spreadText == null) {
                break missingId;
            }

            // This point is reached only after all eight lookups succeed. rootView must be a
            // LinearLayout for the cast to work.
            return new WxItemLogisticsTrackBinding((LinearLayout) rootView, logisticCopy,
                    logisticIcon, logisticNumber, logisticRecyclerview, logisticTitle, spread,
                    spreadIcon, spreadText);
        }
        // getResourceName gives "package:type/entry". For example, a missing spread_text is
        // reported as "com.talrania.app:id/spread_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
