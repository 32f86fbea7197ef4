package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * A view binding for the XML layout file, corresponding to <strong>activity_new_friends.xml</strong>.
 */
public final class ActivityNewFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityNewFriendsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityNewFriendsBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityNewFriendsBinding} from the given {@link LayoutInflater}. If
   * {@code attachToParent} is true, the inflated layout will be attached to {@code parent}.
   * Although, if a non-null {@code parent} is supplied but {@code attachToParent} is set to false,
   * the parent will be used to supply appropriate {@code LayoutParams} to the view.
   */
  @NonNull
  public static ActivityNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so a non-null parent only supplies
    // LayoutParams. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityNewFriendsBinding}.
   */
  @NonNull
  public static ActivityNewFriendsBinding bind(@NonNull View rootView) {
    // This layout has no child views to look up. Only a null root is rejected here, and a root
    // that is not a LinearLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityNewFriendsBinding((LinearLayout) rootView);
  }
}
