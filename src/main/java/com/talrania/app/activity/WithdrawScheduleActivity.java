/*
 * Shows the details and progress of one withdrawal, identified by the number passed under
 * WITHDRAW_NUM. onCreate resolves two colours and the views, reads the extra, and sends a single
 * query to "app/member/withdrawalinfo/query". callback fills in the remark, amount, name, bank
 * with the card's last four digits, and application time. It then colours the divider line by
 * status and passes the raw status string to the step view.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.wechat.WxBaseActivity;
import com.talrania.app.bean.WithdrawData;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.MyWithdrawStepView;

/**
 * 提现进度页面
 */

public class WithdrawScheduleActivity extends WxBaseActivity {
    /**
     * Intent extra key; WithdrawListActivity puts the tapped record's number under it.
     */
    public static final String WITHDRAW_NUM = "withdrawNum";
    private int                redColor;
    private int                greenColor;
    private String             withdrawNum;    // 提现编号

    private View               mLine;
    private TextView           mDesc;
    private TextView           mMoney;
    private TextView           mName;
    private TextView           mBankName;
    private TextView           mCreateTime;
    private MyWithdrawStepView mStepView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_schedule);

        // The colours are resolved once so that callback only has to choose between them.
        redColor = ContextCompat.getColor(this, R.color.colorRed);
        greenColor = ContextCompat.getColor(this, R.color.colorGreen);

        mLine = findViewById(R.id.withdraw_schedule_line);
        mDesc = (TextView) findViewById(R.id.withdraw_schedule_desc);
        mMoney = (TextView) findViewById(R.id.withdraw_schedule_money);
        mName = (TextView) findViewById(R.id.withdraw_schedule_name);
        mBankName = (TextView) findViewById(R.id.withdraw_schedule_bank_name);
        mCreateTime = (TextView) findViewById(R.id.withdraw_schedule_apply_time);
        mStepView = (MyWithdrawStepView) findViewById(R.id.stepview);

        withdrawNum = getIntent().getStringExtra(WITHDRAW_NUM);
        networkRequest();
    }

    private void networkRequest() {
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("withdrawalNum", withdrawNum);
        HttpRequestManager.sendRequestTask("app/member/withdrawalinfo/query", params, 0, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);

        if (data.isErrorCaught()) {
            Utils.showToast(data.getErrorMessage());
        } else {
            // The record's fields sit under "model" in the response.
            BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("model");
            WithdrawData withdrawData = new WithdrawData(jsonObject);

            mDesc.setText(withdrawData.getRemark());
            // Same parse rule as the list page: the money must be a whole-number string, or
            // Long.parseLong throws.
            mMoney.setText("¥ " + Utils.convertToYuan(Long.parseLong(withdrawData.getMoney())));
            mName.setText(withdrawData.getFullName());

            String withdrawalAccount = withdrawData.getWithdrawalAccount();
            // Only the card's tail is shown, so "6222 0000 1234 5678" is displayed as "5678" after
            // the bank name.
            String formatCardNum = formatCardNo(withdrawalAccount);
            mBankName.setText(withdrawData.getBankName() + "(" + formatCardNum + ")");

            mCreateTime.setText(withdrawData.getCreateTime());

            String status = withdrawData.getStatus();
            // Only rejected and failed records get a red line; every other status, including
            // unknown ones, gets green.
            if ("REJECTED".equals(status) || "TRADE_FAIL".equals(status)) { // 已驳回、提现失败
                mLine.setBackgroundColor(redColor);
            } else {
                mLine.setBackgroundColor(greenColor);
            }

            mStepView.setStatus(status);
        }
    }

    /*
     * 截取银行卡最后四位
     */
    public String formatCardNo(String cardNo) {
        // Null or empty input returns "". Spaces are removed before measuring, so "12 34" gives
        // "1234" (four characters, returned whole) and "123 45678" gives "5678".
        String cardNum = "";
        if (!TextUtils.isEmpty(cardNo)) {
            String tmpCardNum = cardNo.replace(" ", "");  // 处理输入的空格
            if (tmpCardNum.length() > 4) {
                cardNum = tmpCardNum.substring(tmpCardNum.length() - 4, tmpCardNum.length());
            } else {
                cardNum = tmpCardNum;
            }
        }

        return cardNum;
    }

}
