/*
 * Shows one SKU row of a cart with a checkbox, specification, line total and an editable quantity
 * that moves in steps of a multiple. bindConfirmData stores the entry, the step, the purchase
 * action and the activity type, and the click and focus paths read all four. New counts go through
 * submitCartNumber, which picks the reserve or regular cart endpoint from the action and writes
 * the accepted count into the captured entry. On success, equal-price entries hand the update to
 * their listener, other entries refresh this row's text if the view still shows them, and the
 * count listener runs in both cases. Typed input is also checked against the multiple.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.OrderConfirmSkuData;
import com.talrania.app.fragment.wechat.WechatCartFragment;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

/**
 * The quantity container has its own anonymous listener; every other clickable child routes
 * through onClick.
 */
public class WxCartSkuItemView extends RelativeLayout implements View.OnClickListener {

    private OrderConfirmSkuData mOrderConfirmSkuData;

    private ImageView mCheckbox;
    private TextView mName;
    private TextView mTotalMoney;
    private EditText mNumber;
    private ImageView mNumberDown;
    private ImageView mNumberUp;
    private ImageView mNumberSubmit;
    private WechatCartFragment.CheckChangeListener checkChangeListener;

    private WechatCartFragment.EqualPriceListener equalPriceListener;
    private WechatCartFragment.SkuCountChangeListener skuCountChangeListener;
    private WechatCartFragment.ViewIndex viewIndex;

    /**
     * Step size for quantity changes, at least 1 after binding. Typed counts must be a multiple of
     * it.
     */
    private int mMultiple;
    /**
     * Action.RESERVE lifts the storage limit and sends requests to the reserve cart endpoint.
     */
    private Action mAction;// 常规购买/预订
    /**
     * Activity type of the surrounding group. "HUAN_B", together with isHuangouEnabled, makes this
     * row use the active price.
     */
    private String mActiveItemsType;

    public WxCartSkuItemView(Context context) {
        this(context, null);
    }

