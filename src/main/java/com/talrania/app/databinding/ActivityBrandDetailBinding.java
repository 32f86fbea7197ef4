/*
 * Gives typed access to the twenty-four views of the brand detail layout under its RelativeLayout
 * root, including a custom scroll view, two custom image views, two ConstraintLayout sections and
 * a RecyclerView. The inflate overloads produce the view tree and pass its root to bind. bind
 * resolves every id in field-name order and throws on the first that is absent. Only when all of
 * them resolve does bind call the private constructor, which stores each reference in a final
 * field for the binding's lifetime. bind works the same on a tree inflated elsewhere.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.IdeaScrollView;
import com.talrania.app.widget.RoundAngleResizeImageView;
import com.talrania.app.widget.RoundedImageView;

public final class ActivityBrandDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout animeRoot;

  @NonNull
  public final TextView brandIntroduction;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final IdeaScrollView brandScrollView;

  @NonNull
  public final ConstraintLayout clBrandInfo;

  @NonNull
  public final ConstraintLayout clRequestAuth;

  @NonNull
  public final LinearLayout headLin;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RoundAngleResizeImageView ivActive;

  @NonNull
  public final ImageView ivBrandCard;

  @NonNull
  public final RoundedImageView ivBrandLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llBrandDetail;

  @NonNull
  public final RecyclerView rvBrandChannel;

  @NonNull
  public final RelativeLayout rvToolbar;

  @NonNull
  public final TextView searchRequestAuth;

  @NonNull
  public final View tempLine;

  @NonNull
  public final TextView tvBrandCountry;

  @NonNull
  public final TextView tvBrandPrice;

  @NonNull
  public final TextView tvReqAuthPrice;

  @NonNull
  public final TextView tvReqTitle;

  @NonNull
  public final TextView tvStarState;

  private ActivityBrandDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout animeRoot, @NonNull TextView brandIntroduction,
      @NonNull TextView brandName, @NonNull IdeaScrollView brandScrollView,
      @NonNull ConstraintLayout clBrandInfo, @NonNull ConstraintLayout clRequestAuth,
      @NonNull LinearLayout headLin, @NonNull TextView headTitle,
      @NonNull RoundAngleResizeImageView ivActive, @NonNull ImageView ivBrandCard,
      @NonNull RoundedImageView ivBrandLogo, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llBrandDetail, @NonNull RecyclerView rvBrandChannel,
      @NonNull RelativeLayout rvToolbar, @NonNull TextView searchRequestAuth,
      @NonNull View tempLine, @NonNull TextView tvBrandCountry, @NonNull TextView tvBrandPrice,
      @NonNull TextView tvReqAuthPrice, @NonNull TextView tvReqTitle,
      @NonNull TextView tvStarState) {
    // Each field is assigned exactly once here, and a binding never re-queries the tree. If views
    // are later replaced in the hierarchy, these references still point at the originals.
    this.rootView = rootView;
    this.animeRoot = animeRoot;
    this.brandIntroduction = brandIntroduction;
    this.brandName = brandName;
    this.brandScrollView = brandScrollView;
    this.clBrandInfo = clBrandInfo;
    this.clRequestAuth = clRequestAuth;
    this.headLin = headLin;
    this.headTitle = headTitle;
    this.ivActive = ivActive;
    this.ivBrandCard = ivBrandCard;
    this.ivBrandLogo = ivBrandLogo;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llBrandDetail = llBrandDetail;
    this.rvBrandChannel = rvBrandChannel;
    this.rvToolbar = rvToolbar;
    this.searchRequestAuth = searchRequestAuth;
    this.tempLine = tempLine;
    this.tvBrandCountry = tvBrandCountry;
    this.tvBrandPrice = tvBrandPrice;
    this.tvReqAuthPrice = tvReqAuthPrice;
    this.tvReqTitle = tvReqTitle;
    this.tvStarState = tvStarState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, not a copy or a parent.
    return rootView;
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind requires;
    // the parent still supplies layout params. Attaching happens below only on request, and then
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_brand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several views are absent, only the first in that
      // order is reported. For example, with headTitle and ivClose both missing, the error names
      // headTitle and the ivClose lookup never runs.
      id = R.id.anime_root;
      // findViewById searches the whole subtree including rootView itself, so a matching id
      // anywhere below the root satisfies this check.
      LinearLayout animeRoot = (LinearLayout) rootView.findViewById(id);
      if (animeRoot == null) {
        break missingId;
      }

      id = R.id.brandIntroduction;
      TextView brandIntroduction = (TextView) rootView.findViewById(id);
      if (brandIntroduction == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = (TextView) rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.brandScrollView;
      // IdeaScrollView is a custom class; a layout that declares a different class under this id
      // fails the cast with ClassCastException rather than reaching the missing-view path.
      IdeaScrollView brandScrollView = (IdeaScrollView) rootView.findViewById(id);
      if (brandScrollView == null) {
        break missingId;
      }

      id = R.id.cl_brand_info;
      ConstraintLayout clBrandInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clBrandInfo == null) {
        break missingId;
      }

      id = R.id.cl_request_auth;
      ConstraintLayout clRequestAuth = (ConstraintLayout) rootView.findViewById(id);
      if (clRequestAuth == null) {
        break missingId;
      }

      id = R.id.head_lin;
      LinearLayout headLin = (LinearLayout) rootView.findViewById(id);
      if (headLin == null) {
        break missingId;
      }

      id = R.id.headTitle;
      TextView headTitle = (TextView) rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.ivActive;
      // Same cast rule for the custom RoundAngleResizeImageView: the declared class must be this
      // type or a subclass.
      RoundAngleResizeImageView ivActive = (RoundAngleResizeImageView) rootView.findViewById(id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.ivBrandCard;
      ImageView ivBrandCard = (ImageView) rootView.findViewById(id);
      if (ivBrandCard == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      // RoundedImageView is checked the same way; a plain ImageView under ivBrandLogo would fail
      // the cast.
      RoundedImageView ivBrandLogo = (RoundedImageView) rootView.findViewById(id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = (ImageView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_brand_detail;
      LinearLayout llBrandDetail = (LinearLayout) rootView.findViewById(id);
      if (llBrandDetail == null) {
        break missingId;
      }

      id = R.id.rv_brand_channel;
      RecyclerView rvBrandChannel = (RecyclerView) rootView.findViewById(id);
      if (rvBrandChannel == null) {
        break missingId;
      }

      id = R.id.rv_toolbar;
      // Despite its prefix, this id must resolve to a RelativeLayout, the type the cast and field
      // require.
      RelativeLayout rvToolbar = (RelativeLayout) rootView.findViewById(id);
      if (rvToolbar == null) {
        break missingId;
      }

      id = R.id.searchRequestAuth;
      TextView searchRequestAuth = (TextView) rootView.findViewById(id);
      if (searchRequestAuth == null) {
        break missingId;
      }

      id = R.id.temp_line;
      // No cast here, since the field is typed as plain View; any view class under temp_line is
      // accepted, and only a missing id stops the bind.
      View tempLine = rootView.findViewById(id);
      if (tempLine == null) {
        break missingId;
      }

      id = R.id.tvBrandCountry;
      TextView tvBrandCountry = (TextView) rootView.findViewById(id);
      if (tvBrandCountry == null) {
        break missingId;
      }

      id = R.id.tvBrandPrice;
      TextView tvBrandPrice = (TextView) rootView.findViewById(id);
      if (tvBrandPrice == null) {
        break missingId;
      }

      id = R.id.tvReqAuthPrice;
      TextView tvReqAuthPrice = (TextView) rootView.findViewById(id);
      if (tvReqAuthPrice == null) {
        break missingId;
      }

      id = R.id.tv_req_title;
      TextView tvReqTitle = (TextView) rootView.findViewById(id);
      if (tvReqTitle == null) {
        break missingId;
      }

      id = R.id.tvStarState;
      TextView tvStarState = (TextView) rootView.findViewById(id);
      if (tvStarState == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout. The twenty-four arguments must line up with the
      // constructor's parameters. Many slots share the TextView, ImageView or LinearLayout type,
      // so a reordering would compile yet wire fields to the wrong views.
      return new ActivityBrandDetailBinding((RelativeLayout) rootView, animeRoot, brandIntroduction,
          brandName, brandScrollView, clBrandInfo, clRequestAuth, headLin, headTitle, ivActive,
          ivBrandCard, ivBrandLogo, ivClose, ivTitle, llBrandDetail, rvBrandChannel, rvToolbar,
          searchRequestAuth, tempLine, tvBrandCountry, tvBrandPrice, tvReqAuthPrice, tvReqTitle,
          tvStarState);
    }
    // getResourceName gives the package-qualified name, in the form package:id/entry, for the
    // message. A missing anime_root reads as com.talrania.app:id/anime_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
