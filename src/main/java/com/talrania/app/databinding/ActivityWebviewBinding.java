/*
 * Holds typed references to the views of the activity_webview layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or call bind directly on a root that is already inflated. bind looks up
 * all eight child views by id in a fixed order and either returns a binding holding every one of
 * them or throws, so a returned binding never holds a null view.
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
import com.talrania.app.widget.X5WebView;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseMenuTv;

  @NonNull
  public final View positionView;

  @NonNull
  public final X5WebView refreshWeb;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView update;

  @NonNull
  public final FrameLayout webFrame;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull TextView baseMenuTv,
      @NonNull View positionView, @NonNull X5WebView refreshWeb, @NonNull ImageView shareIv,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ImageView update,
      @NonNull FrameLayout webFrame) {
    this.rootView = rootView;
    this.baseMenuTv = baseMenuTv;
    this.positionView = positionView;
    this.refreshWeb = refreshWeb;
    this.shareIv = shareIv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.update = update;
    this.webFrame = webFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; when
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and leaves id set to the view that was
    // missing; only when every lookup succeeds does the block return instead of falling through to
    // the throw below.
    missingId: {
      id = R.id.base_menu_tv;
      TextView baseMenuTv = rootView.findViewById(id);
      if (baseMenuTv == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = rootView.findViewById(id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.refresh_web;
      X5WebView refreshWeb = rootView.findViewById(id);
      if (refreshWeb == null) {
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

      id = R.id.update;
      ImageView update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      id = R.id.web_frame;
      FrameLayout webFrame = rootView.findViewById(id);
      if (webFrame == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityWebviewBinding((LinearLayout) rootView, baseMenuTv, positionView,
          refreshWeb, shareIv, toolbar, toolbarTitle, update, webFrame);
    }
    // Turns the first missing id into its full resource name, so a missing toolbar, for example,
    // yields a message ending in com.talrania.app:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
