/*
 * Holds typed references for the item_addcontact layout: a ConstraintLayout root with a
 * CircleImageView and a name TextView. inflate creates the view tree and passes it to bind. bind
 * resolves both children by id and throws a NullPointerException naming the first absent id.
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
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ItemAddcontactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so findViewById in bind must return that class. A plain ImageView
   * with this id would throw ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView imgItemAddcontactAvator;

  @NonNull
  public final TextView tvItemAddcontactName;

  private ItemAddcontactBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgItemAddcontactAvator, @NonNull TextView tvItemAddcontactName) {
    this.rootView = rootView;
    this.imgItemAddcontactAvator = imgItemAddcontactAvator;
    this.tvItemAddcontactName = tvItemAddcontactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddcontactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. If attachToParent is true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_addcontact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddcontactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // img_item_addcontact_avator is checked first, so it is the id reported when both children are
    // missing.
    missingId: {
      id = R.id.img_item_addcontact_avator;
      CircleImageView imgItemAddcontactAvator = rootView.findViewById(id);
      if (imgItemAddcontactAvator == null) {
        break missingId;
      }

      id = R.id.tv_item_addcontact_name;
      TextView tvItemAddcontactName = rootView.findViewById(id);
      if (tvItemAddcontactName == null) {
        break missingId;
      }

      // Both lookups have succeeded here. The root must be a ConstraintLayout for this cast to
      // pass.
      return new ItemAddcontactBinding((ConstraintLayout) rootView, imgItemAddcontactAvator,
          tvItemAddcontactName);
    }
    // getResourceName converts the id of the failed lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
