/*
 * Wraps one inflated item_order_good layout, whose root must be a LinearLayout, and exposes
 * fifteen descendants as typed final fields. They range from TextViews and ImageViews to nested
 * FrameLayout, RelativeLayout and ConstraintLayout containers. inflate produces the view tree, and
 * bind resolves every ID in a fixed order. It returns an instance only when all fifteen are
 * present; otherwise it throws with the name of the first ID it failed to find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemOrderGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGoodCheckbox;

  /**
   * Found through the item_good_container ID, so it is a separate LinearLayout inside the tree
   * unless the root itself carries that ID.
   */
  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final ImageView itemGoodImage;

  @NonNull
  public final FrameLayout itemGoodImageContainer;

  @NonNull
  public final TextView itemGoodMinimum;

  @NonNull
  public final RelativeLayout itemGoodMixContainer;

  @NonNull
  public final ImageView itemGoodMixImage;

  @NonNull
  public final TextView itemGoodMixText;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final ConstraintLayout itemGoodNameContainer;

  @NonNull
  public final ImageView itemGoodTag;

  @NonNull
  public final LinearLayout itemMixContainer;

  @NonNull
  public final TextView itemTotalCount;

  @NonNull
  public final TextView itemTotalMoney;

  /**
   * Typed as plain View, so any widget with the manjian_flag ID satisfies bind. Callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View manjianFlag;

  /**
   * Private; bind is the only caller, so an instance exists only after all fifteen views were
   * found.
   */
  private ItemOrderGoodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGoodCheckbox, @NonNull LinearLayout itemGoodContainer,
      @NonNull ImageView itemGoodImage, @NonNull FrameLayout itemGoodImageContainer,
      @NonNull TextView itemGoodMinimum, @NonNull RelativeLayout itemGoodMixContainer,
      @NonNull ImageView itemGoodMixImage, @NonNull TextView itemGoodMixText,
      @NonNull TextView itemGoodName, @NonNull ConstraintLayout itemGoodNameContainer,
      @NonNull ImageView itemGoodTag, @NonNull LinearLayout itemMixContainer,
      @NonNull TextView itemTotalCount, @NonNull TextView itemTotalMoney,
      @NonNull View manjianFlag) {
    this.rootView = rootView;
    this.itemGoodCheckbox = itemGoodCheckbox;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodImage = itemGoodImage;
    this.itemGoodImageContainer = itemGoodImageContainer;
    this.itemGoodMinimum = itemGoodMinimum;
    this.itemGoodMixContainer = itemGoodMixContainer;
    this.itemGoodMixImage = itemGoodMixImage;
    this.itemGoodMixText = itemGoodMixText;
    this.itemGoodName = itemGoodName;
    this.itemGoodNameContainer = itemGoodNameContainer;
    this.itemGoodTag = itemGoodTag;
    this.itemMixContainer = itemMixContainer;
    this.itemTotalCount = itemTotalCount;
    this.itemTotalMoney = itemTotalMoney;
    this.manjianFlag = manjianFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_order_good, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_good_checkbox;
      // If the view found has a different class, this assignment throws ClassCastException rather
      // than the missing-view exception.
      ImageView itemGoodCheckbox = rootView.findViewById(id);
      if (itemGoodCheckbox == null) {
        break missingId;
      }

      id = R.id.item_good_container;
      LinearLayout itemGoodContainer = rootView.findViewById(id);
      if (itemGoodContainer == null) {
        break missingId;
      }

      id = R.id.item_good_image;
      ImageView itemGoodImage = rootView.findViewById(id);
      if (itemGoodImage == null) {
        break missingId;
      }

      id = R.id.item_good_image_container;
      FrameLayout itemGoodImageContainer = rootView.findViewById(id);
      if (itemGoodImageContainer == null) {
        break missingId;
      }

      id = R.id.item_good_minimum;
      TextView itemGoodMinimum = rootView.findViewById(id);
      if (itemGoodMinimum == null) {
        break missingId;
      }

      id = R.id.item_good_mix_container;
      RelativeLayout itemGoodMixContainer = rootView.findViewById(id);
      if (itemGoodMixContainer == null) {
        break missingId;
      }

      id = R.id.item_good_mix_image;
      ImageView itemGoodMixImage = rootView.findViewById(id);
      if (itemGoodMixImage == null) {
        break missingId;
      }

      id = R.id.item_good_mix_text;
      TextView itemGoodMixText = rootView.findViewById(id);
      if (itemGoodMixText == null) {
        break missingId;
      }

      id = R.id.item_good_name;
      TextView itemGoodName = rootView.findViewById(id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_good_name_container;
      // The cast targets the androidx ConstraintLayout, so the view with this ID must be that
      // class or a subclass.
      ConstraintLayout itemGoodNameContainer = rootView.findViewById(id);
      if (itemGoodNameContainer == null) {
        break missingId;
      }

      id = R.id.item_good_tag;
      ImageView itemGoodTag = rootView.findViewById(id);
      if (itemGoodTag == null) {
        break missingId;
      }

      id = R.id.item_mix_container;
      LinearLayout itemMixContainer = rootView.findViewById(id);
      if (itemMixContainer == null) {
        break missingId;
      }

      id = R.id.item_total_count;
      TextView itemTotalCount = rootView.findViewById(id);
      if (itemTotalCount == null) {
        break missingId;
      }

      id = R.id.item_total_money;
      TextView itemTotalMoney = rootView.findViewById(id);
      if (itemTotalMoney == null) {
        break missingId;
      }

      id = R.id.manjian_flag;
      // Checked last, so a missing manjian_flag is reported only when all fourteen earlier views
      // are present.
      View manjianFlag = rootView.findViewById(id);
      if (manjianFlag == null) {
        break missingId;
      }

      // The root cast waits until every lookup passes, so a missing ID is reported even when the
      // root is also of the wrong type.
      return new ItemOrderGoodBinding((LinearLayout) rootView, itemGoodCheckbox, itemGoodContainer,
          itemGoodImage, itemGoodImageContainer, itemGoodMinimum, itemGoodMixContainer,
          itemGoodMixImage, itemGoodMixText, itemGoodName, itemGoodNameContainer, itemGoodTag,
          itemMixContainer, itemTotalCount, itemTotalMoney, manjianFlag);
    }
    // Example: a layout that lacks item_good_tag but has the ten views checked before it gives a
    // message naming package:id/item_good_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
