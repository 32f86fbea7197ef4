/*
 * Gives typed access to the activity_share_chat layout: a RecyclerView, a search EditText and five
 * TextViews under a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * resolves each child by ID in declaration order and throws on the first one that is absent.
 * Because of that, a returned instance never holds a null view, and getRoot returns the same root
 * that bind received.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityShareChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCreateNewSession;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so only bind can create an instance, and it does so only after all seven lookups
   * succeed.
   */
  private ActivityShareChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchView, @NonNull TextView tvCancel,
      @NonNull TextView tvClose, @NonNull TextView tvCreateNewSession, @NonNull TextView tvSelect,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvCreateNewSession = tvCreateNewSession;
    this.tvSelect = tvSelect;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. attachToRoot is false, so adding the view
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_share_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareChatBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still set. Reaching the code after the block always
    // means one view was absent. The label and the later local String share a name, which Java
    // allows.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // This ID constant comes from the R class of com.lxj.xpopupext instead of the app's R. The
      // search still covers only this layout's tree, so the cancel view must carry that ID.
      id = com.lxj.xpopupext.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_createNewSession;
      TextView tvCreateNewSession = rootView.findViewById(id);
      if (tvCreateNewSession == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass. A root of another type
      // throws ClassCastException here, not the missing-view error.
      return new ActivityShareChatBinding((LinearLayout) rootView, recyclerView, searchView,
          tvCancel, tvClose, tvCreateNewSession, tvSelect, tvSure);
    }
    // The message names the first missing ID in lookup order. If both tv_close and tv_sure are
    // absent, only tv_close is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
