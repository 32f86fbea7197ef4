/*
 * Gives typed, non-null references to the views of the activity_event_detail layout, so callers
 * need no repeated lookups. A caller either calls an inflate overload, which inflates the layout
 * and hands the new root to bind, or calls bind on a root it already has. bind looks up each of
 * the twenty-four child views by ID and builds the object only when all are found. The fields
 * never change after that and point into the same view tree that getRoot returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.ScrollWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched. It is kept private and exposed only through getRoot,
   * whose return type narrows it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child that bind found under the root. None is null once
   * construction finishes, because bind throws before calling the constructor if any lookup fails.
   */
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llEventdetailTop2;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SmartRefreshLayout refreshEventdetail;

  @NonNull
  public final RelativeLayout rlEventdetailTopimg;

  @NonNull
  public final NestedScrollView scrollEventdetail;

  @NonNull
  public final TextView tabIntro;

  @NonNull
  public final TextView tabProcess;

  @NonNull
  public final TextView tvEventDetailIntroflg;

  @NonNull
  public final TextView tvEventDetailProcessflg;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSignUpStatus;

  @NonNull
  public final TextView tvSignUpTime;

  @NonNull
  public final TextView tvSignUpTimeStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View viewEventdetail;

  @NonNull
  public final View viewEventdetailLine;

  @NonNull
  public final ScrollWebView webviewEventdetail;

  /**
   * Private, so instances come only from bind, which guarantees every argument is a found view.
   * The constructor itself only stores the references and checks nothing.
   */
  private ActivityEventDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout llEventdetailTop2, @NonNull LinearLayout llSignUp,
      @NonNull LinearLayout llTime, @NonNull SmartRefreshLayout refreshEventdetail,
      @NonNull RelativeLayout rlEventdetailTopimg, @NonNull NestedScrollView scrollEventdetail,
      @NonNull TextView tabIntro, @NonNull TextView tabProcess,
      @NonNull TextView tvEventDetailIntroflg, @NonNull TextView tvEventDetailProcessflg,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvPlace,
      @NonNull TextView tvProcess, @NonNull TextView tvSignUp, @NonNull TextView tvSignUpStatus,
      @NonNull TextView tvSignUpTime, @NonNull TextView tvSignUpTimeStatus,
      @NonNull TextView tvTime, @NonNull TextView tvVip, @NonNull View viewEventdetail,
      @NonNull View viewEventdetailLine, @NonNull ScrollWebView webviewEventdetail) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llEventdetailTop2 = llEventdetailTop2;
    this.llSignUp = llSignUp;
    this.llTime = llTime;
    this.refreshEventdetail = refreshEventdetail;
    this.rlEventdetailTopimg = rlEventdetailTopimg;
    this.scrollEventdetail = scrollEventdetail;
    this.tabIntro = tabIntro;
    this.tabProcess = tabProcess;
    this.tvEventDetailIntroflg = tvEventDetailIntroflg;
    this.tvEventDetailProcessflg = tvEventDetailProcessflg;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvPlace = tvPlace;
    this.tvProcess = tvProcess;
    this.tvSignUp = tvSignUp;
    this.tvSignUpStatus = tvSignUpStatus;
    this.tvSignUpTime = tvSignUpTime;
    this.tvSignUpTimeStatus = tvSignUpTimeStatus;
    this.tvTime = tvTime;
    this.tvVip = tvVip;
    this.viewEventdetail = viewEventdetail;
    this.viewEventdetailLine = viewEventdetailLine;
    this.webviewEventdetail = webviewEventdetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams and
   * the root is left detached. The caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent.
    // A non-null parent is still used to build the root's LayoutParams from its layout attributes.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here, so callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a LinearLayout and which holds every ID
   * below. findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Because id
    // is assigned before each lookup, it still holds the failing ID when control lands after the
    // block. For example, if tab_intro is absent, the first seven lookups succeed, id is left at
    // R.id.tab_intro and the error names that ID.
    missingId: {
      id = R.id.iv_top;
      // Assigning the result to a typed local casts it. A view of an incompatible class under this
      // ID throws ClassCastException instead of taking the null branch.
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_eventdetail_top2;
      LinearLayout llEventdetailTop2 = rootView.findViewById(id);
      if (llEventdetailTop2 == null) {
        break missingId;
      }

      id = R.id.ll_signUp;
      LinearLayout llSignUp = rootView.findViewById(id);
      if (llSignUp == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.refresh_eventdetail;
      SmartRefreshLayout refreshEventdetail = rootView.findViewById(id);
      if (refreshEventdetail == null) {
        break missingId;
      }

      id = R.id.rl_eventdetail_topimg;
      RelativeLayout rlEventdetailTopimg = rootView.findViewById(id);
      if (rlEventdetailTopimg == null) {
        break missingId;
      }

      id = R.id.scroll_eventdetail;
      NestedScrollView scrollEventdetail = rootView.findViewById(id);
      if (scrollEventdetail == null) {
        break missingId;
      }

      id = R.id.tab_intro;
      TextView tabIntro = rootView.findViewById(id);
      if (tabIntro == null) {
        break missingId;
      }

      id = R.id.tab_process;
      TextView tabProcess = rootView.findViewById(id);
      if (tabProcess == null) {
        break missingId;
      }

      id = R.id.tv_event_detail_introflg;
      TextView tvEventDetailIntroflg = rootView.findViewById(id);
      if (tvEventDetailIntroflg == null) {
        break missingId;
      }

      id = R.id.tv_event_detail_processflg;
      TextView tvEventDetailProcessflg = rootView.findViewById(id);
      if (tvEventDetailProcessflg == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_signUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_signUpStatus;
      TextView tvSignUpStatus = rootView.findViewById(id);
      if (tvSignUpStatus == null) {
        break missingId;
      }

      id = R.id.tv_signUpTime;
      TextView tvSignUpTime = rootView.findViewById(id);
      if (tvSignUpTime == null) {
        break missingId;
      }

      id = R.id.tv_signUpTimeStatus;
      TextView tvSignUpTimeStatus = rootView.findViewById(id);
      if (tvSignUpTimeStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.view_eventdetail;
      View viewEventdetail = rootView.findViewById(id);
      if (viewEventdetail == null) {
        break missingId;
      }

      id = R.id.view_eventdetail_line;
      View viewEventdetailLine = rootView.findViewById(id);
      if (viewEventdetailLine == null) {
        break missingId;
      }

      id = R.id.webview_eventdetail;
      ScrollWebView webviewEventdetail = rootView.findViewById(id);
      if (webviewEventdetail == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another class throws
      // ClassCastException here, even when every child was found.
      return new ActivityEventDetailBinding((LinearLayout) rootView, ivTop, llEventdetailTop2,
          llSignUp, llTime, refreshEventdetail, rlEventdetailTopimg, scrollEventdetail, tabIntro,
          tabProcess, tvEventDetailIntroflg, tvEventDetailProcessflg, tvIntro, tvName, tvPlace,
          tvProcess, tvSignUp, tvSignUpStatus, tvSignUpTime, tvSignUpTimeStatus, tvTime, tvVip,
          viewEventdetail, viewEventdetailLine, webviewEventdetail);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a missing view fails at bind time rather
    // than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
