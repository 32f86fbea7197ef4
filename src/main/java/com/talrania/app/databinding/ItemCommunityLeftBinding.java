/*
 * Binds item_community_left, a ConstraintLayout row with a name text and a select_flag view. bind
 * looks up both children by ID and throws, naming the first one missing. The root is stored twice,
 * as the private rootView and as the public rootview field.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCommunityLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * Same object as the private rootView, obtained by casting the root rather than by an ID lookup.
   * It differs from rootView only in letter case and visibility.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final View selectFlag;

  private ItemCommunityLeftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv,
      @NonNull ConstraintLayout rootview, @NonNull View selectFlag) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.rootview = rootview;
    this.selectFlag = selectFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is done by hand below and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // This cast, done without a lookup, sits between the two findViewById calls. A root that is
      // not a ConstraintLayout therefore throws ClassCastException after name_tv is found but
      // before select_flag is checked.
      ConstraintLayout rootview = (ConstraintLayout) rootView;

      id = R.id.select_flag;
      View selectFlag = rootView.findViewById(id);
      if (selectFlag == null) {
        break missingId;
      }

      return new ItemCommunityLeftBinding((ConstraintLayout) rootView, nameTv, rootview, selectFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
