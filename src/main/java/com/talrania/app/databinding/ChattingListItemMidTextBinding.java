/*
 * Binds the two text views of the chatting_list_item_mid_text layout and its LinearLayout root.
 * The inflate overloads create the tree, and bind checks mv_chatcontent before mv_sendtime2020. An
 * instance is constructed only when both are present, so its fields are always non-null.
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

public final class ChattingListItemMidTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here mv_chatcontent must be a TextView, unlike several other item layouts that reuse the same
   * ID for containers or images.
   */
  @NonNull
  public final TextView mvChatcontent;

  @NonNull
  public final TextView mvSendtime2020;

  private ChattingListItemMidTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mvChatcontent, @NonNull TextView mvSendtime2020) {
    this.rootView = rootView;
    this.mvChatcontent = mvChatcontent;
    this.mvSendtime2020 = mvSendtime2020;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChattingListItemMidTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChattingListItemMidTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attachment under this method's control; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.chatting_list_item_mid_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChattingListItemMidTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If mv_chatcontent is missing, id still holds its ID at the break and the second lookup never
    // runs.
    missingId: {
      id = R.id.mv_chatcontent;
      TextView mvChatcontent = rootView.findViewById(id);
      if (mvChatcontent == null) {
        break missingId;
      }

      id = R.id.mv_sendtime2020;
      TextView mvSendtime2020 = rootView.findViewById(id);
      if (mvSendtime2020 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ChattingListItemMidTextBinding((LinearLayout) rootView, mvChatcontent,
          mvSendtime2020);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
