/*
 * A white cart row for one item, with a checkbox, an image, a title and a minimum-order line.
 * bindConfirmData fills the row from an ItemListBean and keeps that bean for later clicks. Tapping
 * the checkbox flips its selected state, writes the new state back to the bean and notifies the
 * fragment's CheckChangeListener with the row's ViewIndex. Tapping anywhere else on the row opens
 * the goods detail screen for the item's num id.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.wechat.WxGoodsDetailActivity;
import com.talrania.app.bean.CartModel;
import com.talrania.app.fragment.CartPurchaseFragment;
import com.talrania.app.util.ImageLoaderUtil;

public class CartItemView extends RelativeLayout implements View.OnClickListener {

    private ImageView mCheckbox;
    private ImageView mGoodImage;
    private TextView mGoodName;
    private TextView mGoodMinimum;
    private TextView mGoodMixText;
    private CartModel.SupplierListBean.ItemListBean mConfirmData;
    private View activityFlagView;
    private CartPurchaseFragment.ViewIndex viewIndex;
    private CartPurchaseFragment.CheckChangeListener checkChangeListener;

    public CartItemView(Context context) {
        this(context, null);
    }

    public CartItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xffffffff);
        inflate(context, R.layout.item_cart, this);
        mCheckbox = (ImageView) findViewById(R.id.item_good_checkbox);
        mCheckbox.setOnClickListener(this);
        this.setOnClickListener(this);
        mGoodImage = (ImageView) findViewById(R.id.item_good_image);
        mGoodName = (TextView) findViewById(R.id.item_good_name);
        mGoodMinimum = (TextView) findViewById(R.id.item_good_minimum);
        mGoodMixText = (TextView) findViewById(R.id.item_good_mix_text);
        activityFlagView = findViewById(R.id.activity_flag);
        // In isWeiShang mode the minimum and mix texts are hidden, but bindConfirmData still sets
        // the minimum text.
        if (MzdkApplicationLike.getInstance().isWeiShang()) {
            mGoodMinimum.setVisibility(View.GONE);
            mGoodMixText.setVisibility(View.GONE);
        }
    }

    public void bindConfirmData(CartModel.SupplierListBean.ItemListBean data, String suppliersName) {

        mConfirmData = data;
        ImageLoaderUtil.displayImage(data.getPicUrl(), mGoodImage, R.drawable.img_good_default);
        mGoodName.setText(data.getTitle());
        // An isMix value of exactly "Y" selects the mixed-minimum string. Any other value,
        // including null, selects the plain one. Both strings are formatted with getMininum().
        mGoodMinimum.setText(("Y".equals(data.getIsMix()) ? getResources().getString(R.string.cart_minimum_mix, data.getMininum()) : getResources().getString(R.string.cart_minimum, data.getMininum())));
        setChecked(data.isItemChecked());
    }

    @Override
    public void onClick(View v) {

        // mConfirmData must be bound before either kind of click is handled.
        if (v == mCheckbox) {
            final boolean checked = !isChecked();
            setChecked(checked);
            // The bean is updated before the listener runs, so the listener sees the new state in
            // the data.
            mConfirmData.setItemChecked(checked);
            if (checkChangeListener != null)
                checkChangeListener.onCheckChange(CartItemView.this, viewIndex);
        } else if (v == this) {
            final String itemId = mConfirmData.getNumId();
            Intent intent = new Intent(getContext(), WxGoodsDetailActivity.class);
            intent.putExtra("GOODS_ITEM_NUM_ID", itemId);
            getContext().startActivity(intent);
        }
    }

    public void setCheckChangeListener(CartPurchaseFragment.CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    /**
     * Plays the shake animation resource on the whole row.
     */
    public void startShake() {
        Animation shakeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        startAnimation(shakeAnim);
    }

    /**
     * The checked state is not stored separately; it is the checkbox view's selected flag.
     */
    private boolean isChecked() {
        return mCheckbox.isSelected();
    }

    public void setChecked(boolean isChecked) {
        mCheckbox.setSelected(isChecked);
    }

    public void setViewIndex(CartPurchaseFragment.ViewIndex viewIndex) {
        this.viewIndex = viewIndex;
    }
}
