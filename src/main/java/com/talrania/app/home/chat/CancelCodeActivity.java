/*
 * Screen that submits a typed code to the server. The button click checks for empty text, then
 * checkInvitationCode sends the code under the key invitationCode through RestClient. A reply
 * shows the returned string as a success toast and completion closes the screen, while an error
 * shows a failure toast and leaves the screen open for another try.
 */
package com.talrania.app.home.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.api.RestClient;
import com.talrania.app.util.Utils;
import com.netease.nim.uikit.common.util.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CancelCodeActivity extends BaseActivity {

    private EditText et_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_code);
        et_code = findViewById(R.id.et_code);
        findViewById(2131298258).setOnClickListener(v -> {
            String code = et_code.getText().toString();
            // Empty input never reaches the server; it only shows a failure toast.
            if (!TextUtils.isEmpty(code)){
                checkInvitationCode(code);
            }else Utils.showFailureToast("不能为空");
        });
    }

    private void checkInvitationCode(String code){
        RestClient client = RestClient.getInstanse(this);
        // With no client instance the request is dropped without any message to the user.
        if (client == null) return;
        Observer observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtil.i("sss", "xxxx");
            }

            @Override
            public void onNext(String s) {
                LogUtil.i("sss", "xxxx");
                Utils.showSuccessToast(s);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.i("sss", "xxxx");
                Utils.showFailureToast("核销失败");
            }

            @Override
            public void onComplete() {
                LogUtil.i("sss", "xxxx");
                // Only completion closes the screen; the error path does not reach here.
                finish();
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("invitationCode", code);
        client.checkInvitationCode(map, observer);
    }
}
