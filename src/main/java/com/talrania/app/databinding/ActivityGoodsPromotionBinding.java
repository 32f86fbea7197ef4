/*
 * Wraps the views of the goods promotion layout as typed, non-null fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required child by ID in a
 * fixed order and builds the binding only when all of them are found.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.EmptyView;

/**
 * A view binding class for the layout file R.layout.activity_goods_promotion.
 */
public final class ActivityGoodsPromotionBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns. It is kept apart from the public rootView field, which
   * holds the view found by R.id.rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityGoodsPromotionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull EmptyView emptyView, @NonNull ImageView headImg,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView) {
    this.rootView_ = rootView_;
    this.emptyView = emptyView;
    this.headImg = headImg;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityGoodsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself when attachToParent is true. Passing
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPromotionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block can name the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        // The first missing view leaves the block before the constructor runs, so no partial
        // binding is ever built.
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityGoodsPromotionBinding((ConstraintLayout) rootView, emptyView, headImg,
          recyclerView, rootLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID, for example the name of
    // head_img if that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
