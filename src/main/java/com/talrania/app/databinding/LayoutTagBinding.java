/*
 * Binds a small layout whose RelativeLayout root holds one TextView. inflate creates the tree,
 * optionally adds it to a parent, and passes the root to bind. bind either returns a binding with
 * the TextView found or throws.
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

public final class LayoutTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tagChannel;

  private LayoutTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tagChannel) {
    this.rootView = rootView;
    this.tagChannel = tagChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes from the resource are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated root, not the parent, comes back and can be bound. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up so the error can name it after a break.
    int id;
    missingId: {
      id = R.id.tag_channel;
      TextView tagChannel = rootView.findViewById(id);
      if (tagChannel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Another root type throws ClassCastException even
      // though tag_channel was found.
      return new LayoutTagBinding((RelativeLayout) rootView, tagChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
