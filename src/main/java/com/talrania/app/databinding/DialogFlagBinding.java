/*
 * Holds the views of the dialog_flag layout in typed fields: three text views under a LinearLayout
 * root. The inflate overloads create the tree and pass its root to bind. bind resolves the
 * children by id and then calls the private constructor. The three ids come from three different R
 * classes, so the layout must use exactly those ids.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogFlagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelAction;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView enterAction;

    private DialogFlagBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelAction,
            @NonNull TextView content, @NonNull TextView enterAction) {
        this.rootView = rootView;
        this.cancelAction = cancelAction;
        this.content = content;
        this.enterAction = enterAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFlagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFlagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // keeps the LinearLayout cast in bind valid.
        View root = inflater.inflate(R.layout.dialog_flag, parent, false);
        // A null parent together with a true flag throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFlagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // cancel_action is taken from androidx.legacy.v4.R, so the layout's view must carry
            // that library's id to be found.
            id = androidx.legacy.v4.R.id.cancel_action;
            TextView cancelAction = rootView.findViewById(id);
            if (cancelAction == null) {
                break missingId;
            }

            // content is taken from com.drake.brv.R, not the app's R class.
            id = com.drake.brv.R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            // Only enter_action uses the app's own R class in this method.
            id = R.id.enter_action;
            TextView enterAction = rootView.findViewById(id);
            if (enterAction == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; any other root throws ClassCastException.
            return new DialogFlagBinding((LinearLayout) rootView, cancelAction, content,
                    enterAction);
        }
        // id still holds the first id whose lookup returned null, so the message names the first
        // missing view in the order cancel_action, content, enter_action.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
