/*
 * Binds the fragment_merchat layout: a FrameLayout root holding a required EmptyView and a
 * required RefreshRecyclerView. inflate builds the tree and passes it to bind. bind looks up empty
 * and then refresh, and throws a NullPointerException naming the first id it cannot find.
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
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.widget.EmptyView;

public final class FragmentMerchatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RefreshRecyclerView refresh;

  private FragmentMerchatBinding(@NonNull FrameLayout rootView, @NonNull EmptyView empty,
      @NonNull RefreshRecyclerView refresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back for bind. When attachToParent is
    // true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchatBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the lookup that failed. For example, if empty is missing, refresh is
    // never searched and the message names empty.
    missingId: {
      id = R.id.empty;
      EmptyView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshRecyclerView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only when both views were found. A root that is not a FrameLayout fails this cast
      // with a ClassCastException.
      return new FragmentMerchatBinding((FrameLayout) rootView, empty, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
