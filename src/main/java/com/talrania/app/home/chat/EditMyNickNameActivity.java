/*
 * Lets the user change their own nickname inside one group chat and sends it to the app server. A
 * caller opens the screen through startActForResult, which passes the group id under EXTRA_ID. The
 * save button posts the group id and the typed name through RestClient. When the request emits a
 * value, the typed name goes back under NICK_NAME with RESULT_OK, and when it completes the screen
 * closes, so the caller reads the new name in its onActivityResult.
 */
package com.talrania.app.home.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.api.RestClient;
import com.netease.nim.uikit.common.util.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EditMyNickNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result extra key under which the saved nickname is handed back to the caller.
     */
    public final static String NICK_NAME = "NICK_NAME";
    /**
     * Intent extra key for the group id; startActForResult writes it and onCreate reads it.
     */
    public final static String EXTRA_ID = "EXTRA_ID";

    private EditText et_nick_name;
    private String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_nick_name);
        hiddenActionbar();
        initHeadView("我在本群的昵称", "保存");
        et_nick_name = findViewById(R.id.et_nick_name);
        teamId = getIntent().getStringExtra(EXTRA_ID);
    }

    /**
     * Wires the shared header: back closes the screen, the right-hand button (tv_save) starts the
     * save, and both labels come from the arguments.
     */
    private void initHeadView(String title, String button) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView buttonView = (TextView) findViewById(R.id.tv_save);
        titleView.setText(title);
        buttonView.setText(button);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                updateGroupNickName();
                break;
        }
    }

    public static void startActForResult(Activity activity, String teamId, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, EditMyNickNameActivity.class);
        intent.putExtra(EXTRA_ID,teamId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 修改群备注名
     */
    private void updateGroupNickName() {
        RestClient client = RestClient.getInstanse(this);
        // Without a client nothing is sent and the screen stays open.
        if (client == null) {
            return;
        }
        // The text is read once here, so edits typed while the request runs are neither sent nor
        // returned.
        final String nickName = et_nick_name.getText().toString();
        Observer subscriber = new Observer<Boolean>() {
            @Override
            public void onError(Throwable e) {
                // On error only a log line is written: no result is set and the screen stays open.
                LogUtil.i("sss","xxxx");
            }

            @Override
            public void onComplete() {
                LogUtil.i("sss","xxxx");
                // By now setResult from onNext has run, so the caller gets RESULT_OK with the
                // name; a stream that completes without a value closes the screen with the default
                // canceled result.
                finish();
            }

            @Override
            public void onSubscribe(Disposable d) {
                LogUtil.i("sss","xxxx");
            }

            @Override
            public void onNext(Boolean data) {
                LogUtil.i("sss","xxxx");
                Intent intent=new Intent();
                // The returned name is the one that was sent with the request.
                intent.putExtra(NICK_NAME,nickName);
                // setResult only records the result; it reaches the caller once finish runs in
                // onComplete.
                setResult(RESULT_OK,intent);
            }
        };
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", teamId);
        params.put("nickName",nickName);
        client.updateGroupNickName(params, subscriber);
    }
}
