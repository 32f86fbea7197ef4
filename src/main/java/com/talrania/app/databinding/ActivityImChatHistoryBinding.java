/*
 * Binds the chat-history layout, whose only exposed view is the root LinearLayout itself. Because
 * bind performs no child lookups, it never raises the missing-ID error that other bindings use.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityImChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout globalSearchRoot;

  private ActivityImChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout globalSearchRoot) {
    this.rootView = rootView;
    this.globalSearchRoot = globalSearchRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_im_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImChatHistoryBinding bind(@NonNull View rootView) {
    // With no child lookups there is no findViewById call to fail first, so a null root is
    // rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // globalSearchRoot and getRoot return the same object; the cast throws ClassCastException if
    // the layout's root is not a LinearLayout.
    LinearLayout globalSearchRoot = (LinearLayout) rootView;

    return new ActivityImChatHistoryBinding((LinearLayout) rootView, globalSearchRoot);
  }
}
