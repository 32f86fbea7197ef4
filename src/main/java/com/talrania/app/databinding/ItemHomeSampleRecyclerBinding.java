/*
 * Binds the item_home_sample_recycler layout, whose ConstraintLayout root holds one RecyclerView.
 * inflate builds the view tree and hands it to bind, which casts the root and looks up the
 * RecyclerView, throwing if it is absent. The root is stored in both rootView_ and rootView as the
 * same instance.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemHomeSampleRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sampleRecycler;

  private ItemHomeSampleRecyclerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView sampleRecycler) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.sampleRecycler = sampleRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeSampleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSampleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the explicit add below is the only attach; with a
    // null parent the root's XML layout params are dropped.
    View root = inflater.inflate(R.layout.item_home_sample_recycler, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSampleRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup is tried.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.sample_recycler;
      RecyclerView sampleRecycler = rootView.findViewById(id);
      if (sampleRecycler == null) {
        break missingId;
      }

      return new ItemHomeSampleRecyclerBinding((ConstraintLayout) rootView, rootView1,
          sampleRecycler);
    }
    // This is only reached through the break, with id still holding the sample_recycler id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
