/*
 * Binds the bank input layout: an EditText for entry and a TextView used as the submit control,
 * under a LinearLayout root. inflate builds the layout and passes it to bind. bind checks both IDs
 * in order and throws, naming the first missing one, before it constructs the holder.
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

public final class ActivityInputBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputBankEt;

  /**
   * Declared as TextView, so the XML may use any TextView subclass, such as Button or EditText,
   * for submit.
   */
  @NonNull
  public final TextView submit;

  private ActivityInputBankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputBankEt, @NonNull TextView submit) {
    this.rootView = rootView;
    this.inputBankEt = inputBankEt;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputBankBinding bind(@NonNull View rootView) {
    int id;
    // If input_bank_et is found but submit is not, id equals R.id.submit at the break, and the
    // exception message names submit rather than the field.
    missingId: {
      id = R.id.input_bank_et;
      EditText inputBankEt = rootView.findViewById(id);
      if (inputBankEt == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot's return type; any other root throws
      // ClassCastException here.
      return new ActivityInputBankBinding((LinearLayout) rootView, inputBankEt, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
