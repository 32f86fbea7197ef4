/*
 * Gives typed access to R.layout.activity_other_card: a LinearLayout root and 14 child views in
 * final fields. inflate builds the layout and passes its root to bind. bind resolves every ID in a
 * fixed order and hands the results to the private constructor, or throws naming the first ID it
 * cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public final class ActivityOtherCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so the layout's view with this ID must be an EditText or a subclass of it.
   * bind attaches no listener or filter to it.
   */
  @NonNull
  public final EditText etTag;

  /**
   * The binding holds only the reference. bind adds no children, so its contents are whatever the
   * layout or callers put there.
   */
  @NonNull
  public final FlexboxLayout flexBox;

  /**
   * Typed as the imported CircleImageView. The layout's view with this ID must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout llSearchReport;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickShowname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTagAndName;

  /**
   * Stores already-resolved views without checks. Its parameters are ordered to match the single
   * call in bind, and most of them are TextViews, so a swap there would compile silently.
   */
  private ActivityOtherCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etTag,
      @NonNull FlexboxLayout flexBox, @NonNull CircleImageView ivAvatar,
      @NonNull RelativeLayout llSearchReport, @NonNull TextView tvCompany,
      @NonNull TextView tvDesc, @NonNull TextView tvHome, @NonNull TextView tvNickName,
      @NonNull TextView tvNickShowname, @NonNull TextView tvPhone, @NonNull TextView tvPosition,
      @NonNull TextView tvSend, @NonNull TextView tvSize, @NonNull TextView tvTagAndName) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.flexBox = flexBox;
    this.ivAvatar = ivAvatar;
    this.llSearchReport = llSearchReport;
    this.tvCompany = tvCompany;
    this.tvDesc = tvDesc;
    this.tvHome = tvHome;
    this.tvNickName = tvNickName;
    this.tvNickShowname = tvNickShowname;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvSend = tvSend;
    this.tvSize = tvSize;
    this.tvTagAndName = tvTagAndName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is built without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's LinearLayout root.
    // That root is what bind casts.
    View root = inflater.inflate(R.layout.activity_other_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets a break leave the failing ID in place for the message
      // after the block. Lookups run in this order, so the first absent ID is the one reported.
      id = R.id.et_tag;
      EditText etTag = rootView.findViewById(id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = rootView.findViewById(id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_search_report;
      RelativeLayout llSearchReport = rootView.findViewById(id);
      if (llSearchReport == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_showname;
      TextView tvNickShowname = rootView.findViewById(id);
      if (tvNickShowname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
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

      id = R.id.tv_tagAndName;
      TextView tvTagAndName = rootView.findViewById(id);
      if (tvTagAndName == null) {
        break missingId;
      }

      // Reached only when all 14 lookups returned non-null. The root cast happens here, after the
      // lookups.
      return new ActivityOtherCardBinding((LinearLayout) rootView, etTag, flexBox, ivAvatar,
          llSearchReport, tvCompany, tvDesc, tvHome, tvNickName, tvNickShowname, tvPhone,
          tvPosition, tvSend, tvSize, tvTagAndName);
    }
    // getResourceName gives the full name of the first missing ID for the exception text. It
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
