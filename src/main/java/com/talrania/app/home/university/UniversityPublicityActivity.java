/*
 * Presents a fixed page in a WebView above a notice and a purchase button. For club users the
 * notice carries an extra underlined, coloured suffix, and tapping it opens the user's code list;
 * for other users the tap does nothing. If logged in, the purchase button creates a recharge order
 * on the server and forwards the returned amount, order number and pay channels to the payment
 * screen; otherwise it opens login. On destroy, the WebView is emptied and destroyed, and cookies
 * are cleared.
 */
package com.talrania.app.home.university;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.home.my.UserCodeActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.util.Utils;

public class UniversityPublicityActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_university_publicity);

        webView = findViewById(R.id.webView);
        webView.loadUrl("https://api.acme.example/app/cms/view?mark=daxue-buy-app");

        ((TextView)findViewById(R.id.textView16)).setText(MzdkApplication.getInstance().getClubUser() ?
                Html.fromHtml("如果您在2019年9月前购买过ACME的1999元会员服务，则无需购买198元ACME大学学员会籍，即可拥有10个入群码及对应的服务。" +
                        "<font color='#2A68AF'><u>查看我的入群码></u></font>")
        : "如果您在2019年9月前购买过ACME的1999元会员服务，则无需购买198元ACME大学学员会籍，即可拥有10个入群码及对应的服务。");

        // The same getClubUser test chose the HTML version of the text, so only users shown the
        // underlined suffix can act on the tap.
        findViewById(R.id.textView16).setOnClickListener(v->{
            if (MzdkApplication.getInstance().getClubUser())
                startActivity(new Intent(this, UserCodeActivity.class));
        });
        findViewById(R.id.bottom_btn).setOnClickListener(v->{
            if (MzdkApplication.getInstance().isLogin()) {
                // The amount is sent as the string "198.00", not as a number.
                RequestParams params = new RequestParams();
                params.put("applyMoney", "198.00");
                // Task type 1 goes through the facade defaults: no cache, MD5 flag true. A second
                // tap with the same action and params is treated as a duplicate while the first
                // key is still registered.
                HttpRequestManager.sendRequestTask("app/purchase/club/recharge/create", params, 1, new IRequestCallback() {
                    @Override
                    public void callback(ResponseData commResult, int requestType) {
                        if (commResult.isErrorCaught()) {
                            Utils.showToast(commResult.getErrorMessage());
                        } else {
                            BaseJSONObject root = commResult.getJsonResult();
                            BaseJSONObject model = root.optBaseJSONObject("model");
                            Intent intent = new Intent(UniversityPublicityActivity.this, PayPatternActivity.class);
                            // The value 4 is put as an int extra.
                            intent.putExtra("payInParamString", 4);
                            intent.putExtra("payMoney", model.optString("payMoney"));
                            // The order number is read from the model's vipRecordNum field.
                            intent.putExtra("orderNum", model.optString("vipRecordNum"));
                            // putPayChannel returns the intent that is then started, so its result
                            // must be kept.
                            intent = Utils.putPayChannel(intent, model.optBaseJSONArray("supportChannels"));

                            startActivity(intent);
                        }
                    }
                });
            } else
                startActivity(new Intent(this, LoginActivity.class));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check together with the reset below keeps a repeated teardown from touching a
        // destroyed view.
        if (webView != null) {
            webView.loadData("","text/html; charset=UTF-8", null);
            webView.removeAllViews();
            // CookieManager is process-wide, so this clears cookies for every WebView in the app,
            // not just this page.
            CookieManager.getInstance().removeAllCookie();
            webView.destroy();
            webView = null;
        }
    }
}
