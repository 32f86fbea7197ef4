/*
 * Binds the apply-authorization layout to typed fields: one TextView for the confirm action and
 * five EditText fields, all under a LinearLayout root. inflate builds the tree from
 * R.layout.activity_apply_authorization and hands its root to bind. bind checks each ID in field
 * order and throws a NullPointerException for the first one that is absent. Only when every lookup
 * succeeds does it call the private constructor, and getRoot then returns the same root it was
 * given.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityApplyAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final EditText companyName;

  @NonNull
  public final EditText shopEmail;

  @NonNull
  public final EditText shopKepperId;

  @NonNull
  public final EditText shopUrl;

  @NonNull
  public final EditText storeName;

  private ActivityApplyAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionConfirm, @NonNull EditText companyName, @NonNull EditText shopEmail,
      @NonNull EditText shopKepperId, @NonNull EditText shopUrl, @NonNull EditText storeName) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.companyName = companyName;
    this.shopEmail = shopEmail;
    this.shopKepperId = shopKepperId;
    this.shopUrl = shopUrl;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching by hand keeps the inflated root, rather than the parent, as the view given to
    // bind.
    View root = inflater.inflate(R.layout.activity_apply_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the throw after this block, and reaching the end of
    // the block means every view was found.
    missingId: {
      id = R.id.action_confirm;
      // findViewById searches rootView and its descendants. If the ID belongs to a view that is
      // not a TextView, the assignment throws ClassCastException before the null check runs.
      TextView actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.company_name;
      EditText companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.shop_email;
      EditText shopEmail = rootView.findViewById(id);
      if (shopEmail == null) {
        break missingId;
      }

      id = R.id.shop_kepperId;
      EditText shopKepperId = rootView.findViewById(id);
      if (shopKepperId == null) {
        break missingId;
      }

      id = R.id.shop_url;
      EditText shopUrl = rootView.findViewById(id);
      if (shopUrl == null) {
        break missingId;
      }

      id = R.id.store_name;
      EditText storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityApplyAuthorizationBinding((LinearLayout) rootView, actionConfirm,
          companyName, shopEmail, shopKepperId, shopUrl, storeName);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, for example
    // com.talrania.app:id/shop_url, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view even though nothing was dereferenced, so
    // callers handling binding failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
