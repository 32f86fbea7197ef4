/*
 * Wraps the share_popup layout: a ConstraintLayout root holding a cancel text view, an image, a
 * nested ConstraintLayout and a text label. inflate builds the tree and passes its root to bind.
 * bind finds the four children by id in declaration order and returns a binding holding them all.
 * If any one is absent, bind throws a NullPointerException naming its resource id rather than
 * returning a partial binding.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class SharePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imageView6;

  /**
   * Typed as a ConstraintLayout, so the view carrying share_wechat must be one. Otherwise the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout shareWechat;

  @NonNull
  public final TextView textView23;

  private SharePopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout shareWechat,
      @NonNull TextView textView23) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.imageView6 = imageView6;
    this.shareWechat = shareWechat;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is done
    // by the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the first failure decides the message.
    // For example, if cancel, imageView6 and share_wechat are found but textView23 is not, the
    // error names textView23.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      ConstraintLayout shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SharePopupBinding((ConstraintLayout) rootView, cancel, imageView6, shareWechat,
          textView23);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
