/*
 * Wraps the item_campus layout: a ConstraintLayout root holding a rounded background image, a
 * RecyclerView, a TextView and a plain View. inflate builds the tree and passes it to bind, which
 * looks up campus_bg, class_list, college_name and view in that order and throws naming the first
 * one absent. The root is reachable through getRoot and also as the public activityCouponLayout,
 * the same object.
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
import com.talrania.app.widget.CustomRoundAngleImageView;

public final class ItemCampusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root itself in bind, so it is the same instance getRoot returns, not a child.
   */
  @NonNull
  public final ConstraintLayout activityCouponLayout;

  @NonNull
  public final CustomRoundAngleImageView campusBg;

  /**
   * The binding only finds this list; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final TextView collegeName;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup; bind only checks
   * that it exists.
   */
  @NonNull
  public final View view;

  private ItemCampusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityCouponLayout, @NonNull CustomRoundAngleImageView campusBg,
      @NonNull RecyclerView classList, @NonNull TextView collegeName, @NonNull View view) {
    this.rootView = rootView;
    this.activityCouponLayout = activityCouponLayout;
    this.campusBg = campusBg;
    this.classList = classList;
    this.collegeName = collegeName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the item root is returned, then added by hand; attachToParent true with a
   * null parent throws at addView.
   */
  @NonNull
  public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before id is first assigned and has no break, which keeps id definitely
      // assigned on every path that reaches the error code.
      ConstraintLayout activityCouponLayout = (ConstraintLayout) rootView;

      id = R.id.campus_bg;
      CustomRoundAngleImageView campusBg = rootView.findViewById(R.id.campus_bg);
      if (campusBg == null) {
        break missingId;
      }

      id = R.id.class_list;
      RecyclerView classList = rootView.findViewById(R.id.class_list);
      if (classList == null) {
        break missingId;
      }

      id = R.id.college_name;
      TextView collegeName = rootView.findViewById(R.id.college_name);
      if (collegeName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      return new ItemCampusBinding((ConstraintLayout) rootView, activityCouponLayout, campusBg,
          classList, collegeName, view);
    }
    // Reports the last ID stored in id, that of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
