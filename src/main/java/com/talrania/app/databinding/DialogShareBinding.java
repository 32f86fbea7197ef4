/*
 * Binds the dialog_share layout, whose LinearLayout root holds three TextViews, to a binding with
 * one final field per child. Both inflate paths produce a root view and pass it to bind. bind
 * checks the three IDs in order and throws a NullPointerException on the first that is missing. An
 * instance therefore exists only when all three children were found.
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

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView shareCopyurl;

    @NonNull
    public final TextView shareFriends;

    @NonNull
    public final TextView shareMoments;

    private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCopyurl,
            @NonNull TextView shareFriends, @NonNull TextView shareMoments) {
        this.rootView = rootView;
        this.shareCopyurl = shareCopyurl;
        this.shareFriends = shareFriends;
        this.shareMoments = shareMoments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching. The caller owns placement of the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent forced to false keeps the return value as the layout's own
        // root. parent still lends its layout params.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            // parent must be non-null on this branch, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each findViewById, the value left in id after a break
        // identifies exactly which child is missing.
        missingId: {
            id = R.id.share_copyurl;
            TextView shareCopyurl = (TextView) rootView.findViewById(id);
            if (shareCopyurl == null) {
                break missingId;
            }

            id = R.id.share_friends;
            TextView shareFriends = (TextView) rootView.findViewById(id);
            if (shareFriends == null) {
                break missingId;
            }

            id = R.id.share_moments;
            TextView shareMoments = (TextView) rootView.findViewById(id);
            if (shareMoments == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root. A different root element throws
            // ClassCastException here.
            return new DialogShareBinding((LinearLayout) rootView, shareCopyurl, shareFriends,
                    shareMoments);
        }
        // The int ID is converted back to its resource name so the exception message can name the
        // missing view, for example one ending in id/share_moments.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
