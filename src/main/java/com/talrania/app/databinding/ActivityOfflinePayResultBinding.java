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

/**
 * A view binding for the XML layout file, corresponding to <strong>activity_offline_pay_result.xml</strong>.
 */
public final class ActivityOfflinePayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payResultButtonBack;

  @NonNull
  public final TextView payResultButtonLook;

  @NonNull
  public final TextView resultOrderNum;

  private ActivityOfflinePayResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payResultButtonBack, @NonNull TextView payResultButtonLook,
      @NonNull TextView resultOrderNum) {
    this.rootView = rootView;
    this.payResultButtonBack = payResultButtonBack;
    this.payResultButtonLook = payResultButtonLook;
    this.resultOrderNum = resultOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityOfflinePayResultBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static ActivityOfflinePayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ActivityOfflinePayResultBinding} from the given {@link LayoutInflater}. If
   * {@code attachToParent} is true, the inflated layout will be attached to {@code parent}.
   * Although, if a non-null {@code parent} is supplied but {@code attachToParent} is set to false,
   * the parent will be used to supply appropriate {@code LayoutParams} to the view.
   */
  @NonNull
  public static ActivityOfflinePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A non-null parent supplies LayoutParams, and attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_offline_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new {@link ActivityOfflinePayResultBinding}.
   */
  @NonNull
  public static ActivityOfflinePayResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The three lookups run in field order. The first null stops the block, so a later missing
    // view is reported only once the earlier ones exist.
    missingId: {
      id = R.id.pay_result_button_back;
      TextView payResultButtonBack = rootView.findViewById(id);
      if (payResultButtonBack == null) {
        break missingId;
      }

      id = R.id.pay_result_button_look;
      // Each lookup assigns to a TextView, so a view of another class under that id throws
      // ClassCastException.
      TextView payResultButtonLook = rootView.findViewById(id);
      if (payResultButtonLook == null) {
        break missingId;
      }

      id = R.id.result_order_num;
      TextView resultOrderNum = rootView.findViewById(id);
      if (resultOrderNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityOfflinePayResultBinding((LinearLayout) rootView, payResultButtonBack,
          payResultButtonLook, resultOrderNum);
    }
    // id is the first id whose lookup returned null. getResourceName throws if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
