/*
 * Shows one SKU row of the purchase cart, with a selection toggle, a unit price and an editable
 * quantity, and sends quantity changes to the server. bindConfirmData attaches a cart model row.
 * Quantity changes come either from the up/down buttons, which step by the multiple, or from typed
 * input that is checked when the field loses focus; both paths end in submitCartNumber. On success
 * the model count is updated, the fragment listeners are told the row's view index, and a cart
 * refresh event is posted on EventBus. The RESERVE action switches the endpoint and lifts the
 * storage limit.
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
import com.talrania.app.bean.CartModel;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.fragment.CartPurchaseFragment;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

import org.greenrobot.eventbus.EventBus;

public class CartSkuItemView extends RelativeLayout implements View.OnClickListener {

    private ImageView mCheckbox;
    private TextView mName;
    private TextView mPrice;
    private EditText mNumber;
    private ImageView mNumberUp;
    private ImageView mNumberDown;
    private ImageView mNumberSubmit;
    /**
     * The cart model row set by bindConfirmData. Clicks and server callbacks read and write its
     * checked state and its count directly.
     */
    private CartModel.SupplierListBean.ItemListBean.SkuListBean mOrderConfirmSkuData;
    /**
     * The quantity step. bindConfirmData raises it to at least 1, the buttons move by it, and
     * typed values must be a whole multiple of it.
     */
    private int mMultiple;
    /**
     * RESERVE selects the reserve-cart endpoint and removes the storage cap on increases and typed
     * values; any other action enforces that cap.
     */
    private Action mAction;

    private CartPurchaseFragment.CheckChangeListener checkChangeListener;
    /**
     * Passed to every fragment listener so the fragment can locate this row. submitCartNumber
     * takes a copy when a request starts.
     */
    private CartPurchaseFragment.ViewIndex viewIndex;
    private CartPurchaseFragment.SkuCountChangeListener skuCountChangeListener;
    private CartPurchaseFragment.EqualPriceListener equalPriceListener;

    public CartSkuItemView(Context context) {
        this(context, null);
    }

    public CartSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.item_cart_sku, this);
        mCheckbox = (ImageView) findViewById(R.id.item_sku_checkbox);
        mCheckbox.setOnClickListener(this);
        mName = (TextView) findViewById(R.id.item_sku_name);
        mPrice = (TextView) findViewById(R.id.item_sku_price);
        mNumber = (EditText) findViewById(R.id.item_sku_number);
        mNumberUp = (ImageView) findViewById(R.id.item_sku_number_up);
        mNumberUp.setOnClickListener(this);
        mNumberDown = (ImageView) findViewById(R.id.item_sku_number_down);
        mNumberDown.setOnClickListener(this);
        mNumberSubmit = (ImageView) findViewById(R.id.item_sku_number_submit);
        mNumberSubmit.setOnClickListener(this);
        // Tapping anywhere in the number container focuses the field and opens the soft keyboard,
        // which in turn fires the focus listener below.
        findViewById(R.id.item_sku_number_container).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mNumber.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mNumber, 0);
            }
        });
        mNumber.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While editing, only the submit button can be used. The down button is INVISIBLE,
                // so it keeps its space, while the up button is GONE.
                if (hasFocus) {
                    mNumberSubmit.setVisibility(VISIBLE);
                    mNumberDown.setVisibility(INVISIBLE);
                    mNumberUp.setVisibility(GONE);
                    // Moving the caret to the end lets the user append to or delete from the
                    // current count.
                    int length = mNumber.getText().toString().length();
                    mNumber.setSelection(length, length);
                } else {
                    submitCartNumberOnInput();
                }
            }
        });
        mNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done only hides the keyboard. Because hideKeyboard clears focus, the focus
                // listener then validates and submits. Returning false leaves the default IME
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                }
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

    public void bindConfirmData(CartModel.SupplierListBean.ItemListBean.SkuListBean skuData, int multiple, Action action) {
        mAction = action;
        mOrderConfirmSkuData = skuData;
        mMultiple = multiple;
        // A multiple below 1 would make the buttons stall or step the wrong way and make the
        // modulo check divide by zero, so it is raised to 1.
        if (mMultiple < 1) {
            mMultiple = 1;
        }
        mName.setText(skuData.getSpecification());
        mPrice.setText(getResources().getString(R.string.unit_price, skuData.getPrice()));
        mNumber.setText(String.valueOf(skuData.getSkuCount()));
        // The checked state is kept only as the checkbox image's selected flag, copied from the
        // model here.
        setChecked(skuData.isSkuChecked());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_sku_checkbox:
                boolean currentChecked = isChecked();
                setChecked(!currentChecked);
                // The model gets the inverse of the previous state, matching the toggled image.
                // The equal-price listener is notified before the check-change listener.
                mOrderConfirmSkuData.setSkuChecked(currentChecked ? false : true);
                if (equalPriceListener != null) {
                    equalPriceListener.onSkuCountChange(viewIndex);
                }
                if (checkChangeListener != null) {
                    checkChangeListener.onCheckChange(this , viewIndex);
                }
                break;
            case R.id.item_sku_number_up:
                // Example: count 6 and multiple 3 give 9. Outside RESERVE with storage 8, this
                // shows the max-count toast and puts 6 back in the field instead of sending.
                int number = mOrderConfirmSkuData.getSkuCount() + mMultiple;
                if (mAction != Action.RESERVE && number > mOrderConfirmSkuData.getStorage()) {
                    Utils.showToast(R.string.error_count_max, Utils.L2);
                    resetEditInput();
                    break;
                }
                submitCartNumber(number);
                break;
            case R.id.item_sku_number_down:
                // Example: count 3 and multiple 3 give 0, so the min-count toast shows and nothing
                // is sent; from count 6 the request sends 3.
                number = mOrderConfirmSkuData.getSkuCount() - mMultiple;
                if (number <= 0) {
                    Utils.showToast(R.string.error_count_min, Utils.L2);
                    resetEditInput();
                    break;
                } else if (number > mOrderConfirmSkuData.getSkuCount()) {
                    resetEditInput();
                    break;
                }
                submitCartNumber(number);
                break;
            case R.id.item_sku_number_submit:
                // Hiding the keyboard clears focus, and the focus-loss handler then does the
                // actual validation and submit.
                if (mNumber.hasFocus()) {
                    hideKeyboard();
                }
                break;
        }
    }

    /**
     * Checks the typed value in this order: the multiple rule, then positivity, then the storage
     * cap (skipped for RESERVE). Any failure puts the model count back in the field, and a valid
     * value equal to the current count sends nothing. Example: with multiple 3, typed 7 fails
     * because 7 % 3 is 1, while typed 9 with count 6 is sent.
     */
    private void submitCartNumberOnInput() {
        int number = 0;
        String inputStr = mNumber.getText().toString();
        // An empty field counts as 0, which passes the multiple check but then fails the
        // positivity check.
        if (inputStr.length() > 0) {
            number = Integer.parseInt(inputStr);
        }
        if (number % mMultiple != 0) {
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
        mNumberDown.setVisibility(VISIBLE);
        mNumberUp.setVisibility(VISIBLE);
        mNumberSubmit.setVisibility(GONE);
    }

    /**
     * Shows the model count, which changes only after a successful server update.
     */
    private void resetEditInput() {
        mNumber.setText("" + mOrderConfirmSkuData.getSkuCount());
    }

    /**
     * Sends the new count for this cart detail and applies it only if the server succeeds. Until
     * the callback arrives, the field keeps whatever was typed.
     */
    private void submitCartNumber(final int number) {
        RequestParams params = new RequestParams();
        params.put("cartDetailId", mOrderConfirmSkuData.getCartDetailId());
        params.put("itemCount", "" + number);
        String requestUrl = mAction == Action.RESERVE ? "app/purchase/reserveCart/add" : "app/purchase/cart/add";
        // Takes copies of the bound model and index. If the view is rebound to another row before
        // the response arrives, the identity checks below stop this result from overwriting the
        // new row's widgets, while the original model still receives the count.
        final CartModel.SupplierListBean.ItemListBean.SkuListBean mOrderConfirmSkuDataFinal = mOrderConfirmSkuData;
        final CartPurchaseFragment.ViewIndex viewIndex = this.viewIndex;
        HttpRequestManager.sendRequestTask(requestUrl, params, 1, new IRequestCallback() {

            @Override
            public void callback(ResponseData data, int tag) {
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage(), Utils.L2);
                    if (mOrderConfirmSkuDataFinal == mOrderConfirmSkuData) {
                        resetEditInput();
                    }
                } else {
                    mOrderConfirmSkuDataFinal.setSkuCount(number);
                    if (mOrderConfirmSkuDataFinal == mOrderConfirmSkuData) {
                        mPrice.setText(getResources().getString(R.string.unit_price, mOrderConfirmSkuData.getPrice()));
                        mNumber.setText("" + number);
                    }
                    // Listeners get the index captured when the request started, not the current
                    // one.
                    if (skuCountChangeListener != null) {
                        skuCountChangeListener.onSkuChange(viewIndex);
                    }
                    // After each successful change a cart-wide refresh event is posted, in
                    // addition to the per-row listener call.
                    EventBus.getDefault().post(new MessageEvent(CartPurchaseFragment.CARTREFRESH));
                }
            }
        });
    }

    public void startShake() {
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        startAnimation(shake);
    }

    public boolean isChecked() {
        return mCheckbox.isSelected();
    }

    public void setChecked(boolean isChecked) {
        mCheckbox.setSelected(isChecked);
    }

    public void setCheckChangeListener(CartPurchaseFragment.CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setViewIndex(CartPurchaseFragment.ViewIndex viewIndex) {
        this.viewIndex = viewIndex;
    }

    public void setSkuCountChangeListener(CartPurchaseFragment.SkuCountChangeListener skuCountChangeListener) {
        this.skuCountChangeListener = skuCountChangeListener;
    }

    public void setEqualPriceListener(CartPurchaseFragment.EqualPriceListener equalPriceListener) {
        this.equalPriceListener = equalPriceListener;
    }
}
