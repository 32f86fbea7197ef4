/*
 * Binds the filter-condition layout to typed views. inflate loads activity_condition, attaches it
 * on request, and passes the root to bind, which finds the back icon and five text views by id.
 * bind either returns a fully populated binding or throws NullPointerException naming the first id
 * not found; it never returns a partial one.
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

import com.talrania.app.R;

public final class ActivityConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConditionType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStartTime;

  private ActivityConditionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvConditionType, @NonNull TextView tvEndTime, @NonNull TextView tvQuery,
      @NonNull TextView tvReset, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvConditionType = tvConditionType;
    this.tvEndTime = tvEndTime;
    this.tvQuery = tvQuery;
    this.tvReset = tvReset;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView below, so
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConditionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one, so the reported id is the
    // first one absent. For example, with tv_query and tv_reset both missing, the message names
    // tv_query.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_condition_type;
      TextView tvConditionType = rootView.findViewById(R.id.tv_condition_type);
      if (tvConditionType == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = rootView.findViewById(R.id.tv_query);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityConditionBinding((LinearLayout) rootView, ivBack, tvConditionType,
          tvEndTime, tvQuery, tvReset, tvStartTime);
    }
    // getResourceName gives the id's full resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
