/*
 * Inflates the fragment_community_right layout and exposes its two RecyclerViews under a
 * ConstraintLayout root. inflate hands the inflated root to bind. bind finds cate_recycler and
 * then club_recycler by id and throws with the resource name of the first one that is absent.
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

public final class FragmentCommunityRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cateRecycler;

  @NonNull
  public final RecyclerView clubRecycler;

  private FragmentCommunityRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cateRecycler, @NonNull RecyclerView clubRecycler) {
    this.rootView = rootView;
    this.cateRecycler = cateRecycler;
    this.clubRecycler = clubRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cate_recycler;
      RecyclerView cateRecycler = rootView.findViewById(id);
      if (cateRecycler == null) {
        break missingId;
      }

      id = R.id.club_recycler;
      RecyclerView clubRecycler = rootView.findViewById(id);
      if (clubRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // after both lookups succeed.
      return new FragmentCommunityRightBinding((ConstraintLayout) rootView, cateRecycler,
          clubRecycler);
    }
    // Reached only through break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
