/*
 * Binds item_label_chosed, a ConstraintLayout root with two TextViews, tv_item_label_chosed_del
 * and tv_item_label_chosed_name. Both inflate overloads delegate to bind, which resolves the two
 * views in that order. If either is missing, bind throws a NullPointerException naming the first
 * one not found. The binding stores the root and the two views and nothing else.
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

public final class ItemLabelChosedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemLabelChosedDel;

  @NonNull
  public final TextView tvItemLabelChosedName;

  private ItemLabelChosedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemLabelChosedDel, @NonNull TextView tvItemLabelChosedName) {
    this.rootView = rootView;
    this.tvItemLabelChosedDel = tvItemLabelChosedDel;
    this.tvItemLabelChosedName = tvItemLabelChosedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelChosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelChosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so the parent contributes only layout params until
    // the explicit add.
    View root = inflater.inflate(R.layout.item_label_chosed, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelChosedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before searching lets the failure path report this view; it is checked before
      // the name view.
      id = R.id.tv_item_label_chosed_del;
      TextView tvItemLabelChosedDel = rootView.findViewById(id);
      if (tvItemLabelChosedDel == null) {
        break missingId;
      }

      id = R.id.tv_item_label_chosed_name;
      TextView tvItemLabelChosedName = rootView.findViewById(id);
      if (tvItemLabelChosedName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both views are found, so a root of another type
      // fails here with ClassCastException.
      return new ItemLabelChosedBinding((ConstraintLayout) rootView, tvItemLabelChosedDel,
          tvItemLabelChosedName);
    }
    // Only reachable through a break, which leaves id at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
