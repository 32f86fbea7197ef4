/*
 * Binds the shared confirm popup: content text, cancel and confirm buttons, and two guidelines
 * that mark the horizontal and vertical centre of a ConstraintLayout root. inflate reads the
 * layout resource, attaches the root to parent only on request and hands it to bind. bind checks
 * the five IDs in a fixed order and builds the binding when all exist. The guidelines are exposed
 * too, so their positions can be read or changed from code.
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

public final class PopCommonConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPopConfirmCancel;

  @NonNull
  public final Button btnPopConfirmConfirm;

  /**
   * Guidelines are layout helpers in ConstraintLayout and are not drawn. This one is looked up
   * like any other view, so it must carry an ID in the layout.
   */
  @NonNull
  public final Guideline glPopConfirmCenterHorizontal;

  @NonNull
  public final Guideline glPopConfirmCenterVertical;

  @NonNull
  public final TextView tvPopConfirmContent;

  private PopCommonConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPopConfirmCancel, @NonNull Button btnPopConfirmConfirm,
      @NonNull Guideline glPopConfirmCenterHorizontal,
      @NonNull Guideline glPopConfirmCenterVertical, @NonNull TextView tvPopConfirmContent) {
    this.rootView = rootView;
    this.btnPopConfirmCancel = btnPopConfirmCancel;
    this.btnPopConfirmConfirm = btnPopConfirmConfirm;
    this.glPopConfirmCenterHorizontal = glPopConfirmCenterHorizontal;
    this.glPopConfirmCenterVertical = glPopConfirmCenterVertical;
    this.tvPopConfirmContent = tvPopConfirmContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is appended as the last child of parent; with false
    // nothing is attached.
    View root = inflater.inflate(R.layout.pop_common_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonConfirmBinding bind(@NonNull View rootView) {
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

      // Guideline lookups fail the same way as the buttons: a layout without this ID throws
      // instead of leaving a null field.
      id = R.id.gl_pop_confirm_center_horizontal;
      Guideline glPopConfirmCenterHorizontal = rootView.findViewById(id);
      if (glPopConfirmCenterHorizontal == null) {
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

      // Arguments follow the constructor order, which matches the lookup order above.
      return new PopCommonConfirmBinding((ConstraintLayout) rootView, btnPopConfirmCancel,
          btnPopConfirmConfirm, glPopConfirmCenterHorizontal, glPopConfirmCenterVertical,
          tvPopConfirmContent);
    }
    // Only reached through a break, so id is always the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
