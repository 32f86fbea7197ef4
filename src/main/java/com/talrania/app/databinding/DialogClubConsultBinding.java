/*
 * Binds dialog_club_consult to typed fields: a ConstraintLayout root holding a close image, an
 * LCardView, a second image and a text view. Inflation and binding follow the same path as the
 * other dialog bindings. inflate builds the tree, optionally attaches it, then calls bind, which
 * either returns the full binding or throws naming the first id it could not find.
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

import www.linwg.org.lib.LCardView;

public final class DialogClubConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * LCardView comes from an external library. The lookup casts to that class, so a different view
   * class under center_view throws ClassCastException in bind.
   */
  @NonNull
  public final LCardView centerView;

  @NonNull
  public final ImageView jwcErweima;

  @NonNull
  public final TextView mobileTv;

  private DialogClubConsultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull LCardView centerView, @NonNull ImageView jwcErweima, @NonNull TextView mobileTv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.centerView = centerView;
    this.jwcErweima = jwcErweima;
    this.mobileTv = mobileTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_club_consult, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent. The inflater itself is always told not to attach, so this
      // flag is the only thing that decides attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubConsultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids cancel and center_view also appear in other dialogs' bindings. findViewById searches
    // only this root's tree, so those other layouts do not interfere.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.center_view;
      LCardView centerView = rootView.findViewById(id);
      if (centerView == null) {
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
        // If mobile_tv is absent, the three earlier lookups succeed and id is left at
        // R.id.mobile_tv for the exception message.
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogClubConsultBinding((ConstraintLayout) rootView, cancel, centerView,
          jwcErweima, mobileTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
