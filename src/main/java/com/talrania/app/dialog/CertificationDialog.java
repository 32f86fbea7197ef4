/*
 * Collects a name and an ID card number and sends them to the identify endpoint. Both fields are
 * checked for emptiness before any request goes out. The dialog closes only when the server
 * answers with result code 1000; otherwise it stays open and shows the server's error message so
 * the user can correct the input and save again.
 */
package com.talrania.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

public class CertificationDialog extends AlertDialog {

    private EditText nameEt;
    private EditText idEt;

    public CertificationDialog(Context context) {
        super(context);
        setView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_no_certification, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls below resolve inside this layout, so it must be set before they
        // run.
        setContentView(R.layout.dialog_no_certification);

        nameEt = findViewById(R.id.cert_name);
        idEt = findViewById(R.id.cert_id);

        findViewById(R.id.cert_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without sending anything.
                dismiss();
            }
        });

        findViewById(R.id.cert_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitSaveCert();
            }
        });
    }

    private void commitSaveCert() {
        // Values are sent as typed; TextUtils.isEmpty only tests for null or zero length, so a
        // value of only spaces passes the checks below.
        String name = nameEt.getText().toString();
        String idCard = idEt.getText().toString();

        if (TextUtils.isEmpty(name)) {
            Utils.showToast("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(idCard)) {
            Utils.showToast("身份证号码不能为空");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("cardNo", idCard);

        // The request id 1 comes back as requestId in the callback.
        HttpRequestManager.sendRequestTask("app/purchase/user/identify", params, 1, new IRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int requestId) {
                // 1000 is the success code; only then does the dialog close and show the success
                // toast.
                if (responseData.getResultCode() == 1000) {
                    dismiss();
                    Utils.showToast("实名认证成功");
                } else {
                    // On failure the dialog stays open with its input intact.
                    Utils.showToast(responseData.getErrorMessage());
                }
            }
        });
    }
}
