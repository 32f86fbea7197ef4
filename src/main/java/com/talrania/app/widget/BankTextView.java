/*
 * Shows a bank name as text with a matching icon drawn on its left. bindBank compares the given
 * string with twelve fixed names. On a match it shows that name with its drawable; otherwise it
 * shows the string as given with no drawable.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talrania.app.R;

public class BankTextView extends AppCompatTextView {
    public BankTextView(Context context) {
        this(context, null);
    }

    public BankTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * content must not be null, because a switch on a String calls its hashCode. An empty bankName
     * signals that nothing matched. Every matching case sets a non-empty name together with a
     * drawable, so the else branch never sees a null drawable.
     */
    public void bindBank(String content){
        String bankName = "";
        Drawable drawable = null;
        switch (content){
            case "上海浦东发展银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_shanghai);
                bankName = "上海浦东发展银行";
                break;
            case "交通银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_communications);
                bankName = "交通银行";
                break;
            case "招商银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_merchants);

                bankName = "招商银行";
                break;
            case "广东发展银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_development);
                bankName = "广东发展银行";
                break;
            case "兴业银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_xingye);
                bankName = "兴业银行";
                break;
            case "中国工商银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_gong);
                bankName = "中国工商银行";
                break;
            case "中国农业银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_agricultural);
                bankName = "中国农业银行";
                break;
            case "中国建设银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_construction);
                bankName = "中国建设银行";
                break;
            case "中国银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_china);
                bankName = "中国银行";
                break;
            case "中信银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_zhongxing);
                bankName = "中信银行";
                break;
            case "中国邮政储蓄银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_postal);
                bankName = "中国邮政储蓄银行";
                break;
            case "民生银行":
                drawable = getResources().getDrawable(R.drawable.icon_bank_mingsheng);
                bankName = "民生银行";
                break;
            // An unknown name leaves bankName empty and drawable null, which the check below
            // treats as no match.
            default:
        }
        if (TextUtils.isEmpty(bankName)){
            setText(content);
            // Clearing the drawables matters when the same view is bound again, so an icon from an
            // earlier bank does not remain.
            setCompoundDrawables(null, null, null, null);
        }else {
            setText(bankName);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(drawable, null, null, null);
        }
    }
}
