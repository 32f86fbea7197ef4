/*
 * Gives typed access to the activity_sms_login layout under a RelativeLayout root. The layout
 * holds login and code-sending text, a back icon, a phone field (ClearEditText), a code field, a
 * timer label, a spacer View and a WebView inside a ConstraintLayout. The inflate overloads build
 * the tree and delegate to bind. bind resolves each of the ten IDs in order and either returns a
 * fully populated binding or throws naming the first missing view.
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

public final class ActivitySmsLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionLogin;

  @NonNull
  public final ConstraintLayout ccWeb;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView mobileLogin;

  @NonNull
  public final View positionView2;

  @NonNull
  public final TextView securityCodeTimer;

  @NonNull
  public final TextView sendSecurityCode;

  /**
   * Typed as ClearEditText from com.melrovan.commonlib.widget. The view with this ID must be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ClearEditText userName;

  @NonNull
  public final EditText userSecurityCode;

  /**
   * The platform android.webkit.WebView. The view with this ID must be that class or a subclass.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private and called only from bind. It copies references and does no checks of its own.
   */
  private ActivitySmsLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionLogin,
      @NonNull ConstraintLayout ccWeb, @NonNull ImageView iconBack, @NonNull TextView mobileLogin,
      @NonNull View positionView2, @NonNull TextView securityCodeTimer,
      @NonNull TextView sendSecurityCode, @NonNull ClearEditText userName,
      @NonNull EditText userSecurityCode, @NonNull WebView webview) {
    this.rootView = rootView;
    this.actionLogin = actionLogin;
    this.ccWeb = ccWeb;
    this.iconBack = iconBack;
    this.mobileLogin = mobileLogin;
    this.positionView2 = positionView2;
    this.securityCodeTimer = securityCodeTimer;
    this.sendSecurityCode = sendSecurityCode;
    this.userName = userName;
    this.userSecurityCode = userSecurityCode;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root lacks parent-derived LayoutParams until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent, when non-null, only supplies LayoutParams, and adding
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here. The return inside the block is the only path that skips
    // the throw below. Java keeps labels in their own namespace, so the local String can share
    // this name.
    missingId: {
      id = R.id.action_login;
      TextView actionLogin = rootView.findViewById(id);
      if (actionLogin == null) {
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

      id = R.id.mobile_login;
      TextView mobileLogin = rootView.findViewById(id);
      if (mobileLogin == null) {
        break missingId;
      }

      // Typed as plain View, so only a missing ID can fail this lookup.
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

      // The root is cast after all lookups. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySmsLoginBinding((RelativeLayout) rootView, actionLogin, ccWeb, iconBack,
          mobileLogin, positionView2, securityCodeTimer, sendSecurityCode, userName,
          userSecurityCode, webview);
    }
    // For example, a layout without user_security_code leaves id at R.id.user_security_code. The
    // message then reads "Missing required view with ID: " plus "package:id/user_security_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
