/*
 * Wraps the recycler_swipe_view_item layout, whose SwipeMenuLayout root holds a content frame and
 * a SwipeMenuView on each side. inflate builds the tree and passes its root to bind. bind looks up
 * the three children in a fixed order and returns them together with the root. A missing child
 * stops the lookups and raises a NullPointerException naming that child's resource id, so a
 * binding is built only when all three were found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.swipe.SwipeMenuLayout;
import com.talrania.app.swipe.SwipeMenuView;

public final class RecyclerSwipeViewItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout swipeContent;

  @NonNull
  public final SwipeMenuView swipeLeft;

  @NonNull
  public final SwipeMenuView swipeRight;

  private RecyclerSwipeViewItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout swipeContent, @NonNull SwipeMenuView swipeLeft,
      @NonNull SwipeMenuView swipeRight) {
    this.rootView = rootView;
    this.swipeContent = swipeContent;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSwipeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSwipeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_swipe_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSwipeViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run content, then left, then right. The first null ends the block, and id still
    // holds that view's id for the message. For example, if swipe_left is absent, swipe_right is
    // never searched and the error names swipe_left.
    missingId: {
      id = R.id.swipe_content;
      FrameLayout swipeContent = rootView.findViewById(id);
      if (swipeContent == null) {
        break missingId;
      }

      id = R.id.swipe_left;
      SwipeMenuView swipeLeft = rootView.findViewById(id);
      if (swipeLeft == null) {
        break missingId;
      }

      id = R.id.swipe_right;
      SwipeMenuView swipeRight = rootView.findViewById(id);
      if (swipeRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SwipeMenuLayout; any other type throws a
      // ClassCastException here.
      return new RecyclerSwipeViewItemBinding((SwipeMenuLayout) rootView, swipeContent, swipeLeft,
          swipeRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
