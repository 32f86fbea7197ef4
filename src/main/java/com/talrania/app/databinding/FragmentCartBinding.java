/*
 * Binds the fragment_cart layout to typed fields for a MyTabLayout, a Toolbar, a FrameLayout, a
 * NoScrollViewPager and a plain View found by position_view. inflate builds the tree and hands its
 * root to bind, which finds the five children by id in order. bind then wraps them with the
 * LinearLayout root, throwing for the first one missing.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.NoScrollViewPager;
import com.melrovan.commonlib.widget.MyTabLayout;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTabLayout cartTab;

  @NonNull
  public final Toolbar cartToolbar;

  @NonNull
  public final FrameLayout cartToolbarLayout;

  @NonNull
  public final NoScrollViewPager cartViewpager;

  /**
   * Typed only as View, so any widget carrying this id in the layout satisfies the lookup, and
   * callers get no narrower type.
   */
  @NonNull
  public final View positionView;

  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull MyTabLayout cartTab,
      @NonNull Toolbar cartToolbar, @NonNull FrameLayout cartToolbarLayout,
      @NonNull NoScrollViewPager cartViewpager, @NonNull View positionView) {
    this.rootView = rootView;
    this.cartTab = cartTab;
    this.cartToolbar = cartToolbar;
    this.cartToolbarLayout = cartToolbarLayout;
    this.cartViewpager = cartViewpager;
    this.positionView = positionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent, so bind searches the right tree; a
    // given parent still shapes the root's layout params, and must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the child that failed; if
    // cart_toolbar and cart_viewpager are both absent, only cart_toolbar is reported, as it comes
    // first.
    missingId: {
      id = R.id.cart_tab;
      MyTabLayout cartTab = rootView.findViewById(id);
      if (cartTab == null) {
        break missingId;
      }

      id = R.id.cart_toolbar;
      Toolbar cartToolbar = rootView.findViewById(id);
      if (cartToolbar == null) {
        break missingId;
      }

      id = R.id.cart_toolbar_layout;
      FrameLayout cartToolbarLayout = rootView.findViewById(id);
      if (cartToolbarLayout == null) {
        break missingId;
      }

      id = R.id.cart_viewpager;
      NoScrollViewPager cartViewpager = rootView.findViewById(id);
      if (cartViewpager == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = rootView.findViewById(id);
      if (positionView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown after
      // all five lookups pass.
      return new FragmentCartBinding((LinearLayout) rootView, cartTab, cartToolbar,
          cartToolbarLayout, cartViewpager, positionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
