/*
 * Binds the goods-inventory layout, whose root is a pull-to-refresh layout, to typed fields for a
 * close button, header image and title, list, scroll view and toolbar container. inflate builds
 * the tree from R.layout.activity_goods_inventory, and bind resolves six children by ID in field
 * order, stopping at the first missing one and reporting its resource name. The refresh field is
 * not looked up, because it is the root itself, so getRoot() and refreshscrollview return the same
 * object.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.IdeaScrollView;
import com.talrania.app.widget.ResizableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityGoodsInventoryBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ResizableImageView headImg;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView. Both come from the one root passed to bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshscrollview;

  @NonNull
  public final IdeaScrollView scrollView;

  @NonNull
  public final RelativeLayout toolbarBehavior;

  private ActivityGoodsInventoryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView close, @NonNull ResizableImageView headImg, @NonNull TextView headTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshscrollview,
      @NonNull IdeaScrollView scrollView, @NonNull RelativeLayout toolbarBehavior) {
    this.rootView = rootView;
    this.close = close;
    this.headImg = headImg;
    this.headTitle = headTitle;
    this.recyclerView = recyclerView;
    this.refreshscrollview = refreshscrollview;
    this.scrollView = scrollView;
    this.toolbarBehavior = toolbarBehavior;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied with addView rather than by the inflater, so a true value requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the exception, with id left at
    // the lookup that failed. For example, if close and headImg resolve but headTitle does not,
    // the message names headTitle.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.headImg;
      ResizableImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headTitle;
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshscrollview = (SmartRefreshLayout) rootView;

      // The cast above runs before this lookup, so a root of the wrong type throws
      // ClassCastException here instead of reporting a missing scrollView or toolbarBehavior.
      id = R.id.scrollView;
      IdeaScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarBehavior;
      RelativeLayout toolbarBehavior = rootView.findViewById(id);
      if (toolbarBehavior == null) {
        break missingId;
      }

      return new ActivityGoodsInventoryBinding((SmartRefreshLayout) rootView, close, headImg,
          headTitle, recyclerView, refreshscrollview, scrollView, toolbarBehavior);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
