/*
 * Holds the views of the dialog_privacy layout in typed fields: three text views and one image
 * view under a ConstraintLayout root. The inflate overloads create the tree and pass its root to
 * bind. bind finds each child by id and then calls the private constructor. The content id comes
 * from com.drake.brv.R while the others use the app's R class.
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

public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView enter;

    @NonNull
    public final ImageView imageView2;

    private DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView content, @NonNull TextView enter, @NonNull ImageView imageView2) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.content = content;
        this.enter = enter;
        this.imageView2 = imageView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the ConstraintLayout root rather than the
        // parent, keeping the cast in bind valid.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so a break leaves id on the first view not found,
        // in the order cancel, content, enter, imageView2.
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            // content resolves through com.drake.brv.R, so the layout's text view must carry that
            // library's id.
            id = com.drake.brv.R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.enter;
            TextView enter = rootView.findViewById(id);
            if (enter == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = rootView.findViewById(id);
            if (imageView2 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return new DialogPrivacyBinding((ConstraintLayout) rootView, cancel, content, enter,
                    imageView2);
        }
        // Only a failed lookup reaches this point; the missing view's resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
