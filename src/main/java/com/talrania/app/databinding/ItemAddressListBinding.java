/*
 * Binds the item_address_list layout: a LinearLayout root with three image views and two text
 * views. inflate builds the tree and delegates to bind. bind resolves the five children in a fixed
 * order and either constructs the holder or throws a NullPointerException naming the first id it
 * could not find.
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

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addrDefault;

  @NonNull
  public final ImageView addrEdit;

  @NonNull
  public final TextView addrLocation;

  @NonNull
  public final TextView addrName;

  @NonNull
  public final ImageView addressSelectImg;

  private ItemAddressListBinding(@NonNull LinearLayout rootView, @NonNull ImageView addrDefault,
      @NonNull ImageView addrEdit, @NonNull TextView addrLocation, @NonNull TextView addrName,
      @NonNull ImageView addressSelectImg) {
    this.rootView = rootView;
    this.addrDefault = addrDefault;
    this.addrEdit = addrEdit;
    this.addrLocation = addrLocation;
    this.addrName = addrName;
    this.addressSelectImg = addressSelectImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach=false the parent supplies layout params only. attachToParent=true then calls
    // addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, with addr_edit and address_select_img both
    // absent, id is left at addr_edit and that name is reported.
    missingId: {
      id = R.id.addr_default;
      // findViewById searches the root and all its descendants. The result is assigned straight to
      // the declared type, so a view of another class under this id would throw
      // ClassCastException.
      ImageView addrDefault = rootView.findViewById(id);
      if (addrDefault == null) {
        break missingId;
      }

      id = R.id.addr_edit;
      ImageView addrEdit = rootView.findViewById(id);
      if (addrEdit == null) {
        break missingId;
      }

      id = R.id.addr_location;
      TextView addrLocation = rootView.findViewById(id);
      if (addrLocation == null) {
        break missingId;
      }

      id = R.id.addr_name;
      TextView addrName = rootView.findViewById(id);
      if (addrName == null) {
        break missingId;
      }

      id = R.id.address_select_img;
      ImageView addressSelectImg = rootView.findViewById(id);
      if (addressSelectImg == null) {
        break missingId;
      }

      // Arguments follow the constructor order. The root must be a LinearLayout for the cast to
      // succeed.
      return new ItemAddressListBinding((LinearLayout) rootView, addrDefault, addrEdit,
          addrLocation, addrName, addressSelectImg);
    }
    // Only a break reaches this line, and the id of the failed lookup is turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
