/*
 * Binds the activity_unregister_with_phone_code layout, rooted in a RelativeLayout, to nine typed
 * public fields, among them two EditTexts, a platform WebView and a ConstraintLayout. Both inflate
 * overloads end in bind, which resolves each ID and only then calls the private constructor. A
 * missing view stops binding with a NullPointerException instead of yielding a partial object.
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

public final class ActivityUnregisterWithPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ccWeb;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind, with views already confirmed non-null.
   */
  private ActivityUnregisterWithPhoneCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ccWeb, @NonNull EditText editCode, @NonNull EditText editPhone,
      @NonNull ImageView imageBack, @NonNull TextView tvCode, @NonNull TextView tvGetCode,
      @NonNull TextView tvPhone, @NonNull TextView tvUnregister, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ccWeb = ccWeb;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imageBack = imageBack;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvUnregister = tvUnregister;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterWithPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; with a null parent the root's own layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterWithPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root that bind casts;
    // the manual addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unregister_with_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterWithPhoneCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    // Lookup starts with cc_web and ends with webview; whichever is first absent in that order is
    // the one reported.
    missingId: {
      id = R.id.cc_web;
      ConstraintLayout ccWeb = rootView.findViewById(id);
      if (ccWeb == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = rootView.findViewById(id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.webview;
      // Typed as android.webkit.WebView, so the element with this ID must be a WebView or a
      // subclass of it.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Needs rootView to be a RelativeLayout; otherwise this cast throws ClassCastException after
      // every lookup has already passed.
      return new ActivityUnregisterWithPhoneCodeBinding((RelativeLayout) rootView, ccWeb, editCode,
          editPhone, imageBack, tvCode, tvGetCode, tvPhone, tvUnregister, webview);
    }
    // id was set just before the failing lookup, so the name resolved here is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
