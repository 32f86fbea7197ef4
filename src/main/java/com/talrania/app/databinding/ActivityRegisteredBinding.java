/*
 * Wraps a registration layout rooted at a RelativeLayout and exposes fifteen required child views,
 * among them the name, password and security-code inputs, the user-type radio controls and a
 * WebView. Both inflate overloads funnel into bind, which looks the views up in declaration order
 * and builds the binding only when each one is found. A missing view ends the lookups at once and
 * raises a NullPointerException carrying that view's resource name, so bind either returns a
 * complete binding or throws.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.melrovan.commonlib.widget.ClearEditText;

public final class ActivityRegisteredBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionRegistered;

  @NonNull
  public final ConstraintLayout ccWeb;

  @NonNull
  public final ImageView iconBack;

  /**
   * Typed as plain View, so the lookup accepts any view class for this id.
   */
  @NonNull
  public final View positionView2;

  @NonNull
  public final TextView securityCodeTimer;

  @NonNull
  public final TextView sendSecurityCode;

  @NonNull
  public final TextView userLogin;

  /**
   * The lookup below assigns the found view to ClearEditText, so the layout's view must be that
   * class or a subclass; otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final ClearEditText userName;

  @NonNull
  public final ClearEditText userPassword;

  @NonNull
  public final ImageView userPasswordHidden;

  @NonNull
  public final EditText userSecurityCode;

  @NonNull
  public final RadioGroup userType;

  @NonNull
  public final RadioButton userTypeCompany;

  @NonNull
  public final RadioButton userTypePersonal;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind once every lookup has succeeded, so all fields are non-null.
   */
  private ActivityRegisteredBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionRegistered, @NonNull ConstraintLayout ccWeb,
      @NonNull ImageView iconBack, @NonNull View positionView2,
      @NonNull TextView securityCodeTimer, @NonNull TextView sendSecurityCode,
      @NonNull TextView userLogin, @NonNull ClearEditText userName,
      @NonNull ClearEditText userPassword, @NonNull ImageView userPasswordHidden,
      @NonNull EditText userSecurityCode, @NonNull RadioGroup userType,
      @NonNull RadioButton userTypeCompany, @NonNull RadioButton userTypePersonal,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.actionRegistered = actionRegistered;
    this.ccWeb = ccWeb;
    this.iconBack = iconBack;
    this.positionView2 = positionView2;
    this.securityCodeTimer = securityCodeTimer;
    this.sendSecurityCode = sendSecurityCode;
    this.userLogin = userLogin;
    this.userName = userName;
    this.userPassword = userPassword;
    this.userPasswordHidden = userPasswordHidden;
    this.userSecurityCode = userSecurityCode;
    this.userType = userType;
    this.userTypeCompany = userTypeCompany;
    this.userTypePersonal = userTypePersonal;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's RelativeLayout rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_registered, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisteredBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    // For example, if user_password is absent, user_name has already been found and the exception
    // reports user_password.
    int id;
    // Every failed lookup breaks out of this block to the shared error path after it.
    missingId: {
      id = R.id.action_registered;
      Button actionRegistered = rootView.findViewById(id);
      if (actionRegistered == null) {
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

      id = R.id.user_login;
      TextView userLogin = rootView.findViewById(id);
      if (userLogin == null) {
        break missingId;
      }

      // Assigned to ClearEditText, so a plain EditText with this id would fail the implicit cast.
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

      // Unlike the name and password fields, this input is looked up as a plain EditText.
      id = R.id.user_security_code;
      EditText userSecurityCode = rootView.findViewById(id);
      if (userSecurityCode == null) {
        break missingId;
      }

      id = R.id.user_type;
      RadioGroup userType = rootView.findViewById(id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.user_type_company;
      RadioButton userTypeCompany = rootView.findViewById(id);
      if (userTypeCompany == null) {
        break missingId;
      }

      id = R.id.user_type_personal;
      RadioButton userTypePersonal = rootView.findViewById(id);
      if (userTypePersonal == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view whose class is not a
      // RelativeLayout.
      return new ActivityRegisteredBinding((RelativeLayout) rootView, actionRegistered, ccWeb,
          iconBack, positionView2, securityCodeTimer, sendSecurityCode, userLogin, userName,
          userPassword, userPasswordHidden, userSecurityCode, userType, userTypeCompany,
          userTypePersonal, webview);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
