/*
 * Binds the goods-history layout, a RelativeLayout root with one FrameLayout child, to a holder
 * that gives typed access to both views.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityGoodHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout historyFrame;

  private ActivityGoodHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout historyFrame) {
    this.rootView = rootView;
    this.historyFrame = historyFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. addView below does it, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_good_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodHistoryBinding bind(@NonNull View rootView) {
    // findViewById searches rootView and its descendants. If history_frame is absent, the
    // exception message carries its full resource name instead of the bare integer.
    int id = R.id.history_frame;
    FrameLayout historyFrame = rootView.findViewById(id);
    if (historyFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityGoodHistoryBinding((RelativeLayout) rootView, historyFrame);
  }
}
