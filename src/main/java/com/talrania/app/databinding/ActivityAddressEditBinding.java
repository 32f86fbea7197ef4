/*
 * Binds the activity_address_edit layout under a LinearLayout root. Its children are four EditText
 * fields (addressName, addressPhone, addressPostCode and addressStreet), an addressArea TextView
 * in its own container, and an addressDefaultCheckbox ImageView in its container. inflate builds
 * and optionally attaches the tree. bind resolves all eight children by ID before building the
 * binding, so a returned instance has no null field. The binding keeps only view references; typed
 * values stay in the views themselves.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressArea;

  @NonNull
  public final LinearLayout addressAreaContainer;

  /**
   * This is an ImageView, not a CheckBox, so it has no checked state of its own to read.
   */
  @NonNull
  public final ImageView addressDefaultCheckbox;

  @NonNull
  public final RelativeLayout addressDefaultContainer;

  @NonNull
  public final EditText addressName;

  @NonNull
  public final EditText addressPhone;

  @NonNull
  public final EditText addressPostCode;

  @NonNull
  public final EditText addressStreet;

  /**
   * Assigns the root and the eight views unchanged. Nothing is validated here because bind calls
   * it only after every lookup has succeeded.
   */
  private ActivityAddressEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressArea, @NonNull LinearLayout addressAreaContainer,
      @NonNull ImageView addressDefaultCheckbox, @NonNull RelativeLayout addressDefaultContainer,
      @NonNull EditText addressName, @NonNull EditText addressPhone,
      @NonNull EditText addressPostCode, @NonNull EditText addressStreet) {
    this.rootView = rootView;
    this.addressArea = addressArea;
    this.addressAreaContainer = addressAreaContainer;
    this.addressDefaultCheckbox = addressDefaultCheckbox;
    this.addressDefaultContainer = addressDefaultContainer;
    this.addressName = addressName;
    this.addressPhone = addressPhone;
    this.addressPostCode = addressPostCode;
    this.addressStreet = addressStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added by hand below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups follow the field order, and the first null breaks out with id naming it. Later IDs
    // are not searched, so a layout missing both address_name and address_street reports only
    // address_name.
    missingId: {
      id = R.id.address_area;
      TextView addressArea = rootView.findViewById(id);
      if (addressArea == null) {
        break missingId;
      }

      id = R.id.address_area_container;
      LinearLayout addressAreaContainer = rootView.findViewById(id);
      if (addressAreaContainer == null) {
        break missingId;
      }

      id = R.id.address_default_checkbox;
      ImageView addressDefaultCheckbox = rootView.findViewById(id);
      if (addressDefaultCheckbox == null) {
        break missingId;
      }

      id = R.id.address_default_container;
      RelativeLayout addressDefaultContainer = rootView.findViewById(id);
      if (addressDefaultContainer == null) {
        break missingId;
      }

      id = R.id.address_name;
      EditText addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_phone;
      EditText addressPhone = rootView.findViewById(id);
      if (addressPhone == null) {
        break missingId;
      }

      id = R.id.address_post_code;
      EditText addressPostCode = rootView.findViewById(id);
      if (addressPostCode == null) {
        break missingId;
      }

      id = R.id.address_street;
      EditText addressStreet = rootView.findViewById(id);
      if (addressStreet == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even when
      // all children exist.
      return new ActivityAddressEditBinding((LinearLayout) rootView, addressArea,
          addressAreaContainer, addressDefaultCheckbox, addressDefaultContainer, addressName,
          addressPhone, addressPostCode, addressStreet);
    }
    // getResourceName returns package:type/entry, so the message carries the readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
