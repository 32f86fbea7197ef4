/*
 * Binds the layout_list_empty layout to typed references: a login action text, an empty-state
 * text, a loading container, a GifView and the RelativeLayout root. inflate builds the tree and
 * delegates to bind. bind resolves all four children by ID before building the holder, so a caller
 * never receives a holder with a missing view.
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

public final class LayoutListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionGoLogin;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final GifView pullToRefreshHeaderProgressbar;

  private LayoutListEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionGoLogin,
      @NonNull TextView emptyText, @NonNull LinearLayout loading,
      @NonNull GifView pullToRefreshHeaderProgressbar) {
    this.rootView = rootView;
    this.actionGoLogin = actionGoLogin;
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
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_empty, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A null from findViewById breaks out of this block with id set to the ID being sought. The
    // code after the block turns that ID into the error message.
    missingId: {
      id = R.id.action_go_login;
      TextView actionGoLogin = rootView.findViewById(id);
      if (actionGoLogin == null) {
        break missingId;
      }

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

      // The cast expects a RelativeLayout root, and the four found children are stored alongside
      // it.
      return new LayoutListEmptyBinding((RelativeLayout) rootView, actionGoLogin, emptyText, loading,
          pullToRefreshHeaderProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
