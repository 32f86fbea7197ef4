/*
 * Binds the item_sample_center_list layout, a LinearLayout root whose eleven named child views are
 * resolved once and kept in public final fields. inflate parses the layout and passes the root to
 * bind. bind checks each ID in a fixed order, from bottomView to wuliu, and returns a binding only
 * when all are present. A missing ID ends the lookup at once and throws a NullPointerException
 * that names that ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemSampleCenterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  /**
   * Declared as TextView, so the view at the button ID may be a TextView or any subclass, such as
   * Button.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView date;

  /**
   * Typed as a plain View, so any view class at the divider ID satisfies bind. Callers get only
   * the base View API through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final ImageView itemGoodImage;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wuliu;

  /**
   * Private, so its arguments always arrive from bind, already null-checked, and are stored as
   * they are.
   */
  private ItemSampleCenterListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull TextView button, @NonNull TextView date,
      @NonNull View divider, @NonNull TextView done, @NonNull TextView hint,
      @NonNull ImageView imageFlag, @NonNull ImageView itemGoodImage, @NonNull TextView orderText,
      @NonNull TextView title, @NonNull TextView wuliu) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.button = button;
    this.date = date;
    this.divider = divider;
    this.done = done;
    this.hint = hint;
    this.imageFlag = imageFlag;
    this.itemGoodImage = itemGoodImage;
    this.orderText = orderText;
    this.title = title;
    this.wuliu = wuliu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflated root its layout params, but the inflater does not attach it.
   * When attachToParent is true, the root is added afterwards, and parent must then be non-null.
   */
  @NonNull
  public static ItemSampleCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sample_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleCenterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomView;
      RelativeLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image_flag;
      ImageView imageFlag = rootView.findViewById(id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.item_good_image;
      ImageView itemGoodImage = rootView.findViewById(id);
      if (itemGoodImage == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wuliu;
      TextView wuliu = rootView.findViewById(id);
      if (wuliu == null) {
        break missingId;
      }

      // The root cast comes only after all eleven child lookups have passed. A wrong root type
      // therefore surfaces here as ClassCastException rather than as a missing-ID error.
      return new ItemSampleCenterListBinding((LinearLayout) rootView, bottomView, button, date,
          divider, done, hint, imageFlag, itemGoodImage, orderText, title, wuliu);
    }
    // id holds the last value assigned before the break. For example, it is image_flag when
    // bottomView through hint were found but image_flag was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
