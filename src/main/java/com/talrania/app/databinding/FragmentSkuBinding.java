/*
 * Gives typed access to the fragment_sku layout: a RelativeLayout root and five children, namely
 * two LinearLayouts, a RelativeLayout, an ImageView and a TextView. inflate builds the tree and
 * passes it to bind. bind checks the children in field order and throws on the first absent one;
 * otherwise it passes all five to the private constructor, which stores them in final fields.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class FragmentSkuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView skuCartClose;

  @NonNull
  public final TextView skuCartTv;

  @NonNull
  public final LinearLayout skuLayout;

  private FragmentSkuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull LinearLayout emptyView,
      @NonNull ImageView skuCartClose, @NonNull TextView skuCartTv,
      @NonNull LinearLayout skuLayout) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.emptyView = emptyView;
    this.skuCartClose = skuCartClose;
    this.skuCartTv = skuCartTv;
    this.skuLayout = skuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for the root's layout parameters. addView attaches the root
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_layout, empty_view, sku_cart_close, sku_cart_tv, then sku_layout. If only
    // sku_layout is missing, the first four are found, then discarded when the exception is
    // thrown.
    missingId: {
      RelativeLayout closeLayout = rootView.findViewById(R.id.close_layout);
      if (closeLayout == null) {
        id = R.id.close_layout;
        break missingId;
      }

      LinearLayout emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        id = R.id.empty_view;
        break missingId;
      }

      // findViewById's generic result is cast on assignment, so a view with this ID that is not an
      // ImageView throws ClassCastException rather than reaching the null check.
      ImageView skuCartClose = rootView.findViewById(R.id.sku_cart_close);
      if (skuCartClose == null) {
        id = R.id.sku_cart_close;
        break missingId;
      }

      TextView skuCartTv = rootView.findViewById(R.id.sku_cart_tv);
      if (skuCartTv == null) {
        id = R.id.sku_cart_tv;
        break missingId;
      }

      LinearLayout skuLayout = rootView.findViewById(R.id.sku_layout);
      if (skuLayout == null) {
        id = R.id.sku_layout;
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other type raises ClassCastException.
      return new FragmentSkuBinding((RelativeLayout) rootView, closeLayout, emptyView, skuCartClose,
          skuCartTv, skuLayout);
    }
    // The integer ID is turned into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
