/*
 * Wraps the dialog_bind layout, a RelativeLayout root holding two ImageViews, a Button and a
 * TextView, in typed final fields. Both inflate overloads end in bind, which looks up each of the
 * four ids and constructs the binding only once every lookup succeeds. A missing view ends in an
 * exception naming its resource id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as Button, so the generic lookup in bind casts to it. A view with this id of another
   * type raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final TextView dialogMsg;

  private DialogBindBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull Button dialogConfirm, @NonNull ImageView dialogImg, @NonNull TextView dialogMsg) {
    this.rootView = rootView;
    this.close = close;
    this.dialogConfirm = dialogConfirm;
    this.dialogImg = dialogImg;
    this.dialogMsg = dialogMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not parent, comes back for bind to search. parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_bind, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in the order close, dialog_confirm, dialog_img, dialog_msg. If dialog_img and
    // dialog_msg are both absent, the reported id is dialog_img.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      ImageView dialogImg = rootView.findViewById(id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogBindBinding((RelativeLayout) rootView, close, dialogConfirm, dialogImg,
          dialogMsg);
    }
    // getResourceName turns the int id into a readable name, such as one ending in id/dialog_msg,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
