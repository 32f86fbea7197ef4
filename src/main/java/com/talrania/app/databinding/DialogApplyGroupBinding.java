/*
 * Gives typed access to the three views of the dialog_apply_group layout, one ImageView and two
 * TextViews under a LinearLayout root. inflate builds the tree and forwards it to bind, the only
 * place where lookups happen. bind returns a binding only when all three ids resolve and otherwise
 * throws with the missing id's resource name.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogApplyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWxQrcode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSure;

  /**
   * Called only after bind has found every view, so no field can hold null.
   */
  private DialogApplyGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWxQrcode,
      @NonNull TextView tvSave, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivWxQrcode = ivWxQrcode;
    this.tvSave = tvSave;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens on the next lines,
    // so the layout root itself is returned.
    View root = inflater.inflate(R.layout.dialog_apply_group, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With three checks in the order iv_wx_qrcode, tv_save, tv_sure, the first absent one is the
    // id reported, and later ids are not searched.
    missingId: {
      id = R.id.iv_wx_qrcode;
      ImageView ivWxQrcode = rootView.findViewById(id);
      if (ivWxQrcode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogApplyGroupBinding((LinearLayout) rootView, ivWxQrcode, tvSave, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
