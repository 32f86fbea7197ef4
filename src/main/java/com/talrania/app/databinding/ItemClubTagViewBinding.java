/*
 * Binds the item_club_tag_view layout, a LinearLayout root holding a single tag TextView. inflate
 * creates the tree, attaches it only on request, and passes it to bind. bind returns the holder
 * when class_tag is found under the root and otherwise throws, naming that id.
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

public final class ItemClubTagViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView classTag;

    private ItemClubTagViewBinding(@NonNull LinearLayout rootView, @NonNull TextView classTag) {
        this.rootView = rootView;
        this.classTag = classTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClubTagViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClubTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the root gets matching layout params; the explicit addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.item_club_tag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClubTagViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.class_tag;
            TextView classTag = rootView.findViewById(id);
            // The class_tag id constant is shared app-wide with the item_class layout, but
            // findViewById searches only under this root, so it finds this layout's own TextView;
            // a miss falls through to the throw.
            if (classTag != null) {
                return new ItemClubTagViewBinding((LinearLayout) rootView, classTag);
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
