/*
 * Binds the two TextViews of the dialog_authorize layout, under a FrameLayout root, to public
 * fields. inflate produces the tree and delegates to bind, which finds both ids and builds the
 * binding, or throws naming whichever id it failed to find first.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogAuthorizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authConfirm;

  @NonNull
  public final TextView authMessage;

  /**
   * Private, so an instance exists only after both lookups in bind have succeeded.
   */
  private DialogAuthorizeBinding(@NonNull FrameLayout rootView, @NonNull TextView authConfirm,
      @NonNull TextView authMessage) {
    this.rootView = rootView;
    this.authConfirm = authConfirm;
    this.authMessage = authMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the FrameLayout root itself because attach is false, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_authorize, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // auth_confirm is checked before auth_message, so if both are absent the error names
    // auth_confirm.
    missingId: {
      id = R.id.auth_confirm;
      TextView authConfirm = rootView.findViewById(id);
      if (authConfirm == null) {
        break missingId;
      }

      id = R.id.auth_message;
      TextView authMessage = rootView.findViewById(id);
      if (authMessage == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root passed to bind is not a FrameLayout.
      return new DialogAuthorizeBinding((FrameLayout) rootView, authConfirm, authMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
