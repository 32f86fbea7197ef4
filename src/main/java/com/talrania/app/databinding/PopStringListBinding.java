/*
 * Binds a popup holding a single RecyclerView in a ConstraintLayout root. inflate creates the view
 * tree from the layout resource, and bind finds the list by ID, throwing a NullPointerException
 * with the resource name if it is absent. The list is exposed as it is; this binding sets no
 * adapter or layout manager on it.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class PopStringListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView stringRecycler;

  private PopStringListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView stringRecycler) {
    this.rootView = rootView;
    this.stringRecycler = stringRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the value handed to bind is the inflated root, not parent.
    View root = inflater.inflate(R.layout.pop_string_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStringListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.string_recycler;
      RecyclerView stringRecycler = rootView.findViewById(id);
      if (stringRecycler == null) {
        break missingId;
      }

      return new PopStringListBinding((ConstraintLayout) rootView, stringRecycler);
    }
    // id can only be the list's ID here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
