/*
 * Wraps the item_campus_detail layout, a ConstraintLayout root with one required TextView,
 * campus_name. inflate builds the tree and hands it to bind, which throws naming campus_name if it
 * is absent. The root is exposed both through getRoot and as the public campusLayout field, which
 * hold the same object.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCampusDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set in bind by casting the root, so it is the same instance as rootView and cannot be missing.
   */
  @NonNull
  public final ConstraintLayout campusLayout;

  @NonNull
  public final TextView campusName;

  private ItemCampusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout campusLayout, @NonNull TextView campusName) {
    this.rootView = rootView;
    this.campusLayout = campusLayout;
    this.campusName = campusName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the item root comes back; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_campus_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup and before id is set; it never breaks out, so id is always assigned
      // when the error path reads it, and a root of another class throws ClassCastException.
      ConstraintLayout campusLayout = (ConstraintLayout) rootView;

      id = R.id.campus_name;
      TextView campusName = rootView.findViewById(R.id.campus_name);
      if (campusName == null) {
        break missingId;
      }

      // The root goes in twice, giving rootView and campusLayout the same instance.
      return new ItemCampusDetailBinding((ConstraintLayout) rootView, campusLayout, campusName);
    }
    // Only campus_name can be reported here, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
