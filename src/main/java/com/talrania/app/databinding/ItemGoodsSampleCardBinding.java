/*
 * Gives typed access to the item_goods_sample_card layout, whose root is a ConstraintLayout
 * holding a CustomRoundAngleImageView, a RelativeLayout and several TextViews. bind looks up
 * eleven ids in field order and puts the root itself into the public rootView field, so that field
 * matches getRoot(). Any absent id makes bind throw a NullPointerException naming it.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.CustomRoundAngleImageView;

public final class ItemGoodsSampleCardBinding implements ViewBinding {
  /**
   * Returned by getRoot and set to the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final CustomRoundAngleImageView image;

  @NonNull
  public final TextView minText;

  @NonNull
  public final RelativeLayout notApply;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView storage;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView title;

  private ItemGoodsSampleCardBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView apply,
      @NonNull TextView day, @NonNull TextView dayText, @NonNull TextView hour,
      @NonNull TextView hourText, @NonNull CustomRoundAngleImageView image,
      @NonNull TextView minText, @NonNull RelativeLayout notApply,
      @NonNull ConstraintLayout rootView, @NonNull TextView storage, @NonNull TextView textView2,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.apply = apply;
    this.day = day;
    this.dayText = dayText;
    this.hour = hour;
    this.hourText = hourText;
    this.image = image;
    this.minText = minText;
    this.notApply = notApply;
    this.rootView = rootView;
    this.storage = storage;
    this.textView2 = textView2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemGoodsSampleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the caller must attach the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSampleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so root stays the inflated layout; the flag only triggers addView
    // below, which fails with a null parent.
    View root = inflater.inflate(R.layout.item_goods_sample_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSampleCardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that was not
    // found; with apply and day present but day_text absent, the message names day_text.
    missingId: {
      id = R.id.apply;
      TextView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = rootView.findViewById(id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.image;
      // The generic findViewById casts on assignment, so a view with this id that is not a
      // CustomRoundAngleImageView throws ClassCastException instead of reaching the missing-id
      // path.
      CustomRoundAngleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.min_text;
      TextView minText = rootView.findViewById(id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.not_apply;
      RelativeLayout notApply = rootView.findViewById(id);
      if (notApply == null) {
        break missingId;
      }

      // The cast comes after eight lookups. A non-ConstraintLayout root throws ClassCastException
      // here only if apply through not_apply were all found, and before storage, textView2 and
      // title are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.storage;
      TextView storage = rootView.findViewById(id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootLayout goes in as both rootView_ and rootView.
      return new ItemGoodsSampleCardBinding(rootLayout, apply, day, dayText, hour,
          hourText, image, minText, notApply, rootLayout, storage, textView2, title);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the failed id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
