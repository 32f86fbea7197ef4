/*
 * Wraps the views of the goods top layout as typed, non-null fields. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves five children by ID in a fixed order and
 * fails on the first one it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * A view binding class for the layout file R.layout.activity_goods_top.
 */
public final class ActivityGoodsTopBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. It is separate from the public rootView field, which
   * comes from the lookup by R.id.rootView.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView onlineImg;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final TextView topText;

  private ActivityGoodsTopBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView onlineImg, @NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView topRecycler,
      @NonNull TextView topText) {
    this.rootView_ = rootView_;
    this.onlineImg = onlineImg;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.topRecycler = topRecycler;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityGoodsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent set, the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsTopBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the failure path can report which one was
    // missing.
    int id;
    missingId: {
      id = R.id.online_img;
      ImageView onlineImg = rootView.findViewById(id);
      if (onlineImg == null) {
        // Any null lookup exits the labeled block and skips the constructor call.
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

      id = R.id.top_recycler;
      RecyclerView topRecycler = rootView.findViewById(id);
      if (topRecycler == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityGoodsTopBinding((ConstraintLayout) rootView, onlineImg,
          rootLayout, scrollView, topRecycler, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the last attempted ID into its resource name for the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
