/*
 * Holds typed references to the views of the apply-result layout and builds them either by
 * inflating that layout or from an existing root view. Both inflate overloads end in bind, which
 * looks up each required id in turn and fails on the first one that is absent; the root itself
 * must be a ConstraintLayout.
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

public final class ActivitySampleApplyResultBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns; the public fields are views found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerView;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sampleApplyBt;

  @NonNull
  public final TextView sampleCenterBt;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView time;

  private ActivitySampleApplyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerView, @NonNull ImageView imageview1, @NonNull TextView name,
      @NonNull TextView sampleApplyBt, @NonNull TextView sampleCenterBt,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.imageview1 = imageview1;
    this.name = name;
    this.sampleApplyBt = sampleApplyBt;
    this.sampleCenterBt = sampleCenterBt;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached.
   */
  @NonNull
  public static ActivitySampleApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand, so passing true for
   * attachToParent with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static ActivitySampleApplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample_apply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleApplyResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_view;
      ConstraintLayout centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = rootView.findViewById(id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sample_apply_bt;
      TextView sampleApplyBt = rootView.findViewById(id);
      if (sampleApplyBt == null) {
        break missingId;
      }

      id = R.id.sample_center_bt;
      TextView sampleCenterBt = rootView.findViewById(id);
      if (sampleCenterBt == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySampleApplyResultBinding((ConstraintLayout) rootView, centerView,
          imageview1, name, sampleApplyBt, sampleCenterBt, textView1, textView3, textView4, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
