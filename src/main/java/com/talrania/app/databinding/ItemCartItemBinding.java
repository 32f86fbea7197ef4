/*
 * Binds the item_cart_item layout, giving typed references to its seventeen views. Among them are
 * the name and price texts, the quantity editor with its up, down and submit images, and two
 * RecyclerViews. inflate builds the layout under an optional parent and hands the root to bind.
 * bind checks sixteen child ids one by one and uses the root as the item container. It returns a
 * binding whose fields can never be null, or throws a NullPointerException carrying the first
 * missing id's resource name.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ItemCartItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cartTitleLine;

    @NonNull
    public final ImageView itemGoodCheckbox;

    /**
     * The root view itself, stored under a second name. Changing its visibility or padding changes
     * the whole item.
     */
    @NonNull
    public final LinearLayout itemGoodContainer;

    @NonNull
    public final TextView itemGoodName;

    @NonNull
    public final TextView itemPrice;

    /**
     * Declared as EditText, so the view behind item_sku_number must be an EditText or a subclass;
     * otherwise bind fails with ClassCastException.
     */
    @NonNull
    public final EditText itemSkuNumber;

    @NonNull
    public final FrameLayout itemSkuNumberContainer;

    @NonNull
    public final ImageView itemSkuNumberDown;

    @NonNull
    public final ImageView itemSkuNumberSubmit;

    @NonNull
    public final ImageView itemSkuNumberUp;

    @NonNull
    public final ImageView ivGood;

    @NonNull
    public final LinearLayout llActivity;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final RecyclerView rvGoodActivity;

    @NonNull
    public final RecyclerView rvGoodBuyGiftActivity;

    @NonNull
    public final TextView tvCountTip;

    @NonNull
    public final TextView tvGoodMimType;

    /**
     * Private and reached only from bind, which passes each reference after its null check, so no
     * field is ever null.
     */
    private ItemCartItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cartTitleLine,
            @NonNull ImageView itemGoodCheckbox, @NonNull LinearLayout itemGoodContainer,
            @NonNull TextView itemGoodName, @NonNull TextView itemPrice, @NonNull EditText itemSkuNumber,
            @NonNull FrameLayout itemSkuNumberContainer, @NonNull ImageView itemSkuNumberDown,
            @NonNull ImageView itemSkuNumberSubmit, @NonNull ImageView itemSkuNumberUp, @NonNull ImageView ivGood,
            @NonNull LinearLayout llActivity, @NonNull LinearLayout llCount, @NonNull RecyclerView rvGoodActivity,
            @NonNull RecyclerView rvGoodBuyGiftActivity, @NonNull TextView tvCountTip,
            @NonNull TextView tvGoodMimType) {
        this.rootView = rootView;
        this.cartTitleLine = cartTitleLine;
        this.itemGoodCheckbox = itemGoodCheckbox;
        this.itemGoodContainer = itemGoodContainer;
        this.itemGoodName = itemGoodName;
        this.itemPrice = itemPrice;
        this.itemSkuNumber = itemSkuNumber;
        this.itemSkuNumberContainer = itemSkuNumberContainer;
        this.itemSkuNumberDown = itemSkuNumberDown;
        this.itemSkuNumberSubmit = itemSkuNumberSubmit;
        this.itemSkuNumberUp = itemSkuNumberUp;
        this.ivGood = ivGood;
        this.llActivity = llActivity;
        this.llCount = llCount;
        this.rvGoodActivity = rvGoodActivity;
        this.rvGoodBuyGiftActivity = rvGoodBuyGiftActivity;
        this.tvCountTip = tvCountTip;
        this.tvGoodMimType = tvGoodMimType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which suits callers that add the root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here so the inflater returns the item root, not the
        // parent. This keeps the root passed to bind a LinearLayout even when a parent is given.
        View root = inflater.inflate(R.layout.item_cart_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run in the order written, and the first null ends the block. If both item_price
        // and tv_count_tip are absent, only item_price is reported, because it is checked first.
        missingId: {
            id = R.id.cart_title_line;
            LinearLayout cartTitleLine = rootView.findViewById(R.id.cart_title_line);
            if (cartTitleLine == null) {
                break missingId;
            }

            id = R.id.item_good_checkbox;
            // findViewById is generic, so the assignment casts the result. A view with this id
            // that is not an ImageView throws ClassCastException instead of taking the null
            // branch.
            ImageView itemGoodCheckbox = rootView.findViewById(R.id.item_good_checkbox);
            if (itemGoodCheckbox == null) {
                break missingId;
            }

            // The cast does not touch id. A wrong root type surfaces as ClassCastException, not as
            // a missing-view message.
            LinearLayout itemGoodContainer = (LinearLayout) rootView;

            id = R.id.item_good_name;
            TextView itemGoodName = rootView.findViewById(R.id.item_good_name);
            if (itemGoodName == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = rootView.findViewById(R.id.item_price);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.item_sku_number;
            // findViewById also checks the root itself before its descendants. So an id shared by
            // the root would resolve to the root, which here would fail the EditText cast.
            EditText itemSkuNumber = rootView.findViewById(R.id.item_sku_number);
            if (itemSkuNumber == null) {
                break missingId;
            }

            id = R.id.item_sku_number_container;
            FrameLayout itemSkuNumberContainer = rootView.findViewById(R.id.item_sku_number_container);
            if (itemSkuNumberContainer == null) {
                break missingId;
            }

            id = R.id.item_sku_number_down;
            ImageView itemSkuNumberDown = rootView.findViewById(R.id.item_sku_number_down);
            if (itemSkuNumberDown == null) {
                break missingId;
            }

            id = R.id.item_sku_number_submit;
            ImageView itemSkuNumberSubmit = rootView.findViewById(R.id.item_sku_number_submit);
            if (itemSkuNumberSubmit == null) {
                break missingId;
            }

            id = R.id.item_sku_number_up;
            ImageView itemSkuNumberUp = rootView.findViewById(R.id.item_sku_number_up);
            if (itemSkuNumberUp == null) {
                break missingId;
            }

            id = R.id.iv_good;
            ImageView ivGood = rootView.findViewById(R.id.iv_good);
            if (ivGood == null) {
                break missingId;
            }

            id = R.id.ll_activity;
            LinearLayout llActivity = rootView.findViewById(R.id.ll_activity);
            if (llActivity == null) {
                break missingId;
            }

            id = R.id.ll_count;
            LinearLayout llCount = rootView.findViewById(R.id.ll_count);
            if (llCount == null) {
                break missingId;
            }

            id = R.id.rv_good_activity;
            RecyclerView rvGoodActivity = rootView.findViewById(R.id.rv_good_activity);
            if (rvGoodActivity == null) {
                break missingId;
            }

            id = R.id.rv_good_buy_gift_activity;
            RecyclerView rvGoodBuyGiftActivity = rootView.findViewById(R.id.rv_good_buy_gift_activity);
            if (rvGoodBuyGiftActivity == null) {
                break missingId;
            }

            id = R.id.tv_count_tip;
            TextView tvCountTip = rootView.findViewById(R.id.tv_count_tip);
            if (tvCountTip == null) {
                break missingId;
            }

            id = R.id.tv_good_mim_type;
            TextView tvGoodMimType = rootView.findViewById(R.id.tv_good_mim_type);
            if (tvGoodMimType == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field; the earlier cast already
            // proved it is a LinearLayout, so this one cannot fail.
            return new ItemCartItemBinding((LinearLayout) rootView, cartTitleLine, itemGoodCheckbox, itemGoodContainer,
                    itemGoodName, itemPrice, itemSkuNumber, itemSkuNumberContainer, itemSkuNumberDown,
                    itemSkuNumberSubmit, itemSkuNumberUp, ivGood, llActivity, llCount, rvGoodActivity,
                    rvGoodBuyGiftActivity, tvCountTip, tvGoodMimType);
        }
        // Runs only after a break, so id always names one of the sixteen looked-up children, never
        // the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
