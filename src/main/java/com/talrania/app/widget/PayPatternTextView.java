/*
 * Text view that writes a payment-method label for a code string; unknown codes leave the current
 * text unchanged.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PayPatternTextView extends AppCompatTextView {

    public PayPatternTextView(Context context) {
        this(context, null);
    }

    public PayPatternTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPatternTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * totalMoney is used only for WALLETPAY, whose label appends it as the remaining balance after
     * "¥".
     */
    public void bindTextContent(String pay_pattern, String totalMoney) {
        if ("ALIPAY".equals(pay_pattern)) {
            setText("支付宝支付");
        } else if ("WXPAY".equals(pay_pattern)) {
            setText("微信支付");
        } else if ("WALLETPAY".equals(pay_pattern)) {
            setText("钱包支付（剩余:" + "¥" + totalMoney + "）");
        } else if ("OUTLINEPAY".equals(pay_pattern)) {
            setText("线下支付");
        } else if ("LL_QUICK".equals(pay_pattern)) {
            setText("银行卡支付");
        }
    }

}
