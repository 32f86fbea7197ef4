/*
 * Wraps the fragment_square_child layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. inflate builds the tree and passes it to bind, which checks only for null
 * before casting.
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

public final class FragmentSquareChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSquareChildBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; addView attaches it when
    // requested.
    View root = inflater.inflate(R.layout.fragment_square_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareChildBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and there are no lookups to dereference rootView. Without this
    // check, bind would return a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout raises ClassCastException.
    return new FragmentSquareChildBinding((LinearLayout) rootView);
  }
}
