/*
 * Binds the activity_webview_simple layout, which uses the same toolbar, share icon, position view
 * and web frame ids as ActivityWebviewBinding's layout but has no menu text, web view or update
 * icon. inflate builds the layout and passes its root to bind, which checks the five required
 * views in order and returns a binding only when all of them are found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityWebviewSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View positionView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout webFrame;

  private ActivityWebviewSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull View positionView, @NonNull ImageView shareIv, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull FrameLayout webFrame) {
    this.rootView = rootView;
    this.positionView = positionView;
    this.shareIv = shareIv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webFrame = webFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewSimpleBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still naming it, so the lookup order decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.position_view;
      View positionView = rootView.findViewById(id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.web_frame;
      FrameLayout webFrame = rootView.findViewById(id);
      if (webFrame == null) {
        break missingId;
      }

      // Fails with a ClassCastException unless the root is a LinearLayout.
      return new ActivityWebviewSimpleBinding((LinearLayout) rootView, positionView, shareIv,
          toolbar, toolbarTitle, webFrame);
    }
    // getResourceName gives the package:type/entry form, such as com.talrania.app:id/web_frame
    // when the web frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
