/*
 * Binds the item_circle_banner layout, a RelativeLayout root holding a single
 * CustomRoundAngleImageView. The inflate overloads create the tree, attach it only on request, and
 * hand it to bind. bind either returns the holder or throws, naming circle_banner_image as the
 * missing view. The image class is the app's own widget, and this binding only exposes it.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.CustomRoundAngleImageView;

public final class ItemCircleBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomRoundAngleImageView circleBannerImage;

    private ItemCircleBannerBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomRoundAngleImageView circleBannerImage) {
        this.rootView = rootView;
        this.circleBannerImage = circleBannerImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to derive layout params; attaching is done by the following
        // addView when attachToParent is true.
        View root = inflater.inflate(R.layout.item_circle_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleBannerBinding bind(@NonNull View rootView) {
        // With only one required view, id is assigned once, so any failure message can only name
        // circle_banner_image.
        int id;
        missingId: {
            id = R.id.circle_banner_image;
            CustomRoundAngleImageView circleBannerImage = rootView.findViewById(id);
            // With a single lookup the test is inverted: a hit returns immediately, and a miss
            // falls off the end of the labeled block into the throw, with no break needed.
            if (circleBannerImage != null) {
                return new ItemCircleBannerBinding((RelativeLayout) rootView, circleBannerImage);
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
