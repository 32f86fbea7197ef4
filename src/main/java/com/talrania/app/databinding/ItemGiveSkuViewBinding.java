/*
 * Gives typed access to the seven views of the item_give_sku_view layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * every required id in a fixed order and constructs the binding only when all of them are found;
 * otherwise it throws with the name of the first absent id. The private constructor sets each
 * final field once, so one binding always refers to one view tree.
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

public final class ItemGiveSkuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View line;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final ImageView skuImg;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ItemGiveSkuViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull TextView desc, @NonNull View line, @NonNull TextView ratio,
      @NonNull ImageView skuImg, @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.desc = desc;
    this.line = line;
    this.ratio = ratio;
    this.skuImg = skuImg;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveSkuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveSkuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach fixed at false and added by hand below. parent is still
    // passed so that its layout params apply to the root, and attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_give_sku_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveSkuViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, while id still holds
    // the id that failed; if count, desc and line resolve but ratio does not, id is R.id.ratio at
    // the throw.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ratio;
      TextView ratio = rootView.findViewById(id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.sku_img;
      ImageView skuImg = rootView.findViewById(id);
      if (skuImg == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // seven lookups succeed.
      return new ItemGiveSkuViewBinding((ConstraintLayout) rootView, count, desc, line, ratio,
          skuImg, tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
