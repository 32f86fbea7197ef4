/*
 * Binds the dialog_brand_service layout, whose root is a ConstraintLayout, to three typed
 * references: a Guideline and two TextViews. Both inflate overloads end in bind. bind looks the
 * three ids up in a fixed order and either builds the binding or throws, naming the first id not
 * found; getRoot then hands back the root for use as dialog content.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogBrandServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like any other child, although a ConstraintLayout guideline only
   * positions its siblings and draws nothing.
   */
  @NonNull
  public final Guideline glDialogCenter;

  @NonNull
  public final TextView tvInApp;

  @NonNull
  public final TextView tvWeChat;

  private DialogBrandServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glDialogCenter, @NonNull TextView tvInApp, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.glDialogCenter = glDialogCenter;
    this.tvInApp = tvInApp;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrandServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams and never attaches. Attaching is done below
    // and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_brand_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrandServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that lookup. For example, if tv_weChat is
    // missing after the guideline and tv_inApp were found, id stays at R.id.tv_weChat for the
    // message below.
    missingId: {
      id = R.id.gl_dialog_center;
      Guideline glDialogCenter = rootView.findViewById(id);
      if (glDialogCenter == null) {
        break missingId;
      }

      id = R.id.tv_inApp;
      TextView tvInApp = rootView.findViewById(id);
      if (tvInApp == null) {
        break missingId;
      }

      id = R.id.tv_weChat;
      TextView tvWeChat = rootView.findViewById(id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogBrandServiceBinding((ConstraintLayout) rootView, glDialogCenter, tvInApp,
          tvWeChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
