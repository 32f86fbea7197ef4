/*
 * Binds the R.layout.item_brand_channel row, which has a RelativeLayout root and one required
 * TextView with id tv_demo_span. Both inflate overloads end in bind, which throws
 * NullPointerException with the resource name when that view is absent.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemBrandChannelBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDemoSpan;

  private ItemBrandChannelBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDemoSpan) {
    this.rootView = rootView;
    this.tvDemoSpan = tvDemoSpan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params for that parent and returns
    // the row root that bind expects.
    View root = inflater.inflate(R.layout.item_brand_channel, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // tv_demo_span is the only lookup, so it is the only id this block can report.
    missingId: {
      id = R.id.tv_demo_span;
      TextView tvDemoSpan = rootView.findViewById(id);
      if (tvDemoSpan == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemBrandChannelBinding((RelativeLayout) rootView, tvDemoSpan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
