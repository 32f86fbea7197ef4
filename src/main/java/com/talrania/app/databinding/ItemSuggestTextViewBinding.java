/*
 * Wraps an item_suggest_text_view layout, a LinearLayout root with a single TextView. inflate
 * builds the tree, bind finds the child by id, and the private constructor is reached only when
 * that child exists.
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

public final class ItemSuggestTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView suggestText;

  private ItemSuggestTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView suggestText) {
    this.rootView = rootView;
    this.suggestText = suggestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. attachToParent set to true needs it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_suggest_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestTextViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // With one lookup, id can only be suggest_text when the block is left by break.
    missingId: {
      id = R.id.suggest_text;
      TextView suggestText = rootView.findViewById(R.id.suggest_text);
      if (suggestText == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the child is found, so a wrong root type gives
      // ClassCastException rather than the missing-view message.
      return new ItemSuggestTextViewBinding((LinearLayout) rootView, suggestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
