/*
 * Inflates the fragment_good_list layout and exposes a NestedScrollView, two EmptyViews, a
 * LinearLayout, a RecyclerView and a RefreshRecyclerView. inflate produces an unattached root,
 * adds it to parent when asked, then delegates to bind. bind checks six ids in a fixed order and
 * constructs the binding only if all six resolve. The first missing id ends the checks, and its
 * resource name goes into the exception.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.refresh.RefreshRecyclerView;
import com.talrania.app.widget.EmptyView;

public final class FragmentGoodListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView baseScrollView;

  @NonNull
  public final EmptyView empty1;

  @NonNull
  public final EmptyView empty2;

  @NonNull
  public final LinearLayout hotContainer;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final RefreshRecyclerView refresh;

  private FragmentGoodListBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView baseScrollView, @NonNull EmptyView empty1,
      @NonNull EmptyView empty2, @NonNull LinearLayout hotContainer,
      @NonNull RecyclerView hotRecyclerView, @NonNull RefreshRecyclerView refresh) {
    this.rootView = rootView;
    this.baseScrollView = baseScrollView;
    this.empty1 = empty1;
    this.empty2 = empty2;
    this.hotContainer = hotContainer;
    this.hotRecyclerView = hotRecyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached and its XML layout attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order matters for the message: if empty1 and refresh are both absent, the break happens at
    // empty1 and refresh is never searched.
    missingId: {
      id = R.id.base_scroll_view;
      NestedScrollView baseScrollView = rootView.findViewById(id);
      if (baseScrollView == null) {
        break missingId;
      }

      id = R.id.empty1;
      EmptyView empty1 = rootView.findViewById(id);
      if (empty1 == null) {
        break missingId;
      }

      id = R.id.empty2;
      EmptyView empty2 = rootView.findViewById(id);
      if (empty2 == null) {
        break missingId;
      }

      id = R.id.hot_container;
      LinearLayout hotContainer = rootView.findViewById(id);
      if (hotContainer == null) {
        break missingId;
      }

      id = R.id.hot_recycler_view;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshRecyclerView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // All six views are non-null at this point; the cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new FragmentGoodListBinding((FrameLayout) rootView, baseScrollView, empty1, empty2,
          hotContainer, hotRecyclerView, refresh);
    }
    // Resolves the failing id to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
