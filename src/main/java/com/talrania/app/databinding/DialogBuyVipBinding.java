/*
 * Wraps the dialog_buy_vip layout as final typed fields: a RelativeLayout root with two image
 * views, a plain view and four text views. inflate builds the tree from the layout resource,
 * optionally attaches it, then defers to bind. bind fetches each child by id, stops at the first
 * absent one with a NullPointerException naming it, and otherwise passes all seven to the private
 * constructor. Nothing here sets text or listeners; callers do that through the fields.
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

public final class DialogBuyVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * Typed as View, so the layout may use any view class for center_view.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView erweima;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toPhone;

  @NonNull
  public final TextView toWechat;

  /**
   * Four of the seven parameters are TextViews, so the order here must match the call in bind;
   * swapping two of them would compile and bind the wrong views.
   */
  private DialogBuyVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull View centerView, @NonNull ImageView erweima, @NonNull TextView mobile,
      @NonNull TextView title, @NonNull TextView toPhone, @NonNull TextView toWechat) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.centerView = centerView;
    this.erweima = erweima;
    this.mobile = mobile;
    this.title = title;
    this.toPhone = toPhone;
    this.toWechat = toWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no LayoutParams until the tree is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If erweima is absent, cancel and center_view are found first,
    // then the break leaves id at R.id.erweima.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView erweima = rootView.findViewById(id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_phone;
      TextView toPhone = rootView.findViewById(id);
      if (toPhone == null) {
        break missingId;
      }

      id = R.id.to_wechat;
      TextView toWechat = rootView.findViewById(id);
      if (toWechat == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout, even when every child was found.
      return new DialogBuyVipBinding((RelativeLayout) rootView, cancel, centerView, erweima, mobile,
          title, toPhone, toWechat);
    }
    // Only reached through a break. The resource name in package:id/entry form makes the failing
    // id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
