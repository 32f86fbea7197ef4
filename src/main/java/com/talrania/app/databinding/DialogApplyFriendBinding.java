/*
 * Binds the five views of the dialog_apply_friend layout, one EditText and four TextViews under a
 * LinearLayout root, to final public fields. Inflation goes through inflate, which passes the tree
 * to bind. bind looks each id up in turn and either builds the binding with all five views or
 * throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogApplyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, so each field is non-null once an instance exists.
   */
  private DialogApplyFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg,
      @NonNull TextView tvAccept, @NonNull TextView tvReject, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.tvAccept = tvAccept;
    this.tvReject = tvReject;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the LinearLayout root and not the container.
    // Otherwise bind would search from parent and the cast below it would fail.
    View root = inflater.inflate(R.layout.dialog_apply_friend, parent, false);
    // A true flag with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. If both et_msg and tv_title are absent, the
    // error names et_msg because it is checked first.
    missingId: {
      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout, even when all
      // five ids are found.
      return new DialogApplyFriendBinding((LinearLayout) rootView, etMsg, tvAccept, tvReject,
          tvSize, tvTitle);
    }
    // The resource name, ending in something like id/tv_size, replaces the bare integer so the
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
