/*
 * Binds the activity_university_publicity layout, whose root is a ConstraintLayout, to eleven
 * typed public fields, including an X5WebView and two plain View fields. inflate creates the tree
 * and delegates to bind. bind resolves every ID, stops at the first absent one, and only then
 * constructs the object, so each field is non-null for the instance's lifetime.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.X5WebView;

public final class ActivityUniversityPublicityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final X5WebView webView;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivityUniversityPublicityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomBtn, @NonNull ImageView jwcErweima, @NonNull TextView mobileTv,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull View view,
      @NonNull View view2, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.jwcErweima = jwcErweima;
    this.mobileTv = mobileTv;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.view = view;
    this.view2 = view2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversityPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root comes back unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversityPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs
    // for its cast; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_university_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversityPublicityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    // The lookups run in a fixed order, so if several IDs are absent only the first in this
    // sequence, starting with bottom_btn, is reported.
    missingId: {
      id = R.id.bottom_btn;
      TextView bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.jwc_erweima;
      ImageView jwcErweima = rootView.findViewById(id);
      if (jwcErweima == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The view is requested as X5WebView, so the element with this ID in the layout must be that
      // class or a subclass for the assignment to work.
      id = R.id.webView;
      X5WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout; any other type throws ClassCastException after
      // all lookups pass.
      return new ActivityUniversityPublicityBinding((ConstraintLayout) rootView, bottomBtn,
          jwcErweima, mobileTv, textView13, textView14, textView15, textView16, textView17, view,
          view2, webView);
    }
    // Reached only via a break, so id is one of the R.id values above and resolves to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
