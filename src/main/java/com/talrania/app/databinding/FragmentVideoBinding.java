/*
 * Wraps the fragment_video layout: a FrameLayout root and one RecyclerView. inflate builds the
 * tree and passes it to bind. bind either returns a binding holding both views or throws naming
 * video_recycler_view.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView videoRecyclerView;

  private FragmentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the caller a detached root to add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate's return value the layout root; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists, so a failure here always reports video_recycler_view.
    missingId: {
      RecyclerView videoRecyclerView = rootView.findViewById(R.id.video_recycler_view);
      if (videoRecyclerView == null) {
        id = R.id.video_recycler_view;
        break missingId;
      }

      // Requires a FrameLayout root, else ClassCastException.
      return new FragmentVideoBinding((FrameLayout) rootView, videoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
