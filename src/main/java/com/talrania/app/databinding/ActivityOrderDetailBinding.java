/*
 * Connects the activity_order_detail layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up twenty-two child views by ID and wraps them, with the
 * RelativeLayout root, in one immutable holder. Callers either inflate a fresh tree or bind an
 * existing one. Both paths end in bind, so a layout lacking any listed ID fails at once with a
 * NullPointerException naming that ID, rather than later when the field is first used.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

/**
 * Instances come only from bind, the sole caller of the private constructor, so every field of a
 * returned binding holds a view that was found and is non-null.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a RelativeLayout instead of
     * the plain View that ViewBinding declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button actionDone;

    @NonNull
    public final Button actionDoneLeft;

    @NonNull
    public final Button actionDoneRight;

    @NonNull
    public final TextView activityAdjustPriceTv;

    @NonNull
    public final TextView buyerMemoTv;

    @NonNull
    public final RelativeLayout callRel;

    @NonNull
    public final TextView callTv;

    /**
     * Typed as plain View because bind looks it up without a cast, so any view class in the layout
     * is accepted for this ID; the same holds for orderBottomShadow.
     */
    @NonNull
    public final View divider3;

    @NonNull
    public final LinearLayout itemGoodContainer;

    @NonNull
    public final RelativeLayout kefuRel;

    @NonNull
    public final TextView kefutv;

    @NonNull
    public final TextView orderAddress;

    @NonNull
    public final RelativeLayout orderBottomLayout;

    @NonNull
    public final View orderBottomShadow;

    @NonNull
    public final TextView orderNum;

    @NonNull
    public final TextView orderPayTime;

    @NonNull
    public final TextView orderReceiver;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderSupplier;

    @NonNull
    public final TextView orderTime;

    @NonNull
    public final TextView orderTotalMoney;

    @NonNull
    public final LinearLayout scrollContent;

    /**
     * Arguments are positional and many share the TextView type, so the call in bind must keep
     * this exact order; swapping two TextView arguments still compiles but binds the wrong views.
     */
    private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button actionDone,
            @NonNull Button actionDoneLeft, @NonNull Button actionDoneRight,
            @NonNull TextView activityAdjustPriceTv, @NonNull TextView buyerMemoTv,
            @NonNull RelativeLayout callRel, @NonNull TextView callTv, @NonNull View divider3,
            @NonNull LinearLayout itemGoodContainer, @NonNull RelativeLayout kefuRel,
            @NonNull TextView kefutv, @NonNull TextView orderAddress,
            @NonNull RelativeLayout orderBottomLayout, @NonNull View orderBottomShadow,
            @NonNull TextView orderNum, @NonNull TextView orderPayTime,
            @NonNull TextView orderReceiver, @NonNull TextView orderStatus,
            @NonNull TextView orderSupplier, @NonNull TextView orderTime,
            @NonNull TextView orderTotalMoney, @NonNull LinearLayout scrollContent) {
        this.rootView = rootView;
        this.actionDone = actionDone;
        this.actionDoneLeft = actionDoneLeft;
        this.actionDoneRight = actionDoneRight;
        this.activityAdjustPriceTv = activityAdjustPriceTv;
        this.buyerMemoTv = buyerMemoTv;
        this.callRel = callRel;
        this.callTv = callTv;
        this.divider3 = divider3;
        this.itemGoodContainer = itemGoodContainer;
        this.kefuRel = kefuRel;
        this.kefutv = kefutv;
        this.orderAddress = orderAddress;
        this.orderBottomLayout = orderBottomLayout;
        this.orderBottomShadow = orderBottomShadow;
        this.orderNum = orderNum;
        this.orderPayTime = orderPayTime;
        this.orderReceiver = orderReceiver;
        this.orderStatus = orderStatus;
        this.orderSupplier = orderSupplier;
        this.orderTime = orderTime;
        this.orderTotalMoney = orderTotalMoney;
        this.scrollContent = scrollContent;
    }

    /**
     * Returns the same RelativeLayout instance that was passed to bind, so adding it to a screen
     * shows exactly the views these fields point at.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Has no parent, so the root gets no layout params from a parent and is not attached anywhere;
     * the caller must place it, for example with setContentView.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches by itself; a non-null parent is still
        // used to build the root's layout params, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        // attachToParent may only be true with a non-null parent, since addView is called on
        // parent directly and a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so if an ID is missing the exception is thrown
        // with the root already attached to parent.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, because the return statement casts it; any other root
     * type throws ClassCastException even when every child ID is found.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        // Any failed lookup breaks out of this block and skips the return, so the code after the
        // block runs only when a view is missing.
        missingId: {
            // Each step assigns id before the lookup so the error path can name it. If callTv were
            // absent, the first six lookups succeed, id is then R.id.callTv, the break happens,
            // and the message names that ID.
            id = R.id.action_done;
            // findViewById checks rootView itself and then its descendants; if the view found for
            // this ID is not a Button, the cast throws ClassCastException instead of taking the
            // null path.
            Button actionDone = (Button) rootView.findViewById(id);
            if (actionDone == null) {
                break missingId;
            }

            id = R.id.action_done_left;
            Button actionDoneLeft = (Button) rootView.findViewById(id);
            if (actionDoneLeft == null) {
                break missingId;
            }

            id = R.id.action_done_right;
            Button actionDoneRight = (Button) rootView.findViewById(id);
            if (actionDoneRight == null) {
                break missingId;
            }

            id = R.id.activity_adjust_price_tv;
            TextView activityAdjustPriceTv = (TextView) rootView.findViewById(id);
            if (activityAdjustPriceTv == null) {
                break missingId;
            }

            id = R.id.buyer_memo_tv;
            TextView buyerMemoTv = (TextView) rootView.findViewById(id);
            if (buyerMemoTv == null) {
                break missingId;
            }

            id = R.id.call_rel;
            RelativeLayout callRel = (RelativeLayout) rootView.findViewById(id);
            if (callRel == null) {
                break missingId;
            }

            id = R.id.callTv;
            TextView callTv = (TextView) rootView.findViewById(id);
            if (callTv == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.item_good_container;
            LinearLayout itemGoodContainer = (LinearLayout) rootView.findViewById(id);
            if (itemGoodContainer == null) {
                break missingId;
            }

            id = R.id.kefu_rel;
            RelativeLayout kefuRel = (RelativeLayout) rootView.findViewById(id);
            if (kefuRel == null) {
                break missingId;
            }

            id = R.id.kefutv;
            TextView kefutv = (TextView) rootView.findViewById(id);
            if (kefutv == null) {
                break missingId;
            }

            id = R.id.order_address;
            TextView orderAddress = (TextView) rootView.findViewById(id);
            if (orderAddress == null) {
                break missingId;
            }

            id = R.id.order_bottom_layout;
            RelativeLayout orderBottomLayout = (RelativeLayout) rootView.findViewById(id);
            if (orderBottomLayout == null) {
                break missingId;
            }

            id = R.id.order_bottom_shadow;
            View orderBottomShadow = rootView.findViewById(id);
            if (orderBottomShadow == null) {
                break missingId;
            }

            id = R.id.order_num;
            TextView orderNum = (TextView) rootView.findViewById(id);
            if (orderNum == null) {
                break missingId;
            }

            id = R.id.order_pay_time;
            TextView orderPayTime = (TextView) rootView.findViewById(id);
            if (orderPayTime == null) {
                break missingId;
            }

            id = R.id.order_receiver;
            TextView orderReceiver = (TextView) rootView.findViewById(id);
            if (orderReceiver == null) {
                break missingId;
            }

            id = R.id.order_status;
            TextView orderStatus = (TextView) rootView.findViewById(id);
            if (orderStatus == null) {
                break missingId;
            }

            id = R.id.order_supplier;
            TextView orderSupplier = (TextView) rootView.findViewById(id);
            if (orderSupplier == null) {
                break missingId;
            }

            id = R.id.order_time;
            TextView orderTime = (TextView) rootView.findViewById(id);
            if (orderTime == null) {
                break missingId;
            }

            id = R.id.order_total_money;
            TextView orderTotalMoney = (TextView) rootView.findViewById(id);
            if (orderTotalMoney == null) {
                break missingId;
            }

            id = R.id.scroll_content;
            LinearLayout scrollContent = (LinearLayout) rootView.findViewById(id);
            if (scrollContent == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups returned non-null; the argument order here
            // must match the constructor's parameter list.
            return new ActivityOrderDetailBinding((RelativeLayout) rootView, actionDone,
                    actionDoneLeft, actionDoneRight, activityAdjustPriceTv, buyerMemoTv, callRel,
                    callTv, divider3, itemGoodContainer, kefuRel, kefutv, orderAddress,
                    orderBottomLayout, orderBottomShadow, orderNum, orderPayTime, orderReceiver,
                    orderStatus, orderSupplier, orderTime, orderTotalMoney, scrollContent);
        }
        // getResourceName turns the int ID into its package:type/entry form, such as one ending in
        // id/order_time, which is far easier to trace than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first miss, so when several IDs are absent only the earliest one in
        // this order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
