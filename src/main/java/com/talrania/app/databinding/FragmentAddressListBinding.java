/*
 * Binds the fragment_address_list layout to typed fields for an add-address RelativeLayout, an
 * EmptyView, a RefreshRecyclerView and a sample-apply TextView. inflate creates the tree and
 * passes its root to bind, which resolves the four required children in a fixed order. bind then
 * either builds the binding around the FrameLayout root or throws for the first child it cannot
 * find.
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
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.widget.EmptyView;

public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout addAddress;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RefreshRecyclerView refresh;

  @NonNull
  public final TextView sampleApply;

  private FragmentAddressListBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout addAddress, @NonNull EmptyView empty,
      @NonNull RefreshRecyclerView refresh, @NonNull TextView sampleApply) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.empty = empty;
    this.refresh = refresh;
    this.sampleApply = sampleApply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new layout root, not parent; when attachToParent is true, parent
    // must be non-null because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view not found; if
    // both empty and refresh are absent, the message names empty, since it is checked first.
    missingId: {
      id = R.id.add_address;
      RelativeLayout addAddress = rootView.findViewById(id);
      if (addAddress == null) {
        break missingId;
      }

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

      id = R.id.sample_apply;
      TextView sampleApply = rootView.findViewById(id);
      if (sampleApply == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise a ClassCastException is thrown
      // even when every child was found.
      return new FragmentAddressListBinding((FrameLayout) rootView, addAddress, empty, refresh,
          sampleApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
