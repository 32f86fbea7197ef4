/*
 * Binds the discount info popup: a close image and five amount text views (discount, total, total
 * expired, total ff and total use) in a LinearLayout root. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind finds the six views by ID in declaration order and
 * creates the binding only if none is missing. The public final fields let callers reach each view
 * without further lookups.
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

public final class PopDiscountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalExpiredAmount;

  @NonNull
  public final TextView tvTotalFfAmount;

  @NonNull
  public final TextView tvTotalUseAmount;

  /**
   * Private, so the only way to get an instance is through inflate or bind.
   */
  private PopDiscountInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalExpiredAmount, @NonNull TextView tvTotalFfAmount,
      @NonNull TextView tvTotalUseAmount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalExpiredAmount = tvTotalExpiredAmount;
    this.tvTotalFfAmount = tvTotalFfAmount;
    this.tvTotalUseAmount = tvTotalUseAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters. It may be null, but then attachToParent must
    // be false, or the addView below throws.
    View root = inflater.inflate(R.layout.pop_discount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDiscountInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The close image is checked first, so a layout missing every view reports the close image
      // ID.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_expired_amount;
      TextView tvTotalExpiredAmount = rootView.findViewById(id);
      if (tvTotalExpiredAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_ff_amount;
      TextView tvTotalFfAmount = rootView.findViewById(id);
      if (tvTotalFfAmount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all six IDs resolved.
      id = R.id.tv_total_use_amount;
      TextView tvTotalUseAmount = rootView.findViewById(id);
      if (tvTotalUseAmount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, the type getRoot returns. Even after six successful
      // lookups, a different root type fails here.
      return new PopDiscountInfoBinding((LinearLayout) rootView, ivClose, tvDiscountAmount,
          tvTotalAmount, tvTotalExpiredAmount, tvTotalFfAmount, tvTotalUseAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
