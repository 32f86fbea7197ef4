/*
 * Gives typed access to the hot_bank layout: a LinearLayout root with a nested LinearLayout
 * container and a TextView. inflate builds the view tree and hands it to bind. bind resolves both
 * children or throws a NullPointerException naming the first missing id.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class HotBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout distinct from the root. bind finds it by R.id.container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView hot;

  private HotBankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView hot) {
    this.rootView = rootView;
    this.container = container;
    this.hot = hot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach=false keeps the parent for layout params only. attachToParent=true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.hot_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // container is looked up first, so it is the id reported when both children are absent.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hot;
      TextView hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HotBankBinding((LinearLayout) rootView, container, hot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
