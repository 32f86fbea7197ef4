/*
 * Binds a confirm popup that adds a title above the content text: title and content text views,
 * cancel and confirm buttons, and a vertical centre guideline in a ConstraintLayout root. It uses
 * the same button, guideline and content IDs as the untitled confirm binding. Unlike that binding,
 * it has no horizontal guideline field and requires the title ID. Both inflate overloads end in
 * bind, which finds the five views in order and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class PopCommonConfirmTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopConfirmCancel;

  @NonNull
  public final Button btnPopConfirmConfirm;

  @NonNull
  public final Guideline glPopConfirmCenterVertical;

  @NonNull
  public final TextView tvPopConfirmContent;

  @NonNull
  public final TextView tvPopConfirmTitle;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private PopCommonConfirmTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPopConfirmCancel, @NonNull Button btnPopConfirmConfirm,
      @NonNull Guideline glPopConfirmCenterVertical, @NonNull TextView tvPopConfirmContent,
      @NonNull TextView tvPopConfirmTitle) {
    this.rootView = rootView;
    this.btnPopConfirmCancel = btnPopConfirmCancel;
    this.btnPopConfirmConfirm = btnPopConfirmConfirm;
    this.glPopConfirmCenterVertical = glPopConfirmCenterVertical;
    this.tvPopConfirmContent = tvPopConfirmContent;
    this.tvPopConfirmTitle = tvPopConfirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonConfirmTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonConfirmTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned View is always the layout's own root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.pop_common_confirm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonConfirmTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_pop_confirm_cancel;
      Button btnPopConfirmCancel = rootView.findViewById(id);
      if (btnPopConfirmCancel == null) {
        break missingId;
      }

      id = R.id.btn_pop_confirm_confirm;
      Button btnPopConfirmConfirm = rootView.findViewById(id);
      if (btnPopConfirmConfirm == null) {
        break missingId;
      }

      id = R.id.gl_pop_confirm_center_vertical;
      Guideline glPopConfirmCenterVertical = rootView.findViewById(id);
      if (glPopConfirmCenterVertical == null) {
        break missingId;
      }

      id = R.id.tv_pop_confirm_content;
      TextView tvPopConfirmContent = rootView.findViewById(id);
      if (tvPopConfirmContent == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the content and title IDs reports the content ID.
      id = R.id.tv_pop_confirm_title;
      TextView tvPopConfirmTitle = rootView.findViewById(id);
      if (tvPopConfirmTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast, even when all five views
      // were found.
      return new PopCommonConfirmTitleBinding((ConstraintLayout) rootView, btnPopConfirmCancel,
          btnPopConfirmConfirm, glPopConfirmCenterVertical, tvPopConfirmContent, tvPopConfirmTitle);
    }
    // getResourceName returns the full name in package:type/entry form, so the message shows which
    // layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
