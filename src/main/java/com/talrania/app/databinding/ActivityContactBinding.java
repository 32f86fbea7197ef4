/*
 * Binds the contact-list layout. inflate loads activity_contact and passes its root to bind, which
 * resolves the swipeable contact list, three LinearLayout entries and a count text view by id. The
 * result exposes these as final fields and returns the root LinearLayout from getRoot.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView contactListView;

  @NonNull
  public final LinearLayout llMyGroup;

  @NonNull
  public final LinearLayout llMyLable;

  @NonNull
  public final LinearLayout llNewFriend;

  @NonNull
  public final TextView tvCount;

  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView contactListView, @NonNull LinearLayout llMyGroup,
      @NonNull LinearLayout llMyLable, @NonNull LinearLayout llNewFriend,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.contactListView = contactListView;
    this.llMyGroup = llMyGroup;
    this.llMyLable = llMyLable;
    this.llNewFriend = llNewFriend;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root has no parent-derived layout
    // params until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the only attach step; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still holding its resource id. For example, a
    // missing ll_new_friend leaves id equal to R.id.ll_new_friend and skips the tv_count lookup.
    missingId: {
      id = R.id.contact_list_view;
      SwipeRecyclerView contactListView = rootView.findViewById(R.id.contact_list_view);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.ll_my_group;
      LinearLayout llMyGroup = rootView.findViewById(R.id.ll_my_group);
      if (llMyGroup == null) {
        break missingId;
      }

      id = R.id.ll_my_lable;
      LinearLayout llMyLable = rootView.findViewById(R.id.ll_my_lable);
      if (llMyLable == null) {
        break missingId;
      }

      id = R.id.ll_new_friend;
      LinearLayout llNewFriend = rootView.findViewById(R.id.ll_new_friend);
      if (llNewFriend == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root itself is cast to LinearLayout.
      return new ActivityContactBinding((LinearLayout) rootView, contactListView, llMyGroup,
          llMyLable, llNewFriend, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
