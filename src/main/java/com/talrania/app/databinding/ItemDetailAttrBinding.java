/*
 * View binding for the item_detail_attr layout: a ConstraintLayout root with a key text and a
 * value text. inflate creates the tree detached, adds it to the parent only on request, then calls
 * bind. bind resolves both texts by id and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ItemDetailAttrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attrKeyTv;

  @NonNull
  public final TextView attrValueTv;

  private ItemDetailAttrBinding(@NonNull ConstraintLayout rootView, @NonNull TextView attrKeyTv,
      @NonNull TextView attrValueTv) {
    this.rootView = rootView;
    this.attrKeyTv = attrKeyTv;
    this.attrValueTv = attrValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts; parent is used
    // for layout params only, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAttrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // attr_key_tv is checked before attr_value_tv, so if both are missing the error names the
      // key view.
      id = R.id.attr_key_tv;
      TextView attrKeyTv = rootView.findViewById(id);
      if (attrKeyTv == null) {
        break missingId;
      }

      id = R.id.attr_value_tv;
      TextView attrValueTv = rootView.findViewById(id);
      if (attrValueTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemDetailAttrBinding((ConstraintLayout) rootView, attrKeyTv, attrValueTv);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
