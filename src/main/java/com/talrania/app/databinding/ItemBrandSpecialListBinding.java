/*
 * Wraps the item_brand_special_list layout, a ConstraintLayout root holding a rounded background
 * image, two ImageViews and a TextView. inflate builds the tree and hands it to bind, which looks
 * up item_bg, iv_logo, iv_simple and tv_item in that order and throws naming the first one
 * missing. The root is stored twice, privately for getRoot and publicly as rootView.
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
import com.talrania.app.widget.CustomRoundAngleImageView;

public final class ItemBrandSpecialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CustomRoundAngleImageView itemBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSimple;

  /**
   * Holds the same object as root. bind fills it by casting the root rather than by a lookup, so
   * it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem;

  /**
   * root and rootView get the same instance; changing one changes what the other refers to.
   */
  private ItemBrandSpecialListBinding(@NonNull ConstraintLayout root,
      @NonNull CustomRoundAngleImageView itemBg, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSimple, @NonNull ConstraintLayout rootView, @NonNull TextView tvItem) {
    this.root = root;
    this.itemBg = itemBg;
    this.ivLogo = ivLogo;
    this.ivSimple = ivSimple;
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root is returned; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_brand_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSpecialListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_bg;
      CustomRoundAngleImageView itemBg = rootView.findViewById(R.id.item_bg);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_simple;
      ImageView ivSimple = rootView.findViewById(R.id.iv_simple);
      if (ivSimple == null) {
        break missingId;
      }

      // id is not updated here because a cast cannot come back null; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(R.id.tv_item);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemBrandSpecialListBinding((ConstraintLayout) rootView, itemBg, ivLogo, ivSimple,
          rootView_, tvItem);
    }
    // Names the last ID recorded in id, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
