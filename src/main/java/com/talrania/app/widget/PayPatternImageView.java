/*
 * Image view that picks a payment-method icon from a code string; bindImage knows five codes and
 * leaves the current image unchanged for any other code.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrania.app.R;

public class PayPatternImageView extends AppCompatImageView {

    public PayPatternImageView(Context context) {
        this(context, null);
    }

    public PayPatternImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPatternImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindImage(String pay_pattern) {
        // Calling equals on the literal makes a null code just fall through every branch, so
        // nothing changes.
        if ("ALIPAY".equals(pay_pattern)) {
            setImageResource(R.drawable.icon_alipay);
        } else if ("WXPAY".equals(pay_pattern)) {
            setImageResource(R.drawable.icon_weipay);
        } else if ("WALLETPAY".equals(pay_pattern)) {
            setImageResource(R.drawable.icon_wx_pay_wallet);
        } else if ("OUTLINEPAY".equals(pay_pattern)) {
            setImageResource(R.drawable.icon_offline);
        }else if ("LL_QUICK".equals(pay_pattern)) {
            setImageResource(R.drawable.icon_unionpay);
        }
    }

}
