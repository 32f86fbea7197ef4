/*
 * Gives typed access to the views of the activity_pay_pattern layout, so callers read fields
 * instead of searching the view tree each time. Either inflate overload builds the tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required id under that root in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Only bind calls the private constructor, and only after every lookup has
 * returned a view, so no instance exists with a null field. The references are fixed at bind time
 * and are never looked up again.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * Final, with a private constructor, so every instance comes from bind, either directly or through
 * an inflate overload.
 */
public final class ActivityPayPatternBinding implements ViewBinding {
  /**
   * The outermost view of the inflated tree, kept private and exposed only through getRoot. bind
   * casts it to RelativeLayout, so a root of any other class ends in ClassCastException instead of
   * the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView companyAccountName;

  @NonNull
  public final TextView companyAccountNum;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final ImageView offlineSelect;

  @NonNull
  public final LinearLayout payBottom;

  /**
   * Typed as plain View, as are the other fields ending in Line. The element under this id may
   * therefore be of any view class without failing the assignment in bind.
   */
  @NonNull
  public final View payBottomLine;

  @NonNull
  public final LinearLayout payOtherWayLayout;

  /**
   * One of three EditText fields, along with payPatternClientName and payPatternOfflineMoney. If
   * the view under this id is some other class, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText payPatternAccount;

  @NonNull
  public final LinearLayout payPatternAlipay;

  @NonNull
  public final ImageView payPatternAlipayCheck;

  @NonNull
  public final View payPatternAlipayLine;

  @NonNull
  public final LinearLayout payPatternCailian;

  @NonNull
  public final ImageView payPatternCailianCheck;

  @NonNull
  public final View payPatternCailianLine;

  @NonNull
  public final EditText payPatternClientName;

  @NonNull
  public final TextView payPatternMoney;

  @NonNull
  public final LinearLayout payPatternOffline;

  @NonNull
  public final ImageView payPatternOfflineCheck;

  @NonNull
  public final View payPatternOfflineLine;

  @NonNull
  public final EditText payPatternOfflineMoney;

  @NonNull
  public final TextView payPatternSummit;

  @NonNull
  public final LinearLayout payPatternUnionpay;

  @NonNull
  public final ImageView payPatternUnionpayCheck;

  @NonNull
  public final View payPatternUnionpayLine;

  @NonNull
  public final LinearLayout payPatternWallet;

  @NonNull
  public final ImageView payPatternWalletCheck;

  @NonNull
  public final View payPatternWalletLine;

  @NonNull
  public final LinearLayout payPatternWeixin;

  @NonNull
  public final ImageView payPatternWeixinCheck;

  @NonNull
  public final ScrollView payScroll;

  @NonNull
  public final RelativeLayout payTop;

  @NonNull
  public final TextView payTuijian;

  @NonNull
  public final TextView payWalletBalance;

  @NonNull
  public final TextView payWalletTuijian;

  @NonNull
  public final LinearLayout quickbankLayout;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final ImageView walletImg;

  /**
   * Stores the views exactly as bind passes them, without checks. Many parameters share a type, so
   * the argument list in bind must follow this order; swapping two TextViews would still compile
   * and silently wire each field to the other's view.
   */
  private ActivityPayPatternBinding(@NonNull RelativeLayout rootView, @NonNull TextView bankName,
      @NonNull TextView companyAccountName, @NonNull TextView companyAccountNum,
      @NonNull LinearLayout offlineLayout, @NonNull ImageView offlineSelect,
      @NonNull LinearLayout payBottom, @NonNull View payBottomLine,
      @NonNull LinearLayout payOtherWayLayout, @NonNull EditText payPatternAccount,
      @NonNull LinearLayout payPatternAlipay, @NonNull ImageView payPatternAlipayCheck,
      @NonNull View payPatternAlipayLine, @NonNull LinearLayout payPatternCailian,
      @NonNull ImageView payPatternCailianCheck, @NonNull View payPatternCailianLine,
      @NonNull EditText payPatternClientName, @NonNull TextView payPatternMoney,
      @NonNull LinearLayout payPatternOffline, @NonNull ImageView payPatternOfflineCheck,
      @NonNull View payPatternOfflineLine, @NonNull EditText payPatternOfflineMoney,
      @NonNull TextView payPatternSummit, @NonNull LinearLayout payPatternUnionpay,
      @NonNull ImageView payPatternUnionpayCheck, @NonNull View payPatternUnionpayLine,
      @NonNull LinearLayout payPatternWallet, @NonNull ImageView payPatternWalletCheck,
      @NonNull View payPatternWalletLine, @NonNull LinearLayout payPatternWeixin,
      @NonNull ImageView payPatternWeixinCheck, @NonNull ScrollView payScroll,
      @NonNull RelativeLayout payTop, @NonNull TextView payTuijian,
      @NonNull TextView payWalletBalance, @NonNull TextView payWalletTuijian,
      @NonNull LinearLayout quickbankLayout, @NonNull TextView tvPriceInfo,
      @NonNull ImageView walletImg) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.companyAccountName = companyAccountName;
    this.companyAccountNum = companyAccountNum;
    this.offlineLayout = offlineLayout;
    this.offlineSelect = offlineSelect;
    this.payBottom = payBottom;
    this.payBottomLine = payBottomLine;
    this.payOtherWayLayout = payOtherWayLayout;
    this.payPatternAccount = payPatternAccount;
    this.payPatternAlipay = payPatternAlipay;
    this.payPatternAlipayCheck = payPatternAlipayCheck;
    this.payPatternAlipayLine = payPatternAlipayLine;
    this.payPatternCailian = payPatternCailian;
    this.payPatternCailianCheck = payPatternCailianCheck;
    this.payPatternCailianLine = payPatternCailianLine;
    this.payPatternClientName = payPatternClientName;
    this.payPatternMoney = payPatternMoney;
    this.payPatternOffline = payPatternOffline;
    this.payPatternOfflineCheck = payPatternOfflineCheck;
    this.payPatternOfflineLine = payPatternOfflineLine;
    this.payPatternOfflineMoney = payPatternOfflineMoney;
    this.payPatternSummit = payPatternSummit;
    this.payPatternUnionpay = payPatternUnionpay;
    this.payPatternUnionpayCheck = payPatternUnionpayCheck;
    this.payPatternUnionpayLine = payPatternUnionpayLine;
    this.payPatternWallet = payPatternWallet;
    this.payPatternWalletCheck = payPatternWalletCheck;
    this.payPatternWalletLine = payPatternWalletLine;
    this.payPatternWeixin = payPatternWeixin;
    this.payPatternWeixinCheck = payPatternWeixinCheck;
    this.payScroll = payScroll;
    this.payTop = payTop;
    this.payTuijian = payTuijian;
    this.payWalletBalance = payWalletBalance;
    this.payWalletTuijian = payWalletTuijian;
    this.quickbankLayout = quickbankLayout;
    this.tvPriceInfo = tvPriceInfo;
    this.walletImg = walletImg;
  }

  /**
   * Returns the same object bind received as rootView, with the return type narrowed from View to
   * RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build layout params for the
   * root, and the root's layout_ attributes are dropped. A container that later receives getRoot
   * through addView without params applies its own defaults.
   */
  @NonNull
  public static ActivityPayPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout params from the layout_
   * attributes, while attaching stays under this method's control. With attachToParent true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityPayPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, the inflater would return
    // parent instead of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_pay_pattern, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root after parent's existing children and keeps
      // the layout params built during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root built from this layout, whether it came from inflate or was obtained some
   * other way. It either returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityPayPatternBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so it stays in scope after a break and still holds the id
    // whose lookup failed.
    int id;
    // Labelled block used only as a jump target. Every failed lookup breaks out of it past the
    // constructor call, while a full pass returns from inside it.
    missingId: {
      id = R.id.bank_name;
      // findViewById checks rootView itself and then its descendants, returning null when no view
      // has the id. The assignment to a TextView local casts the match.
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.company_account_name;
      TextView companyAccountName = rootView.findViewById(id);
      // Lookups stop at the first miss. If bank_name is found but company_account_name is not, id
      // is set to company_account_name and the break happens here. The ids after it are never
      // tried, so only this one is reported even when several are absent.
      if (companyAccountName == null) {
        break missingId;
      }

      id = R.id.company_account_num;
      TextView companyAccountNum = rootView.findViewById(id);
      if (companyAccountNum == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      LinearLayout offlineLayout = rootView.findViewById(id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.offline_select;
      ImageView offlineSelect = rootView.findViewById(id);
      if (offlineSelect == null) {
        break missingId;
      }

      id = R.id.pay_bottom;
      LinearLayout payBottom = rootView.findViewById(id);
      if (payBottom == null) {
        break missingId;
      }

      id = R.id.pay_bottom_line;
      View payBottomLine = rootView.findViewById(id);
      if (payBottomLine == null) {
        break missingId;
      }

      id = R.id.pay_other_way_layout;
      LinearLayout payOtherWayLayout = rootView.findViewById(id);
      if (payOtherWayLayout == null) {
        break missingId;
      }

      id = R.id.pay_pattern_account;
      EditText payPatternAccount = rootView.findViewById(id);
      if (payPatternAccount == null) {
        break missingId;
      }

      id = R.id.pay_pattern_alipay;
      LinearLayout payPatternAlipay = rootView.findViewById(id);
      if (payPatternAlipay == null) {
        break missingId;
      }

      id = R.id.pay_pattern_alipay_check;
      ImageView payPatternAlipayCheck = rootView.findViewById(id);
      if (payPatternAlipayCheck == null) {
        break missingId;
      }

      id = R.id.pay_pattern_alipay_line;
      View payPatternAlipayLine = rootView.findViewById(id);
      if (payPatternAlipayLine == null) {
        break missingId;
      }

      id = R.id.pay_pattern_cailian;
      LinearLayout payPatternCailian = rootView.findViewById(id);
      if (payPatternCailian == null) {
        break missingId;
      }

      id = R.id.pay_pattern_cailian_check;
      ImageView payPatternCailianCheck = rootView.findViewById(id);
      if (payPatternCailianCheck == null) {
        break missingId;
      }

      id = R.id.pay_pattern_cailian_line;
      View payPatternCailianLine = rootView.findViewById(id);
      if (payPatternCailianLine == null) {
        break missingId;
      }

      id = R.id.pay_pattern_client_name;
      EditText payPatternClientName = rootView.findViewById(id);
      if (payPatternClientName == null) {
        break missingId;
      }

      id = R.id.pay_pattern_money;
      TextView payPatternMoney = rootView.findViewById(id);
      if (payPatternMoney == null) {
        break missingId;
      }

      id = R.id.pay_pattern_offline;
      LinearLayout payPatternOffline = rootView.findViewById(id);
      if (payPatternOffline == null) {
        break missingId;
      }

      id = R.id.pay_pattern_offline_check;
      ImageView payPatternOfflineCheck = rootView.findViewById(id);
      if (payPatternOfflineCheck == null) {
        break missingId;
      }

      id = R.id.pay_pattern_offline_line;
      View payPatternOfflineLine = rootView.findViewById(id);
      if (payPatternOfflineLine == null) {
        break missingId;
      }

      id = R.id.pay_pattern_offline_money;
      EditText payPatternOfflineMoney = rootView.findViewById(id);
      if (payPatternOfflineMoney == null) {
        break missingId;
      }

      id = R.id.pay_pattern_summit;
      TextView payPatternSummit = rootView.findViewById(id);
      if (payPatternSummit == null) {
        break missingId;
      }

      id = R.id.pay_pattern_unionpay;
      LinearLayout payPatternUnionpay = rootView.findViewById(id);
      if (payPatternUnionpay == null) {
        break missingId;
      }

      id = R.id.pay_pattern_unionpay_check;
      ImageView payPatternUnionpayCheck = rootView.findViewById(id);
      if (payPatternUnionpayCheck == null) {
        break missingId;
      }

      id = R.id.pay_pattern_unionpay_line;
      View payPatternUnionpayLine = rootView.findViewById(id);
      if (payPatternUnionpayLine == null) {
        break missingId;
      }

      id = R.id.pay_pattern_wallet;
      LinearLayout payPatternWallet = rootView.findViewById(id);
      if (payPatternWallet == null) {
        break missingId;
      }

      id = R.id.pay_pattern_wallet_check;
      ImageView payPatternWalletCheck = rootView.findViewById(id);
      if (payPatternWalletCheck == null) {
        break missingId;
      }

      id = R.id.pay_pattern_wallet_line;
      View payPatternWalletLine = rootView.findViewById(id);
      if (payPatternWalletLine == null) {
        break missingId;
      }

      id = R.id.pay_pattern_weixin;
      LinearLayout payPatternWeixin = rootView.findViewById(id);
      if (payPatternWeixin == null) {
        break missingId;
      }

      id = R.id.pay_pattern_weixin_check;
      ImageView payPatternWeixinCheck = rootView.findViewById(id);
      if (payPatternWeixinCheck == null) {
        break missingId;
      }

      id = R.id.pay_scroll;
      ScrollView payScroll = rootView.findViewById(id);
      if (payScroll == null) {
        break missingId;
      }

      id = R.id.pay_top;
      RelativeLayout payTop = rootView.findViewById(id);
      if (payTop == null) {
        break missingId;
      }

      id = R.id.pay_tuijian;
      TextView payTuijian = rootView.findViewById(id);
      if (payTuijian == null) {
        break missingId;
      }

      id = R.id.pay_wallet_balance;
      TextView payWalletBalance = rootView.findViewById(id);
      if (payWalletBalance == null) {
        break missingId;
      }

      id = R.id.pay_wallet_tuijian;
      TextView payWalletTuijian = rootView.findViewById(id);
      if (payWalletTuijian == null) {
        break missingId;
      }

      id = R.id.quickbank_layout;
      LinearLayout quickbankLayout = rootView.findViewById(id);
      if (quickbankLayout == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      TextView tvPriceInfo = rootView.findViewById(id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      // Last lookup. When it succeeds, every local declared in the block holds a non-null view,
      // which is what the @NonNull fields rely on.
      id = R.id.wallet_img;
      ImageView walletImg = rootView.findViewById(id);
      if (walletImg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout is the one check on
      // the root's class and throws ClassCastException if the layout's root is of another class.
      return new ActivityPayPatternBinding((RelativeLayout) rootView, bankName, companyAccountName,
          companyAccountNum, offlineLayout, offlineSelect, payBottom, payBottomLine,
          payOtherWayLayout, payPatternAccount, payPatternAlipay, payPatternAlipayCheck,
          payPatternAlipayLine, payPatternCailian, payPatternCailianCheck, payPatternCailianLine,
          payPatternClientName, payPatternMoney, payPatternOffline, payPatternOfflineCheck,
          payPatternOfflineLine, payPatternOfflineMoney, payPatternSummit, payPatternUnionpay,
          payPatternUnionpayCheck, payPatternUnionpayLine, payPatternWallet, payPatternWalletCheck,
          payPatternWalletLine, payPatternWeixin, payPatternWeixinCheck, payScroll, payTop,
          payTuijian, payWalletBalance, payWalletTuijian, quickbankLayout, tvPriceInfo, walletImg);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form,
    // for example "com.talrania.app:id/bank_name" when bank_name is absent. The local shares its name
    // with the label without clashing, since labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the first missing id, and no partial binding
    // is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
