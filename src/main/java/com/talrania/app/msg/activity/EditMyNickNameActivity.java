/*
 * Edits one text value, either a group nickname or a friend remark depending on the FROM extra,
 * and sends it to the server through HttpCall. startActForResult puts the id and the mode into the
 * intent, and onCreate reads them once, sets the header and, in friend mode only, prefills the
 * field. A tap on the save view goes by the same mode to updateGroupNickName or updateFriendNick.
 * Each of these returns the sent text under NICK_NAME with RESULT_OK and then closes the screen. A
 * failed request is only logged, so the screen stays open with the typed text.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.http.HttpCall;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EditMyNickNameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds a group id in group mode and a friend account id otherwise. The one EXTRA_ID carries
     * both, and only the request keys differ (groupId versus friendAccountId).
     */
    private String teamId;
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String NICK_NAME = "NICK_NAME";
    private EditText et_nick_name;

    public static final String FROM="from";
    /**
     * from = account_group  本群昵称
     * 其他值                 好友备注
     */
    private String from;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_nick_name);
        from=getIntent().getStringExtra(FROM);
        teamId=getIntent().getStringExtra(EXTRA_ID);
        et_nick_name=findViewById(R.id.et_nick_name);


        // Only the exact value "account_group" selects group mode; any other value falls into
        // friend mode. In group mode nothing is prefilled, so the field starts with whatever the
        // layout gives it.
        if (from.equals("account_group")){
            initHeadView("我在本群的昵称","保存");
        }else {
        initHeadView("好友备注","保存");
        String alias = NimUIKit.getContactProvider().getAlias(teamId);
        String userName = UserInfoHelper.getUserName(teamId);
        // A stored alias wins over the display name; with no alias the field shows the user name
        // from UserInfoHelper.
        if (alias==null){
            et_nick_name.setText(userName);
        }else {
            et_nick_name.setText(alias);
        }
        }

    }


    /**
     * Binds the back and save views to onClick; the second argument only sets the save view's
     * text, while its action comes from onClick.
     */
    private void initHeadView(String title, String str){
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_update).setOnClickListener(this);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_save = findViewById(R.id.tv_update);
        tv_title.setText(title);
        tv_save.setText(str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_update:
            if (from.equals("account_group")){
                updateGroupNickName();
            }else {
                updateFriendNick();
            }

                break;
        }

    }


    /**
     * The caller gets the new name in onActivityResult under NICK_NAME, matched by the same
     * requestCode.
     */
    public static void startActForResult(Activity act, int requestCode, String teamId,String from) {
        Intent intent = new Intent();
        intent.setClass(act, EditMyNickNameActivity.class);
        intent.putExtra(EXTRA_ID, teamId);
        intent.putExtra(FROM, from);
        act.startActivityForResult(intent, requestCode);
    }

    //修改本群昵称
    private void updateGroupNickName() {
        HttpCall mCall = HttpCall.getInstance(this);
        // When no HttpCall instance is returned the tap does nothing: no request is made, no
        // result is set and the screen stays open.
        if (mCall != null) {
            // The text is read once and captured as final, so the request body and the returned
            // result hold the same value.
            final String nickName = et_nick_name.getText().toString();
            io.reactivex.Observer<Boolean> observer = new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    LogUtil.i("sss", "xxxx");
                }


                @Override
                public void onNext(Boolean result) {
                    LogUtil.i("sss", "xxxx");

                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                    // The Boolean from onNext is not read; completion alone returns the name and
                    // closes the screen.
                    setResult(nickName);

                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged, so the user stays on the screen and can tap save
                    // again.
                    LogUtil.i("sss", "xxxx");
                }
            };

            Map<String, Object> data = new HashMap<>();
            data.put("groupId", teamId);
            data.put("nickName", nickName);
            mCall.updateGroupNickName(data, observer);
        }
    }

    /**
     * The caller gets the name that was sent, even if the field was edited while it was saved.
     */
    private void setResult(String nickName) {
        Intent intent = new Intent();
        intent.putExtra(NICK_NAME, nickName);
        setResult(Activity.RESULT_OK, intent);
        // setResult runs before finish so that the caller receives the data.
        finish();
    }


    private void updateFriendNick() {
        HttpCall mCall = HttpCall.getInstance(this);
        if (mCall != null){
            final String nickName = et_nick_name.getText().toString();

            io.reactivex.Observer<Boolean> observer=new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    LogUtil.i("sss", "xxxx");

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    LogUtil.i("sss", "xxxx");
                    Intent intent = new Intent();
                    intent.putExtra(NICK_NAME, nickName);
                    // Here the result is set in onNext and the screen closes in onComplete. If the
                    // stream completes without an item, finish runs with no result set and the
                    // caller sees RESULT_CANCELED.
                    setResult(Activity.RESULT_OK, intent);

                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");

                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                    finish();

                }
            };

            Map<String, Object> data = new HashMap<>();
            data.put("friendAccountId", teamId);
            data.put("friendNick", nickName);
            mCall.updateFriendNick(data,observer);

        }
    }
}
