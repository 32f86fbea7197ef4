/*
 * Lets the user view and submit a real-name identity check made of a name and an ID card number.
 * onCreate picks a layout by the app's WeiShang mode and requests the saved card settings with tag
 * 1. callback fills the fields from those settings. The confirm button sends the entered values
 * with tag 2, and the screen closes when the server returns result code 1000.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

public class CertificationActivity extends BaseActivity {

    private EditText nameEt, idEt;
    /**
     * Holds the raw card number from the server and its formatted display form. commitSaveCert
     * compares the field against formatCardNo to decide which of the two to send.
     */
    private String cardNo, formatCardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isWeiShang = MzdkApplicationLike.getInstance().isWeiShang();
        if (isWeiShang) {
            setContentView(R.layout.activity_wx_certification);
        } else {
            setContentView(R.layout.activity_certification);
        }
        nameEt = (EditText) findViewById(R.id.certification_name);
        idEt = (EditText) findViewById(R.id.certification_id);
        loadData();
        findViewById(R.id.certification_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitSaveCert();
            }
        });
    }

    private void loadData(){
        HttpRequestManager.sendRequestTask("app/user/cardSetting",
                null, 1, this);
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);

        if(this ==null || this.isFinishing()){
            return;
        }

        if (tag == 1) {
            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {
                bindCertificationInfo(data.getJsonResult());
            }
        } else if (tag == 2) {
            // An error response gets a fixed mismatch message. A response with any code other than
            // 1000 shows the server's message and keeps the screen open.
            if (data.isErrorCaught()) {
                stopProgressDialog();
                Utils.showToast("认证失败，请检查姓名和身份证是否匹配");
            } else {
                stopProgressDialog();
                if (data.getResultCode() == 1000) {
                    Utils.showToast("实名认证成功");
                    finish();
                } else {
                    Utils.showToast(data.getErrorMessage());
                }

            }
        }
    }

    private void bindCertificationInfo(BaseJSONObject jsonResult) {
        BaseJSONObject jsonObject = jsonResult.optBaseJSONObject("model");
        cardNo = jsonObject.optString("cardNo");
        formatCardNo = Utils.formatCardNo(cardNo);
        String cardName = jsonObject.optString("cardName");
        // The fields are filled only when a name is on file, so a stored card number without a
        // name leaves both fields blank.
        if (!TextUtils.isEmpty(cardName)) {
            idEt.setText(formatCardNo);
            nameEt.setText(cardName);
            nameEt.setSelection(cardName.length());
        }
    }

    private void commitSaveCert() {
        String name = nameEt.getText().toString();
        String id = idEt.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Utils.showToast("姓名不能为空");
        } else if (TextUtils.isEmpty(id)) {
            Utils.showToast("身份证号码不能为空");
        } else {
            // If the user left the prefilled number untouched, the raw cardNo is sent instead of
            // the display form shown in the field.
            if (id.equals(formatCardNo)) {
                id = cardNo;
            }
            RequestParams rp = new RequestParams();
            rp.put("cardName", name);
            rp.put("cardNo", id);

            startProgressDialog();
            HttpRequestManager.sendRequestTask("app/user/cardSetting/submit",
                    rp, 2, this);
        }
    }

}
