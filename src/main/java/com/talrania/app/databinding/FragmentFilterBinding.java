/*
 * Inflates the fragment_filter layout and holds its AutoWrapLayout rows, two TextViews and a
 * LinearLayout container. inflate creates the root unattached, adds it to parent when asked, and
 * passes it to bind. bind searches the tree for each of nine ids in turn and builds the binding
 * only if all are found. A missing view stops the search at once, and the exception names the
 * earliest missing id in this order.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.AutoWrapLayout;

public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoWrapLayout areaAutowrap;

  @NonNull
  public final AutoWrapLayout brandAutowrap1;

  @NonNull
  public final AutoWrapLayout brandAutowrap2;

  @NonNull
  public final TextView brandMore;

  @NonNull
  public final AutoWrapLayout categoryAutowrap1;

  @NonNull
  public final AutoWrapLayout categoryAutowrap2;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView plMore;

  @NonNull
  public final AutoWrapLayout supplierAutowrap;

  private FragmentFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AutoWrapLayout areaAutowrap, @NonNull AutoWrapLayout brandAutowrap1,
      @NonNull AutoWrapLayout brandAutowrap2, @NonNull TextView brandMore,
      @NonNull AutoWrapLayout categoryAutowrap1, @NonNull AutoWrapLayout categoryAutowrap2,
      @NonNull LinearLayout contentLayout, @NonNull TextView plMore,
      @NonNull AutoWrapLayout supplierAutowrap) {
    this.rootView = rootView;
    this.areaAutowrap = areaAutowrap;
    this.brandAutowrap1 = brandAutowrap1;
    this.brandAutowrap2 = brandAutowrap2;
    this.brandMore = brandMore;
    this.categoryAutowrap1 = categoryAutowrap1;
    this.categoryAutowrap2 = categoryAutowrap2;
    this.contentLayout = contentLayout;
    this.plMore = plMore;
    this.supplierAutowrap = supplierAutowrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and adds the root itself, so passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run top to bottom; if brand_more and pl_more are both absent, id holds brand_more
    // when the break happens, and only that name reaches the message.
    missingId: {
      id = R.id.area_autowrap;
      AutoWrapLayout areaAutowrap = rootView.findViewById(id);
      if (areaAutowrap == null) {
        break missingId;
      }

      id = R.id.brand_autowrap1;
      AutoWrapLayout brandAutowrap1 = rootView.findViewById(id);
      if (brandAutowrap1 == null) {
        break missingId;
      }

      id = R.id.brand_autowrap2;
      AutoWrapLayout brandAutowrap2 = rootView.findViewById(id);
      if (brandAutowrap2 == null) {
        break missingId;
      }

      id = R.id.brand_more;
      TextView brandMore = rootView.findViewById(id);
      if (brandMore == null) {
        break missingId;
      }

      id = R.id.category_autowrap1;
      AutoWrapLayout categoryAutowrap1 = rootView.findViewById(id);
      if (categoryAutowrap1 == null) {
        break missingId;
      }

      id = R.id.category_autowrap2;
      AutoWrapLayout categoryAutowrap2 = rootView.findViewById(id);
      if (categoryAutowrap2 == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pl_more;
      TextView plMore = rootView.findViewById(id);
      if (plMore == null) {
        break missingId;
      }

      id = R.id.supplier_autowrap;
      AutoWrapLayout supplierAutowrap = rootView.findViewById(id);
      if (supplierAutowrap == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the FrameLayout cast throws ClassCastException
      // for any other root type.
      return new FragmentFilterBinding((FrameLayout) rootView, areaAutowrap, brandAutowrap1,
          brandAutowrap2, brandMore, categoryAutowrap1, categoryAutowrap2, contentLayout, plMore,
          supplierAutowrap);
    }
    // Turns the numeric id into its qualified resource name; an id unknown to the resources makes
    // this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
