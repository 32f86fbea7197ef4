/*
 * Binds the good-arrival reminder layout, which holds a ViewPager and a tab indicator, to typed
 * fields. inflate builds the view tree, and bind resolves both children by ID, failing on the
 * first one it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.melrovan.commonlib.widget.MyTabLayout;

public final class ActivityGoodArrivalRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager goodArrivalPager;

  @NonNull
  public final MyTabLayout indicator;

  private ActivityGoodArrivalRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager goodArrivalPager, @NonNull MyTabLayout indicator) {
    this.rootView = rootView;
    this.goodArrivalPager = goodArrivalPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodArrivalRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodArrivalRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_good_arrival_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodArrivalRemindBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. If good_arrival_pager is absent, indicator is never looked up and
    // id still holds the pager's ID for the error message.
    missingId: {
      id = R.id.good_arrival_pager;
      ViewPager goodArrivalPager = rootView.findViewById(id);
      if (goodArrivalPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      MyTabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      return new ActivityGoodArrivalRemindBinding((LinearLayout) rootView, goodArrivalPager,
          indicator);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
