/*
 * Binds item_label, a ConstraintLayout root holding two TextViews, tv_item_label_add and
 * tv_item_label_name. inflate creates the tree and hands it to bind, which looks up both views in
 * that order and throws on the first one missing. The root is kept only in the private field
 * returned by getRoot.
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

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemLabelAdd;

  @NonNull
  public final TextView tvItemLabelName;

  private ItemLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemLabelAdd,
      @NonNull TextView tvItemLabelName) {
    this.rootView = rootView;
    this.tvItemLabelAdd = tvItemLabelAdd;
    this.tvItemLabelName = tvItemLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the addView below is the only way it is attached.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so when both views are absent the error names
      // tv_item_label_add.
      id = R.id.tv_item_label_add;
      TextView tvItemLabelAdd = rootView.findViewById(id);
      if (tvItemLabelAdd == null) {
        break missingId;
      }

      id = R.id.tv_item_label_name;
      TextView tvItemLabelName = rootView.findViewById(id);
      if (tvItemLabelName == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new ItemLabelBinding((ConstraintLayout) rootView, tvItemLabelAdd, tvItemLabelName);
    }
    // This is reached only by a break, and the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
