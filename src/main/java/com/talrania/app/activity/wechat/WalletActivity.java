/*
 * Shows the user's wallet balance and membership hint, and starts a recharge. On create, and again
 * after a flagged resume, it requests the user info, stores it in the application's User and fills
 * the views. The recharge button posts the entered amount; on success the payment-method screen
 * opens with the record number, amount and channels from the reply. Both requests come back to
 * callback on this activity, told apart by their tag, and each shows the progress dialog first.
 * The wallet layout stays hidden until the first user info reply is bound.
 */
package com.talrania.app.activity.wechat;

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
import com.talrania.app.activity.BalanceChangeActivity;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.WebViewActivity;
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

    private TextView balanceTv, hintTv, protocolTv;
    private EditText rechargeMoneyEt;
    private View actionRechange;
    /**
     * Raw text read from the input when recharge was tapped; it is never parsed here.
     */
    private String money;
    public static final int HTTP_TAG_RECHANGR = 100;
    /**
     * Request tags routed back through callback; HTTP_TAG_USER_INFO is 101, one past the recharge
     * tag, so the two switch cases cannot collide.
     */
    public static final int HTTP_TAG_USER_INFO = HTTP_TAG_RECHANGR + 1;
    private LinearLayout walletLayout;
    /**
     * Absolute address opened when the membership hint is tapped, unlike the protocol page, which
     * goes through Utils.getRealUrl.
     */
    private String memberUrl = "http://www.app.example/app/cms/view?mark=app-viprank";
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

        // Html.fromHtml turns the font tag into a colored span, so only the agreement title is
        // highlighted.
        protocolTv.setText(Html.fromHtml("点击即表示您已同意<font color=\'#f74040\'>《钱包协议》</font>"));

        // Runs after the views are looked up, because the reply writes into balanceTv, hintTv and
        // walletLayout.
        requestMemberInfo();

    }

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
        // A true flag means the wallet must be refreshed: the input is cleared, the info
        // refetched, then the flag reset to false so the refresh runs once per time it is set. It
        // defaults to false, so a first start relies on the request in onCreate.
        Boolean rechangeSuccess = PreferenceUtils.getBoolean("spfRechargeSuccess", false);
        if (rechangeSuccess) {
            rechargeMoneyEt.setText("");
            requestMemberInfo();
            PreferenceUtils.saveBoolean("spfRechargeSuccess", false);
        }
    }

    private void requestMemberInfo() {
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
        boolean result = true;
        // Only the balance item is handled here and consumed by returning true; any other item,
        // such as home, goes to the parent.
        switch (item.getItemId()) {
            case R.id.balance:
                Intent balanceIntent = new Intent(this, BalanceChangeActivity.class);
                startActivity(balanceIntent);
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

            case R.id.wallet_hint:
                Intent memberIntent = new Intent(this, WxWebViewActivity.class);
                memberIntent.putExtra("url", memberUrl);
                startActivity(memberIntent);
                break;
            case R.id.wallet_protocol:
                startAbout();
                break;
            case R.id.action_recharge:
                money = rechargeMoneyEt.getText().toString();
                // Only empty input is stopped with a toast; any other text is sent unchanged as
                // applyMoney.
                if (TextUtils.isEmpty(money)) {
                    Utils.showToast("请输入充值金额");
                } else {
                    doRechanegAction(money);
                }
                break;
            default:
                break;
        }
    }

    private void doRechanegAction(String money) {
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("applyMoney", money);
        HttpRequestManager.sendRequestTask("app/memberAccount/recharge/create", params, HTTP_TAG_RECHANGR, this);

    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        super.callback(responseData, tag);
        if (this == null || this.isFinishing()) return;
        switch (tag) {
            case HTTP_TAG_RECHANGR:
                // On error the dialog is closed here and the server message shown; on success
                // bindData opens the payment screen.
                if (responseData.isErrorCaught()) {
                    stopProgressDialog();
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    bindData(responseData.getJsonResult());
                }
                break;
            case HTTP_TAG_USER_INFO:
                if (responseData.isErrorCaught()) {
                    stopProgressDialog();
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    bindUserData(responseData.getJsonResult());
                }
                break;
            default:
                break;

        }
    }

    private void bindUserData(BaseJSONObject jsonData) {
        // User fields sit under the model key of the reply.
        BaseJSONObject jsonObject = jsonData.optBaseJSONObject("model");
        User user = MzdkApplicationLike.getInstance().getUser();
        // Creates and registers a User when none is held, so other screens reading the application
        // user see this data.
        if (user == null) {
            user = new User();
            MzdkApplicationLike.getInstance().setUser(user);
        }
        user.fillData(jsonObject);
        String balance = user.getBalance();
        balanceTv.setText(String.valueOf(balance));
        String level = user.getMemberLevel();
        // Exact string match; any other level, or null, shows the hint about reaching 20,000
        // instead.
        if ("大咖".equals(level)){
            hintTv.setText(Html.fromHtml("您已是大咖会员，可享受<font color=\'#ffffff\'>大咖会员特权 ></font> "));
        }
        else {
            hintTv.setText(Html.fromHtml("钱包余额达到<font color='#ffffff'>20,000</font>元即可成为<font color='#ffffff'>大咖会员> </font>"));
        }
        // Revealed only here, so the wallet never shows before a successful user info reply.
        walletLayout.setVisibility(View.VISIBLE);

    }

    private void bindData(BaseJSONObject jsonData) {
        ArrayList<String> channelList = new ArrayList<String>();
        BaseJSONObject jsonObject = jsonData.optBaseJSONObject("model");
        // Missing keys fall back to the opt defaults: an empty record number, payMoney 0 and no
        // channel array.
        String accountRecordNum = jsonObject.optString("accountRecordNum");
        long payMoney = jsonObject.optLong("payMoney");
        JSONArray jsonArray = jsonObject.optJSONArray("supportChannels");
        // Each entry goes through String.valueOf, so ["wx", 3] yields "wx" and "3"; an empty or
        // missing array still opens the payment screen, with an empty list.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    String channel = String.valueOf(jsonArray.get(i));
                    channelList.add(channel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        Intent intent = new Intent(this, MemberPayPatternActivity.class);
        // Extra keys, including the spelling payChnnel, must match what the payment screen reads.
        intent.putStringArrayListExtra("payChnnel", channelList);
        intent.putExtra("recordNum", accountRecordNum);
        intent.putExtra("payMoney", payMoney);
        startActivity(intent);
    }
}
