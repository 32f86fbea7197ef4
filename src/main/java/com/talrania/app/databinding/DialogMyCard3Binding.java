/*
 * Holds the views of the dialog_my_card3 layout in typed fields: three text views under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds each child by
 * id and builds the instance through the private constructor, or throws if any child is absent.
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

public final class DialogMyCard3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDeleteMember;

  @NonNull
  public final TextView tvJuBao;

  private DialogMyCard3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContactUs,
      @NonNull TextView tvDeleteMember, @NonNull TextView tvJuBao) {
    this.rootView = rootView;
    this.tvContactUs = tvContactUs;
    this.tvDeleteMember = tvDeleteMember;
    this.tvJuBao = tvJuBao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyCard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the ConstraintLayout root, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.dialog_my_card3, parent, false);
    // parent must be non-null when this flag is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyCard3Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it on the first missing view. The
    // order is tv_contactUs, tv_delete_member, tv_ju_bao.
    missingId: {
      id = R.id.tv_contactUs;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_delete_member;
      TextView tvDeleteMember = rootView.findViewById(id);
      if (tvDeleteMember == null) {
        break missingId;
      }

      id = R.id.tv_ju_bao;
      TextView tvJuBao = rootView.findViewById(id);
      if (tvJuBao == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a LinearLayout root, for example, would throw
      // ClassCastException here.
      return new DialogMyCard3Binding((ConstraintLayout) rootView, tvContactUs, tvDeleteMember,
          tvJuBao);
    }
    // Reached only after a break, with id still naming the missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
