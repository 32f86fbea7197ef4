/*
 * Holds typed references into dialog_club_kefu, whose RelativeLayout root contains a close image,
 * an LCardView, a second image and two text views. The inflate overloads create the tree and pass
 * it to bind. bind resolves the five ids in order and builds the binding only when all are
 * present; otherwise it throws with the name of the first missing id. Its ids overlap those of
 * other dialogs, but each binding searches only its own tree.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

import www.linwg.org.lib.LCardView;

public final class DialogClubKefuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * A library card view; bind casts the center_view lookup to LCardView, so another class under
   * that id throws ClassCastException.
   */
  @NonNull
  public final LCardView centerView;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView toWechat;

  /**
   * Called only from bind with every lookup non-null. The two TextView parameters share a type, so
   * their order must match the call in bind.
   */
  private DialogClubKefuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull LCardView centerView, @NonNull ImageView jwcErweima, @NonNull TextView mobile,
      @NonNull TextView toWechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.centerView = centerView;
    this.jwcErweima = jwcErweima;
    this.mobile = mobile;
    this.toWechat = toWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubKefuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the root gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_club_kefu, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The inflater was told not to attach, so this is the only
      // place the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubKefuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if to_wechat is absent, the four earlier lookups succeed, id is left at
    // R.id.to_wechat, and the message names that id.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.center_view;
      LCardView centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.jwc_erweima;
      ImageView jwcErweima = rootView.findViewById(id);
      if (jwcErweima == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.to_wechat;
      TextView toWechat = rootView.findViewById(id);
      if (toWechat == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogClubKefuBinding((RelativeLayout) rootView, cancel, centerView, jwcErweima,
          mobile, toWechat);
    }
    // getResourceName turns the integer id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
