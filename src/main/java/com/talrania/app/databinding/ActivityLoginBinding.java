/*
 * Holds typed references to the nine required views of the activity_login layout under a
 * LinearLayout root. inflate creates the tree from that layout and hands it to bind; bind looks
 * each view up by id in field order and, at the first one that is absent, throws
 * NullPointerException with that id's resource name instead of returning a partly filled object.
 * The private constructor is reached only from bind, so every public field is non-null once an
 * instance exists.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed by getRoot, typed as LinearLayout because bind casts the passed root
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView agreement1;

  @NonNull
  public final ImageView imgAgree;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView registere;

  @NonNull
  public final TextView toHome;

  @NonNull
  public final TextView wechatLogin;

  @NonNull
  public final ImageView wechatLoginImg;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull TextView agreement1, @NonNull ImageView imgAgree, @NonNull Button login,
      @NonNull TextView privacy, @NonNull TextView registere, @NonNull TextView toHome,
      @NonNull TextView wechatLogin, @NonNull ImageView wechatLoginImg) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreement1 = agreement1;
    this.imgAgree = imgAgree;
    this.login = login;
    this.privacy = privacy;
    this.registere = registere;
    this.toHome = toHome;
    this.wechatLogin = wechatLogin;
    this.wechatLoginImg = wechatLoginImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the error code after this block; id is updated
    // before each lookup so it identifies the view that broke out.
    missingId: {
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreement1;
      TextView agreement1 = rootView.findViewById(id);
      if (agreement1 == null) {
        break missingId;
      }

      id = R.id.img_agree;
      ImageView imgAgree = rootView.findViewById(id);
      if (imgAgree == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.registere;
      TextView registere = rootView.findViewById(id);
      if (registere == null) {
        break missingId;
      }

      id = R.id.to_home;
      TextView toHome = rootView.findViewById(id);
      if (toHome == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      TextView wechatLogin = rootView.findViewById(id);
      if (wechatLogin == null) {
        break missingId;
      }

      id = R.id.wechat_login_img;
      ImageView wechatLoginImg = rootView.findViewById(id);
      if (wechatLoginImg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, agreement, agreement1, imgAgree,
          login, privacy, registere, toHome, wechatLogin, wechatLoginImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing login view gives a message ending in id/login.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
