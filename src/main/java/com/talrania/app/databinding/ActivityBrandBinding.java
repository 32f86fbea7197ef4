package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.SideBar;

/**
 * Gives typed access to six views of the brand layout, whose root is a RelativeLayout: two
 * TextViews, two LinearLayouts, a SideBar and a RecyclerView. inflate builds the tree and hands
 * its root to bind. bind looks up each id in field-name order, stops at the first one absent, and
 * only when all six resolve wraps them in a new binding. Nothing is cached, so each call returns
 * its own instance over the views it was given.
 */
public final class ActivityBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final SideBar innerSidebar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView showChar;

  @NonNull
  public final LinearLayout sidebar;

  private ActivityBrandBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout errorLayout, @NonNull SideBar innerSidebar,
      @NonNull RecyclerView recyclerview, @NonNull TextView showChar,
      @NonNull LinearLayout sidebar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.errorLayout = errorLayout;
    this.innerSidebar = innerSidebar;
    this.recyclerview = recyclerview;
    this.showChar = showChar;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params; it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // Attaching is then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = (LinearLayout) rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.inner_sidebar;
      // SideBar is a custom widget. If the layout declares another class under inner_sidebar, this
      // cast throws ClassCastException instead of the missing-view error.
      SideBar innerSidebar = (SideBar) rootView.findViewById(id);
      if (innerSidebar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.show_char;
      TextView showChar = (TextView) rootView.findViewById(id);
      if (showChar == null) {
        break missingId;
      }

      id = R.id.sidebar;
      LinearLayout sidebar = (LinearLayout) rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The argument order must match
      // the constructor, where two TextView and two LinearLayout slots could be swapped without a
      // compile error.
      return new ActivityBrandBinding((RelativeLayout) rootView, emptyText, errorLayout,
          innerSidebar, recyclerview, showChar, sidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
