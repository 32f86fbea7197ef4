/*
 * Screen where the user types a bank card number. The submit button turns red when the text is 14
 * to 25 characters long, and a click in that range posts the number to app/outpay/queryBankCard as
 * request type 1. On success the callback builds the card's display name and limits from the
 * returned model. It then opens BankUserInfoActivity, passing on the payment extras this screen
 * received. onResume closes the screen whenever the needClosePayPatterActivity preference is true.
 */
package com.talrania.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;
import com.melrovan.commonlib.component.PreferenceUtils;

public class InputBankNumberActivity extends BaseActivity {

    /**
     * Intent extra key, read from the launching intent and forwarded unchanged to the next screen.
     */
    public static final String PAY_FORM="payForm";
    private EditText editText;
    private TextView submitBtn;

    /**
     * Read from the launching intent and passed through untouched to BankUserInfoActivity.
     */
    private String mPayMoney,mOrderNum,mOrderId;
    private int payForm;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_bank);
        mPayMoney=getIntent().getStringExtra("payMoney");
        mOrderNum=getIntent().getStringExtra("orderNum");
        mOrderId=getIntent().getStringExtra("orderId");
        // Defaults to 0 when the launcher sets no PAY_FORM extra.
        payForm=getIntent().getIntExtra(PAY_FORM, 0);
        submitBtn = (TextView)findViewById(R.id.submit);
        editText = (EditText)findViewById(R.id.input_bank_et);
        editText.requestFocus();
        // The field takes focus at once, and the soft keyboard is requested 320 ms later rather
        // than immediately.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 320);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the character count is checked, including spaces or other non-digits. For
                // example, 16 characters turns the button red, while 13 or 26 turn it gray.
                int length = editText.getText().toString().length();
                if (length>=14&&length<=25) {
                    submitBtn.setBackgroundResource(R.drawable.red_conner);
                } else {
                    submitBtn.setBackgroundResource(R.drawable.gray_conner);
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                int length = text.length();
                // The same range is checked again because the gray background is only visual;
                // out-of-range clicks are simply ignored.
                if (length>=14&&length<=25) {
                    queryBankCard(text);
                }
            }
        });
    }

    /**
     * 查询银行卡信息
     */
    private void queryBankCard(String text){
        // The dialog is dismissed by BaseActivity.callback when the reply arrives.
        startProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.put("cardNo", text);
        // Tag 1 is what callback checks before parsing; this activity receives the reply.
        HttpRequestManager.sendRequestTask("app/outpay/queryBankCard", requestParams, 1, this);
    }
    @Override
    public void callback(ResponseData responseData, int type) {
        // super dismisses the progress dialog first, but its own finishing check only returns from
        // super, so the check is repeated here.
        super.callback(responseData, type);
        if(isFinishing()){
            return;
        }
        if(type==1){
            BaseJSONObject baseJSON=responseData.getJsonResult();
            if(baseJSON.getBoolean("success")){
                BaseJSONObject model=baseJSON.optBaseJSONObject("model");
                // A successful reply without a model does nothing further; the dialog is already
                // closed.
                if(model!=null){
                    String bankId=model.optString("bankId");
                    String bankName=model.optString("bankName");
                    String bankShortName=model.optString("bankShortName");
                    int cardType=model.optInt("cardType");
                    int singleAmt=model.optInt("singleAmt");
                    int dayAmt=model.optInt("dayAmt");
                    int monthAmt=model.optInt("monthAmt");
                    int isAuthPay=model.optInt("isAuthPay");
                    String src=model.optString("src");
                    // 2: 借记卡, 3: 信用卡
                    if(cardType==2){
                        bankName=bankName+" 借记卡";
                    }else if(cardType==3){
                        bankName=bankName+" 信用卡";
                    }
                    Intent intent=new Intent(this,BankUserInfoActivity.class);
                    intent.putExtra("bankNumberId",bankId);
                    intent.putExtra("bankType",bankName);
                    // restraintMoney is added only when dayAmt is positive, and singleAmt is not
                    // checked, so singleAmt 0 with dayAmt 5000 still yields a line.
                    if (dayAmt>0){
                        intent.putExtra("restraintMoney",formatRestraint(singleAmt,dayAmt));
                    }
                    intent.putExtra("isAuthPay",isAuthPay);
                    intent.putExtra("payMoney",mPayMoney);
                    intent.putExtra("orderNum",mOrderNum);
                    intent.putExtra("orderId",mOrderId);
                    intent.putExtra(PAY_FORM,payForm);
                    // This screen stays open underneath; onResume later closes it if the
                    // preference flag has been set.
                    startActivity(intent);
                }
            }else{
                Utils.showToast(responseData.getErrorMessage());
            }
        }
    }

    //关闭页面判断
    @Override
    public void onResume() {
        super.onResume();
        // The flag is only read here, not cleared, so it keeps closing this screen until other
        // code resets it.
        if (PreferenceUtils.getBoolean("needClosePayPatterActivity", false)) {
            finish();
        }
    }

    /**
     * For example, singleAmt 5000 and dayAmt 20000 give "单笔最高限额5000，单日限额20000".
     */
    private String formatRestraint(int singleAmt, int dayAmt) {
        StringBuilder sb = new StringBuilder("单笔最高限额");
        sb.append(singleAmt).append("，单日限额").append(dayAmt);
        return sb.toString();
    }
}
