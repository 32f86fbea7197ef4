/*
 * Lets the user withdraw income balance to a bank card. onCreate requests withdrawal info (tag
 * 101), and bindWithdrawData either fills the normal form or, when the reply carries result code
 * 18003, shows the gray layout in its place. The amount and account fields share one TextWatcher
 * that reruns checkInputEmpty, spaces out the card number and flags amounts over the limit, all
 * against formatMoneyMax and selectBankName. A submit (tag 100) opens the progress screen for the
 * new withdrawal. Each exit to the list or progress screen first sets the preference flag
 * withdrawrRefresh, which makes onResume reload the info once.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.bean.WithdrawData;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.BankTextView;

import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key holding the bank name that BankListActivity returns.
     */
    public static final String RESULT_BANK = "resultBank";

    /**
     * Tags that callback switches on to tell the submit reply from the info reply.
     */
    public static final int HTTP_TAG_SUBMIT_WITHDRAW = 100;
    public static final int HTTP_TAG_WITHDRAW_INFO = 101;

    private TextView mRealName;
    private TextView mMoneyMax;
    private TextView mAllWithdraw;
    private BankTextView mSelectBank;

    private LinearLayout mNormalLayout;
    private LinearLayout mInvalidLayout;
    private RelativeLayout mBankList;
    private LinearLayout mSchedule;
    private Button mActionWithdraw;

    private EditText moneyEt;
    private EditText accountEt;

    /**
     * Latest withdrawal data, from either the info reply or the submit reply; the schedule tap
     * reads it for the withdrawal number.
     */
    private WithdrawData withdrawData;
    /**
     * Withdrawable balance as a yuan string from Utils.convertToYuan; it fills the amount on
     * withdraw-all and is the upper limit both amount checks parse.
     */
    private String formatMoneyMax;

    /**
     * Bank sent with the request; an empty value keeps the submit button disabled.
     */
    private String selectBankName;

    /**
     * Drawables for the disabled and enabled button.
     */
    private int grayBack;
    private int redBack;

    /**
     * Text colors for the limit label in its normal and over-limit states.
     */
    private int grayColor;
    private int redColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        initView();
        requestWithdrawInfo();
    }

    private void initView() {
        grayBack = R.drawable.gray_conner2;
        redBack = R.drawable.dark_pink_conner2;

        grayColor = ContextCompat.getColor(WithdrawActivity.this, R.color.text_c10);
        redColor = ContextCompat.getColor(WithdrawActivity.this, R.color.colorRed);

        mNormalLayout = (LinearLayout) findViewById(R.id.normal_layout);
        mInvalidLayout = (LinearLayout) findViewById(R.id.invalid_layout);
        mBankList = (RelativeLayout) findViewById(R.id.withdraw_bank_list);
        mActionWithdraw = (Button) findViewById(R.id.actionWithdraw);
        mSchedule = (LinearLayout) findViewById(R.id.withdraw_schedule);

        accountEt = (EditText) findViewById(R.id.withdraw_account);
        mRealName = (TextView) findViewById(R.id.withdraw_realName);
        mMoneyMax = (TextView) findViewById(R.id.withdraw_money_max);

        mAllWithdraw = (TextView) findViewById(R.id.withdraw_all);
        mSelectBank = (BankTextView) findViewById(R.id.select_bank);
        moneyEt = (EditText) findViewById(R.id.wirhdraw_money);
        Utils.setCostPoint(moneyEt);

        // Both fields share one watcher, so an edit to either one rechecks whether the button may
        // be enabled.
        moneyEt.addTextChangedListener(textWatcher);
        accountEt.addTextChangedListener(textWatcher);
        mActionWithdraw.setOnClickListener(this);
        mSchedule.setOnClickListener(this);
        mBankList.setOnClickListener(this);
        mAllWithdraw.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is set before opening the withdrawal list or schedule screens, so coming back
        // reloads the balance once and then clears it.
        Boolean withdrawRefresh = PreferenceUtils.getBoolean("withdrawrRefresh", false);
        if (withdrawRefresh){
            requestWithdrawInfo();
            PreferenceUtils.saveBoolean("withdrawrRefresh", false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_withdraw_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.withdraw_list:
                PreferenceUtils.saveBoolean("withdrawrRefresh", true);
                startActivity(new Intent(WithdrawActivity.this, WithdrawListActivity.class));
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
            case R.id.withdraw_all://全部提现
                // Withdraw-all copies the full limit into the amount field and moves the cursor to
                // its end; the change triggers the watcher, which then re-enables the button if
                // all fields are set.
                moneyEt.setText(formatMoneyMax);
                moneyEt.setSelection(formatMoneyMax.length());
                break;
            case R.id.withdraw_bank_list:
                Intent intent = new Intent(this, BankListActivity.class);
                // Request code 100 is the one onActivityResult checks to accept the chosen bank.
                startActivityForResult(intent, 100);
                break;
            case R.id.actionWithdraw://申请提现
                String money = moneyEt.getText().toString();
                String account = accountEt.getText().toString();

                // If either field is empty, the tap does nothing.
                if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(account)) {

                    // An amount that parses to zero stops with a toast, because checkInputEmpty
                    // only compares against the upper limit.
                    if (Double.parseDouble(money) == 0) {
                        Utils.showToast("填写金额需要大于0");
                    } else {
                        // Spaces added by the watcher for display are removed, e.g. "1234 5678
                        // 9012" is sent as "123456789012".
                        String formatAccount = account.replaceAll(" ", "");
                        requestWithdraw(money, formatAccount);
                    }
                }
                break;
            case R.id.withdraw_schedule:
                gotoWithdrawScheduleActivity(withdrawData);
                break;
            default:
                break;
        }
    }

    private void requestWithdraw(String money, String account) {
        startProgressDialog();

        // The typed yuan amount is parsed again here and passed through Utils.convertToPent before
        // sending.
        double withdrawMoney = Double.parseDouble(money);

        RequestParams params = new RequestParams();
        params.put("bankName", selectBankName);
        params.put("bankCardNo", account);
        // The channel is always BANKCARD; the bank comes from selectBankName, which is set by
        // bindWithdrawData or the bank picker.
        params.put("withdrawalChannel", "BANKCARD");
        params.put("money", Utils.convertToPent(withdrawMoney));

        HttpRequestManager.sendRequestTask("app/member/withdrawalinfo/create", params,
                HTTP_TAG_SUBMIT_WITHDRAW, this);
    }

    private void requestWithdrawInfo() {
        startProgressDialog();

        // The info request carries no parameters.
        HttpRequestManager.sendRequestTask("app/member/withdrawalinfo/init", null,
                HTTP_TAG_WITHDRAW_INFO, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);

        switch (tag) {

            case HTTP_TAG_WITHDRAW_INFO:
                if (data.isErrorCaught()) {
                    // This result code is reported as an error but still carries the withdrawal
                    // data, so it is bound to the gray layout instead of showing a toast.
                    if (data.getResultCode() == 18003) {// 18003表示含有未完成的提现申请单
                        bindWithdrawData(data.getJsonResult(), true);
                    } else {
                        Utils.showToast(data.getErrorMessage());
                    }
                } else {
                    bindWithdrawData(data.getJsonResult(), false);
                }
                break;

            case HTTP_TAG_SUBMIT_WITHDRAW:
                if (data.isErrorCaught()) {
                    Utils.showToast(data.getErrorMessage());
                } else {
                    BaseJSONObject jsonObject = data.getJsonResult();
                    JSONObject modelObj = jsonObject.optJSONObject("model");
                    // The submit reply replaces withdrawData, so the schedule screen gets the new
                    // withdrawal's number.
                    withdrawData = new WithdrawData(modelObj);
                    PreferenceUtils.saveBoolean("withdrawrRefresh", true);
                    gotoWithdrawScheduleActivity(withdrawData);
                }
                break;
        }
    }

    /**
     * Builds withdrawData from the model object and derives formatMoneyMax from the income balance
     * before either layout is filled, so later limit checks use the fresh balance.
     */
    private void bindWithdrawData(BaseJSONObject jsonResult, boolean isUnFinished) {
        JSONObject jsonObject = jsonResult.optJSONObject("model");
        withdrawData = new WithdrawData(jsonObject);

        String realName = withdrawData.getFullName();
        Long balance = withdrawData.getIncomeBalance();
        String bankName = withdrawData.getBankName();

        formatMoneyMax = Utils.convertToYuan(balance);

        // With an unfinished application, only the gray name and amount are filled and the form is
        // hidden, so a second withdrawal cannot be entered.
        if (isUnFinished){
            TextView grayRealName = (TextView) findViewById(R.id.withdraw_gray_name);
            grayRealName.setText("姓名：" + realName);

            TextView grayWithdrawMAx = (TextView) findViewById(R.id.withdraw_gray_money);
            grayWithdrawMAx.setText("可提现金额" + formatMoneyMax + "元");

            mNormalLayout.setVisibility(View.GONE);
            mInvalidLayout.setVisibility(View.VISIBLE);

        } else {
            mRealName.setText("姓名：" + realName);
            mMoneyMax.setText("可提现金额" + formatMoneyMax + "元");

            // The amount is cleared and focused, and the account is prefilled in its formatted
            // form; these changes run the watcher, which rechecks the button.
            moneyEt.setText("");
            moneyEt.requestFocus();
            accountEt.setText(withdrawData.getFormatWithdrawAccount());
            if (!TextUtils.isEmpty(bankName)){
                selectBankName = bankName;
                mSelectBank.setText(bankName);
                mSelectBank.bindBank(bankName);
            } else {
                mSelectBank.setText("请选择银行");
                selectBankName = "";
            }

            mNormalLayout.setVisibility(View.VISIBLE);
            mInvalidLayout.setVisibility(View.GONE);
        }
    }


    private void gotoWithdrawScheduleActivity(WithdrawData withdrawData) {
        // Setting the flag here as well means returning from the schedule screen reloads the info.
        PreferenceUtils.saveBoolean("withdrawrRefresh", true);
        Intent intent = new Intent(this, WithdrawScheduleActivity.class);
        intent.putExtra("withdrawNum", withdrawData.getWithdrawalNum());
        startActivity(intent);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button state is rechecked on every change, before the account text is rewritten
            // below.
            checkInputEmpty();

            //账号输入框
            if (accountEt.hasFocus()) {

                String etContent = accountEt.getText().toString();
                String newContent = Utils.addSpeaceByCredit(etContent);

                // Text is replaced only when formatting changes it; setting it reruns this
                // watcher, which then finds the text already formatted and stops.
                if (!etContent.equals(newContent)) {
                    accountEt.setText(newContent);
                    // After the text is replaced the cursor moves to the end, so typing continues
                    // after the inserted spaces.
                    accountEt.setSelection(newContent.length());
                }
            }

            String money = moneyEt.getText().toString();
            if (!TextUtils.isEmpty(money)) {
                double inputMoney = Double.parseDouble(money);
                // For example, with a limit of "500.00", typing 600 turns the label red with the
                // over-limit message, and deleting back to 50 restores the normal label.
                double maxMoney = Double.parseDouble(formatMoneyMax);

                // The limit message is updated only while the amount field has focus; checkInputEmpty
                // also keeps the button disabled whenever the amount exceeds the limit.
                if (moneyEt.hasFocus()) {

                    if (inputMoney > maxMoney) {
                        mActionWithdraw.setClickable(false);
                        mActionWithdraw.setBackgroundResource(grayBack);
                        mMoneyMax.setText("超出可提现金额");
                        mMoneyMax.setTextColor(redColor);
                    } else {
                        mMoneyMax.setText("可提现金额" + formatMoneyMax + "元");
                        mMoneyMax.setTextColor(grayColor);
                    }
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply to request code 100 that carries an intent updates the bank.
        if (resultCode != RESULT_CANCELED && data != null) {
            if (requestCode == 100) {
                if (resultCode == RESULT_OK) {
                    selectBankName = data.getStringExtra(RESULT_BANK);
                    mSelectBank.setText(selectBankName);
                    mSelectBank.bindBank(selectBankName);
                    // Picking a bank does not change either text field, so the button check is run
                    // here by hand.
                    checkInputEmpty();
                }
            }
        }
    }

    /**
     * The button is clickable only when the amount, account and selected bank are all non-empty
     * and the amount does not exceed the withdrawable balance.
     */
    private void checkInputEmpty() {
        String money = moneyEt.getText().toString();
        String account = accountEt.getText().toString();

        // The && chain stops early, so the amount is parsed only when it is not empty; with a
        // limit of "100.00", 100 enables the button and 100.01 does not.
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(selectBankName)
                && Double.parseDouble(money) <= Double.parseDouble(formatMoneyMax)) {
            mActionWithdraw.setClickable(true);
            mActionWithdraw.setBackgroundResource(redBack);
        } else {
            mActionWithdraw.setClickable(false);
            mActionWithdraw.setBackgroundResource(grayBack);
        }
    }
}
