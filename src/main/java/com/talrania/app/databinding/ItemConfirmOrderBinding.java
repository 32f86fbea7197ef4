/*
 * Binds item_confirm_order, a LinearLayout row for one order entry with a goods image, name,
 * minimum and mix sections, a coupon area and an activity flag. inflate builds the tree and passes
 * it to bind. bind looks up thirteen children by ID in declaration order and builds the binding
 * only when all resolve; on the first miss it throws a NullPointerException naming that ID. The
 * root is also exposed as orderItem, so that field and getRoot return the same view.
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
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget class with the ID activity_flag satisfies the lookup.
   */
  @NonNull
  public final View activityFlag;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final LinearLayout itemGoodContainer;

  @NonNull
  public final ImageView itemGoodImage;

  /**
   * bind finds this container and itemGoodImage separately from the root and does not check that
   * one contains the other.
   */
  @NonNull
  public final FrameLayout itemGoodImageContainer;

  @NonNull
  public final TextView itemGoodMinimum;

  @NonNull
  public final LinearLayout itemGoodMixContainer;

  @NonNull
  public final ImageView itemGoodMixImage;

  @NonNull
  public final TextView itemGoodMixText;

  @NonNull
  public final TextView itemGoodName;

  @NonNull
  public final LinearLayout orderGoodContainer;

  /**
   * Same object as rootView; bind assigns it by casting the root instead of by an ID lookup.
   */
  @NonNull
  public final LinearLayout orderItem;

  /**
   * Looked up through R.id.text1 in the app's own R class, not android.R.id.text1.
   */
  @NonNull
  public final TextView text1;

  private ItemConfirmOrderBinding(@NonNull LinearLayout rootView, @NonNull View activityFlag,
      @NonNull RelativeLayout couponLayout, @NonNull TextView couponTitle,
      @NonNull LinearLayout itemGoodContainer, @NonNull ImageView itemGoodImage,
      @NonNull FrameLayout itemGoodImageContainer, @NonNull TextView itemGoodMinimum,
      @NonNull LinearLayout itemGoodMixContainer, @NonNull ImageView itemGoodMixImage,
      @NonNull TextView itemGoodMixText, @NonNull TextView itemGoodName,
      @NonNull LinearLayout orderGoodContainer, @NonNull LinearLayout orderItem,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.activityFlag = activityFlag;
    this.couponLayout = couponLayout;
    this.couponTitle = couponTitle;
    this.itemGoodContainer = itemGoodContainer;
    this.itemGoodImage = itemGoodImage;
    this.itemGoodImageContainer = itemGoodImageContainer;
    this.itemGoodMinimum = itemGoodMinimum;
    this.itemGoodMixContainer = itemGoodMixContainer;
    this.itemGoodMixImage = itemGoodMixImage;
    this.itemGoodMixText = itemGoodMixText;
    this.itemGoodName = itemGoodName;
    this.orderGoodContainer = orderGoodContainer;
    this.orderItem = orderItem;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, the root's layout_ attributes get no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The addView below runs only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it pointing at the failing view. With
      // the first six views present and item_good_minimum missing, the message reports
      // item_good_minimum, and the later IDs are never checked.
      id = R.id.activity_flag;
      View activityFlag = rootView.findViewById(id);
      if (activityFlag == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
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
      LinearLayout itemGoodMixContainer = rootView.findViewById(id);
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

      id = R.id.order_good_container;
      LinearLayout orderGoodContainer = rootView.findViewById(id);
      if (orderGoodContainer == null) {
        break missingId;
      }

      // This root cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after twelve successful lookups and before text1 is checked.
      LinearLayout orderItem = (LinearLayout) rootView;

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // Arguments follow the constructor order; rootView and orderItem receive the same object.
      return new ItemConfirmOrderBinding((LinearLayout) rootView, activityFlag, couponLayout,
          couponTitle, itemGoodContainer, itemGoodImage, itemGoodImageContainer, itemGoodMinimum,
          itemGoodMixContainer, itemGoodMixImage, itemGoodMixText, itemGoodName, orderGoodContainer,
          orderItem, text1);
    }
    // Reached only after a break; getResourceName expands id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
