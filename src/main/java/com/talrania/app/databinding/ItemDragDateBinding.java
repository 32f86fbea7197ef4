/*
 * View binding for the item_drag_date layout: a LinearLayout root with a title text and two more
 * text views. inflate creates the tree, optionally attaches it to parent and passes it to bind.
 * bind resolves the three texts in order by id and throws a NullPointerException naming the first
 * one missing.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemDragDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTitleTv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView lastTv;

  private ItemDragDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTitleTv,
      @NonNull TextView firstTv, @NonNull TextView lastTv) {
    this.rootView = rootView;
    this.dateTitleTv = dateTitleTv;
    this.firstTv = firstTv;
    this.lastTv = lastTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the LinearLayout root that bind casts;
    // parent supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drag_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if date_title_tv is missing, id stays R.id.date_title_tv even
      // when the other two are also absent.
      id = R.id.date_title_tv;
      TextView dateTitleTv = rootView.findViewById(id);
      if (dateTitleTv == null) {
        break missingId;
      }

      id = R.id.firstTv;
      TextView firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.lastTv;
      TextView lastTv = rootView.findViewById(id);
      if (lastTv == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new ItemDragDateBinding((LinearLayout) rootView, dateTitleTv, firstTv, lastTv);
    }
    // id names the lookup that broke out, so the message points at the exact view missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
