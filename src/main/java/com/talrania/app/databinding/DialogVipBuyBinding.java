/*
 * Binds the dialog_vip_buy layout, a ConstraintLayout root with three TextViews, exposing them as
 * final fields. inflate produces the view tree and passes it to bind. bind resolves the three IDs
 * in order and throws a NullPointerException with the resource name of the first one not found, so
 * a returned binding always has all three fields set.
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

public final class DialogVipBuyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView toBuyMember;

    private DialogVipBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView text, @NonNull TextView toBuyMember) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.text = text;
        this.toBuyMember = toBuyMember;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach or display the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here, and the optional attach happens below. That
        // branch throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_vip_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipBuyBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID under lookup, so after a break it identifies the absent view.
        missingId: {
            id = R.id.cancel;
            // findViewById searches rootView and its descendants. A null result means no view in
            // this tree carries the ID.
            TextView cancel = (TextView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.to_buy_member;
            TextView toBuyMember = (TextView) rootView.findViewById(id);
            if (toBuyMember == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogVipBuyBinding((ConstraintLayout) rootView, cancel, text, toBuyMember);
        }
        // Only a break reaches here, so id is one of cancel, text or to_buy_member, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
