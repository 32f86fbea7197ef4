/*
 * Binds the left category layout, a ConstraintLayout root holding a GridView and a RecyclerView;
 * bind finds both by id and throws a NullPointerException naming the first missing one, while
 * inflate builds R.layout.fragment_category_left and hands its root to bind.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class FragmentCategoryLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView cateGrid;

  @NonNull
  public final RecyclerView cateRecycler;

  private FragmentCategoryLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView cateGrid, @NonNull RecyclerView cateRecycler) {
    this.rootView = rootView;
    this.cateGrid = cateGrid;
    this.cateRecycler = cateRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; parent only provides layout parameters,
    // and attaching, which needs a non-null parent, happens afterwards.
    View root = inflater.inflate(R.layout.fragment_category_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryLeftBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; id then holds whichever of cate_grid or
    // cate_recycler was missing, checked in that order.
    missingId: {
      id = R.id.cate_grid;
      GridView cateGrid = rootView.findViewById(id);
      if (cateGrid == null) {
        break missingId;
      }

      id = R.id.cate_recycler;
      RecyclerView cateRecycler = rootView.findViewById(id);
      if (cateRecycler == null) {
        break missingId;
      }

      return new FragmentCategoryLeftBinding((ConstraintLayout) rootView, cateGrid, cateRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
