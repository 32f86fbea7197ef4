/*
 * Binds the activity_forget_password layout, whose root is a RelativeLayout, to eleven typed,
 * non-null view references. Either inflate overload inflates the layout and passes the new root to
 * bind. bind resolves each child by ID in a fixed order and stops at the first missing one with an
 * exception naming it. The fields are final and share one tree with getRoot.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.melrovan.commonlib.widget.ClearEditText;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionModify;

  @NonNull
  public final ConstraintLayout ccWeb;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final View positionView2;

  @NonNull
  public final TextView securityCodeTimer;

  @NonNull
  public final TextView sendSecurityCode;

  /**
   * userName and userPassword are typed as ClearEditText, while userSecurityCode is a plain
   * EditText. Each local in bind must match its declared type, or the lookup's cast fails.
   */
  @NonNull
  public final ClearEditText userName;

  @NonNull
  public final ClearEditText userPassword;

  @NonNull
  public final ImageView userPasswordHidden;

  @NonNull
  public final EditText userSecurityCode;

  /**
   * Resolved from the bare ID webview. That ID must stay unique within this layout, or
   * findViewById returns whichever match it reaches first.
   */
  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, passing the found views in field order. Adding a view means changing the
   * parameter list, the assignments and the bind call together.
   */
  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionModify, @NonNull ConstraintLayout ccWeb, @NonNull ImageView iconBack,
      @NonNull View positionView2, @NonNull TextView securityCodeTimer,
      @NonNull TextView sendSecurityCode, @NonNull ClearEditText userName,
      @NonNull ClearEditText userPassword, @NonNull ImageView userPasswordHidden,
      @NonNull EditText userSecurityCode, @NonNull WebView webview) {
    this.rootView = rootView;
    this.actionModify = actionModify;
    this.ccWeb = ccWeb;
    this.iconBack = iconBack;
    this.positionView2 = positionView2;
    this.securityCodeTimer = securityCodeTimer;
    this.sendSecurityCode = sendSecurityCode;
    this.userName = userName;
    this.userPassword = userPassword;
    this.userPasswordHidden = userPasswordHidden;
    this.userSecurityCode = userSecurityCode;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the returned root unattached and without LayoutParams
   * derived from a parent.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is the layout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // When this flag is true, parent must be non-null; otherwise addView is invoked on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id at the lookup that failed. With cc_web missing, for instance, only
    // action_modify has passed, and the message names cc_web.
    missingId: {
      id = R.id.action_modify;
      TextView actionModify = rootView.findViewById(id);
      if (actionModify == null) {
        break missingId;
      }

      id = R.id.cc_web;
      ConstraintLayout ccWeb = rootView.findViewById(id);
      if (ccWeb == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.position_view2;
      View positionView2 = rootView.findViewById(id);
      if (positionView2 == null) {
        break missingId;
      }

      id = R.id.security_code_timer;
      TextView securityCodeTimer = rootView.findViewById(id);
      if (securityCodeTimer == null) {
        break missingId;
      }

      id = R.id.send_security_code;
      TextView sendSecurityCode = rootView.findViewById(id);
      if (sendSecurityCode == null) {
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

      id = R.id.user_security_code;
      EditText userSecurityCode = rootView.findViewById(id);
      if (userSecurityCode == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other class
      // throws ClassCastException.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, actionModify, ccWeb,
          iconBack, positionView2, securityCodeTimer, sendSecurityCode, userName, userPassword,
          userPasswordHidden, userSecurityCode, webview);
    }
    // The resource name makes the message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
