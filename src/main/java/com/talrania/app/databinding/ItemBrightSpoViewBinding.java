/*
 * Wraps the item_bright_spo_view layout, a LinearLayout root with a single required TextView,
 * suggest_text; both inflate overloads and bind yield the wrapper, and bind throws a
 * NullPointerException naming suggest_text if that view is absent.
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

public final class ItemBrightSpoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView suggestText;

  private ItemBrightSpoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView suggestText) {
    this.rootView = rootView;
    this.suggestText = suggestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrightSpoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrightSpoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item root; parent is still passed
    // so its LayoutParams can be generated, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_bright_spo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrightSpoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.suggest_text;
      TextView suggestText = rootView.findViewById(R.id.suggest_text);
      if (suggestText == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another class throws ClassCastException, not
      // the missing-view error.
      return new ItemBrightSpoViewBinding((LinearLayout) rootView, suggestText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
