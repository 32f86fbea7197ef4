/*
 * Binds the chat screen layout: bind finds seven views by id (a text view, two icons, a frame, a
 * header, a tab layout and a ViewPager2) and passes them with the LinearLayout root to a private
 * constructor. A failed lookup stops binding with a NullPointerException naming the missing id, so
 * a returned binding has no null fields. The inflate overloads build R.layout.fragment_chat and
 * forward its root to bind.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.talrania.app.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTabOrderAll;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final ConstraintLayout rlHead;

  @NonNull
  public final DslTabLayout tabChatFragment;

  @NonNull
  public final ViewPager2 vp2Fragmentchat;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTabOrderAll,
      @NonNull ImageView ivContact, @NonNull ImageView ivSelect,
      @NonNull FrameLayout mainFrameLayout, @NonNull ConstraintLayout rlHead,
      @NonNull DslTabLayout tabChatFragment, @NonNull ViewPager2 vp2Fragmentchat) {
    this.rootView = rootView;
    this.itemTabOrderAll = itemTabOrderAll;
    this.ivContact = ivContact;
    this.ivSelect = ivSelect;
    this.mainFrameLayout = mainFrameLayout;
    this.rlHead = rlHead;
    this.tabChatFragment = tabChatFragment;
    this.vp2Fragmentchat = vp2Fragmentchat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    // Lookups run in field order and stop at the first failure; e.g. if both iv_contact and
    // rl_head are absent, only iv_contact is reported.
    missingId: {
      id = R.id.item_tab_order_all;
      TextView itemTabOrderAll = rootView.findViewById(id);
      if (itemTabOrderAll == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = rootView.findViewById(id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = rootView.findViewById(id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      ConstraintLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tab_chat_fragment;
      DslTabLayout tabChatFragment = rootView.findViewById(id);
      if (tabChatFragment == null) {
        break missingId;
      }

      id = R.id.vp2_fragmentchat;
      ViewPager2 vp2Fragmentchat = rootView.findViewById(id);
      if (vp2Fragmentchat == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentChatBinding((LinearLayout) rootView, itemTabOrderAll, ivContact, ivSelect,
          mainFrameLayout, rlHead, tabChatFragment, vp2Fragmentchat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
