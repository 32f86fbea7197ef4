/*
 * Inflates or wraps the item_home_sample_card layout and exposes its views as typed final fields.
 * Callers either call inflate, which inflates and then calls bind, or call bind on a view they
 * already hold. bind looks up each child by id in a fixed order and throws on the first one it
 * cannot find. The root ConstraintLayout is stored twice, in the private rootView_ that getRoot
 * returns and in the public rootView field, and both hold the same object.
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

public final class ItemHomeSampleCardBinding implements ViewBinding {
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
  public final ImageView image;

  @NonNull
  public final TextView minText;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so every instance comes from bind, which has already found all
   * eight child views; the first and ninth arguments are the same root object.
   */
  private ItemHomeSampleCardBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView apply,
      @NonNull TextView day, @NonNull TextView dayText, @NonNull TextView hour,
      @NonNull TextView hourText, @NonNull ImageView image, @NonNull TextView minText,
      @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.apply = apply;
    this.day = day;
    this.dayText = dayText;
    this.hour = hour;
    this.hourText = hourText;
    this.image = image;
    this.minText = minText;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeSampleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSampleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout params
    // without adding the view, and the add happens below only when asked for. Through the
    // one-argument overload the parent is null, so the root's XML layout params are not applied.
    View root = inflater.inflate(R.layout.item_home_sample_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSampleCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // view not found. Lookups run in field order: if both hour and title are absent, the error
    // names hour.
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
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.min_text;
      TextView minText = rootView.findViewById(id);
      if (minText == null) {
        break missingId;
      }

      // This cast runs only after seven lookups, so a root of another type throws
      // ClassCastException only once those views were all found. The result fills both root
      // fields.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeSampleCardBinding((ConstraintLayout) rootView, apply, day, dayText, hour,
          hourText, image, minText, rootView1, title);
    }
    // This is reached only through a break, and getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
