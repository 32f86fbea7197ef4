/*
 * Binds the cart_pop_up layout, exposing eighteen typed views under a ConstraintLayout root. bind
 * performs seventeen id lookups in field order, then builds the holder; the eighteenth field,
 * popLayout, is the root itself rather than a looked-up child. Callers either inflate the layout,
 * which creates the tree detached and optionally adds it to a parent, or bind an existing tree. In
 * both cases a missing id aborts with an exception naming it.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.NoScrollViewPager;

public final class CartPopUpBinding implements ViewBinding {
  /**
   * Also exposed as popLayout; both fields hold the same object.
   */
  private final ConstraintLayout rootView;

  public final TextView actionConfirm;

  public final ConstraintLayout cartPopupIndicator;

  public final TextView cartPopupTotalTv;

  /**
   * Declared with the app's NoScrollViewPager type, so the widget at cart_popup_viewpager must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  public final NoScrollViewPager cartPopupViewpager;

  public final ImageView close;

  public final ImageView goodImage;

  public final TextView goodPrice;

  public final TextView goodsMix;

  public final RelativeLayout goodsRuleImgId;

  public final ConstraintLayout goodsRuleMsgLinear;

  public final View indicatorLine1;

  public final View indicatorLine2;

  public final TextView indicatorTv1;

  public final LinearLayout indicatorTv2;

  public final TextView indicatorTv2Text;

  public final LinearLayout linearLayout2;

  /**
   * Not found by id: bind assigns the cast root here, so this view can never be reported missing.
   */
  public final ConstraintLayout popLayout;

  public final TextView tvTransFee;

  private CartPopUpBinding(ConstraintLayout rootView, TextView actionConfirm,
      ConstraintLayout cartPopupIndicator, TextView cartPopupTotalTv,
      NoScrollViewPager cartPopupViewpager, ImageView close, ImageView goodImage,
      TextView goodPrice, TextView goodsMix, RelativeLayout goodsRuleImgId,
      ConstraintLayout goodsRuleMsgLinear, View indicatorLine1, View indicatorLine2,
      TextView indicatorTv1, LinearLayout indicatorTv2, TextView indicatorTv2Text,
      LinearLayout linearLayout2, ConstraintLayout popLayout, TextView tvTransFee) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.cartPopupIndicator = cartPopupIndicator;
    this.cartPopupTotalTv = cartPopupTotalTv;
    this.cartPopupViewpager = cartPopupViewpager;
    this.close = close;
    this.goodImage = goodImage;
    this.goodPrice = goodPrice;
    this.goodsMix = goodsMix;
    this.goodsRuleImgId = goodsRuleImgId;
    this.goodsRuleMsgLinear = goodsRuleMsgLinear;
    this.indicatorLine1 = indicatorLine1;
    this.indicatorLine2 = indicatorLine2;
    this.indicatorTv1 = indicatorTv1;
    this.indicatorTv2 = indicatorTv2;
    this.indicatorTv2Text = indicatorTv2Text;
    this.linearLayout2 = linearLayout2;
    this.popLayout = popLayout;
    this.tvTransFee = tvTransFee;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CartPopUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned view is the ConstraintLayout root that bind casts,
   * not the parent. Attaching happens by hand afterwards, and a null parent with attachToParent
   * true throws NullPointerException at addView.
   */
  public static CartPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CartPopUpBinding bind(View rootView) {
    // Each id is remembered before its lookup so a missing view can be named in the error.
    int id;
    // Seventeen lookups run in the order below and stop at the first null. For example, if close
    // and tv_trans_fee are both absent, the break happens at close, id holds R.id.close, and
    // tv_trans_fee is never searched.
    missingId: {
      id = R.id.action_confirm;
      TextView actionConfirm = rootView.findViewById(R.id.action_confirm);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.cart_popup_indicator;
      ConstraintLayout cartPopupIndicator = rootView.findViewById(R.id.cart_popup_indicator);
      if (cartPopupIndicator == null) {
        break missingId;
      }

      id = R.id.cart_popup_total_tv;
      TextView cartPopupTotalTv = rootView.findViewById(R.id.cart_popup_total_tv);
      if (cartPopupTotalTv == null) {
        break missingId;
      }

      id = R.id.cart_popup_viewpager;
      NoScrollViewPager cartPopupViewpager = rootView.findViewById(R.id.cart_popup_viewpager);
      if (cartPopupViewpager == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.good_image;
      ImageView goodImage = rootView.findViewById(R.id.good_image);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = rootView.findViewById(R.id.good_price);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.goods_mix;
      TextView goodsMix = rootView.findViewById(R.id.goods_mix);
      if (goodsMix == null) {
        break missingId;
      }

      id = R.id.goodsRule_imgId;
      RelativeLayout goodsRuleImgId = rootView.findViewById(R.id.goodsRule_imgId);
      if (goodsRuleImgId == null) {
        break missingId;
      }

      id = R.id.goodsRule_msgLinear;
      ConstraintLayout goodsRuleMsgLinear = rootView.findViewById(R.id.goodsRule_msgLinear);
      if (goodsRuleMsgLinear == null) {
        break missingId;
      }

      id = R.id.indicator_line1;
      View indicatorLine1 = rootView.findViewById(R.id.indicator_line1);
      if (indicatorLine1 == null) {
        break missingId;
      }

      id = R.id.indicator_line2;
      View indicatorLine2 = rootView.findViewById(R.id.indicator_line2);
      if (indicatorLine2 == null) {
        break missingId;
      }

      id = R.id.indicator_tv1;
      TextView indicatorTv1 = rootView.findViewById(R.id.indicator_tv1);
      if (indicatorTv1 == null) {
        break missingId;
      }

      // Typed LinearLayout while indicatorTv1 is a TextView, so the two indicators are not handled
      // through the same widget type; indicator_tv2_text is a separate TextView lookup.
      id = R.id.indicator_tv2;
      LinearLayout indicatorTv2 = rootView.findViewById(R.id.indicator_tv2);
      if (indicatorTv2 == null) {
        break missingId;
      }

      id = R.id.indicator_tv2_text;
      TextView indicatorTv2Text = rootView.findViewById(R.id.indicator_tv2_text);
      if (indicatorTv2Text == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      // No id is set before this step, since it is not a lookup and cannot be missing. The cast
      // runs before tv_trans_fee is checked, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if tv_trans_fee is also missing.
      ConstraintLayout popLayout = (ConstraintLayout) rootView;

      id = R.id.tv_trans_fee;
      TextView tvTransFee = rootView.findViewById(R.id.tv_trans_fee);
      if (tvTransFee == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as popLayout.
      return new CartPopUpBinding((ConstraintLayout) rootView, actionConfirm, cartPopupIndicator,
          cartPopupTotalTv, cartPopupViewpager, close, goodImage, goodPrice, goodsMix,
          goodsRuleImgId, goodsRuleMsgLinear, indicatorLine1, indicatorLine2, indicatorTv1,
          indicatorTv2, indicatorTv2Text, linearLayout2, popLayout, tvTransFee);
    }
    // Reached only after a break; getResourceName turns the saved id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
