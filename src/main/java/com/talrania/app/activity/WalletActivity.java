/*
 * Shows the wallet balance and member level, and starts a recharge for a typed amount. onCreate
 * binds views and requests user info (tag 101), and bindUserData writes that into the
 * application-wide User before filling the screen. A recharge tap posts the amount (tag 100), and
 * bindData turns the reply into the payment screen's extras: record number, pay amount and channel
 * list. When the preference flag spfRechargeSuccess is true, onResume reloads the info and clears
 * the flag, so the refresh runs once each time the flag is set.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.wechat.MemberPayPatternActivity;
import com.talrania.app.activity.wechat.WechatWebViewActivity;
import com.talrania.app.bean.User;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class WalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tags that callback switches on to tell the recharge reply from the user-info reply.
     */
    public static final int HTTP_TAG_RECHANGR = 100;
    public static final int HTTP_TAG_USER_INFO = 101;

    private TextView balanceTv;
    private TextView hintTv;
    private TextView protocolTv;
    private EditText rechargeMoneyEt;
    private View actionRechange;
    /**
     * Last amount read from the input on a recharge tap.
     */
    private String money;

    /**
     * Stays hidden until bindUserData has filled in the first successful user-info reply.
     */
    private LinearLayout walletLayout;

    /**
     * Page opened in WechatWebViewActivity when the member-level hint is tapped.
     */
    private String memberUrl = "http://www.shop.example/app/cms/view?mark=app-viprank";//APP会员等级说明

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        balanceTv = (TextView) findViewById(R.id.wallet_balance);
        hintTv = (TextView) findViewById(R.id.wallet_hint);
        actionRechange = findViewById(R.id.action_recharge);
        protocolTv = (TextView) findViewById(R.id.wallet_protocol);
        rechargeMoneyEt = (EditText) findViewById(R.id.money_input);
        walletLayout = (LinearLayout) findViewById(R.id.wallet_layout);
        hintTv.setOnClickListener(this);
        protocolTv.setOnClickListener(this);
        actionRechange.setOnClickListener(this);
        // The protocol label is HTML so the agreement title shows in red; tapping it opens
        // startAbout.
        protocolTv.setText(Html.fromHtml("点击即表示您已同意<font color='#f74040'>《钱包协议》</font>"));

        requestMemberInfo();
    }

    /**
     * Resolves the wallet agreement path through Utils.getRealUrl and opens it in WebViewActivity
     * with the wallet title and load type 3.
     */
    private void startAbout() {
        String url = Utils.getRealUrl("app/cms/view?mark=app-moneylaw");
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", getString(R.string.settings_wallet));
        intent.putExtra("load_type", 3);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after use; if it were not, every return to this screen would reload
        // and empty the input again.
        Boolean rechangeSuccess = PreferenceUtils.getBoolean("spfRechargeSuccess", false);
        if (rechangeSuccess) {
            // Emptying the input keeps a finished recharge's amount from being submitted a second
            // time.
            rechargeMoneyEt.setText("");
            requestMemberInfo();
            PreferenceUtils.saveBoolean("spfRechargeSuccess", false);
        }
    }


    // 请求会员信息
    private void requestMemberInfo() {
        // The progress dialog is stopped in callback only on the error branch; the success path
        // leaves that to super.callback or the binding steps.
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("loginType", MzdkApplicationLike.getInstance().getLoginType());
        HttpRequestManager.sendRequestTask("app/user/infoV2", params, HTTP_TAG_USER_INFO, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_balance, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The balance item opens BalanceChangeActivity; any other item falls through to the
        // superclass, whose return value is passed on.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.balance:
                startActivity(new Intent(WalletActivity.this, BalanceChangeActivity.class));
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wallet_hint://跳转会员等级说明
                Intent intent = new Intent(WalletActivity.this, WechatWebViewActivity.class);
                intent.putExtra("url",memberUrl);
                startActivity(intent);
                break;
            case R.id.wallet_protocol:
                startAbout();
                break;
            case R.id.action_recharge:
                // Only emptiness is checked; the text is sent as typed, with no parsing or range
                // check.
                money = rechargeMoneyEt.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    Utils.showToast("请输入充值金额");
                } else {
                    doRechanegAction(money);
                }
                break;
        }

    }

    private void doRechanegAction(String money) {
        startProgressDialog();
        RequestParams param = new RequestParams();
        param.put("applyMoney", money);
        HttpRequestManager.sendRequestTask("app/memberAccount/recharge/create", param, HTTP_TAG_RECHANGR, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        // The superclass handles the response first, and a finishing activity then ignores it so
        // no views are touched after teardown.
        super.callback(data, tag);
        if (null == this || isFinishing()) {
            return;
        }
        switch (tag) {
            case HTTP_TAG_RECHANGR:
                if (data.isErrorCaught()) {
                    stopProgressDialog();
                    Utils.showToast(data.getErrorMessage());
                } else {
                    BaseJSONObject jsonResult = data.getJsonResult();
                    bindData(jsonResult);
                }
                break;
            case HTTP_TAG_USER_INFO:
                if (data.isErrorCaught()) {
                    stopProgressDialog();
                    Utils.showToast(data.getErrorMessage());
                } else {
                    bindUserData(data.getJsonResult());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the application's shared User from the model object, creating and registering one if
     * none exists yet, so other screens see the same data.
     */
    private void bindUserData(BaseJSONObject jsonResult) {
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
        User user = MzdkApplicationLike.getInstance().getUser();
        if (user == null) {
            user = new User();
            MzdkApplicationLike.getInstance().setUser(user);
        }
        user.fillData(jsonObject);

        String balance = user.getBalance();

        balanceTv.setText(String.valueOf(balance));

        String level = user.getMemberLevel();

        // Only the member level 大咖 gets the privileges text; every other level gets the hint about
        // the balance threshold.
        if ("大咖".equals(level)) {
            hintTv.setText(Html.fromHtml("您已是大咖会员，可享受<font color='#ffffff'>大咖会员特权 ></font> "));
        } else {
            hintTv.setText(Html.fromHtml("钱包余额达到<font color='#ffffff'>20,000</font>元即可成为<font color='#ffffff'>大咖会员> </font>"));
        }

        // The wallet layout is shown only once user data is bound, so the screen never appears
        // with empty fields.
        walletLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the extras for MemberPayPatternActivity from the recharge reply's model object:
     * accountRecordNum, payMoney and the supportChannels list.
     */
    private void bindData(BaseJSONObject jsonResult) {
        ArrayList<String> channelList = new ArrayList<>();
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
        String accountRecordNum = jsonObject.optString("accountRecordNum");
        long payMoney = jsonObject.optLong("payMoney");
        JSONArray jsonArray = jsonObject.optJSONArray("supportChannels");
        // A missing or empty supportChannels array leaves the list empty, but the payment screen
        // is still started.
        if (null != jsonArray && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Each entry is turned into a string; an entry that throws is logged and
                    // skipped, so the list can be shorter than the array.
                    String channel = jsonArray.get(i).toString();
                    channelList.add(channel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Intent intent = new Intent(this, MemberPayPatternActivity.class);
        // The extra key is payChnnel, spelled as the payment screen reads it.
        intent.putStringArrayListExtra("payChnnel", channelList);
        intent.putExtra("recordNum", accountRecordNum);
        intent.putExtra("payMoney", payMoney);
        startActivity(intent);
    }

}
