/*
 * Binds an item layout made of a name text view and a line view inside a LinearLayout root.
 * inflate builds the tree from the layout resource, attaching to parent only on request. bind
 * looks up both views and wraps them with the root. If either ID is missing, creation ends in a
 * NullPointerException naming it.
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

public final class PopupSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupItemName;

  /**
   * Typed as a plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View popupLine;

  private PopupSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupItemName, @NonNull View popupLine) {
    this.rootView = rootView;
    this.popupItemName = popupItemName;
    this.popupLine = popupLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout parameters
    // without adding it. A container that adds its children itself needs exactly that.
    View root = inflater.inflate(R.layout.popup_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.popup_item_name;
      TextView popupItemName = rootView.findViewById(id);
      if (popupItemName == null) {
        break missingId;
      }

      id = R.id.popup_line;
      View popupLine = rootView.findViewById(id);
      if (popupLine == null) {
        break missingId;
      }

      return new PopupSelectItemBinding((LinearLayout) rootView, popupItemName, popupLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
