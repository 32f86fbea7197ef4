/*
 * Binds the enterprise-auth layout, a RelativeLayout root holding a FrameLayout content area,
 * three plain views, an androidx Toolbar and two TextViews. inflate builds the tree from
 * R.layout.activity_auth_enterprise and passes its root to bind. bind looks up each child by ID in
 * declaration order and throws a NullPointerException naming the first missing one. Only a
 * complete set reaches the private constructor.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityAuthEnterpriseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout authContent;

  /**
   * Typed as plain View, as are maskView and positionView2, so any view class under these IDs
   * passes the lookup.
   */
  @NonNull
  public final View baseLine;

  @NonNull
  public final View maskView;

  @NonNull
  public final View positionView2;

  /**
   * This is the androidx.appcompat Toolbar, so the view under R.id.toolbar must be that class or a
   * subclass. A platform android.widget.Toolbar would throw ClassCastException in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarRightText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ActivityAuthEnterpriseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout authContent, @NonNull View baseLine, @NonNull View maskView,
      @NonNull View positionView2, @NonNull Toolbar toolbar, @NonNull TextView toolbarRightText,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.authContent = authContent;
    this.baseLine = baseLine;
    this.maskView = maskView;
    this.positionView2 = positionView2;
    this.toolbar = toolbar;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters, and attachment happens below so
    // bind receives the inflated root and not the parent. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_auth_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, and a complete run returns from
    // inside it.
    missingId: {
      id = R.id.auth_content;
      FrameLayout authContent = rootView.findViewById(id);
      if (authContent == null) {
        break missingId;
      }

      id = R.id.base_line;
      View baseLine = rootView.findViewById(id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.position_view2;
      View positionView2 = rootView.findViewById(id);
      if (positionView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById searches the root and its descendants. A wrongly typed view under this ID
      // fails at the assignment with ClassCastException instead of the null check.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text;
      TextView toolbarRightText = rootView.findViewById(id);
      if (toolbarRightText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityAuthEnterpriseBinding((RelativeLayout) rootView, authContent, baseLine,
          maskView, positionView2, toolbar, toolbarRightText, toolbarTitle);
    }
    // id names the lookup that failed because each step sets it before searching. For example, a
    // missing mask_view leaves id at R.id.mask_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
