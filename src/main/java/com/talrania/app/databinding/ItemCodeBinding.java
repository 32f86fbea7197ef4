/*
 * Binds the item_code layout, a ConstraintLayout root holding code and due-date TextViews, a tag
 * ImageView and a plain View. inflate creates the tree and delegates to bind, which looks up four
 * children by id in a fixed order. codeLayout is taken from the root rather than searched for.
 * bind returns the holder once every lookup succeeds and otherwise throws, naming the first id
 * that was missing.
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

public final class ItemCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView code;

    @NonNull
    public final ConstraintLayout codeLayout;

    @NonNull
    public final TextView dueDate;

    @NonNull
    public final ImageView tagIv;

    @NonNull
    public final View view;

    private ItemCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
            @NonNull ConstraintLayout codeLayout, @NonNull TextView dueDate, @NonNull ImageView tagIv,
            @NonNull View view) {
        this.rootView = rootView;
        this.code = code;
        this.codeLayout = codeLayout;
        this.dueDate = dueDate;
        this.tagIv = tagIv;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root; when attachToParent is
        // true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.item_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCodeBinding bind(@NonNull View rootView) {
        // Holds the id under lookup; e.g. with code and due_date present but tag_iv absent, the
        // break leaves id equal to R.id.tag_iv and the message names tag_iv.
        int id;
        missingId: {
            id = R.id.code;
            TextView code = rootView.findViewById(id);
            if (code == null) {
                break missingId;
            }

            // codeLayout is the root itself cast to ConstraintLayout, so it and getRoot() are the
            // same object and need no null check.
            ConstraintLayout codeLayout = (ConstraintLayout) rootView;

            id = R.id.due_date;
            TextView dueDate = rootView.findViewById(id);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.tag_iv;
            ImageView tagIv = rootView.findViewById(id);
            if (tagIv == null) {
                break missingId;
            }

            id = R.id.view;
            // The target is typed as plain View, so any view class under the id view is accepted;
            // only its absence triggers the error path.
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            return new ItemCodeBinding((ConstraintLayout) rootView, code, codeLayout, dueDate, tagIv, view);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
