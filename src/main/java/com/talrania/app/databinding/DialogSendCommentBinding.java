/*
 * Wraps the dialog_send_comment layout, which has a LinearLayout root, one EditText and one
 * TextView, and exposes them as final fields. The inflate overloads delegate to bind. bind looks
 * up both children and either builds the binding or throws a NullPointerException naming the first
 * ID it could not find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogSendCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvSend;

    private DialogSendCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded. parent only supplies layout params, and attaching
        // happens below if requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_send_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendCommentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the current lookup, so a break carries the missing ID out of
        // this block.
        missingId: {
            id = R.id.et_content;
            // findViewById returns null when no view under rootView has this ID. That null sends
            // control to the error path instead of into a non-null field.
            EditText etContent = (EditText) rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = (TextView) rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            // This throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogSendCommentBinding((LinearLayout) rootView, etContent, tvSend);
        }
        // For example, if tv_send is absent, id still equals R.id.tv_send here and the message
        // ends in id/tv_send.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
