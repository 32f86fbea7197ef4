/*
 * Gives typed access to a RecyclerView and a SwipeRefreshLayout under a FrameLayout root, using
 * the same flow as the other binding: the inflate methods inflate the layout and pass its root to
 * bind, and bind finds both views by id, building the binding only when both exist.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityWxLogisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView logisticRecyclerview;

  @NonNull
  public final SwipeRefreshLayout logisticRefresh;

  private ActivityWxLogisticsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView logisticRecyclerview,
      @NonNull SwipeRefreshLayout logisticRefresh) {
    this.rootView = rootView;
    this.logisticRecyclerview = logisticRecyclerview;
    this.logisticRefresh = logisticRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent by hand only when attachToParent is
    // set. As a result, bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_wx_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxLogisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // logistic_recyclerview is checked before logistic_refresh, so if both are missing, only
    // logistic_recyclerview is named in the exception.
    missingId: {
      id = R.id.logistic_recyclerview;
      RecyclerView logisticRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (logisticRecyclerview == null) {
        break missingId;
      }

      id = R.id.logistic_refresh;
      SwipeRefreshLayout logisticRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (logisticRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups have succeeded.
      return new ActivityWxLogisticsBinding((FrameLayout) rootView, logisticRecyclerview,
          logisticRefresh);
    }
    // Converts the failing id to its package:type/entry name for the NullPointerException message,
    // so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
