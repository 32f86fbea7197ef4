/*
 * Holds the views of the dialog_no_certification layout in typed fields: two text views and two
 * edit fields under a LinearLayout root. inflate builds the view tree and passes its root to bind.
 * bind resolves the four children by id, in a fixed order, and constructs the instance only when
 * all of them are present. Callers then read and write the two EditText fields through this
 * object.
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

public final class DialogNoCertificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView certCancel;

    @NonNull
    public final EditText certId;

    @NonNull
    public final EditText certName;

    @NonNull
    public final TextView certSave;

    private DialogNoCertificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView certCancel, @NonNull EditText certId, @NonNull EditText certName,
            @NonNull TextView certSave) {
        this.rootView = rootView;
        this.certCancel = certCancel;
        this.certId = certId;
        this.certName = certName;
        this.certSave = certSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the LinearLayout root; the parent is used only
        // for layout parameters.
        View root = inflater.inflate(R.layout.dialog_no_certification, parent, false);
        // A null parent with a true flag throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoCertificationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cert_cancel, cert_id, cert_name, cert_save and stop at the
        // first miss. For example, if cert_id and cert_save are both absent, only cert_id is
        // reported.
        missingId: {
            id = R.id.cert_cancel;
            TextView certCancel = rootView.findViewById(id);
            if (certCancel == null) {
                break missingId;
            }

            id = R.id.cert_id;
            // findViewById returns the generic type, so a view with this id that is not an
            // EditText fails with ClassCastException when it is assigned.
            EditText certId = rootView.findViewById(id);
            if (certId == null) {
                break missingId;
            }

            id = R.id.cert_name;
            EditText certName = rootView.findViewById(id);
            if (certName == null) {
                break missingId;
            }

            id = R.id.cert_save;
            TextView certSave = rootView.findViewById(id);
            if (certSave == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogNoCertificationBinding((LinearLayout) rootView, certCancel, certId,
                    certName, certSave);
        }
        // id still holds the first missing view's id here, and its resource name forms the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
