/*
 * Holds typed references to the five views of the bank-user layout under its LinearLayout root, so
 * callers use fields instead of looking each view up. Both inflate overloads build the view tree
 * and pass its root to bind. bind checks that every expected id resolves and then calls the
 * private constructor. bind can also be called alone on a tree inflated elsewhere, and each call
 * returns a new binding.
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

public final class ActivityBankUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankIdentificationNumber;

  @NonNull
  public final TextView bankRestraint;

  @NonNull
  public final TextView bankType;

  @NonNull
  public final EditText bankUsername;

  @NonNull
  public final TextView submit;

  private ActivityBankUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankIdentificationNumber, @NonNull TextView bankRestraint,
      @NonNull TextView bankType, @NonNull EditText bankUsername, @NonNull TextView submit) {
    this.rootView = rootView;
    this.bankIdentificationNumber = bankIdentificationNumber;
    this.bankRestraint = bankRestraint;
    this.bankType = bankType;
    this.bankUsername = bankUsername;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs, rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_bank_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bank_identification_number;
      // This cast throws ClassCastException if the layout declares a different view class under
      // this id.
      EditText bankIdentificationNumber = (EditText) rootView.findViewById(id);
      if (bankIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.bank_restraint;
      TextView bankRestraint = (TextView) rootView.findViewById(id);
      if (bankRestraint == null) {
        break missingId;
      }

      id = R.id.bank_type;
      TextView bankType = (TextView) rootView.findViewById(id);
      if (bankType == null) {
        break missingId;
      }

      id = R.id.bank_username;
      EditText bankUsername = (EditText) rootView.findViewById(id);
      if (bankUsername == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws. The arguments follow the
      // constructor's order; with two EditText and three TextView slots, a swap would still
      // compile.
      return new ActivityBankUserBinding((LinearLayout) rootView, bankIdentificationNumber,
          bankRestraint, bankType, bankUsername, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
