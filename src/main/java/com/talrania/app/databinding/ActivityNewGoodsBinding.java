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
 * A view binding for the XML layout file, corresponding to <strong>activity_new_goods.xml</strong>.
 */
public final class ActivityNewGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newGoodsImg;

  @NonNull
  public final RecyclerView newGoodsRecycler;

  @NonNull
  public final TextView newGoodsText;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityNewGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView newGoodsImg,
      @NonNull RecyclerView newGoodsRecycler, @NonNull TextView newGoodsText,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.newGoodsImg = newGoodsImg;
    this.newGoodsRecycler = newGoodsRecycler;
    this.newGoodsText = newGoodsText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityNewGoodsBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static ActivityNewGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityNewGoodsBinding} from the given {@link LayoutInflater}. If
   * {@code attachToParent} is true, the inflated layout will be attached to {@code parent}.
   * Although, if a non-null {@code parent} is supplied but {@code attachToParent} is set to false,
   * the parent will be used to supply appropriate {@code LayoutParams} to the view.
   */
  @NonNull
  public static ActivityNewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same rule as every inflate here: parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityNewGoodsBinding}.
   */
  @NonNull
  public static ActivityNewGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are looked up in field order and the block is left at the first null. id then holds
    // that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.new_goods_img;
      ImageView newGoodsImg = rootView.findViewById(id);
      if (newGoodsImg == null) {
        break missingId;
      }

      id = R.id.new_goods_recycler;
      RecyclerView newGoodsRecycler = rootView.findViewById(id);
      if (newGoodsRecycler == null) {
        break missingId;
      }

      id = R.id.new_goods_text;
      TextView newGoodsText = rootView.findViewById(id);
      if (newGoodsText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise the cast throws ClassCastException,
      // even after all four lookups succeed.
      return new ActivityNewGoodsBinding((ConstraintLayout) rootView, newGoodsImg,
          newGoodsRecycler, newGoodsText, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
