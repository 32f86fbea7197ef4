/*
 * Binds the item_chosecontact layout, a ConstraintLayout root holding a uikit circular avatar, an
 * ImageView and a name TextView. inflate produces the tree and passes it to bind, which can also
 * be called directly on an existing root. bind searches for the three children in a fixed order:
 * avatar, chose image, then name. It returns the holder only when every one is found and otherwise
 * throws, naming the first id that was absent. Field names keep their layout ids' spellings, so
 * renaming an id in the layout changes the field name.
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
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemChosecontactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgItemChosecontactAvator;

    @NonNull
    public final ImageView imgItemChosecontactChose;

    @NonNull
    public final TextView tvItemChonsecontactName;

    private ItemChosecontactBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView imgItemChosecontactAvator, @NonNull ImageView imgItemChosecontactChose,
            @NonNull TextView tvItemChonsecontactName) {
        this.rootView = rootView;
        this.imgItemChosecontactAvator = imgItemChosecontactAvator;
        this.imgItemChosecontactChose = imgItemChosecontactChose;
        this.tvItemChonsecontactName = tvItemChonsecontactName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChosecontactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChosecontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which is exactly the
        // view bind expects; attaching is done separately when requested.
        View root = inflater.inflate(R.layout.item_chosecontact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChosecontactBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labeled block; e.g. a missing
        // tv_item_chonsecontact_name leaves id set to that constant, and the message names it.
        int id;
        missingId: {
            id = R.id.img_item_chosecontact_avator;
            // Typed as the uikit CircleImageView, so the view under img_item_chosecontact_avator
            // in the layout has to be that class or a subclass of it.
            CircleImageView imgItemChosecontactAvator = rootView.findViewById(id);
            if (imgItemChosecontactAvator == null) {
                break missingId;
            }

            id = R.id.img_item_chosecontact_chose;
            ImageView imgItemChosecontactChose = rootView.findViewById(id);
            if (imgItemChosecontactChose == null) {
                break missingId;
            }

            id = R.id.tv_item_chonsecontact_name;
            TextView tvItemChonsecontactName = rootView.findViewById(id);
            if (tvItemChonsecontactName == null) {
                break missingId;
            }

            // Each argument has been null-checked above; the root must be a ConstraintLayout for
            // the cast to succeed.
            return new ItemChosecontactBinding((ConstraintLayout) rootView, imgItemChosecontactAvator,
                    imgItemChosecontactChose, tvItemChonsecontactName);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
