/*
 * Holds typed references to the views of the home_brand_item layout: a ConstraintLayout root with
 * two text views and one image view. Both inflate overloads create the layout and pass it to bind.
 * bind finds each child by id and either builds the holder or throws with the name of the id it
 * could not find. The private rootView_ and the public rootView end up holding the same root
 * object.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class HomeBrandItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object to the public rootView field, so
   * the two fields are always identical.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView brandAuthorize;

  @NonNull
  public final ImageView brandImg;

  @NonNull
  public final TextView brandIntroduction;

  @NonNull
  public final ConstraintLayout rootView;

  private HomeBrandItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView brandAuthorize, @NonNull ImageView brandImg,
      @NonNull TextView brandIntroduction, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.brandAuthorize = brandAuthorize;
    this.brandImg = brandImg;
    this.brandIntroduction = brandIntroduction;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach=false lets the parent supply layout params while this method
    // decides whether to attach. A true attachToParent needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.home_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrandItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run top to bottom, so the first null stops the rest. A root that is not a
    // ConstraintLayout gets past every lookup and then fails the cast with ClassCastException.
    missingId: {
      id = R.id.brand_authorize;
      TextView brandAuthorize = rootView.findViewById(id);
      if (brandAuthorize == null) {
        break missingId;
      }

      id = R.id.brand_img;
      ImageView brandImg = rootView.findViewById(id);
      if (brandImg == null) {
        break missingId;
      }

      id = R.id.brand_introduction;
      TextView brandIntroduction = rootView.findViewById(id);
      if (brandIntroduction == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new HomeBrandItemBinding((ConstraintLayout) rootView, brandAuthorize, brandImg,
          brandIntroduction, rootView_);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
