/*
 * Binds item_hot_bank, a LinearLayout root holding one BankTextView from the app's widget package.
 * inflate builds the tree and passes it to bind, which finds hot_bank_name or throws a
 * NullPointerException carrying its resource name. Unlike the ConstraintLayout bindings, this one
 * keeps the root in a single field.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.BankTextView;

public final class ItemHotBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BankTextView hotBankName;

  private ItemHotBankBinding(@NonNull LinearLayout rootView, @NonNull BankTextView hotBankName) {
    this.rootView = rootView;
    this.hotBankName = hotBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_hot_bank, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id first lets the error below report which view was missing.
      id = R.id.hot_bank_name;
      BankTextView hotBankName = rootView.findViewById(id);
      if (hotBankName == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemHotBankBinding((LinearLayout) rootView, hotBankName);
    }
    // This is reached only by the break, with id still set to hot_bank_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
