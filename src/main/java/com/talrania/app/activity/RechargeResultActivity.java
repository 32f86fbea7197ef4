/*
 * Shows the outcome of a recharge, chosen by the boolean extra payResult, which also sets the
 * title and which of the two result layouts is visible. Buttons lead to the wallet, to the home
 * screen, or back to the payment screen to retry with the same amount and record number. Reaching
 * the wallet stores SPF_RECHARGE_SUCCESS as true in preferences.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.talrania.app.R;
import com.talrania.app.activity.wechat.WalletActivity;
import com.talrania.app.home.MainActivity;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.util.PreferenceUtils;

/**
 * 描述: 充值结果界面
 */
public class RechargeResultActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Preference key set to true whenever the user goes on to the wallet from this screen.
     */
    public final static String SPF_RECHARGE_SUCCESS = "spfRechargeSuccess";

    private LinearLayout successLayout;
    private LinearLayout failureLayout;
    private boolean mPayResult;
    private String accountRecordNum;

    public static final String FROM = "from";

    private String rechargeMoney;//充值金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechange);

        successLayout = (LinearLayout) findViewById(R.id.success_layout);
        failureLayout = (LinearLayout) findViewById(R.id.failure_layout);
        // A missing extra defaults to true, so the success layout is shown.
        mPayResult = getIntent().getBooleanExtra("payResult", true);
        setTitle(mPayResult ? "充值成功" : "充值失败");
        accountRecordNum = getIntent().getStringExtra("accountRecordNum");
        rechargeMoney = getIntent().getStringExtra("rechargeMoney") ;

        successLayout.setVisibility(mPayResult ? View.VISIBLE : View.GONE);
        failureLayout.setVisibility(!mPayResult ? View.VISIBLE : View.GONE);

        findViewById(R.id.result_wallet).setOnClickListener(this);
        findViewById(R.id.result_back).setOnClickListener(this);
        findViewById(R.id.result_recharge_again).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.result_wallet:
                PreferenceUtils.saveBoolean(SPF_RECHARGE_SUCCESS, true);
                gotoWalletActivity();
                break;
            case R.id.result_back:
                // The home screen is started with FROM set to "home", and this screen stays on the
                // back stack.
                Intent intent = new Intent(RechargeResultActivity.this, MainActivity.class);
                intent.putExtra(FROM, "home");
                startActivity(intent);
                break;
            case R.id.result_recharge_again:
                Intent intent2 = new Intent(this, PayPatternActivity.class);
                intent2.putExtra("rechargeMoney", rechargeMoney);
                intent2.putExtra("accountRecordNum", accountRecordNum);
                // CLEAR_TOP reuses an existing payment screen in the task if one is present, and
                // this result screen finishes itself.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                finish();
                break;
            default:
                break;
        }
    }

    public void gotoWalletActivity() {
        Intent walletIntent = new Intent(this, WalletActivity.class);
        startActivity(walletIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back is consumed: after success it goes to the wallet and stores the preference flag,
        // after failure it just closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPayResult) {
                gotoWalletActivity();
                PreferenceUtils.saveBoolean(SPF_RECHARGE_SUCCESS, true);
            } else {
                this.finish();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
