/*
 * Wraps the item_buy_gift_floor layout: a ConstraintLayout root with an ImageView iv and a
 * TextView tv. inflate builds the tree and passes it to bind, which checks iv then tv and throws
 * naming the first one absent. The root is kept both as the private root returned by getRoot and
 * as the public rootView, so callers see the same object through either.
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

public final class ItemBuyGiftFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as root; it comes from a cast in bind rather than an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemBuyGiftFloorBinding(@NonNull ConstraintLayout root, @NonNull ImageView iv,
      @NonNull ConstraintLayout rootView, @NonNull TextView tv) {
    this.root = root;
    this.iv = iv;
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBuyGiftFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyGiftFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root is returned, then added by hand when attachToParent is
    // true; a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_buy_gift_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyGiftFloorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      // Placed between the two lookups without touching id, since a cast cannot produce null; a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      // Passes the root twice, so root and rootView end up as one instance.
      return new ItemBuyGiftFloorBinding((ConstraintLayout) rootView, iv, rootView_, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
