/*
 * Binds the activity_user_code layout, rooted in a ConstraintLayout, to fourteen typed public
 * fields, including two RecyclerViews and an LCardView from an external library. inflate builds
 * the tree and passes it to bind, which verifies every ID in turn and constructs the object only
 * after all are present. Each public field is therefore non-null from construction on. Because the
 * fields are final, a new tree needs a new binding.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

import www.linwg.org.lib.LCardView;

public final class ActivityUserCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LCardView centerView;

  @NonNull
  public final RecyclerView codeList;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final RecyclerView investCodeList;

  @NonNull
  public final ImageView investIv;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final View positionView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final View view;

  /**
   * Private; bind is the sole caller and passes views found under the same root.
   */
  private ActivityUserCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LCardView centerView, @NonNull RecyclerView codeList,
      @NonNull RelativeLayout headView, @NonNull RecyclerView investCodeList,
      @NonNull ImageView investIv, @NonNull ImageView jwcErweima, @NonNull View positionView,
      @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull View view) {
    this.rootView = rootView;
    this.back = back;
    this.centerView = centerView;
    this.codeList = codeList;
    this.headView = headView;
    this.investCodeList = investCodeList;
    this.investIv = investIv;
    this.jwcErweima = jwcErweima;
    this.positionView = positionView;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attach, giving a detached root whose layout_ attributes
    // have no parent LayoutParams to map to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result the ConstraintLayout root, and a non-null
    // parent here only shapes LayoutParams. The following addView requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    // The labeled block is left without returning only by a break, so the statements after it run
    // exactly when a lookup failed.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.center_view;
      // Requested as LCardView, so the view with this ID must be that class or a subclass for the
      // assignment to succeed.
      LCardView centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.code_list;
      // Both code_list and invest_code_list must exist; a layout with only one of the lists still
      // fails to bind.
      RecyclerView codeList = rootView.findViewById(id);
      if (codeList == null) {
        break missingId;
      }

      id = R.id.head_view;
      RelativeLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.invest_code_list;
      RecyclerView investCodeList = rootView.findViewById(id);
      if (investCodeList == null) {
        break missingId;
      }

      id = R.id.invest_iv;
      ImageView investIv = rootView.findViewById(id);
      if (investIv == null) {
        break missingId;
      }

      id = R.id.jwc_erweima;
      ImageView jwcErweima = rootView.findViewById(id);
      if (jwcErweima == null) {
        break missingId;
      }

      id = R.id.position_view;
      View positionView = rootView.findViewById(id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even with all fourteen views found.
      return new ActivityUserCodeBinding((ConstraintLayout) rootView, back, centerView, codeList,
          headView, investCodeList, investIv, jwcErweima, positionView, textView14, textView16,
          textView17, textView18, textView19, view);
    }
    // getResourceName returns the package:type/entry form. For example, a missing view gives
    // "Missing required view with ID: com.talrania.app:id/view".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
