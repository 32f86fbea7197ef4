/*
 * Binds the item_online_data_view layout: a LinearLayout root holding date and title TextViews, an
 * ImageView, an MPAndroidChart LineChart and a RecyclerView. inflate builds the tree and passes it
 * to bind, which resolves the five children by id in order and throws naming the first one absent;
 * otherwise the private constructor stores them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.talrania.app.R;

public final class ItemOnlineDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataDate;

  @NonNull
  public final ImageView imageView;

  /**
   * Chart widget held directly; a view of a different class under the lineChart id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ItemOnlineDataViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dataDate,
      @NonNull ImageView imageView, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.dataDate = dataDate;
    this.imageView = imageView;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately by addView, so the
    // returned binding always wraps the item root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_online_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order data_date, imageView, lineChart, recycler_view, title decides which id is
   * reported when more than one is missing: with both lineChart and title absent, the message
   * names lineChart.
   */
  @NonNull
  public static ItemOnlineDataViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.data_date;
      TextView dataDate = rootView.findViewById(id);
      if (dataDate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All five lookups passed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemOnlineDataViewBinding((LinearLayout) rootView, dataDate, imageView, lineChart,
          recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
