/*
 * Binds the wx_toast_layout layout, a RelativeLayout root with an icon ImageView, a LinearLayout
 * and a TextView, exposed as final typed fields. The inflate overloads inflate the layout
 * detached, attach it to the parent only on request, and then call bind. bind finds each child by
 * ID in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class WxToastLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView toastIcon;

    @NonNull
    public final LinearLayout toastLinear;

    @NonNull
    public final TextView toastTv;

    private WxToastLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toastIcon,
            @NonNull LinearLayout toastLinear, @NonNull TextView toastTv) {
        this.rootView = rootView;
        this.toastIcon = toastIcon;
        this.toastLinear = toastLinear;
        this.toastTv = toastTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WxToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment return a free-standing root without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WxToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned and can be bound. A non-null
        // parent only contributes layout parameters, and attachToParent true needs that parent to
        // be non-null.
        View root = inflater.inflate(R.layout.wx_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WxToastLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id before searching. A null result breaks out with id still
        // pointing at that view, and the code after the block turns it into a resource name such
        // as "com.talrania.app:id/toast_tv".
        missingId: {
            id = R.id.toast_icon;
            ImageView toastIcon = rootView.findViewById(id);
            if (toastIcon == null) {
                break missingId;
            }

            id = R.id.toast_linear;
            LinearLayout toastLinear = rootView.findViewById(id);
            if (toastLinear == null) {
                break missingId;
            }

            id = R.id.toast_tv;
            TextView toastTv = rootView.findViewById(id);
            if (toastTv == null) {
                break missingId;
            }

            // All three children were found at this point. The root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new WxToastLayoutBinding((RelativeLayout) rootView, toastIcon, toastLinear,
                    toastTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
