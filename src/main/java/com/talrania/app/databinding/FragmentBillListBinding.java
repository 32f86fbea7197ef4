/*
 * Binds the fragment_bill_list layout to typed fields for a RecyclerView, a SwipeRefreshLayout and
 * an EmptyView. inflate creates the tree and passes its root to bind, which looks up the three
 * children in order. bind then builds the binding around the FrameLayout root, or throws a
 * NullPointerException naming the first child absent.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.EmptyView;

public final class FragmentBillListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView billRecyclerView;

  @NonNull
  public final SwipeRefreshLayout billSwipeRefresh;

  @NonNull
  public final EmptyView empty;

  private FragmentBillListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView billRecyclerView, @NonNull SwipeRefreshLayout billSwipeRefresh,
      @NonNull EmptyView empty) {
    this.rootView = rootView;
    this.billRecyclerView = billRecyclerView;
    this.billSwipeRefresh = billSwipeRefresh;
    this.empty = empty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, so bind gets the right
    // view; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the child that was not found;
    // with bill_recycler_view present but bill_swipe_refresh absent, the message names
    // bill_swipe_refresh.
    missingId: {
      id = R.id.bill_recycler_view;
      RecyclerView billRecyclerView = rootView.findViewById(id);
      if (billRecyclerView == null) {
        break missingId;
      }

      id = R.id.bill_swipe_refresh;
      SwipeRefreshLayout billSwipeRefresh = rootView.findViewById(id);
      if (billSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or a ClassCastException follows even after
      // all three lookups succeed.
      return new FragmentBillListBinding((FrameLayout) rootView, billRecyclerView,
          billSwipeRefresh, empty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
