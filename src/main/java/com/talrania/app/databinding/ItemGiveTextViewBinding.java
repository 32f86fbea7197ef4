/*
 * Gives typed access to the six views of the item_give_text_view layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and defer to bind, which resolves each id in
 * field order and builds the binding only if none is missing.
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

public final class ItemGiveTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private ItemGiveTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView imageView, @NonNull TextView tag, @NonNull TextView textView,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.count = count;
    this.imageView = imageView;
    this.tag = tag;
    this.textView = textView;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_give_text_view, parent, false);
    // Adding the root here, instead of inflating with attach true, keeps root pointing at the
    // inflated layout itself, which is what bind expects; parent must be non-null when this branch
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemGiveTextViewBinding((LinearLayout) rootView, count, imageView, tag, textView,
          title, view);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into a package:type/entry name for the message, so a missing tag
    // yields a name ending in id/tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
