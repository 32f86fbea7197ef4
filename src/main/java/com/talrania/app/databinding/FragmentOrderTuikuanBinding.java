/*
 * Binds the fragment_order_tuikuan layout to typed final fields: a RelativeLayout root with an
 * EmptyView and a RefreshRecyclerView. Its IDs, empty and refresh, are the same ones
 * fragment_order_list uses. Lookups here run only inside the tree passed to bind, so the two
 * bindings never share views. inflate builds the tree and passes it to bind.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.widget.EmptyView;

public final class FragmentOrderTuikuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RefreshRecyclerView refresh;

  private FragmentOrderTuikuanBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView empty,
      @NonNull RefreshRecyclerView refresh) {
    this.rootView = rootView;
    this.empty = empty;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTuikuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTuikuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here. Attaching happens
    // afterwards so that the returned root, not the parent, is bound.
    View root = inflater.inflate(R.layout.fragment_order_tuikuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTuikuanBinding bind(@NonNull View rootView) {
    int id;
    // A missing empty view breaks out before refresh is searched, so only one ID is ever reported.
    missingId: {
      EmptyView empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        id = R.id.empty;
        break missingId;
      }

      RefreshRecyclerView refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        id = R.id.refresh;
        break missingId;
      }

      return new FragmentOrderTuikuanBinding((RelativeLayout) rootView, empty, refresh);
    }
    // The message carries the readable resource name of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
