/*
 * Holds typed references to the views of the add-label popup: a title text view, an input field
 * and a complete button under a ConstraintLayout root. inflate builds the tree from the layout
 * resource and optionally attaches it to parent. bind then looks up each view by ID and passes
 * them to the private constructor. Lookups run in a fixed order, and the first ID not found ends
 * the attempt with a NullPointerException naming that ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class PopAddLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopAddLabelComplete;

  @NonNull
  public final EditText edPopAddLabelInput;

  @NonNull
  public final TextView tvPopAddLabelTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private PopAddLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPopAddLabelComplete, @NonNull EditText edPopAddLabelInput,
      @NonNull TextView tvPopAddLabelTitle) {
    this.rootView = rootView;
    this.btnPopAddLabelComplete = btnPopAddLabelComplete;
    this.edPopAddLabelInput = edPopAddLabelInput;
    this.tvPopAddLabelTitle = tvPopAddLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout parameters from the layout file;
    // use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddLabelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_pop_add_label_complete;
      Button btnPopAddLabelComplete = rootView.findViewById(id);
      if (btnPopAddLabelComplete == null) {
        break missingId;
      }

      id = R.id.ed_pop_add_label_input;
      EditText edPopAddLabelInput = rootView.findViewById(id);
      if (edPopAddLabelInput == null) {
        break missingId;
      }

      id = R.id.tv_pop_add_label_title;
      TextView tvPopAddLabelTitle = rootView.findViewById(id);
      if (tvPopAddLabelTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the getRoot return type, or this cast
      // throws.
      return new PopAddLabelBinding((ConstraintLayout) rootView, btnPopAddLabelComplete,
          edPopAddLabelInput, tvPopAddLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
