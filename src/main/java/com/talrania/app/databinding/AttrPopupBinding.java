/*
 * Binds the attr_popup layout: a LinearLayout root holding a close TextView and a LinearLayout
 * container. bind finds both by id, and the inflate overloads call it after inflating.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class AttrPopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView popupAttrClose;

  public final LinearLayout popupAttrContainer;

  private AttrPopupBinding(LinearLayout rootView, TextView popupAttrClose,
      LinearLayout popupAttrContainer) {
    this.rootView = rootView;
    this.popupAttrClose = popupAttrClose;
    this.popupAttrContainer = popupAttrContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AttrPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AttrPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the layout root, then added by hand when asked;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.attr_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AttrPopupBinding bind(View rootView) {
    // Each id is remembered before its lookup so a missing view can be named in the error.
    int id;
    // popup_attr_close is checked first, so if both views are absent the error names it and
    // popup_attr_container is never searched.
    missingId: {
      id = R.id.popup_attr_close;
      TextView popupAttrClose = rootView.findViewById(R.id.popup_attr_close);
      if (popupAttrClose == null) {
        break missingId;
      }

      id = R.id.popup_attr_container;
      LinearLayout popupAttrContainer = rootView.findViewById(R.id.popup_attr_container);
      if (popupAttrContainer == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new AttrPopupBinding((LinearLayout) rootView, popupAttrClose, popupAttrContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
