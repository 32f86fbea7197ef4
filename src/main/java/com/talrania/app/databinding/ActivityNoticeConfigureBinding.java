package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * A view binding for the XML layout file, corresponding to <strong>activity_notice_configure.xml</strong>.
 */
public final class ActivityNoticeConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noticeConfigureButton;

  private ActivityNoticeConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noticeConfigureButton) {
    this.rootView = rootView;
    this.noticeConfigureButton = noticeConfigureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityNoticeConfigureBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static ActivityNoticeConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityNoticeConfigureBinding} from the given {@link LayoutInflater}. If
   * {@code attachToParent} is true, the inflated layout will be attached to {@code parent}.
   * Although, if a non-null {@code parent} is supplied but {@code attachToParent} is set to false,
   * the parent will be used to supply appropriate {@code LayoutParams} to the view.
   */
  @NonNull
  public static ActivityNoticeConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. Otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_notice_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityNoticeConfigureBinding}.
   */
  @NonNull
  public static ActivityNoticeConfigureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is a single required child. If it is absent, the block is left with its id for the
    // error message.
    missingId: {
      id = R.id.notice_configure_button;
      // A view of another class under this id throws ClassCastException instead of the
      // missing-view error.
      ImageView noticeConfigureButton = rootView.findViewById(id);
      if (noticeConfigureButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails with ClassCastException.
      return new ActivityNoticeConfigureBinding((LinearLayout) rootView, noticeConfigureButton);
    }
    // The message carries the full resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
