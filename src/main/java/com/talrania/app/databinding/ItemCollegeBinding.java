/*
 * Wraps an inflated item_college layout and exposes its root plus four required child views as
 * typed fields, so callers do not repeat lookups. Both inflate overloads funnel into bind. bind
 * looks up each child by ID and returns the binding only when every one is found; otherwise it
 * throws, naming the first missing ID. The root view doubles as activityCouponLayout, so that
 * field and getRoot hold the same object.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityCouponLayout;

  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final TextView collegeMoreBtn;

  @NonNull
  public final TextView collegeName;

  @NonNull
  public final View divider;

  private ItemCollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityCouponLayout, @NonNull RecyclerView classList,
      @NonNull TextView collegeMoreBtn, @NonNull TextView collegeName, @NonNull View divider) {
    this.rootView = rootView;
    this.activityCouponLayout = activityCouponLayout;
    this.classList = classList;
    this.collegeMoreBtn = collegeMoreBtn;
    this.collegeName = collegeName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params. Attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This field gets no lookup: the root is cast directly, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout activityCouponLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // For example, if only college_name is missing, the message ends with the resource name of
      // college_name.
      id = R.id.class_list;
      RecyclerView classList = rootView.findViewById(id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.college_more_btn;
      TextView collegeMoreBtn = rootView.findViewById(id);
      if (collegeMoreBtn == null) {
        break missingId;
      }

      id = R.id.college_name;
      TextView collegeName = rootView.findViewById(id);
      if (collegeName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ItemCollegeBinding((ConstraintLayout) rootView, activityCouponLayout, classList,
          collegeMoreBtn, collegeName, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
