/*
 * Holds typed references to the views of the activity_merchat_detail layout, including a
 * SmartRefreshLayout and the app's own FlowLayout. Both inflate overloads end in bind, which finds
 * the eight child views by id in field order and builds the instance only if every one is present;
 * otherwise it throws NullPointerException naming the first absent id. All fields are final and
 * assigned once in the private constructor.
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

import com.talrania.app.R;
import com.talrania.app.widget.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMerchatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  /**
   * The lookup is typed as FlowLayout, so the view with id list_brand must be that class or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final FlowLayout listBrand;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceArea;

  @NonNull
  public final TextView tvProductKind;

  private ActivityMerchatDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
      @NonNull FlowLayout listBrand, @NonNull LinearLayout ll1, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvName, @NonNull TextView tvPriceArea,
      @NonNull TextView tvProductKind) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.listBrand = listBrand;
    this.ll1 = ll1;
    this.recycler = recycler;
    this.refresh = refresh;
    this.tvName = tvName;
    this.tvPriceArea = tvPriceArea;
    this.tvProductKind = tvProductKind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params without
    // adding it; addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_merchat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchatDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; id is assigned first so it
    // names the missing view.
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.list_brand;
      FlowLayout listBrand = rootView.findViewById(id);
      if (listBrand == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_area;
      TextView tvPriceArea = rootView.findViewById(id);
      if (tvPriceArea == null) {
        break missingId;
      }

      id = R.id.tv_product_kind;
      TextView tvProductKind = rootView.findViewById(id);
      if (tvProductKind == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root is cast to LinearLayout, failing
      // with ClassCastException for another root type.
      return new ActivityMerchatDetailBinding((LinearLayout) rootView, ivFinish, listBrand, ll1,
          recycler, refresh, tvName, tvPriceArea, tvProductKind);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
