/*
 * Binds the activity_mobile_login layout to typed view fields. Both inflate overloads end in bind,
 * which looks up nine required views by id in a fixed order and hands them to the private
 * constructor. A layout that lacks any of those ids fails at once with a NullPointerException
 * naming the id, instead of failing later when the field is first used.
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
import com.melrovan.commonlib.widget.ClearEditText;

public final class ActivityMobileLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionLogin;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final View maskView;

  @NonNull
  public final View positionView2;

  @NonNull
  public final TextView smsLogin;

  @NonNull
  public final ClearEditText userName;

  @NonNull
  public final ClearEditText userPassword;

  @NonNull
  public final ImageView userPasswordHidden;

  /**
   * This constructor is private, so instances come only from bind, after every lookup has returned
   * a view; no field is ever null.
   */
  private ActivityMobileLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionLogin,
      @NonNull TextView forgetPassword, @NonNull ImageView iconBack, @NonNull View maskView,
      @NonNull View positionView2, @NonNull TextView smsLogin, @NonNull ClearEditText userName,
      @NonNull ClearEditText userPassword, @NonNull ImageView userPasswordHidden) {
    this.rootView = rootView;
    this.actionLogin = actionLogin;
    this.forgetPassword = forgetPassword;
    this.iconBack = iconBack;
    this.maskView = maskView;
    this.positionView2 = positionView2;
    this.smsLogin = smsLogin;
    this.userName = userName;
    this.userPassword = userPassword;
    this.userPasswordHidden = userPasswordHidden;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so LayoutInflater turns none of the root's layout_ attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the root gets layout params from the
    // parent without being added to it. Adding is done below, and when attachToParent is true the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id, and later lookups are
    // skipped. A view found under the right id but of another type throws ClassCastException at
    // its assignment instead.
    missingId: {
      id = R.id.action_login;
      TextView actionLogin = rootView.findViewById(id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.position_view2;
      View positionView2 = rootView.findViewById(id);
      if (positionView2 == null) {
        break missingId;
      }

      id = R.id.sms_login;
      TextView smsLogin = rootView.findViewById(id);
      if (smsLogin == null) {
        break missingId;
      }

      id = R.id.user_name;
      ClearEditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_password;
      ClearEditText userPassword = rootView.findViewById(id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.user_password_hidden;
      ImageView userPasswordHidden = rootView.findViewById(id);
      if (userPasswordHidden == null) {
        break missingId;
      }

      // The view passed to bind must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityMobileLoginBinding((RelativeLayout) rootView, actionLogin, forgetPassword,
          iconBack, maskView, positionView2, smsLogin, userName, userPassword, userPasswordHidden);
    }
    // This line is reached only by a break, so id is the first missing view's id. It is turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
