/*
 * Wraps an item_string layout, a LinearLayout root with a divider view and a TextView. The root is
 * stored twice: privately as rootLayout, returned by getRoot, and publicly as rootView. Both
 * fields reference the same object. bind finds the children by id before calling the private
 * constructor.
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

public final class ItemStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed only as View, so any widget class with id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the same LinearLayout as rootLayout, since bind passes one object for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ItemStringBinding(@NonNull LinearLayout rootLayout, @NonNull View divider,
      @NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // This cast runs after divider is found but before text is looked up. A root of another type
      // therefore fails with ClassCastException before the text check.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // layout is passed twice, filling both rootLayout and rootView.
      return new ItemStringBinding(layout, divider, layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
