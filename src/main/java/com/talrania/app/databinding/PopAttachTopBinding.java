/*
 * Gives typed access to the four text views of the attach-top popup (contact us, delete member,
 * report and share) under a ConstraintLayout root. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind finds each view with findViewById, which searches the
 * root and its descendants, and builds the binding only once all four are found. The views are
 * public final fields, so callers reach them without further lookups.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class PopAttachTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvPopAttachDeleteMember;

  @NonNull
  public final TextView tvPopAttachReport;

  @NonNull
  public final TextView tvPopAttachShare;

  private PopAttachTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContactUs,
      @NonNull TextView tvPopAttachDeleteMember, @NonNull TextView tvPopAttachReport,
      @NonNull TextView tvPopAttachShare) {
    this.rootView = rootView;
    this.tvContactUs = tvContactUs;
    this.tvPopAttachDeleteMember = tvPopAttachDeleteMember;
    this.tvPopAttachReport = tvPopAttachReport;
    this.tvPopAttachShare = tvPopAttachShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAttachTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAttachTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which would otherwise return parent.
    // Attaching through addView means bind always receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.pop_attach_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAttachTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      // If tvContactUs was found but this lookup fails, the exception names this ID, because id
      // was just reassigned.
      id = R.id.tv_pop_attach_delete_member;
      TextView tvPopAttachDeleteMember = rootView.findViewById(id);
      if (tvPopAttachDeleteMember == null) {
        break missingId;
      }

      id = R.id.tv_pop_attach_report;
      TextView tvPopAttachReport = rootView.findViewById(id);
      if (tvPopAttachReport == null) {
        break missingId;
      }

      id = R.id.tv_pop_attach_share;
      TextView tvPopAttachShare = rootView.findViewById(id);
      if (tvPopAttachShare == null) {
        break missingId;
      }

      return new PopAttachTopBinding((ConstraintLayout) rootView, tvContactUs,
          tvPopAttachDeleteMember, tvPopAttachReport, tvPopAttachShare);
    }
    // getResourceName gives the package-qualified name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
