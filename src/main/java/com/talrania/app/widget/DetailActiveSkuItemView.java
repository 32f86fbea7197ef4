/*
 * Shows one SKU of a product detail at a promotional price, with the active price, the
 * struck-through original price, name, storage, barcode and box spec, and holds the quantity the
 * user wants. The quantity exists only as the EditText's text. The up/down buttons, resetInput and
 * the focus handler all rewrite it, and each change runs checkLegal and then NumberChangeListener,
 * so callers read the value back with getInputNumber or calcuteMoney. fillData must run before the
 * text changes, because checkLegal reads detailSkuVO. setType and setSupportMix change which
 * checks apply.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.bean.DetailSkuVO;
import com.talrania.app.util.Utils;

public class DetailActiveSkuItemView extends FrameLayout {

    private TextView nameTv;
    private TextView priceTv;
    private TextView specTv;
    private TextView oldPriceTv;

    private TextView storageTv;
    private View tagDingView;
    private View upBtn;
    private View downBtn;
    private EditText inputNumEt;
    private DetailSkuVO detailSkuVO;
    private View.OnClickListener btnListener;
    private DetailSkuItemView.NumberChangeListener numberChangeListener;
    /**
     * When true, checkLegal skips the minimum-batch check.
     */
    private boolean supportMix = false;

    private TextView barCodeTv;

    /**
     * Stays 0 unless setType changes it. The storage cap in checkLegal and the
     * reserve-with-no-stock hiding in fillData apply only while it is 0.
     */
    private int type;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_SUB = 2;

    /**
     * The minimum batch quantity set by fillData. checkLegal compares only positive inputs against
     * it.
     */
    private int minimumBuy = 0;
    private View.OnClickListener itemClickListener;

    public DetailActiveSkuItemView(Context context) {
        this(context, null);
    }

    public DetailActiveSkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailActiveSkuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.detail_active_sku_item, this);
        nameTv = (TextView) findViewById(R.id.sku_name);
        storageTv = (TextView) findViewById(R.id.sku_storage);
        tagDingView = findViewById(R.id.sku_tag_ding_another);
        inputNumEt = (EditText) findViewById(R.id.detail_sku_number);
        barCodeTv = (TextView) findViewById(R.id.barcode);

        priceTv = (TextView) findViewById(R.id.sku_price);
        oldPriceTv = (TextView) findViewById(R.id.sku_price_old);
        // Adds strike-through to the existing paint flags to mark the original price.
        oldPriceTv.getPaint().setFlags(oldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        specTv = (TextView) findViewById(R.id.spec);

        inputNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-validates with fromEdit true, including changes from the
                // buttons, resetInput and the focus handler, so the minimum-batch toast never
                // appears from this path.
                checkLegal(true);
                if (numberChangeListener != null) {
                    numberChangeListener.onNumberChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //编辑完后，如果输入框内为空，则处理为0
        inputNumEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //输入完毕后
                if (!hasFocus) {
                    String number = inputNumEt.getText().toString();
                    // A field left empty becomes "0" when it loses focus, and that change triggers
                    // the text watcher again.
                    if (number.length() == 0) {
                        inputNumEt.setText("0");
                    }
                }
            }
        });

        upBtn = findViewById(R.id.detail_sku_number_up);
        downBtn = findViewById(R.id.detail_sku_number_down);
        btnListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.detail_sku_number_down:
                        processNubmerOnClick(TYPE_SUB);
                        break;
                    case R.id.detail_sku_number_up:
                        processNubmerOnClick(TYPE_ADD);
                        break;
                }
            }
        };
        upBtn.setOnClickListener(btnListener);
        downBtn.setOnClickListener(btnListener);
    }

    /**
     * Reads the field, treating empty as 0, steps by exactly one and clamps at zero. With an empty
     * field, down gives -1, which is clamped to 0. Setting the text fires the watcher, so
     * validation and the listener run after each tap.
     */
    private void processNubmerOnClick(int type) {
        String inputNumber = inputNumEt.getText().toString();
        int currentNumber = 0;
        if (inputNumber.length() > 0) {
            currentNumber = Integer.parseInt(inputNumber);
        }
        if (type == TYPE_ADD) {
            currentNumber++;
        } else if (type == TYPE_SUB) {
            currentNumber--;
        }
        if (currentNumber < 0) {
            currentNumber = 0;
        }
        inputNumEt.setText("" + currentNumber);
    }

    public void fillData(DetailSkuVO detailSkuVO, int minimuBuy) {
        this.detailSkuVO = detailSkuVO;
        // A reserve SKU shows the tag and keeps its controls here. Otherwise, zero storage hides
        // the buttons and the field.
        if ("Y".equals(detailSkuVO.isReserve)) {
            tagDingView.setVisibility(VISIBLE);
        } else if (detailSkuVO.storage == 0) {
            upBtn.setVisibility(INVISIBLE);
            downBtn.setVisibility(INVISIBLE);
            inputNumEt.setVisibility(GONE);
        }

        this.minimumBuy = minimuBuy;

        priceTv.setText("¥" + Utils.formatMoney(detailSkuVO.activePirce));
        oldPriceTv.setText("¥" + Utils.formatMoney(detailSkuVO.price1));
        nameTv.setText(detailSkuVO.specification);
        storageTv.setText(getContext().getString(R.string.sku_storage, detailSkuVO.storage));
        // A reserve SKU with zero storage also loses its controls, but only while type is 0.
        if (detailSkuVO.storage == 0 && type == 0 && "Y".equals(detailSkuVO.isReserve)) {
            upBtn.setVisibility(INVISIBLE);
            downBtn.setVisibility(INVISIBLE);
            inputNumEt.setVisibility(GONE);
        }
        barCodeTv.setText(detailSkuVO.barCode);
        specTv.setText("箱规：" + detailSkuVO.spec);
        // Re-checks the current text against the newly bound storage.
        checkLegal(true);
    }

    public int getInputNumber() {
        int result = 0;
        String number = inputNumEt.getText().toString();
        if (number.length() > 0) {
            result = Integer.parseInt(number);
        }
        return result;
    }

    public String getSkuId() {
        return detailSkuVO.id;
    }

    public void setNumberChangeListener(DetailSkuItemView.NumberChangeListener numberChangeListener) {
        this.numberChangeListener = numberChangeListener;
    }

    /**
     * Returns true and uses the text_c5 color when the quantity passes; otherwise it uses text_c0
     * and shows a toast. Storage is checked first, only when type is 0. The minimum batch is
     * checked next, only when fromEdit and supportMix are both false and the quantity is positive.
     * Example: with storage 10 and minimum 5, input 12 fails storage, and input 3 from a call with
     * fromEdit false fails the minimum.
     */
    public boolean checkLegal(boolean fromEdit) {
        boolean legal = false;
        int inputNumber = 0;
        String inputStr = inputNumEt.getText().toString();
        if (inputStr.length() > 0) {
            inputNumber = Integer.parseInt(inputStr);
        }
        if (inputNumber > detailSkuVO.storage && type == 0) {
            inputNumEt.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c0));
            Utils.showToast("库存不足");
        } else if (!fromEdit && !supportMix && inputNumber < minimumBuy && inputNumber > 0) {
            Utils.showToast("起批量不足");
            inputNumEt.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c0));
        } else {
            inputNumEt.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c5));
            legal = true;
        }
        return legal;
    }

    /**
     * Uses the active price, not the original one. A price of 2.5 with input 4 gives 10.0, and an
     * empty field gives 0.
     */
    public double calcuteMoney() {
        int inputNumber = 0;
        String inputStr = inputNumEt.getText().toString();
        if (inputStr.length() > 0) {
            inputNumber = Integer.parseInt(inputStr);
        }
        return detailSkuVO.activePirce * inputNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSupportMix(boolean supportMix) {
        this.supportMix = supportMix;
    }

    /**
     * Setting "0" fires the text watcher, so the number listener is told about the reset.
     */
    public void resetInput() {
        inputNumEt.setText("0");
    }
}
