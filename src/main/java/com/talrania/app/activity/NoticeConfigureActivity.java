/*
 * Lets the user switch one alert setting on or off on the server. On creation it fetches the
 * current value with tag 1, and each button tap sends the opposite of the last confirmed value
 * with tag 2. Both replies come back through callback, which sets the button image to match the
 * confirmed state.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

public class NoticeConfigureActivity extends BaseActivity {

    private ImageView noticeConfigureBtn;
    /**
     * Last state confirmed by the server; it changes only after a successful fetch or update.
     */
    private boolean opened = true;
    /**
     * Requested state held between a tap and its update reply, so the reply can be applied without
     * asking the server again.
     */
    private boolean newStatus = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_configure);
        noticeConfigureBtn = (ImageView) findViewById(R.id.notice_configure_button);
        HttpRequestManager.sendRequestTask("app/user/alert/get", new RequestParams(), 1, this);
        noticeConfigureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Derived from the confirmed state rather than the image, so tapping again before
                // a reply resends the same request.
                newStatus = !opened;
                startProgressDialog();
                RequestParams rp = new RequestParams();
                rp.put("alert", newStatus ? "OPEN" : "CLOSE");
                HttpRequestManager.sendRequestTask("app/user/alert/update", rp, 2, NoticeConfigureActivity.this);
            }
        });
    }

    @Override
    public void callback(ResponseData data, int tag) {
        super.callback(data, tag);
        if (tag == 1) {
            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {
                String modelStr = data.getJsonResult().optString("model");
                // Any model value other than OPEN, including an empty one, is treated as closed.
                opened = "OPEN".equals(modelStr);
                noticeConfigureBtn.setImageResource(opened ? R.drawable.check_open : R.drawable.check_close);
            }
        } else if (tag == 2) {
            if (data.isErrorCaught()) {
                Utils.showToast(data.getErrorMessage());
            } else {
                // On failure opened keeps its old value, so the image and the next tap still match
                // the server.
                opened = newStatus;
                noticeConfigureBtn.setImageResource(opened ? R.drawable.check_open : R.drawable.check_close);
            }
        }
    }
}
