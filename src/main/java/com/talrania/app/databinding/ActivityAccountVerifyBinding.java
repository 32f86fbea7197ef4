/*
 * Binds the activity_account_verify layout to eleven named child views under a ConstraintLayout
 * root. inflate builds the tree, using the parent only for layout params, and optionally adds it.
 * bind resolves every child by ID before constructing the binding, so a returned binding never has
 * a null field. The fields are final and public, so callers read views directly, and the binding
 * holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityAccountVerifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding contract requires, typed as
   * ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImg;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout callRel;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final TextView grayBt;

  @NonNull
  public final RelativeLayout kefuRel;

  @NonNull
  public final TextView kefutv;

  @NonNull
  public final TextView redBt;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView statusText;

  /**
   * Stores the views as given with no checks; bind is the only caller here and has already
   * rejected nulls.
   */
  private ActivityAccountVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImg, @NonNull View bottomView, @NonNull RelativeLayout callRel,
      @NonNull TextView callTv, @NonNull TextView grayBt, @NonNull RelativeLayout kefuRel,
      @NonNull TextView kefutv, @NonNull TextView redBt, @NonNull ImageView statusImg,
      @NonNull TextView statusMessage, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.bottomView = bottomView;
    this.callRel = callRel;
    this.callTv = callTv;
    this.grayBt = grayBt;
    this.kefuRel = kefuRel;
    this.kefutv = kefutv;
    this.redBt = redBt;
    this.statusImg = statusImg;
    this.statusMessage = statusMessage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_verify, parent, false);
    // Adding after inflation, rather than inflating with attach set to true, keeps the returned
    // view as the layout's own root instead of parent, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in a fixed order, so only the first absent ID is reported. If both callTv and
    // redBt are missing, the message names callTv and redBt is never searched.
    missingId: {
      id = R.id.bottomImg;
      ImageView bottomImg = rootView.findViewById(id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.call_rel;
      RelativeLayout callRel = rootView.findViewById(id);
      if (callRel == null) {
        break missingId;
      }

      id = R.id.callTv;
      TextView callTv = rootView.findViewById(id);
      if (callTv == null) {
        break missingId;
      }

      id = R.id.grayBt;
      TextView grayBt = rootView.findViewById(id);
      if (grayBt == null) {
        break missingId;
      }

      id = R.id.kefu_rel;
      RelativeLayout kefuRel = rootView.findViewById(id);
      if (kefuRel == null) {
        break missingId;
      }

      id = R.id.kefutv;
      TextView kefutv = rootView.findViewById(id);
      if (kefutv == null) {
        break missingId;
      }

      id = R.id.redBt;
      TextView redBt = rootView.findViewById(id);
      if (redBt == null) {
        break missingId;
      }

      id = R.id.statusImg;
      ImageView statusImg = rootView.findViewById(id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.statusMessage;
      TextView statusMessage = rootView.findViewById(id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed view is not a ConstraintLayout, even
      // after every child was found.
      return new ActivityAccountVerifyBinding((ConstraintLayout) rootView, bottomImg, bottomView,
          callRel, callTv, grayBt, kefuRel, kefutv, redBt, statusImg, statusMessage, statusText);
    }
    // getResourceName yields the package:type/entry form, so the message gives the full resource
    // name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
