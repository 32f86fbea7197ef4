/*
 * Binds item_image_view, a LinearLayout root that contains one ResizableImageView found by the
 * image id. Both inflate overloads funnel into bind, which either returns a binding holding the
 * root and the image or throws a NullPointerException naming the missing id. The binding keeps
 * only those two references.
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
import com.talrania.app.widget.ResizableImageView;

public final class ItemImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResizableImageView image;

  private ItemImageViewBinding(@NonNull LinearLayout rootView, @NonNull ResizableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and an explicit addView keeps attaching under the caller's
    // control.
    View root = inflater.inflate(R.layout.item_image_view, parent, false);
    // A true attachToParent requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so that the failure path can name the view it was looking
      // for.
      id = R.id.image;
      ResizableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when the image exists; a root of another type throws
      // ClassCastException here.
      return new ItemImageViewBinding((LinearLayout) rootView, image);
    }
    // This runs only after a break, and it turns the numeric id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
