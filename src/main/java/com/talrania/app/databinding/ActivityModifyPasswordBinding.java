/*
 * Binds the activity_modify_password layout to typed view fields, including a WebView, a
 * ConstraintLayout and three text inputs. Inflation and binding are separate steps that always
 * meet in bind. bind checks nine ids in the order the fields are listed and builds the binding
 * only if all are present. Otherwise it reports the first missing id in a NullPointerException.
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

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * This holds the same view that was passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionDone;

  @NonNull
  public final ConstraintLayout ccWeb;

  @NonNull
  public final TextView securityCodeTimer;

  @NonNull
  public final TextView sendSecurityCode;

  @NonNull
  public final ClearEditText userName;

  @NonNull
  public final ClearEditText userPassword;

  @NonNull
  public final ImageView userPasswordHidden;

  @NonNull
  public final EditText userSecurityCode;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this constructor, and only once all nine lookups have succeeded. The fields
   * are final and are assigned exactly once.
   */
  private ActivityModifyPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionDone, @NonNull ConstraintLayout ccWeb,
      @NonNull TextView securityCodeTimer, @NonNull TextView sendSecurityCode,
      @NonNull ClearEditText userName, @NonNull ClearEditText userPassword,
      @NonNull ImageView userPasswordHidden, @NonNull EditText userSecurityCode,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.actionDone = actionDone;
    this.ccWeb = ccWeb;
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

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment. The root is left
    // unattached and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to LayoutInflater even when attaching, and the addView below does the
    // attaching. A true attachToParent with a null parent fails on that addView call.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup searches rootView and its descendants. For example, if the layout has no
    // send_security_code view, the lookups for action_done, cc_web and security_code_timer
    // succeed, id becomes R.id.send_security_code, and the remaining five lookups never run.
    missingId: {
      id = R.id.action_done;
      TextView actionDone = rootView.findViewById(id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.cc_web;
      ConstraintLayout ccWeb = rootView.findViewById(id);
      if (ccWeb == null) {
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

      // The cast requires the view passed to bind to be a RelativeLayout; a view of any other type
      // throws ClassCastException here.
      return new ActivityModifyPasswordBinding((RelativeLayout) rootView, actionDone, ccWeb,
          securityCodeTimer, sendSecurityCode, userName, userPassword, userPasswordHidden,
          userSecurityCode, webview);
    }
    // The lookup order decides which id is reported when several are absent, because only the
    // first missing one reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
