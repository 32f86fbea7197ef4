/*
 * Binds the R.layout.item_brand_ppt row: a LinearLayout root with an index text, left and right
 * images and a ViewPager. Either inflate overload inflates the row and passes its root to bind.
 * bind checks the four children in the order ppt_index, ppt_left, ppt_pager, ppt_right and builds
 * the binding only when all four exist. It throws a NullPointerException naming the first one it
 * could not find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;

public final class ItemBrandPptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pptIndex;

  @NonNull
  public final ImageView pptLeft;

  /**
   * Typed as androidx ViewPager; a view with id ppt_pager of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ViewPager pptPager;

  @NonNull
  public final ImageView pptRight;

  private ItemBrandPptBinding(@NonNull LinearLayout rootView, @NonNull TextView pptIndex,
      @NonNull ImageView pptLeft, @NonNull ViewPager pptPager, @NonNull ImageView pptRight) {
    this.rootView = rootView;
    this.pptIndex = pptIndex;
    this.pptLeft = pptLeft;
    this.pptPager = pptPager;
    this.pptRight = pptRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandPptBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the row unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; with attachToRoot false, the inflater returns the row
    // root needed by bind.
    View root = inflater.inflate(R.layout.item_brand_ppt, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandPptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If ppt_left and ppt_right are both missing, the message names ppt_left, since it is checked
    // first.
    missingId: {
      id = R.id.ppt_index;
      TextView pptIndex = rootView.findViewById(id);
      if (pptIndex == null) {
        break missingId;
      }

      id = R.id.ppt_left;
      ImageView pptLeft = rootView.findViewById(id);
      if (pptLeft == null) {
        break missingId;
      }

      id = R.id.ppt_pager;
      ViewPager pptPager = rootView.findViewById(id);
      if (pptPager == null) {
        break missingId;
      }

      id = R.id.ppt_right;
      ImageView pptRight = rootView.findViewById(id);
      if (pptRight == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root other than a LinearLayout throws
      // ClassCastException.
      return new ItemBrandPptBinding((LinearLayout) rootView, pptIndex, pptLeft, pptPager,
          pptRight);
    }
    // Turns the int id into its package:type/entry resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
