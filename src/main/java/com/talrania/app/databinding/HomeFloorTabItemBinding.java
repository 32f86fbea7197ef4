/*
 * Wraps the home_floor_tab_item layout: a LinearLayout root holding a bottom-line image and a tab
 * label. inflate builds the layout and optionally attaches it. bind then resolves both children by
 * id and fails fast with a NullPointerException naming the first id it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class HomeFloorTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabBottomLine;

  @NonNull
  public final TextView tabText;

  private HomeFloorTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabBottomLine, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabBottomLine = tabBottomLine;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFloorTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFloorTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below and only when asked,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.home_floor_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFloorTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tab_bottom_line is checked before tab_text. If both are absent, the message names
    // tab_bottom_line.
    missingId: {
      id = R.id.tab_bottom_line;
      ImageView tabBottomLine = rootView.findViewById(id);
      if (tabBottomLine == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // after both lookups succeed.
      return new HomeFloorTabItemBinding((LinearLayout) rootView, tabBottomLine, tabText);
    }
    // This point is reached only through a break, so id still holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
