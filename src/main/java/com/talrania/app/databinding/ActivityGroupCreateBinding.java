/*
 * Wraps the group-creation layout, exposing two text inputs, an image and a text view as typed
 * fields. inflate produces the root and delegates to bind, which looks up the four children in
 * order and throws on the first missing ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * A view binding class for the layout file R.layout.activity_group_create.
 */
public final class ActivityGroupCreateBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. The children below are located inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivIvatar;

  @NonNull
  public final TextView tvApply;

  private ActivityGroupCreateBinding(@NonNull RelativeLayout rootView, @NonNull EditText etDesc,
      @NonNull EditText etName, @NonNull ImageView ivIvatar, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etName = etName;
    this.ivIvatar = ivIvatar;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added with addView only when requested. A null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCreateBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so that the error raised after the block names it.
    int id;
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        // Leaving the block on the first null lookup means no binding is created with a missing
        // view.
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_ivatar;
      ImageView ivIvatar = rootView.findViewById(id);
      if (ivIvatar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityGroupCreateBinding((RelativeLayout) rootView, etDesc, etName, ivIvatar,
          tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
