/*
 * Binds the recycler_swipe_view_load_more layout, a progress bar and a message text view, to a
 * container the caller supplies rather than to a root of its own. inflate adds the layout's views
 * straight into parent and then binds parent itself, so getRoot returns that container.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class RecyclerSwipeViewLoadMoreBinding implements ViewBinding {
  /**
   * Held as a plain View because it is whatever container was passed in, not a type taken from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadMoreMessage;

  private RecyclerSwipeViewLoadMoreBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoadMoreMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvLoadMoreMessage = tvLoadMoreMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSwipeViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added into it, and it is also the view
    // that bind searches and stores.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, and its return value is ignored;
    // bind searches parent instead.
    inflater.inflate(R.layout.recycler_swipe_view_load_more, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerSwipeViewLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_load_more_message;
      TextView tvLoadMoreMessage = rootView.findViewById(id);
      if (tvLoadMoreMessage == null) {
        break missingId;
      }

      // Unlike the other bindings, there is no cast here. Any View works as the root as long as
      // both ids are found under it.
      return new RecyclerSwipeViewLoadMoreBinding(rootView, progressBar, tvLoadMoreMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
