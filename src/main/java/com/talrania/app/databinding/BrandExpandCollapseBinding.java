/*
 * Binds the brand_expand_collapse layout, exposing an ImageView, a LinearLayout and a TextView
 * under a LinearLayout root. inflate builds the tree detached and adds it to the parent when
 * asked. bind then resolves each child by id and throws with the first missing id's name.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class BrandExpandCollapseBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Field types fix the expected widget classes. If the layout used a different class for one of
   * these ids, the assignment in bind would throw ClassCastException rather than the missing-view
   * error.
   */
  public final ImageView expandCcollapseIv;

  public final LinearLayout expandCcollapseLayout;

  public final TextView expandCcollapseTv;

  private BrandExpandCollapseBinding(LinearLayout rootView, ImageView expandCcollapseIv,
      LinearLayout expandCcollapseLayout, TextView expandCcollapseTv) {
    this.rootView = rootView;
    this.expandCcollapseIv = expandCcollapseIv;
    this.expandCcollapseLayout = expandCcollapseLayout;
    this.expandCcollapseTv = expandCcollapseTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent, so no layout params come from a
   * container and addView is skipped.
   */
  public static BrandExpandCollapseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrandExpandCollapseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_expand_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrandExpandCollapseBinding bind(View rootView) {
    // Each id is remembered before its lookup so a missing view can be named in the error.
    int id;
    // Checked in declaration order: iv, then layout, then tv. A missing expand_ccollapse_layout
    // stops the search before expand_ccollapse_tv is looked up, and the error names the layout id.
    missingId: {
      id = R.id.expand_ccollapse_iv;
      ImageView expandCcollapseIv = rootView.findViewById(R.id.expand_ccollapse_iv);
      if (expandCcollapseIv == null) {
        break missingId;
      }

      id = R.id.expand_ccollapse_layout;
      LinearLayout expandCcollapseLayout = rootView.findViewById(R.id.expand_ccollapse_layout);
      if (expandCcollapseLayout == null) {
        break missingId;
      }

      id = R.id.expand_ccollapse_tv;
      TextView expandCcollapseTv = rootView.findViewById(R.id.expand_ccollapse_tv);
      if (expandCcollapseTv == null) {
        break missingId;
      }

      return new BrandExpandCollapseBinding((LinearLayout) rootView, expandCcollapseIv,
          expandCcollapseLayout, expandCcollapseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
