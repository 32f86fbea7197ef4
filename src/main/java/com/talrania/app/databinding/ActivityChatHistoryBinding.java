/*
 * Binds the chat-history layout to typed view references. inflate loads activity_chat_history,
 * attaches it only when asked, and hands the root to bind. bind looks up each required child by id
 * and either builds the binding or throws. The root view also serves as the global search
 * container, so rootView and globalSearchRoot refer to the same LinearLayout, and no field changes
 * after construction.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.listview.AutoRefreshListView;

public final class ActivityChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout globalSearchRoot;

  @NonNull
  public final AutoRefreshListView searchResultList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout globalSearchRoot,
      @NonNull AutoRefreshListView searchResultList, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.globalSearchRoot = globalSearchRoot;
    this.searchResultList = searchResultList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The explicit addView below then does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view not found. For example, a layout without the toolbar exits with id
    // equal to R.id.toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so it can never be reported missing, but
      // a root that is not a LinearLayout throws ClassCastException.
      LinearLayout globalSearchRoot = (LinearLayout) rootView;

      id = R.id.searchResultList;
      AutoRefreshListView searchResultList = rootView.findViewById(R.id.searchResultList);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // This id is taken from the com.lxj.xpopupext R class, not from the app's own R.
      id = com.lxj.xpopupext.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.lxj.xpopupext.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChatHistoryBinding((LinearLayout) rootView, appBarLayout,
          globalSearchRoot, searchResultList, toolbar, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
