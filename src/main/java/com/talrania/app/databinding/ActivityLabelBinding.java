/*
 * Holds typed references to the views of the activity_label layout, one of them an included header
 * wrapped in its own CommonLayoutHeadBinding. Both inflate overloads end in bind, which looks up
 * each required view by id and builds the instance only once all five are found; otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edLabelInput;

  @NonNull
  public final RecyclerView ryLabelChosed;

  @NonNull
  public final RecyclerView ryLabelNow;

  /**
   * The included header is kept as its own binding, so its children are reached through titleLabel
   * rather than through fields of this class.
   */
  @NonNull
  public final CommonLayoutHeadBinding titleLabel;

  @NonNull
  public final TextView tvLabelNowflg;

  private ActivityLabelBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edLabelInput,
      @NonNull RecyclerView ryLabelChosed, @NonNull RecyclerView ryLabelNow,
      @NonNull CommonLayoutHeadBinding titleLabel, @NonNull TextView tvLabelNowflg) {
    this.rootView = rootView;
    this.edLabelInput = edLabelInput;
    this.ryLabelChosed = ryLabelChosed;
    this.ryLabelNow = ryLabelNow;
    this.titleLabel = titleLabel;
    this.tvLabelNowflg = tvLabelNowflg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while attaching
    // is left to addView and done only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.ed_label_input;
      EditText edLabelInput = rootView.findViewById(id);
      if (edLabelInput == null) {
        break missingId;
      }

      id = R.id.ry_label_chosed;
      RecyclerView ryLabelChosed = rootView.findViewById(id);
      if (ryLabelChosed == null) {
        break missingId;
      }

      id = R.id.ry_label_now;
      RecyclerView ryLabelNow = rootView.findViewById(id);
      if (ryLabelNow == null) {
        break missingId;
      }

      id = R.id.title_label;
      View titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }
      CommonLayoutHeadBinding binding_titleLabel = CommonLayoutHeadBinding.bind(titleLabel);

      id = R.id.tv_label_nowflg;
      TextView tvLabelNowflg = rootView.findViewById(id);
      if (tvLabelNowflg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLabelBinding((ConstraintLayout) rootView, edLabelInput, ryLabelChosed,
          ryLabelNow, binding_titleLabel, tvLabelNowflg);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
