/*
 * Binds item_home_tab, a ConstraintLayout root holding an ImageView and a TextView. Both inflate
 * overloads end in bind, which casts the root and then looks up tab_iv and tab_text in that order.
 * If either is missing, bind throws a NullPointerException that names the first one not found.
 * getRoot and the public rootView field return the same instance.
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

public final class ItemHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final TextView tabText;

  /**
   * The constructor is private, so instances are created only by bind, after both child views were
   * found.
   */
  private ItemHomeTabBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull ImageView tabIv, @NonNull TextView tabText) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tabIv = tabIv;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and any attach is done by the addView below.
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    // A true attachToParent requires a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // id is set before each search so the exception below can name it; with both views absent,
      // tab_iv is the one reported.
      id = R.id.tab_iv;
      ImageView tabIv = rootView.findViewById(id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      return new ItemHomeTabBinding((ConstraintLayout) rootView, rootView1, tabIv, tabText);
    }
    // Only a break lands here, and the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
