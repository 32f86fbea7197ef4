/*
 * Holds typed references to the views of the search screen's layout, whose root must be a
 * RelativeLayout. It follows the same sequence: inflate R.layout.activity_search, then bind each
 * required ID in field order and hand the views to the private constructor. The first ID that
 * finds nothing aborts binding with a NullPointerException naming that resource.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.FlowLayout;
import com.melrovan.commonlib.widget.ClearEditText;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView historyClear;

  @NonNull
  public final FlowLayout historyList;

  @NonNull
  public final TextView iconBack;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final FrameLayout searchRecommend;

  @NonNull
  public final ClearEditText searchView;

  @NonNull
  public final FlowLayout suggestGrid;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView historyClear,
      @NonNull FlowLayout historyList, @NonNull TextView iconBack, @NonNull RelativeLayout layout1,
      @NonNull FrameLayout searchRecommend, @NonNull ClearEditText searchView,
      @NonNull FlowLayout suggestGrid) {
    this.rootView = rootView;
    this.historyClear = historyClear;
    this.historyList = historyList;
    this.iconBack = iconBack;
    this.layout1 = layout1;
    this.searchRecommend = searchRecommend;
    this.searchView = searchView;
    this.suggestGrid = suggestGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, attachToRoot stays false so the inflater returns the layout's own
    // root. Attaching is done by hand, and only when requested.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.history_clear;
      ImageView historyClear = rootView.findViewById(id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.history_list;
      FlowLayout historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.icon_back;
      TextView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.search_recommend;
      FrameLayout searchRecommend = rootView.findViewById(id);
      if (searchRecommend == null) {
        break missingId;
      }

      id = R.id.search_view;
      ClearEditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.suggest_grid;
      FlowLayout suggestGrid = rootView.findViewById(id);
      if (suggestGrid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. The arguments must follow
      // the constructor's parameter order, where two FlowLayout views sit in different positions.
      return new ActivitySearchBinding((RelativeLayout) rootView, historyClear, historyList,
          iconBack, layout1, searchRecommend, searchView, suggestGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if search_view is absent, six lookups reach it, the sixth returns null, and the
    // message names ".../search_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
