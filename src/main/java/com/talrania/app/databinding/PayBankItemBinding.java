/*
 * Caches the five child views of a pay_bank_item row, and its LinearLayout root, in final fields.
 * inflate produces the row, optionally adds it to a parent, and passes the root to bind. bind
 * resolves each id in turn and throws with the resource name of the first missing id.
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

public final class PayBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bankItemCheck;

  @NonNull
  public final ImageView bankItemIcon;

  @NonNull
  public final TextView bankItemRestraint;

  @NonNull
  public final TextView bankItemTitle;

  /**
   * Looked up by id like the other children, so it is a separate object from rootView unless the
   * root itself carries this id.
   */
  @NonNull
  public final LinearLayout payPatternBankItem;

  private PayBankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bankItemCheck,
      @NonNull ImageView bankItemIcon, @NonNull TextView bankItemRestraint,
      @NonNull TextView bankItemTitle, @NonNull LinearLayout payPatternBankItem) {
    this.rootView = rootView;
    this.bankItemCheck = bankItemCheck;
    this.bankItemIcon = bankItemIcon;
    this.bankItemRestraint = bankItemRestraint;
    this.bankItemTitle = bankItemTitle;
    this.payPatternBankItem = payPatternBankItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, and the attach is done below so bind
    // receives the row's own root. Passing attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.pay_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBankItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching. A miss breaks out of the block and skips
    // construction, leaving id naming the missing view.
    missingId: {
      id = R.id.bank_item_check;
      ImageView bankItemCheck = rootView.findViewById(R.id.bank_item_check);
      if (bankItemCheck == null) {
        break missingId;
      }

      id = R.id.bank_item_icon;
      ImageView bankItemIcon = rootView.findViewById(R.id.bank_item_icon);
      if (bankItemIcon == null) {
        break missingId;
      }

      id = R.id.bank_item_restraint;
      TextView bankItemRestraint = rootView.findViewById(R.id.bank_item_restraint);
      if (bankItemRestraint == null) {
        break missingId;
      }

      id = R.id.bank_item_title;
      TextView bankItemTitle = rootView.findViewById(R.id.bank_item_title);
      if (bankItemTitle == null) {
        break missingId;
      }

      id = R.id.pay_pattern_bank_item;
      LinearLayout payPatternBankItem = rootView.findViewById(R.id.pay_pattern_bank_item);
      if (payPatternBankItem == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the row
      // root is not a LinearLayout.
      return new PayBankItemBinding((LinearLayout) rootView, bankItemCheck, bankItemIcon,
          bankItemRestraint, bankItemTitle, payPatternBankItem);
    }
    // For example, if only bank_item_title is absent, the first three lookups succeed and the
    // message ends with id/bank_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
