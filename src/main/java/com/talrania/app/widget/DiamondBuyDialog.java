package com.talrania.app.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * Diamond membership is not bought in the app: the dialog asks the user to call customer service
 * and opens the dialer on confirm. The title is the given text, or "购买钻石会员" when none is given.
 */
public class DiamondBuyDialog extends AlertDialog {

    private static final String SERVICE_PHONE = "0571-00000000";

    public DiamondBuyDialog(Context context, String title) {
        super(context);
        setTitle(TextUtils.isEmpty(title) ? "购买钻石会员" : title);
        setMessage("请联系客服 " + SERVICE_PHONE + " 办理");
        setButton(BUTTON_POSITIVE, "拨打电话", (dialog, which) ->
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE))));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }
}
