/*
 * Binds the views of the activity_edit_name_and_tag layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required view by id, binds the nested header through
 * CommonLayoutHeadBinding, and passes everything to the private constructor. bind throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when every
 * listed view was found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityEditNameAndTagBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts whatever view it
   * receives to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRemarkLabelLabel;

  @NonNull
  public final ConstraintLayout clRemarkLabelRemark;

  @NonNull
  public final TextView etRemarkLabelLabelAdd;

  @NonNull
  public final EditText etRemarkLabelName;

  @NonNull
  public final ImageView imgRemarkLabel;

  /**
   * Nested binding for the included header rather than a raw view, built by
   * CommonLayoutHeadBinding.bind from the view found under title_remark_label.
   */
  @NonNull
  public final CommonLayoutHeadBinding titleRemarkLabel;

  @NonNull
  public final TextView tvRemarkLabelLabelflg;

  @NonNull
  public final TextView tvRemarkLabelLabels;

  @NonNull
  public final TextView tvRemarkLabelRemarkflg;

  /**
   * Private, so instances come only from bind after every lookup has passed; each field is
   * assigned once here and the view references never change afterwards.
   */
  private ActivityEditNameAndTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRemarkLabelLabel, @NonNull ConstraintLayout clRemarkLabelRemark,
      @NonNull TextView etRemarkLabelLabelAdd, @NonNull EditText etRemarkLabelName,
      @NonNull ImageView imgRemarkLabel, @NonNull CommonLayoutHeadBinding titleRemarkLabel,
      @NonNull TextView tvRemarkLabelLabelflg, @NonNull TextView tvRemarkLabelLabels,
      @NonNull TextView tvRemarkLabelRemarkflg) {
    this.rootView = rootView;
    this.clRemarkLabelLabel = clRemarkLabelLabel;
    this.clRemarkLabelRemark = clRemarkLabelRemark;
    this.etRemarkLabelLabelAdd = etRemarkLabelLabelAdd;
    this.etRemarkLabelName = etRemarkLabelName;
    this.imgRemarkLabel = imgRemarkLabel;
    this.titleRemarkLabel = titleRemarkLabel;
    this.tvRemarkLabelLabelflg = tvRemarkLabelLabelflg;
    this.tvRemarkLabelLabels = tvRemarkLabelLabels;
    this.tvRemarkLabelRemarkflg = tvRemarkLabelRemarkflg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameAndTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameAndTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so a parent only
    // supplies layout params here and bind always receives the inflated root itself; attaching is
    // done next by hand, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_name_and_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameAndTagBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Lookups run in field order, so when several views are missing the error names the earliest
    // one: if et_remark_label_name and img_remark_label are both absent, id still holds
    // R.id.et_remark_label_name when the block is left.
    missingId: {
      id = R.id.cl_remark_label_label;
      ConstraintLayout clRemarkLabelLabel = rootView.findViewById(id);
      if (clRemarkLabelLabel == null) {
        break missingId;
      }

      id = R.id.cl_remark_label_remark;
      ConstraintLayout clRemarkLabelRemark = rootView.findViewById(id);
      if (clRemarkLabelRemark == null) {
        break missingId;
      }

      id = R.id.et_remark_label_label_add;
      TextView etRemarkLabelLabelAdd = rootView.findViewById(id);
      if (etRemarkLabelLabelAdd == null) {
        break missingId;
      }

      id = R.id.et_remark_label_name;
      EditText etRemarkLabelName = rootView.findViewById(id);
      if (etRemarkLabelName == null) {
        break missingId;
      }

      id = R.id.img_remark_label;
      ImageView imgRemarkLabel = rootView.findViewById(id);
      if (imgRemarkLabel == null) {
        break missingId;
      }

      id = R.id.title_remark_label;
      View titleRemarkLabel = rootView.findViewById(id);
      if (titleRemarkLabel == null) {
        break missingId;
      }
      // The header view is first found as a plain View, so its absence is reported by this
      // method's own error path before the nested binding is built.
      CommonLayoutHeadBinding binding_titleRemarkLabel = CommonLayoutHeadBinding.bind(titleRemarkLabel);

      id = R.id.tv_remark_label_labelflg;
      TextView tvRemarkLabelLabelflg = rootView.findViewById(id);
      if (tvRemarkLabelLabelflg == null) {
        break missingId;
      }

      id = R.id.tv_remark_label_labels;
      TextView tvRemarkLabelLabels = rootView.findViewById(id);
      if (tvRemarkLabelLabels == null) {
        break missingId;
      }

      id = R.id.tv_remark_label_remarkflg;
      TextView tvRemarkLabelRemarkflg = rootView.findViewById(id);
      if (tvRemarkLabelRemarkflg == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityEditNameAndTagBinding((ConstraintLayout) rootView, clRemarkLabelLabel,
          clRemarkLabelRemark, etRemarkLabelLabelAdd, etRemarkLabelName, imgRemarkLabel,
          binding_titleRemarkLabel, tvRemarkLabelLabelflg, tvRemarkLabelLabels,
          tvRemarkLabelRemarkflg);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
