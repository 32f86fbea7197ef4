/*
 * Binds the layout_cart_empty layout to typed references: its RelativeLayout root, an empty-state
 * text, a loading container and a GifView. inflate builds the tree and passes the root to bind.
 * bind looks up each child by ID in a fixed order and fails on the first one it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.GifView;

public final class LayoutCartEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final GifView pullToRefreshHeaderProgressbar;

  private LayoutCartEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout loading, @NonNull GifView pullToRefreshHeaderProgressbar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loading = loading;
    this.pullToRefreshHeaderProgressbar = pullToRefreshHeaderProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_empty, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added after inflation, so
    // bind still receives the inflated root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the ID that was not found. For example, it holds R.id.loading when only the empty
    // text exists.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_progressbar;
      GifView pullToRefreshHeaderProgressbar = rootView.findViewById(id);
      if (pullToRefreshHeaderProgressbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCartEmptyBinding((RelativeLayout) rootView, emptyText, loading,
          pullToRefreshHeaderProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
