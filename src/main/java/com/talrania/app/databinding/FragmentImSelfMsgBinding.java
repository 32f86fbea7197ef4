/*
 * Binds five views of the fragment_im_self_msg layout, plus its LinearLayout root, into final
 * fields. inflate builds the tree and hands it to bind. bind checks the five ids in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class FragmentImSelfMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvChatSquare;

  @NonNull
  public final TextView tvMySession;

  /**
   * Called only from bind, after all five lookups have returned non-null.
   */
  private FragmentImSelfMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContact,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlHead, @NonNull TextView tvChatSquare,
      @NonNull TextView tvMySession) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.ivSelect = ivSelect;
    this.rlHead = rlHead;
    this.tvChatSquare = tvChatSquare;
    this.tvMySession = tvMySession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImSelfMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImSelfMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts. When
    // attachToParent is true, attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_im_self_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImSelfMsgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves the
    // labeled block with this id still set, and the code after the block reports it.
    int id;
    missingId: {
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

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_chat_square;
      TextView tvChatSquare = rootView.findViewById(id);
      if (tvChatSquare == null) {
        break missingId;
      }

      id = R.id.tv_my_session;
      TextView tvMySession = rootView.findViewById(id);
      if (tvMySession == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new FragmentImSelfMsgBinding((LinearLayout) rootView, ivContact, ivSelect, rlHead,
          tvChatSquare, tvMySession);
    }
    // Runs only after a break. For example, if iv_contact and iv_select exist but rl_head does
    // not, id holds R.id.rl_head here, and tv_chat_square and tv_my_session were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
