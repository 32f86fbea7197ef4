/*
 * Wraps the R.layout.item_array_pick row, a LinearLayout root holding the pick_flag image and the
 * pick_tv text. Both inflate overloads end in bind, which either returns a binding holding both
 * views or throws a NullPointerException naming the first missing id.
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

public final class ItemArrayPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pickFlag;

  @NonNull
  public final TextView pickTv;

  private ItemArrayPickBinding(@NonNull LinearLayout rootView, @NonNull ImageView pickFlag,
      @NonNull TextView pickTv) {
    this.rootView = rootView;
    this.pickFlag = pickFlag;
    this.pickTv = pickTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArrayPickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated row carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArrayPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; passing false keeps the returned view as
    // the row root that bind expects.
    View root = inflater.inflate(R.layout.item_array_pick, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArrayPickBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // pick_flag is checked before pick_tv, so it is the one named in the message when both are
    // absent.
    missingId: {
      id = R.id.pick_flag;
      ImageView pickFlag = rootView.findViewById(id);
      if (pickFlag == null) {
        break missingId;
      }

      id = R.id.pick_tv;
      TextView pickTv = rootView.findViewById(id);
      if (pickTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemArrayPickBinding((LinearLayout) rootView, pickFlag, pickTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
