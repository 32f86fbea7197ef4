/*
 * Shows one cart entry bound to a WxOrderConfirmData: picture, title with an optional tag,
 * specification, unit price, an editable quantity and a selection checkbox. Tapping the row opens
 * the goods detail screen. A checkbox tap updates both the view and the bound data, then tells the
 * check listener. The up and down buttons, and a typed quantity committed on focus loss, go
 * through submitCartNumber, which posts the new count to the cart endpoint. The callback writes
 * the accepted count back into the bound data. bindConfirmData must run before any click or focus
 * change, because those handlers read mConfirmData directly.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.LeadingMarginSpan;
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
import com.talrania.app.goods.WxGoodsDetailActivity;
import com.talrania.app.bean.WxOrderConfirmData;
import com.talrania.app.fragment.wechat.WechatCartFragment;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.Utils;

/**
 * The view is its own click listener for the row, the checkbox, the up, down and submit buttons
 * and the quantity container; onClick tells them apart by view id.
 */
public class WxCartItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * The cart entry currently shown. It is replaced on each bind, and request callbacks compare
     * against it by identity to detect that the view was rebound to another entry.
     */
    private WxOrderConfirmData mConfirmData;

    private RelativeLayout rootview;
    private ImageView mCheckbox;
    private ImageView mGoodImage;
    private TextView mGoodName;
    private TextView mName;
    private TextView mTotalMoney;
    private EditText mNumber;
    private ImageView mNumberDown;
    private ImageView mNumberUp;
    private ImageView mNumberSubmit;
    private View activityFlagView;
    /**
     * Optional. It is notified only after a checkbox tap has already changed both the view and
     * mConfirmData.
     */
    private WechatCartFragment.CheckChangeListener checkChangeListener;
    private ImageView mTagView;
    /**
     * Position handle passed back unchanged to both listeners; the owner supplies it through
     * setViewIndex.
     */
    private WechatCartFragment.ViewIndex viewIndex;

    /**
     * Optional. It is notified only after the server accepts a new count.
     */
    private WechatCartFragment.SkuCountChangeListener skuCountChangeListener;

    public WxCartItemView(Context context) {
        this(context, null);
    }

    public WxCartItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WxCartItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.WHITE);
        // Inflates wx_item_cart into this layout itself, so the findViewById lookups below search
        // its children.
        inflate(context, R.layout.wx_item_cart, this);

        rootview=(RelativeLayout) findViewById(R.id.item_good_container);
        mCheckbox = (ImageView) findViewById(R.id.item_good_checkbox);
        mGoodImage = (ImageView) findViewById(R.id.item_good_image);
        mGoodName = (TextView) findViewById(R.id.item_good_name);
        activityFlagView = findViewById(R.id.activity_flag);
        mName = (TextView) findViewById(R.id.item_sku_name);
        mTagView = (ImageView) findViewById(R.id.item_good_tag);
        mTotalMoney = (TextView) findViewById(R.id.item_total_money);
        mNumber = (EditText) findViewById(R.id.item_sku_number);
        mNumberUp = (ImageView) findViewById(R.id.item_sku_number_up);
        mNumberDown = (ImageView) findViewById(R.id.item_sku_number_down);
        mNumberSubmit = (ImageView) findViewById(R.id.item_sku_number_submit);

        rootview.setOnClickListener(this);
        mCheckbox.setOnClickListener(this);
        mNumberUp.setOnClickListener(this);
        mNumberDown.setOnClickListener(this);
        mNumberSubmit.setOnClickListener(this);

        mNumber.addTextChangedListener(textWatcher);

        // Tapping anywhere on the quantity container focuses the field and opens the keyboard (see
        // onClick).
        findViewById(R.id.item_sku_number_container).setOnClickListener(this);

        mNumber.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While editing, the submit button replaces the steppers. The down button goes
                // INVISIBLE, so it keeps its space, while the up button goes GONE.
                if (hasFocus) {
                    mNumberSubmit.setVisibility(VISIBLE);
                    mNumberDown.setVisibility(INVISIBLE);
                    mNumberUp.setVisibility(GONE);

                    // Puts the cursor at the end so typing appends to the current count.
                    int length = mNumber.getText().toString().length();
                    mNumber.setSelection(length, length);
                }
                else {
                    // Losing focus is the commit point for typed input. hideKeyboard triggers it
                    // by clearing focus.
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
                // Returning false lets the default DONE handling run as well.
                return false;
            }
        });
    }

    /**
     * Fills every child from data and keeps a reference to it. The quantity text set here also
     * passes through textWatcher, which updates the down button's icon.
     */
    public void bindConfirmData(WxOrderConfirmData data) {
        mConfirmData = data;

        ImageLoaderUtil.displayImage(data.getPicUrl(), mGoodImage, R.drawable.img_good_default);
        mGoodName.setText(data.getTitle());
        mName.setText(data.getSpecification());
        // Shows the unit price as given, not multiplied by the count.
        mTotalMoney.setText("￥" + data.getPrice());
        mNumber.setText(String.valueOf(data.getSkuCount()));

        setChecked(data.isChecked());
        // Replaces the plain title set above when a tag applies. isDirectMail must not be null,
        // and isVip must not be null unless isDirectMail is "Y", since equals is called on them.
        setGoodsName(data.getTitle(),data.getIsDirectMail(),data.IsVip());
    }

    /**
     * Direct mail takes priority over VIP, so an entry with both flags "Y" shows only the oversea
     * tag.
     */
    private void setGoodsName(String goodsName,String isDirectMail,String isVip) {
        if (isDirectMail.equals("Y")) {
            mTagView.setVisibility(VISIBLE);
            mTagView.setImageResource(R.drawable.icon_tag_oversea);
            SpannableString spanStr = setTagSpan(goodsName);
            mGoodName.setText(spanStr);
        }
        else if (isVip.equals("Y")) {
            mTagView.setVisibility(VISIBLE);
            mTagView.setImageResource(R.drawable.icon_tag_vip);
            SpannableString spanStr = setTagSpan(goodsName);
            mGoodName.setText(spanStr);
        }
        else {
            mTagView.setVisibility(GONE);
            mGoodName.setText(goodsName);
        }
    }

    /**
     * Wraps the title in a span that indents only the first line by 52 dp. The first line starts
     * 52 dp in, and wrapped lines start at the left edge.
     */
    public SpannableString setTagSpan(String goodsName) {
        SpannableString spanStr = new SpannableString(goodsName);
        final int firstLinePaddingLeft=Utils.dp2px(52);
        spanStr.setSpan(new LeadingMarginSpan.LeadingMarginSpan2() {
            @Override
            public int getLeadingMargin(boolean b) {
                // b is true only for lines counted by getLeadingMarginLineCount, which here is
                // just the first.
                return b ? firstLinePaddingLeft : 0;
            }

            @Override
            public int getLeadingMarginLineCount() {
                return 1;
            }

            // Nothing is drawn in the margin; the span only reserves space.
            @Override
            public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                          int top, int baseline, int bottom,
                                          CharSequence text, int start, int end,
                                          boolean first, Layout layout) {

            }

        }, 0, spanStr.length(), 0);

        return spanStr;
    }

    public void setCheckChangeListener(WechatCartFragment.CheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    /**
     * Plays the shake animation on the whole row.
     */
    public void startShake() {
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        startAnimation(shake);
    }

    /**
     * The checked state lives in the checkbox's selected flag, not in a separate field.
     */
    private boolean isChecked() {
        return mCheckbox.isSelected();
    }

    public void setChecked(boolean isChecked) {
        mCheckbox.setSelected(isChecked);
    }

    public void setViewIndex(WechatCartFragment.ViewIndex viewIndex) {
        this.viewIndex = viewIndex;
    }

    /**
     * Clearing focus also fires the focus listener, which commits the typed number through
     * submitCartNumberOnInput.
     */
    private void hideKeyboard() {
        InputMethodManager inputMsg = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMsg.isActive()) {
            inputMsg.hideSoftInputFromWindow(mNumber.getWindowToken(), 0);
        }
        mNumber.clearFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_good_container:
                // Opens the detail screen for this entry's item number, passed under the
                // GOODS_ITEM_NUM_ID key.
                String itemId = mConfirmData.getItemNum();
                Intent intent = new Intent(getContext(), WxGoodsDetailActivity.class);
                intent.putExtra("GOODS_ITEM_NUM_ID", itemId);
                getContext().startActivity(intent);
                break;
            case R.id.item_good_checkbox:
                // The view and the bound data get the same new state before the listener runs, so
                // the listener sees the change.
                boolean currentChecked = isChecked();
                setChecked(!currentChecked);
                mConfirmData.setChecked(!currentChecked);
                if (checkChangeListener != null) {
                    checkChangeListener.onCheckChange(this, viewIndex);
                }
                break;
            case R.id.item_sku_number_down:
                // Steps down by exactly one, and a result of 0 does nothing, so the count stays at
                // least 1. Example: count 3 submits 2; count 1 gives 0 and is ignored without a
                // toast.
                int number = mConfirmData.getSkuCount() - 1;

                if (number > 0) {
                    if (number > mConfirmData.getSkuCount()) {
                        resetEditInput();
                    } else {
                        submitCartNumber(number);
                    }
                }
                break;
            case R.id.item_sku_number_container:
                mNumber.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mNumber, 0);
                break;
            case R.id.item_sku_number_up:
                // Example: with storage 5, count 5 gives 6, which shows error_count_max and
                // rewrites the field, while count 4 submits 5.
                number = mConfirmData.getSkuCount() + 1;
                if (number > mConfirmData.getStorage()) {
                    Utils.showToast(R.string.error_count_max, Utils.L2);
                    resetEditInput();
                }
                else {
                    submitCartNumber(number);
                }
                break;
            case R.id.item_sku_number_submit:
                // This button only drops focus; the actual commit happens in the focus listener.
                if (mNumber.hasFocus()) {
                    hideKeyboard();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the typed count against the range 1 to storage. Empty text counts as 0, which sets
     * the stored count to 1 locally, without a request, and rewrites the field. Example: with
     * storage 10 and count 2, typing 12 restores 2 with error_count_max, typing 4 submits 4, and
     * typing 2 sends nothing.
     */
    private void submitCartNumberOnInput() {
        String inputStr = mNumber.getText().toString();
        int number = 0;
        if (inputStr.length() > 0) {
            number = Integer.parseInt(inputStr);
        }

        if (number <= 0) {
            mConfirmData.setSkuCount(1);
            resetEditInput();
        } else if (number > mConfirmData.getStorage()) {
            resetEditInput();
            Utils.showToast(R.string.error_count_max, Utils.L2);
        } else if (number != mConfirmData.getSkuCount()) {
            submitCartNumber(number);
        }
        // The normal stepper controls come back whatever the outcome.
        mNumberSubmit.setVisibility(GONE);
        mNumberDown.setVisibility(VISIBLE);
        mNumberUp.setVisibility(VISIBLE);
    }

    /**
     * Discards whatever was typed and shows the stored count again; the text change also reruns
     * textWatcher.
     */
    private void resetEditInput() {
        mNumber.setText("" + mConfirmData.getSkuCount());
    }

    /**
     * Sends the count as a string, with the cart detail id, to app/purchase/cart/add. The bound
     * entry and index are captured first because the view may be rebound before the reply arrives.
     * The stored count changes only on success.
     */
    private void submitCartNumber(final int number) {
        RequestParams params = new RequestParams();
        params.put("cartDetailId", mConfirmData.getCartDetailId());
        params.put("itemCount", "" + number);

        String path;
        path = "app/purchase/cart/add";
        final WxOrderConfirmData mOrderConfirmSkuDataFinal = mConfirmData;
        final WechatCartFragment.ViewIndex tempViewIndex = viewIndex;
        HttpRequestManager.sendRequestTask(path, params, 1, new IRequestCallback() {
            @Override
            public void callback(ResponseData data, int tag) {
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage(), Utils.L2);
                    // Only touches the field if the view still shows the entry the request was
                    // for.
                    if (mOrderConfirmSkuDataFinal == mConfirmData) {
                        resetEditInput();
                    }
                }
                else {
                    if (mOrderConfirmSkuDataFinal == mConfirmData) {
                        mNumber.setText("" + number);
                    }
                    // The captured entry takes the count even if the view now shows another entry.
                    mOrderConfirmSkuDataFinal.setSkuCount(number);
                    if (skuCountChangeListener != null) {
                        skuCountChangeListener.onSkuChange(tempViewIndex);
                    }
                }
            }
        });
    }

    /**
     * Keeps only the down button's icon in step with the number: the enabled look above 1, the
     * disabled look at 1 or below. Empty text leaves the icon as it was.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = mNumber.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                int number = Integer.parseInt(input);
                if (number > 1) {
                    mNumberDown.setImageResource(R.drawable.wx_cart_number_down);
                } else {
                    mNumberDown.setImageResource(R.drawable.wx_cart_number_down_invalid);
                }
            }
        }
    };

    public void setSkuCountChangeListener(WechatCartFragment.SkuCountChangeListener skuCountChangeListener) {
        this.skuCountChangeListener = skuCountChangeListener;
    }
}
