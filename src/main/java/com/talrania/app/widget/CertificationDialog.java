/*
 * Collects a real name and an ID-card number and submits them to the user identify endpoint. Save
 * checks that both fields are non-empty and shows the parent fragment's progress dialog. The
 * dialog closes only when the result code is 1000; any other code leaves it open and shows the
 * server's message. setParentFragment must be called before Save is tapped, because both the
 * request start and the callback use that fragment without a null check.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.fragment.BaseFragment;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

public class CertificationDialog extends AlertDialog {

    private BaseFragment parentFragment;
    private EditText nameEt;
    private EditText idEt;

    public CertificationDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_no_certification, null);
        setView(view);
    }

    public void setParentFragment(BaseFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The edit fields are looked up only after this content view is set, so commitSaveCert
        // depends on onCreate having run, which happens once the dialog is shown.
        setContentView(R.layout.dialog_no_certification);
        nameEt = (EditText) findViewById(R.id.cert_name);
        idEt = (EditText) findViewById(R.id.cert_id);
        findViewById(R.id.cert_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
        String name = nameEt.getText().toString();
        String id = idEt.getText().toString();
        // The name is checked first, so when both fields are empty only the empty-name toast
        // appears and no request is sent.
        if (TextUtils.isEmpty(name)) {
            Utils.showToast("姓名不能为空");
        } else if (TextUtils.isEmpty(id)) {
            Utils.showToast("身份证号码不能为空");
        } else {
            RequestParams rp = new RequestParams();
            rp.put("name", name);
            rp.put("cardNo", id);
            parentFragment.startProgressDialog();
            HttpRequestManager.sendRequestTask("app/purchase/user/identify", rp, 1, new IRequestCallback() {

                @Override
                public void callback(ResponseData data, int tag) {
                    // The progress dialog is stopped on both the success and the failure path.
                    parentFragment.stopProgressDialog();
                    if (data.getResultCode() == 1000) {
                        dismiss();
                        Utils.showToast("实名认证成功");
                    } else {
                        Utils.showToast(data.getErrorMessage());
                    }
                }
            });
        }
    }
}
