/*
 * View binding for the item_essence layout: a ConstraintLayout root with a divider, four text
 * views, a tag image and a CustomRoundAngleImageView. inflate builds the tree detached, optionally
 * attaches it to parent and calls bind. bind resolves the children in a fixed order by id, takes
 * essenceLayout from the root without a lookup, and throws a NullPointerException naming the first
 * missing id.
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

public final class ItemEssenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view type under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView essenceContext;

  @NonNull
  public final CustomRoundAngleImageView essenceIv;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout essenceLayout;

  @NonNull
  public final TextView essenceRead;

  @NonNull
  public final ImageView essenceTag;

  @NonNull
  public final TextView essenceTime;

  @NonNull
  public final TextView essenceTitle;

  private ItemEssenceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView essenceContext, @NonNull CustomRoundAngleImageView essenceIv,
      @NonNull ConstraintLayout essenceLayout, @NonNull TextView essenceRead,
      @NonNull ImageView essenceTag, @NonNull TextView essenceTime, @NonNull TextView essenceTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.essenceContext = essenceContext;
    this.essenceIv = essenceIv;
    this.essenceLayout = essenceLayout;
    this.essenceRead = essenceRead;
    this.essenceTag = essenceTag;
    this.essenceTime = essenceTime;
    this.essenceTitle = essenceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_essence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view just found to be null.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.essence_context;
      TextView essenceContext = rootView.findViewById(id);
      if (essenceContext == null) {
        break missingId;
      }

      id = R.id.essence_iv;
      // The CustomRoundAngleImageView type comes from the declared variable, so a view of another
      // class under essence_iv throws ClassCastException rather than breaking out.
      CustomRoundAngleImageView essenceIv = rootView.findViewById(id);
      if (essenceIv == null) {
        break missingId;
      }

      // The layout's own id refers to the root view itself
      ConstraintLayout essenceLayout = (ConstraintLayout) rootView;

      // For example, if essence_read is missing, id becomes R.id.essence_read and the break fires
      // before essence_tag, essence_time and essence_title are looked up.
      id = R.id.essence_read;
      TextView essenceRead = rootView.findViewById(id);
      if (essenceRead == null) {
        break missingId;
      }

      id = R.id.essence_tag;
      ImageView essenceTag = rootView.findViewById(id);
      if (essenceTag == null) {
        break missingId;
      }

      id = R.id.essence_time;
      TextView essenceTime = rootView.findViewById(id);
      if (essenceTime == null) {
        break missingId;
      }

      id = R.id.essence_title;
      TextView essenceTitle = rootView.findViewById(id);
      if (essenceTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as essenceLayout, so getRoot() and essenceLayout
      // are one object.
      return new ItemEssenceBinding((ConstraintLayout) rootView, divider, essenceContext, essenceIv,
          essenceLayout, essenceRead, essenceTag, essenceTime, essenceTitle);
    }
    // id can only be one of the seven looked-up ids; essenceLayout never causes a break because it
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
