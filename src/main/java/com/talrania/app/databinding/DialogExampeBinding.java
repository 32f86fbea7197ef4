/*
 * Holds the two image views of the dialog_exampe layout, under a RelativeLayout root, in typed
 * fields. inflate builds the tree and passes it to bind. bind finds both children by id and builds
 * the instance through the private constructor.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogExampeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView exampleClose;

    @NonNull
    public final ImageView exampleImage;

    private DialogExampeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView exampleClose, @NonNull ImageView exampleImage) {
        this.rootView = rootView;
        this.exampleClose = exampleClose;
        this.exampleImage = exampleImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExampeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExampeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the RelativeLayout itself, which bind needs for
        // its cast; the parent is used only for layout parameters.
        View root = inflater.inflate(R.layout.dialog_exampe, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExampeBinding bind(@NonNull View rootView) {
        int id;
        // example_close is checked before example_image, so if both are missing the error names
        // example_close.
        missingId: {
            id = R.id.example_close;
            ImageView exampleClose = rootView.findViewById(id);
            if (exampleClose == null) {
                break missingId;
            }

            id = R.id.example_image;
            ImageView exampleImage = rootView.findViewById(id);
            if (exampleImage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new DialogExampeBinding((RelativeLayout) rootView, exampleClose, exampleImage);
        }
        // This code runs only after a failed lookup; id still holds the missing view's id, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
