/*
 * Wraps the hot_brand layout, whose root is itself a RecyclerView. There is no child lookup, so
 * brandRecycler and the value returned by getRoot are the same object. inflate creates the layout
 * and passes it to bind, which only casts it.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class HotBrandBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView brandRecycler;

  private HotBrandBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView brandRecycler) {
    this.rootView = rootView;
    this.brandRecycler = brandRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives the RecyclerView its layout params without attaching it. The explicit
    // addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.hot_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotBrandBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, with no findViewById. A root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView brandRecycler = (RecyclerView) rootView;

    return new HotBrandBinding((RecyclerView) rootView, brandRecycler);
  }
}
