/*
 * Binds the fragment_me layout by holding its RelativeLayout root and forty-four child views in
 * public final fields. Both inflate overloads build the tree and pass it to bind. bind looks up
 * every id inside one labeled block in the same order as the fields. The first lookup that returns
 * null breaks out, and its id is turned into a NullPointerException message. Only when all
 * forty-four lookups succeed does bind call the private constructor, so an instance never holds a
 * null field. Adding or removing a view means changing the field, the constructor parameter, the
 * assignment, the lookup and the constructor argument together, in matching positions.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.RoundedImageView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so any other root
   * type fails with a ClassCastException after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView arriveRemind;

  @NonNull
  public final TextView clubTag;

  @NonNull
  public final TextView growRate;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView meApplyActivity;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View mePosition;

  @NonNull
  public final LinearLayout meTitle;

  @NonNull
  public final TextView memberCenter;

  /**
   * Its id comes from the com.drake.brv R class rather than the app's own R. bind still searches
   * this layout's tree for it, so the layout must give a view that id.
   */
  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView moorWeb;

  @NonNull
  public final ConstraintLayout myCode;

  @NonNull
  public final TextView myCollect;

  @NonNull
  public final TextView noticeConfigure;

  @NonNull
  public final LinearLayout orderAll;

  @NonNull
  public final TextView profileAddress;

  @NonNull
  public final TextView profileBill;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final TextView profileDiscount;

  @NonNull
  public final TextView profileHistory;

  /**
   * Declared as the app's own image class. A view of another type under this id makes the lookup
   * in bind fail with a ClassCastException instead of yielding null.
   */
  @NonNull
  public final RoundedImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileTuikuan;

  @NonNull
  public final TextView receiptManage;

  @NonNull
  public final LinearLayout reserveAll;

  @NonNull
  public final TextView sampleApply;

  /**
   * Declared as androidx NestedScrollView, so the layout must use that class for this id, not a
   * plain ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView summitTicket;

  @NonNull
  public final TextView textGrowRate;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvOrderFinish;

  @NonNull
  public final TextView tvOrderHasPay;

  @NonNull
  public final TextView tvOrderWaitPay;

  @NonNull
  public final TextView tvOrderWaitSend;

  @NonNull
  public final TextView tvReserveFinish;

  @NonNull
  public final TextView tvReserveHasPay;

  @NonNull
  public final TextView tvReserveWaitExamine;

  @NonNull
  public final TextView tvReserveWaitPay;

  @NonNull
  public final TextView userCoupon;

  @NonNull
  public final ImageView vipBg;

  @NonNull
  public final ImageView vipLabelIv;

  @NonNull
  public final TextView vipLabelTv;

  /**
   * Arguments are positional, and most of them are TextView. Swapping two TextView arguments in
   * the call from bind would still compile but would attach those fields to the wrong views, so
   * the argument order must mirror this parameter list.
   */
  private FragmentMeBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutUs,
      @NonNull TextView arriveRemind, @NonNull TextView clubTag, @NonNull TextView growRate,
      @NonNull ImageView ivSettings, @NonNull ImageView meApplyActivity, @NonNull View mePosition,
      @NonNull LinearLayout meTitle, @NonNull TextView memberCenter, @NonNull ImageView message,
      @NonNull TextView moorWeb, @NonNull ConstraintLayout myCode, @NonNull TextView myCollect,
      @NonNull TextView noticeConfigure, @NonNull LinearLayout orderAll,
      @NonNull TextView profileAddress, @NonNull TextView profileBill,
      @NonNull ConstraintLayout profileContainer, @NonNull TextView profileDiscount,
      @NonNull TextView profileHistory, @NonNull RoundedImageView profileImage,
      @NonNull TextView profileName, @NonNull TextView profileTuikuan,
      @NonNull TextView receiptManage, @NonNull LinearLayout reserveAll,
      @NonNull TextView sampleApply, @NonNull NestedScrollView scrollView,
      @NonNull TextView summitTicket, @NonNull TextView textGrowRate, @NonNull TextView textView0,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvOrderFinish,
      @NonNull TextView tvOrderHasPay, @NonNull TextView tvOrderWaitPay,
      @NonNull TextView tvOrderWaitSend, @NonNull TextView tvReserveFinish,
      @NonNull TextView tvReserveHasPay, @NonNull TextView tvReserveWaitExamine,
      @NonNull TextView tvReserveWaitPay, @NonNull TextView userCoupon, @NonNull ImageView vipBg,
      @NonNull ImageView vipLabelIv, @NonNull TextView vipLabelTv) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.arriveRemind = arriveRemind;
    this.clubTag = clubTag;
    this.growRate = growRate;
    this.ivSettings = ivSettings;
    this.meApplyActivity = meApplyActivity;
    this.mePosition = mePosition;
    this.meTitle = meTitle;
    this.memberCenter = memberCenter;
    this.message = message;
    this.moorWeb = moorWeb;
    this.myCode = myCode;
    this.myCollect = myCollect;
    this.noticeConfigure = noticeConfigure;
    this.orderAll = orderAll;
    this.profileAddress = profileAddress;
    this.profileBill = profileBill;
    this.profileContainer = profileContainer;
    this.profileDiscount = profileDiscount;
    this.profileHistory = profileHistory;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileTuikuan = profileTuikuan;
    this.receiptManage = receiptManage;
    this.reserveAll = reserveAll;
    this.sampleApply = sampleApply;
    this.scrollView = scrollView;
    this.summitTicket = summitTicket;
    this.textGrowRate = textGrowRate;
    this.textView0 = textView0;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvOrderFinish = tvOrderFinish;
    this.tvOrderHasPay = tvOrderHasPay;
    this.tvOrderWaitPay = tvOrderWaitPay;
    this.tvOrderWaitSend = tvOrderWaitSend;
    this.tvReserveFinish = tvReserveFinish;
    this.tvReserveHasPay = tvReserveHasPay;
    this.tvReserveWaitExamine = tvReserveWaitExamine;
    this.tvReserveWaitPay = tvReserveWaitPay;
    this.userCoupon = userCoupon;
    this.vipBg = vipBg;
    this.vipLabelIv = vipLabelIv;
    this.vipLabelTv = vipLabelTv;
  }

  /**
   * Returns the tree's root typed as RelativeLayout; it is the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, which bind
    // needs. When attaching is requested, the parent is still used to generate the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // A true attachToParent with a null parent fails on this addView call, so callers asking to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the labeled block, so the code after it can
    // name the view that was not found.
    int id;
    missingId: {
      // Each step sets id, searches rootView and its descendants, and breaks on null. Steps after
      // a break never run, so only the first missing id is ever reported even if several are
      // absent.
      id = R.id.about_us;
      TextView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.arrive_remind;
      TextView arriveRemind = rootView.findViewById(id);
      if (arriveRemind == null) {
        break missingId;
      }

      id = R.id.club_tag;
      TextView clubTag = rootView.findViewById(id);
      if (clubTag == null) {
        break missingId;
      }

      id = R.id.grow_rate;
      TextView growRate = rootView.findViewById(id);
      if (growRate == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.me_apply_activity;
      ImageView meApplyActivity = rootView.findViewById(id);
      if (meApplyActivity == null) {
        break missingId;
      }

      id = R.id.me_position;
      View mePosition = rootView.findViewById(id);
      if (mePosition == null) {
        break missingId;
      }

      id = R.id.me_title;
      LinearLayout meTitle = rootView.findViewById(id);
      if (meTitle == null) {
        break missingId;
      }

      id = R.id.member_center;
      TextView memberCenter = rootView.findViewById(id);
      if (memberCenter == null) {
        break missingId;
      }

      // Looked up with the library's id value. A layout that gives this view an app-defined id of
      // the same name would not be found here.
      id = com.drake.brv.R.id.message;
      ImageView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.moor_web;
      TextView moorWeb = rootView.findViewById(id);
      if (moorWeb == null) {
        break missingId;
      }

      id = R.id.my_code;
      ConstraintLayout myCode = rootView.findViewById(id);
      if (myCode == null) {
        break missingId;
      }

      id = R.id.my_collect;
      TextView myCollect = rootView.findViewById(id);
      if (myCollect == null) {
        break missingId;
      }

      id = R.id.notice_configure;
      TextView noticeConfigure = rootView.findViewById(id);
      if (noticeConfigure == null) {
        break missingId;
      }

      id = R.id.order_all;
      LinearLayout orderAll = rootView.findViewById(id);
      if (orderAll == null) {
        break missingId;
      }

      id = R.id.profile_address;
      TextView profileAddress = rootView.findViewById(id);
      if (profileAddress == null) {
        break missingId;
      }

      id = R.id.profile_bill;
      TextView profileBill = rootView.findViewById(id);
      if (profileBill == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = rootView.findViewById(id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_discount;
      TextView profileDiscount = rootView.findViewById(id);
      if (profileDiscount == null) {
        break missingId;
      }

      id = R.id.profile_history;
      TextView profileHistory = rootView.findViewById(id);
      if (profileHistory == null) {
        break missingId;
      }

      // A wrong view type here throws a ClassCastException at this assignment, before the null
      // check runs.
      id = R.id.profile_image;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_tuikuan;
      TextView profileTuikuan = rootView.findViewById(id);
      if (profileTuikuan == null) {
        break missingId;
      }

      id = R.id.receipt_manage;
      TextView receiptManage = rootView.findViewById(id);
      if (receiptManage == null) {
        break missingId;
      }

      id = R.id.reserve_all;
      LinearLayout reserveAll = rootView.findViewById(id);
      if (reserveAll == null) {
        break missingId;
      }

      id = R.id.sample_apply;
      TextView sampleApply = rootView.findViewById(id);
      if (sampleApply == null) {
        break missingId;
      }

      // The lookup expects the NestedScrollView class named in the field, with the same
      // ClassCastException rule as the other typed lookups.
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summit_ticket;
      TextView summitTicket = rootView.findViewById(id);
      if (summitTicket == null) {
        break missingId;
      }

      id = R.id.text_grow_rate;
      TextView textGrowRate = rootView.findViewById(id);
      if (textGrowRate == null) {
        break missingId;
      }

      // These three ids keep their camel case names from the layout, so they appear in R.id
      // exactly as written here.
      id = R.id.textView0;
      TextView textView0 = rootView.findViewById(id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_order_finish;
      TextView tvOrderFinish = rootView.findViewById(id);
      if (tvOrderFinish == null) {
        break missingId;
      }

      id = R.id.tv_order_has_pay;
      TextView tvOrderHasPay = rootView.findViewById(id);
      if (tvOrderHasPay == null) {
        break missingId;
      }

      id = R.id.tv_order_wait_pay;
      TextView tvOrderWaitPay = rootView.findViewById(id);
      if (tvOrderWaitPay == null) {
        break missingId;
      }

      id = R.id.tv_order_wait_send;
      TextView tvOrderWaitSend = rootView.findViewById(id);
      if (tvOrderWaitSend == null) {
        break missingId;
      }

      id = R.id.tv_reserve_finish;
      TextView tvReserveFinish = rootView.findViewById(id);
      if (tvReserveFinish == null) {
        break missingId;
      }

      id = R.id.tv_reserve_has_pay;
      TextView tvReserveHasPay = rootView.findViewById(id);
      if (tvReserveHasPay == null) {
        break missingId;
      }

      id = R.id.tv_reserve_wait_examine;
      TextView tvReserveWaitExamine = rootView.findViewById(id);
      if (tvReserveWaitExamine == null) {
        break missingId;
      }

      id = R.id.tv_reserve_wait_pay;
      TextView tvReserveWaitPay = rootView.findViewById(id);
      if (tvReserveWaitPay == null) {
        break missingId;
      }

      id = R.id.user_coupon;
      TextView userCoupon = rootView.findViewById(id);
      if (userCoupon == null) {
        break missingId;
      }

      id = R.id.vip_bg;
      ImageView vipBg = rootView.findViewById(id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_label_iv;
      ImageView vipLabelIv = rootView.findViewById(id);
      if (vipLabelIv == null) {
        break missingId;
      }

      // The last required lookup; reaching the constructor call below means all forty-four views
      // were found.
      id = R.id.vip_label_tv;
      TextView vipLabelTv = rootView.findViewById(id);
      if (vipLabelTv == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed, so a missing id is reported before
      // a wrong root type would be.
      return new FragmentMeBinding((RelativeLayout) rootView, aboutUs, arriveRemind, clubTag,
          growRate, ivSettings, meApplyActivity, mePosition, meTitle, memberCenter, message,
          moorWeb, myCode, myCollect, noticeConfigure, orderAll, profileAddress, profileBill,
          profileContainer, profileDiscount, profileHistory, profileImage, profileName,
          profileTuikuan, receiptManage, reserveAll, sampleApply, scrollView, summitTicket,
          textGrowRate, textView0, textView2, textView3, tvOrderFinish, tvOrderHasPay,
          tvOrderWaitPay, tvOrderWaitSend, tvReserveFinish, tvReserveHasPay, tvReserveWaitExamine,
          tvReserveWaitPay, userCoupon, vipBg, vipLabelIv, vipLabelTv);
    }
    // Reached only through a break. For example, if about_us through iv_settings are all found but
    // me_apply_activity is missing, id still holds R.id.me_apply_activity, the message names it,
    // and the remaining thirty-eight ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
