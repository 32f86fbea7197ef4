/*
 * Binds the layout_message_activity_bottom layout to typed references: the EmoticonPickerView
 * child and the LinearLayout root, which also backs messageActivityBottomLayout. inflate creates
 * the tree and passes its root to bind, which needs only one lookup. If the picker is absent, the
 * call throws a NullPointerException naming its ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.emoji.EmoticonPickerView;

public final class LayoutMessageActivityBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  private LayoutMessageActivityBottomBinding(@NonNull LinearLayout rootView,
      @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull LinearLayout messageActivityBottomLayout) {
    this.rootView = rootView;
    this.emoticonPickerView = emoticonPickerView;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root, then attached by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_message_activity_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageActivityBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = rootView.findViewById(id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      // Only the picker lookup can break out of the block. This cast fails instead, with
      // ClassCastException, if the root is not a LinearLayout.
      LinearLayout messageActivityBottomLayout = (LinearLayout) rootView;

      return new LayoutMessageActivityBottomBinding((LinearLayout) rootView, emoticonPickerView,
          messageActivityBottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
