/*
 * Holds typed references to the views of the activity_main layout: a FrameLayout, five
 * LinearLayout tabs and several other views under a RelativeLayout root. Both inflate overloads
 * end in bind, which requires every listed child to exist and throws NullPointerException naming
 * the first one missing. The root itself is stored twice, as rootView and baseRoot, so callers can
 * reach it either through getRoot or the public field.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout baseRoot;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so any view class with that id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final LinearLayout tab5;

  @NonNull
  public final TextView tvCart;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseRoot,
      @NonNull LinearLayout bottomLayout, @NonNull View bottomLine, @NonNull ImageView ivMsg,
      @NonNull FrameLayout mainContent, @NonNull LinearLayout tab1, @NonNull LinearLayout tab2,
      @NonNull LinearLayout tab3, @NonNull LinearLayout tab4, @NonNull LinearLayout tab5,
      @NonNull TextView tvCart) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.ivMsg = ivMsg;
    this.mainContent = mainContent;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tvCart = tvCart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflated root; attaching is left
    // to addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is its own field, so it needs no lookup or null check; this cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout baseRoot = (RelativeLayout) rootView;

      // Each id is assigned before its lookup so that a break leaves id pointing at the view that
      // was not found; lookups run in field order, so for example a missing tab3 is reported even
      // if tv_cart is also absent.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = rootView.findViewById(id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = rootView.findViewById(id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      LinearLayout tab5 = rootView.findViewById(id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tv_cart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, baseRoot, bottomLayout, bottomLine,
          ivMsg, mainContent, tab1, tab2, tab3, tab4, tab5, tvCart);
    }
    // Only reached through a break from the block above; the id becomes its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
