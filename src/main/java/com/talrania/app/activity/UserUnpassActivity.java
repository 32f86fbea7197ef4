/*
 * Screen for an account that has not passed review. On creation it asks the server for the user's
 * status, keeps it in a field and saves it in the application. The resubmit button branches on
 * that status. Until the reply arrives the field is null, so a tap opens AccountVerifyActivity.
 * The return button finishes, first opening MainActivity when that is not running. The activity is
 * subscribed to EventBus from onCreate to onDestroy and closes itself on one matching message.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.account.AccountVerifyActivity;
import com.talrania.app.account.AuthEnterpriseActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserUnpassActivity extends AppCompatActivity {

    /**
     * Null until the status request succeeds; the request callback writes it and the resubmit
     * button reads it.
     */
    private String status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_unpass);

        EventBus.getDefault().register(this);

        //重新提交 根据身份类型进入不同的界面
        findViewById(R.id.constraintLayout).setOnClickListener(view -> {
            // REGISTERED_NO_COMMOIT opens enterprise authentication in ADD mode, DISABLED only
            // shows a toast, and any other value, null included, opens account verification.
            if("REGISTERED_NO_COMMOIT".equals(status)){
                Intent intent = new Intent(this, AuthEnterpriseActivity.class);
                intent.putExtra("action", Action.ADD);
                startActivity(intent);
            }else if("DISABLED".equals(status)){
                Utils.showToast("您的账号已被禁用");
            }else {
                startActivity(new Intent(this, AccountVerifyActivity.class));
            }
        });

        //返回首页
        findViewById(R.id.constraintLayout2).setOnClickListener(view -> {
            // If MainActivity is already running, finishing returns to it; otherwise it is started
            // first so the user still lands on the home screen.
            if (MzdkApplication.isMainActivityRunning(this,"MainActivity")){
                finish();
            }else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });


        //获取 身份类型
        HttpRequestManager.sendRequestTask("app/step_two/checkV2", new RequestParams(), 1, new IRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int requestCode) {
                // Request code 1 is passed but not checked; an error shows the server message and
                // leaves status unchanged.
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    BaseJSONObject jsonResult = responseData.getJsonResult();
                    if (jsonResult != null) {
                        BaseJSONObject model = jsonResult.optBaseJSONObject("model");
                        // userStatus comes from the model object and is saved to the application
                        // only when non-null.
                        status = model.optString("userStatus");
                        //保存用户审核状态
                        if (status != null) {
                            MzdkApplication.getInstance().saveStatus(status);
                        }
                    }
                }
            }
        });

    }

    //监听身份变成后退出当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The message text is matched exactly; any other event is ignored.
        if (event.getMsg().equals("先逛逛")){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
