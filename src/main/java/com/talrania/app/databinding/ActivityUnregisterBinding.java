/*
 * Binds the activity_unregister layout, rooted in a LinearLayout, to five typed public fields.
 * inflate produces the tree and calls bind, which checks every ID and builds the object only when
 * all five views exist, so no field is ever null.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityUnregisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView agreement1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView imgAgree;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; bind is the only caller and supplies only views it has verified.
   */
  private ActivityUnregisterBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull TextView agreement1, @NonNull ImageView back, @NonNull ImageView imgAgree,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreement1 = agreement1;
    this.back = back;
    this.imgAgree = imgAgree;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams only; attaching is done separately so the
    // returned view is the LinearLayout root. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_unregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    // If both agreement and back were missing, the error would name agreement, since it is checked
    // first.
    missingId: {
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreement1;
      TextView agreement1 = rootView.findViewById(id);
      if (agreement1 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_agree;
      ImageView imgAgree = rootView.findViewById(id);
      if (imgAgree == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast makes LinearLayout the required root type; a view of another type fails here with
      // ClassCastException.
      return new ActivityUnregisterBinding((LinearLayout) rootView, agreement, agreement1, back,
          imgAgree, tvNext);
    }
    // The ID is turned back into its name so the message says which view is missing, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
