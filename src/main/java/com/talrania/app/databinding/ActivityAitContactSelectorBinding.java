/*
 * Binds the activity_ait_contact_selector layout: a LinearLayout root with an IndexBar, an llAll
 * container, a RecyclerView memberList, an EditText searchView and five TextViews. inflate builds
 * the tree without attaching it and adds it to parent when asked. bind resolves all nine children
 * by ID, in a fixed order, before calling the private constructor. A binding is produced only when
 * every child exists; otherwise a NullPointerException names the first absent ID.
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
import com.talrania.app.msg.widget.IndexBar;

public final class ActivityAitContactSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView memberList;

  /**
   * Typed as EditText; the field name does not make it a SearchView.
   */
  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores the root and the nine children unchanged, with no checks, since bind passes only views
   * it has already found.
   */
  private ActivityAitContactSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull IndexBar indexBar, @NonNull LinearLayout llAll, @NonNull RecyclerView memberList,
      @NonNull EditText searchView, @NonNull TextView tvCancel, @NonNull TextView tvClose,
      @NonNull TextView tvName, @NonNull TextView tvSelect, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.llAll = llAll;
    this.memberList = memberList;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAitContactSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAitContactSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. parent,
    // if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_ait_contact_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAitContactSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each null result breaks out with id left on the ID just searched. A missing member_list
    // therefore stops the search before searchView and the tv_ views are examined.
    missingId: {
      id = R.id.indexBar;
      IndexBar indexBar = rootView.findViewById(id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = rootView.findViewById(id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout, after all nine children were
      // found.
      return new ActivityAitContactSelectorBinding((LinearLayout) rootView, indexBar, llAll,
          memberList, searchView, tvCancel, tvClose, tvName, tvSelect, tvSure);
    }
    // The message uses the full package:type/entry resource name, not the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
