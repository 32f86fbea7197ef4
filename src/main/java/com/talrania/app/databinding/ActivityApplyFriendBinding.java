/*
 * Collects the views of the apply-friend layout under a LinearLayout root: a ConstraintLayout, two
 * EditText fields, an ImageView and five TextViews. inflate builds the tree from
 * R.layout.activity_apply_friend and passes the root to bind. bind searches for each ID in the
 * order the fields are declared and stops at the first absent one, throwing a NullPointerException
 * with that ID's resource name. When all are present it builds the binding through the private
 * constructor. The fields are public and final, so callers read views from them directly but
 * cannot swap them.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityApplyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clApplyFriend;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etRemark;

  /**
   * Declared as TextView rather than EditText, so only TextView methods are reachable through this
   * field whatever its prefix suggests.
   */
  @NonNull
  public final TextView etRemarkLabelLabelAdd;

  @NonNull
  public final ImageView imgRemarkLabel;

  @NonNull
  public final TextView tvRemarkLabelLabelflg;

  @NonNull
  public final TextView tvRemarkLabelLabels;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSize;

  /**
   * Receives views that bind has already checked for null. Several arguments share the TextView
   * type, so their order must match the call in bind.
   */
  private ActivityApplyFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clApplyFriend, @NonNull EditText etMsg,
      @NonNull EditText etRemark, @NonNull TextView etRemarkLabelLabelAdd,
      @NonNull ImageView imgRemarkLabel, @NonNull TextView tvRemarkLabelLabelflg,
      @NonNull TextView tvRemarkLabelLabels, @NonNull TextView tvSend, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.clApplyFriend = clApplyFriend;
    this.etMsg = etMsg;
    this.etRemark = etRemark;
    this.etRemarkLabelLabelAdd = etRemarkLabelLabelAdd;
    this.imgRemarkLabel = imgRemarkLabel;
    this.tvRemarkLabelLabelflg = tvRemarkLabelLabelflg;
    this.tvRemarkLabelLabels = tvRemarkLabelLabels;
    this.tvSend = tvSend;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the result is not attached and
    // carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching manually gives the root layout parameters and still
    // returns the inflated root, not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFriendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every missing view into one exit path, and a successful run returns
    // before reaching the throw.
    missingId: {
      id = R.id.cl_apply_friend;
      ConstraintLayout clApplyFriend = rootView.findViewById(id);
      if (clApplyFriend == null) {
        break missingId;
      }

      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_remark_label_label_add;
      // Any view that is a TextView or a subclass satisfies this lookup, including an EditText. A
      // view of another class throws ClassCastException at the assignment.
      TextView etRemarkLabelLabelAdd = rootView.findViewById(id);
      if (etRemarkLabelLabelAdd == null) {
        break missingId;
      }

      id = R.id.img_remark_label;
      ImageView imgRemarkLabel = rootView.findViewById(id);
      if (imgRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark_label_labelflg;
      TextView tvRemarkLabelLabelflg = rootView.findViewById(id);
      if (tvRemarkLabelLabelflg == null) {
        break missingId;
      }

      id = R.id.tv_remark_label_labels;
      TextView tvRemarkLabelLabels = rootView.findViewById(id);
      if (tvRemarkLabelLabels == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is another
      // kind of view.
      return new ActivityApplyFriendBinding((LinearLayout) rootView, clApplyFriend, etMsg, etRemark,
          etRemarkLabelLabelAdd, imgRemarkLabel, tvRemarkLabelLabelflg, tvRemarkLabelLabels, tvSend,
          tvSize);
    }
    // Because id is reassigned before each search, it names the lookup that failed. For example, a
    // missing tv_send ends the message with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
