/*
 * Holds the views of the dialog_my_card layout in typed fields: three text views under a
 * LinearLayout root. Both inflate overloads produce the root and pass it to bind. bind looks up
 * each child by id, builds the instance through the private constructor, and throws on the first
 * view it cannot find.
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

public final class DialogMyCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDeleteMember;

    @NonNull
    public final TextView tvJuBao;

    @NonNull
    public final TextView tvMute;

    private DialogMyCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeleteMember,
            @NonNull TextView tvJuBao, @NonNull TextView tvMute) {
        this.rootView = rootView;
        this.tvDeleteMember = tvDeleteMember;
        this.tvJuBao = tvJuBao;
        this.tvMute = tvMute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMyCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; the parent contributes
        // only layout parameters.
        View root = inflater.inflate(R.layout.dialog_my_card, parent, false);
        // With attachToParent true, parent must be non-null, or a NullPointerException is thrown
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMyCardBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id first, so after a break id points at the first view that was
        // not found. For example, if tv_delete_member is missing, the other two lookups never run.
        missingId: {
            id = R.id.tv_delete_member;
            TextView tvDeleteMember = rootView.findViewById(id);
            if (tvDeleteMember == null) {
                break missingId;
            }

            id = R.id.tv_ju_bao;
            TextView tvJuBao = rootView.findViewById(id);
            if (tvJuBao == null) {
                break missingId;
            }

            id = R.id.tv_mute;
            TextView tvMute = rootView.findViewById(id);
            if (tvMute == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new DialogMyCardBinding((LinearLayout) rootView, tvDeleteMember, tvJuBao,
                    tvMute);
        }
        // The failing id is turned into its resource name so the thrown message tells which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