    public WxCartSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxCartSkuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.wx_item_cart_sku, this);

        mCheckbox = (ImageView) findViewById(R.id.item_sku_checkbox);
        mCheckbox.setOnClickListener(this);
        mName = (TextView) findViewById(R.id.item_sku_name);
        mTotalMoney = (TextView) findViewById(R.id.item_total_money);
        mNumber = (EditText) findViewById(R.id.item_sku_number);
        mNumberUp = (ImageView) findViewById(R.id.item_sku_number_up);
        mNumberUp.setOnClickListener(this);
        mNumberDown = (ImageView) findViewById(R.id.item_sku_number_down);
        mNumberDown.setOnClickListener(this);
        mNumberSubmit = (ImageView) findViewById(R.id.item_sku_number_submit);
        mNumberSubmit.setOnClickListener(this);


        // Tapping around the field focuses it and opens the keyboard.
        findViewById(R.id.item_sku_number_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNumber.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mNumber, 0);
            }
        });


        mNumber.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Enters editing mode: the submit button shows, the down button keeps its space,
                // the up button is removed, and the cursor moves to the end.
                if (hasFocus) {
                    mNumberSubmit.setVisibility(VISIBLE);
                    mNumberDown.setVisibility(INVISIBLE);
                    mNumberUp.setVisibility(GONE);

                    int length = mNumber.getText().toString().length();
                    mNumber.setSelection(length, length);
                } else {
                    // Focus loss commits typed input.
                    submitCartNumberOnInput();
                }
            }
        });
        mNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                }
                // Returning false keeps the default DONE handling.
                return false;
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager inputMsg = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMsg.isActive()) {
            inputMsg.hideSoftInputFromWindow(mNumber.getWindowToken(), 0);
        }
        mNumber.clearFocus();
    }

    /**
     * A multiple below 1 is stored as 1, which keeps the step and modulo arithmetic valid.
     * Example: multiple 0 becomes 1.
     */
    public void bindConfirmData(OrderConfirmSkuData data, int multiple, Action action, String activeItemsType) {
        mAction = action;
        mActiveItemsType = activeItemsType;
        mOrderConfirmSkuData = data;
        mMultiple = multiple;
        if (mMultiple < 1) {
            mMultiple = 1;
        }

        mName.setText(data.getSpecification());
        // Group-buy ("TUAN") items, and enabled items in a "HUAN_B" group, use the active price.
        // Example: active price 9.9 with count 2 formats 19.8.
        boolean isActivity = "TUAN".equals(data.getActivityType()) || ("HUAN_B".equals(activeItemsType) && data.isHuangouEnabled());
        if (isActivity) {
            double money = data.getActivePrice() * data.getSkuCount();
            mTotalMoney.setText("¥" + Utils.formatMoney(money));
        } else {
            double money = data.getPrice() * data.getSkuCount();
            mTotalMoney.setText("¥" + Utils.formatMoney(money));
        }
        mNumber.setText(String.valueOf(data.getSkuCount()));

        setChecked(data.isChecked());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_sku_checkbox:
                // Order: view, bound data, the equal-price listener, then the check listener.
                boolean currentChecked = isChecked();
                setChecked(!currentChecked);
                mOrderConfirmSkuData.setChecked(!currentChecked);
                if (equalPriceListener != null) {
                    equalPriceListener.onSkuCountChange(viewIndex);
                }
                if (checkChangeListener != null) {
                    checkChangeListener.onCheckChange(this, viewIndex);
                }
                break;
            case R.id.item_sku_number_down:
                // Example: with multiple 3, count 6 submits 3, while count 3 gives 0, shows
                // error_count_min and rewrites the field.
                int number = mOrderConfirmSkuData.getSkuCount() - mMultiple;
                if (number <= 0) {
                    Utils.showToast(R.string.error_count_min, Utils.L2);
                    resetEditInput();
                } else if (number > mOrderConfirmSkuData.getSkuCount()) {
                    resetEditInput();
                } else {
                    submitCartNumber(number);
                }
                break;
            case R.id.item_sku_number_up:
                number = mOrderConfirmSkuData.getSkuCount() + mMultiple;
                // Reservations skip the storage check. Example: storage 10, multiple 4 and count 8
                // give 12, which is refused for a regular purchase but submitted for a
                // reservation.
                if (mAction == Action.RESERVE || number <= mOrderConfirmSkuData.getStorage()) {
                    submitCartNumber(number);
                } else {
                    Utils.showToast(R.string.error_count_max, Utils.L2);
                    resetEditInput();
                }
                break;
            case R.id.item_sku_number_submit:
                if (mNumber.hasFocus()) {
                    hideKeyboard();
                }
                break;
            default:
                break;
        }
    }

    private void submitCartNumberOnInput() {
        String inputStr = mNumber.getText().toString();
        int number = 0;
        if (inputStr.length() > 0) {
            number = Integer.parseInt(inputStr);
        }

        // The multiple check runs first, so empty input (0) passes it and is then rejected as
        // below the minimum. Example: with multiple 3, typing 7 gives 7 % 3 = 1, which restores
        // the old count with error_cart_mix.
        if (number % mMultiple != 0) {// 倍数没对
            resetEditInput();
            Utils.showToast(getResources().getString(R.string.error_cart_mix, mMultiple), Utils.L2);
        } else if (number <= 0) {
            resetEditInput();
            Utils.showToast(R.string.error_count_min, Utils.L2);
        } else if (mAction != Action.RESERVE && number > mOrderConfirmSkuData.getStorage()) {
            resetEditInput();
            Utils.showToast(R.string.error_count_max, Utils.L2);
        } else if (number != mOrderConfirmSkuData.getSkuCount()) {
            submitCartNumber(number);
        }

        // The stepper controls come back whatever the outcome.
        mNumberDown.setVisibility(VISIBLE);
        mNumberUp.setVisibility(VISIBLE);
        mNumberSubmit.setVisibility(GONE);
    }

    private void resetEditInput() {
        mNumber.setText("" + mOrderConfirmSkuData.getSkuCount());
    }

    /**
     * The entry and index are captured so the reply updates the entry it was sent for, even after
     * the view is rebound.
     */
    private void submitCartNumber(final int number) {
        RequestParams params = new RequestParams();
        params.put("cartDetailId", mOrderConfirmSkuData.getCartDetailId());
        params.put("itemCount", "" + number);

        String path;
        Action action = mAction;
        // RESERVE posts to the reserve cart; every other action, including null, uses the regular
        // cart.
        if (action == Action.RESERVE) {
            path = "app/purchase/reserveCart/add";
        } else {
            path = "app/purchase/cart/add";
        }
        final OrderConfirmSkuData mOrderConfirmSkuDataFinal = mOrderConfirmSkuData;
        final WechatCartFragment.ViewIndex tempViewIndex = viewIndex;

        HttpRequestManager.sendRequestTask(path, params, 1, new IRequestCallback() {
            @Override
            public void callback(ResponseData data, int tag) {
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage(), Utils.L2);
                    if (mOrderConfirmSkuDataFinal == mOrderConfirmSkuData) {
                        resetEditInput();
                    }
                } else {
                    // The captured entry always takes the accepted count, whatever the view now
                    // shows.
                    mOrderConfirmSkuDataFinal.setSkuCount(number);
                    // Equal-price entries leave the refresh to the listener and do not update this
                    // row's text here.
                    if (mOrderConfirmSkuDataFinal.isEqualPrice()) {
                        if (equalPriceListener != null) {
                            equalPriceListener.onSkuCountChange(tempViewIndex);
                        }
                    } else {
                        // 因为可能点加减按钮很快同时滚屏刷新，之前的事务提交可能成功，callback可能先回来，所以改变时检查一下是否是当前对象
                        if (mOrderConfirmSkuDataFinal == mOrderConfirmSkuData) {
                            double price;
                            if ("TUAN".equals(mOrderConfirmSkuData.getActivityType()) || ("HUAN_B".equals(mActiveItemsType) && mOrderConfirmSkuData.isHuangouEnabled())) {
                                price = mOrderConfirmSkuData.getActivePrice();
                            } else {
                                price = mOrderConfirmSkuData.getPrice();
                            }
                            mNumber.setText("" + number);
                            // The active price is used only for activity items. For example,
                            // 3 × 9.9 shows 29.7.
                            float totalMoney = (float) (number * price);
                            mTotalMoney.setText("¥" + Utils.formatMoney(totalMoney));
                        }
                    }

                    // Runs after every accepted change, following either the equal-price path or
                    // the local refresh.
                    if (skuCountChangeListener != null) {
                        skuCountChangeListener.onSkuChange(tempViewIndex);
                    }
                }
            }
        });
    }

    /**
     * Plays the shake animation on the whole row.
     */
    public void startShake() {
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        startAnimation(shake);
    }

    /**
     * The selection is read straight from the checkbox's selected flag.
     */
    public boolean isChecked() {
        return mCheckbox.isSelected();
    }

    public void setChecked(boolean isChecked) {
        mCheckbox.setSelected(isChecked);
    }

    public void setCheckChangeListener(WechatCartFragment.CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setViewIndex(WechatCartFragment.ViewIndex viewIndex) {
        this.viewIndex = viewIndex;
    }

    public void setSkuCountChangeListener(WechatCartFragment.SkuCountChangeListener skuCountChangeListener) {
        this.skuCountChangeListener = skuCountChangeListener;
    }


    /**
     * Optional. It is called after each checkbox tap, and after accepted counts for equal-price
     * entries.
     */
    public void setEqualPriceListener(WechatCartFragment.EqualPriceListener equalPriceListener) {
        this.equalPriceListener = equalPriceListener;
    }
}
