/*
 * Binds the item_class layout, a ConstraintLayout root with a rounded image, two TextViews for
 * name and tag, and a club count TextView. inflate creates the tree and delegates to bind. bind
 * looks up four children by id and takes clubLayout straight from the root, with no lookup. It
 * returns the holder once every lookup succeeds and otherwise throws, naming the first id not
 * found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.CustomRoundAngleImageView;

public final class ItemClassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomRoundAngleImageView classIv;

    @NonNull
    public final TextView className;

    @NonNull
    public final TextView classTag;

    @NonNull
    public final ConstraintLayout clubLayout;

    @NonNull
    public final TextView clubNum;

    private ItemClassBinding(@NonNull ConstraintLayout rootView, @NonNull CustomRoundAngleImageView classIv,
            @NonNull TextView className, @NonNull TextView classTag, @NonNull ConstraintLayout clubLayout,
            @NonNull TextView clubNum) {
        this.rootView = rootView;
        this.classIv = classIv;
        this.className = className;
        this.classTag = classTag;
        this.clubLayout = clubLayout;
        this.clubNum = clubNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the root as the returned view, so bind always
        // receives the layout root; attaching is done separately when requested.
        View root = inflater.inflate(R.layout.item_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClassBinding bind(@NonNull View rootView) {
        // Remembers the id of the lookup in progress; e.g. if class_name is missing, the search
        // stops there and the message names class_name, while class_tag and club_num are not
        // checked.
        int id;
        missingId: {
            id = R.id.class_iv;
            CustomRoundAngleImageView classIv = rootView.findViewById(id);
            if (classIv == null) {
                break missingId;
            }

            id = R.id.class_name;
            TextView className = rootView.findViewById(id);
            if (className == null) {
                break missingId;
            }

            id = R.id.class_tag;
            TextView classTag = rootView.findViewById(id);
            if (classTag == null) {
                break missingId;
            }

            // clubLayout is not searched for: it reuses the root cast, so it and getRoot() return
            // the same object, and this step cannot fail the missing-view check.
            ConstraintLayout clubLayout = (ConstraintLayout) rootView;

            id = R.id.club_num;
            TextView clubNum = rootView.findViewById(id);
            if (clubNum == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument; both casts require the
            // layout's root to be a ConstraintLayout.
            return new ItemClassBinding((ConstraintLayout) rootView, classIv, className, classTag, clubLayout,
                    clubNum);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
