/*
 * Binds item_contactlable, a ConstraintLayout row with two image views and two text views. The
 * inflate overloads create the row and defer to bind, which finds the four children by ID in
 * order. If all are found it returns the binding; otherwise it throws a NullPointerException
 * carrying the resource name of the first one missing.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemContactlableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by img_item_contactlable_chose; bind only finds this view and sets no image or state
   * on it.
   */
  @NonNull
  public final ImageView imgItemContactlableChose;

  @NonNull
  public final ImageView imgItemContactlableRight;

  @NonNull
  public final TextView tvItemContactlableName;

  @NonNull
  public final TextView tvItemContactlableNums;

  private ItemContactlableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemContactlableChose, @NonNull ImageView imgItemContactlableRight,
      @NonNull TextView tvItemContactlableName, @NonNull TextView tvItemContactlableNums) {
    this.rootView = rootView;
    this.imgItemContactlableChose = imgItemContactlableChose;
    this.imgItemContactlableRight = imgItemContactlableRight;
    this.tvItemContactlableName = tvItemContactlableName;
    this.tvItemContactlableNums = tvItemContactlableNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactlableBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactlableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below by addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contactlable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactlableBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which ID is reported: if both image views are missing, the
      // message names img_item_contactlable_chose, because the chain breaks there first.
      id = R.id.img_item_contactlable_chose;
      ImageView imgItemContactlableChose = rootView.findViewById(id);
      if (imgItemContactlableChose == null) {
        break missingId;
      }

      id = R.id.img_item_contactlable_right;
      ImageView imgItemContactlableRight = rootView.findViewById(id);
      if (imgItemContactlableRight == null) {
        break missingId;
      }

      id = R.id.tv_item_contactlable_name;
      TextView tvItemContactlableName = rootView.findViewById(id);
      if (tvItemContactlableName == null) {
        break missingId;
      }

      id = R.id.tv_item_contactlable_nums;
      TextView tvItemContactlableNums = rootView.findViewById(id);
      if (tvItemContactlableNums == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed; a root of
      // another type fails here with ClassCastException.
      return new ItemContactlableBinding((ConstraintLayout) rootView, imgItemContactlableChose,
          imgItemContactlableRight, tvItemContactlableName, tvItemContactlableNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
