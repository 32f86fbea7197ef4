/*
 * Logs a seller in with a user name and password. The login button runs checkInputLegal first, and
 * doLogin only if it passes. doLogin shows a progress dialog and posts both fields to the platform
 * login endpoint on request code 1. callback handles that code: on success it stores the returned
 * token, sets the seller flag that the seller dashboard's logout clears, and closes the screen. On
 * failure it toasts the server's error message. The eye icon switches the password field between
 * masked and visible input.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;

public class SellerLoginActivity extends BaseActivity {

    private EditText userNameEt;
    private EditText passwordEt;
    private ImageView passwordHiddenBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_login);

        userNameEt = (EditText) findViewById(R.id.user_name);
        passwordEt = (EditText) findViewById(R.id.user_password);

        // The field starts masked. The toggle below compares against the exact combined flag
        // value, so every setInputType call here must use the same TYPE_CLASS_TEXT combinations.
        passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        passwordHiddenBtn = (ImageView) findViewById(R.id.user_password_hidden);
        passwordHiddenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any input type other than the visible-password pair counts as hidden, so the
                // first tap reveals the text and switches the icon to seller_show.
                if (passwordEt.getInputType() == (InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordHiddenBtn.setImageResource(R.drawable.seller_hide);
                } else {
                    passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordHiddenBtn.setImageResource(R.drawable.seller_show);
                }
            }
        });

        findViewById(R.id.action_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkInputLegal()) {
                    doLogin();
                }
            }
        });
    }

    private boolean checkInputLegal() {
        String userName = userNameEt.getText().toString();
        String password = passwordEt.getText().toString();
        boolean result;

        // TextUtils.isEmpty only rejects null or zero length, so a field of spaces passes this
        // check and is sent as typed.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            result = false;
            Utils.showToast("用户名或密码不能为空");
        } else {
            result = true;
        }

        return result;
    }

    private void doLogin() {
        startProgressDialog();
        // Both fields are read again here rather than taken from checkInputLegal. Both reads
        // happen in the same click, so they see the same text.
        String userName = userNameEt.getText().toString();
        String password = passwordEt.getText().toString();

        RequestParams requestParams = new RequestParams();
        requestParams.put("userName", userName);
        requestParams.put("password", password);

        HttpRequestManager.sendRequestTask(
                "app/platformLogin/submit",
                requestParams,
                1,
                this);
    }

    @Override
    public void callback(ResponseData data, int requestCode) {
        super.callback(data, requestCode);

        if (this == null || isFinishing()) {
            return;
        }

        if (requestCode == 1) {
            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {

                BaseJSONObject model  = data.getJsonResult().optBaseJSONObject("model");
                // The token is saved on the application object. setIsSeller(true) is what marks
                // this session as a seller session for other screens.
                String token =model.optString("token");
                MzdkApplicationLike.getInstance().saveToken(token);
                PreferenceUtils.setIsSeller(true);
                Utils.showToast("登录成功");

                finish();
            }
        }
    }
}
