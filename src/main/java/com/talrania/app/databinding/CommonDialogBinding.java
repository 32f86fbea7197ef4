/*
 * Binds the layout R.layout.common_dialog, giving typed access to its LinearLayout root, the
 * TextViews commonTitle, commonContent, commonConfirm and commonCancel, and a plain View
 * commonVerticalLine. No text or listeners are set here. The binding only locates the views, and
 * whatever fills or wires them works through these public fields after inflate or bind returns. A
 * layout missing any of the five ids makes bind throw instead of returning a partial binding.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonCancel;

  @NonNull
  public final TextView commonConfirm;

  @NonNull
  public final TextView commonContent;

  @NonNull
  public final TextView commonTitle;

  @NonNull
  public final View commonVerticalLine;

  /**
   * Called solely from bind, with views already checked for null.
   */
  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView commonCancel,
      @NonNull TextView commonConfirm, @NonNull TextView commonContent,
      @NonNull TextView commonTitle, @NonNull View commonVerticalLine) {
    this.rootView = rootView;
    this.commonCancel = commonCancel;
    this.commonConfirm = commonConfirm;
    this.commonContent = commonContent;
    this.commonTitle = commonTitle;
    this.commonVerticalLine = commonVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the root's layout attributes be converted into params of the
    // parent's type. Nothing is attached by this call.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.common_cancel;
      // The TextView type is fixed at compile time. A view with this id of another class raises
      // ClassCastException at this assignment.
      TextView commonCancel = rootView.findViewById(id);
      if (commonCancel == null) {
        break missingId;
      }

      id = R.id.common_confirm;
      TextView commonConfirm = rootView.findViewById(id);
      if (commonConfirm == null) {
        break missingId;
      }

      id = R.id.common_content;
      TextView commonContent = rootView.findViewById(id);
      if (commonContent == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.common_vertical_line;
      // Declared as View, so this check only asserts that the id exists.
      View commonVerticalLine = rootView.findViewById(id);
      if (commonVerticalLine == null) {
        break missingId;
      }

      return new CommonDialogBinding((LinearLayout) rootView, commonCancel, commonConfirm,
          commonContent, commonTitle, commonVerticalLine);
    }
    // id is assigned before each break, so it names exactly the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
