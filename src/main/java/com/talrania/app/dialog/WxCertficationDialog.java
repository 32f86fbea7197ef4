/*
 * Collects a name and an 18-character ID number in a centered dialog and submits them as a
 * real-name certification request. One text watcher is shared by both fields and, after each edit,
 * turns the submit button pink and clickable only when both are filled and the ID is exactly 18
 * characters long, otherwise gray and unclickable. Submitting sends an HTTP request with this
 * dialog as the callback. On success the dialog closes, shows a toast and asks the hosting
 * FansProfitsActivity to continue its withdrawal.
 */
package com.talrania.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.FansProfitsActivity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

public class WxCertficationDialog extends AlertDialog implements View.OnClickListener, IRequestCallback {
    private EditText mCertName;
    private EditText mCertId;

    private Button mActionCert;
    private ImageView mClose;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are read rather than s, because the same watcher is attached to both
            // EditTexts and an edit to either can change the result.
            String name = mCertName.getText().toString();
            String id = mCertId.getText().toString();
            // ID card numbers have 18 characters
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id) && id.length() == 18) {
                mActionCert.setBackgroundResource(R.drawable.dark_pink_conner2);
                mActionCert.setClickable(true);
            } else {
                mActionCert.setBackgroundResource(R.drawable.gray_conner2);
                mActionCert.setClickable(false);
            }
        }
    };

    private FansProfitsActivity activity;

    public WxCertficationDialog(Context context) {
        super(context);
        // The context must be a FansProfitsActivity; any other context throws ClassCastException
        // here.
        activity = (FansProfitsActivity) context;

        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wx_no_certification);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts inside this AlertDialog bring up the
        // soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mCertName = (EditText) findViewById(R.id.wx_cert_name);
        mCertId = (EditText) findViewById(R.id.wx_cert_id);
        mClose = (ImageView) findViewById(R.id.wx_cert_close);
        mActionCert = (Button) findViewById(R.id.actionCert);

        mCertName.addTextChangedListener(textWatcher);
        mCertId.addTextChangedListener(textWatcher);
        mClose.setOnClickListener(this);
        mActionCert.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_cert_close:
                dismiss();
                break;
            case R.id.actionCert:
                String name = mCertName.getText().toString();
                String id = mCertId.getText().toString();
                // Only emptiness is checked here; the 18-character length rule lives in the
                // watcher's button state.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
                   commitCert(name,id);
                }
                break;
        }

    }


    @Override
    public void show() {
        super.show();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = Utils.dp2px(330);
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void commitCert(String name,String id) {
        RequestParams params = new RequestParams();
        params.put("cardName",name);
        params.put("cardNo",id);
        // Tag 0 comes back unchanged in callback, which does not inspect it because this dialog
        // sends only this one request.
        HttpRequestManager.sendRequestTask("app/user/cardSetting/submit",params,0,this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // On error the dialog stays open with the entered values, so the user can correct them
        // after reading the response's error message.
        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        } else {
            dismiss();
            Utils.showToast("实名认证成功");
            // Once certified, the withdrawal continues in the host activity that opened this
            // dialog.
            activity.requestWithdraw();
        }
    }
}
