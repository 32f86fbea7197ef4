/*
 * Lets the user send a friend request to the account passed as the ACCOUNT extra, with an
 * explanation message, a remark name and labels. On start the account's details are fetched from
 * the app server to prefill the remark name and show existing labels, and a result from the label
 * page replaces those labels. Tapping send posts the target account, the message and the remark
 * name, and closes the screen when the server answers true. A live counter shows the trimmed
 * length of the message.
 */
package com.talrania.app.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrania.app.R;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GsonUtil;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.alnolio.app.bean.LabelsVO;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplyFriendActivity extends BaseActivity implements View.OnClickListener {
    public final static String ACCOUNT = "account";

    private TextView tv_size;
    private TextView tv_send;
    private EditText et_msg;//个人说明内容
    private EditText et_remark;//备注名称
    private TextView et_remark_label_label_add;//标签添加
    private TextView tv_remark_label_labels;//标签集合
    private ConstraintLayout cl_apply_friend;

    private String account;

    /**
     * Labels shown for this contact; the account details append to it, and a label page result
     * clears it and refills it.
     */
    private ArrayList<LabelsVO> resultList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_friend);
        account=getIntent().getStringExtra(ACCOUNT);
        initViews();
    }


    private void initViews() {
        initHeadView("申请好友");
        et_msg=findViewById(R.id.et_msg);
        et_remark=findViewById(R.id.et_remark);
        cl_apply_friend=findViewById(R.id.cl_apply_friend);
        tv_remark_label_labels=findViewById(R.id.tv_remark_label_labels);
        et_remark_label_label_add=findViewById(R.id.et_remark_label_label_add);
        tv_send=findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        tv_size = findViewById(R.id.tv_size);
        // The counter starts at 0 and afterTextChanged updates it with the trimmed length, so
        // leading and trailing spaces are not counted.
        tv_size.setText(getResources().getString(R.string.brief_size,0));
        //手动控制光标显示
        et_msg.setOnClickListener(v -> et_msg.setCursorVisible(true));

        //显示说明内容字数
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                tv_size.setText(getResources().getString(R.string.brief_size,et_msg.getText().toString().trim().length()));
            }
        });
        // An empty listener still marks the layout clickable, so taps on it are consumed by the
        // layout itself.
        cl_apply_friend.setOnClickListener(v -> {});
        // Runs last so the remark and label views it fills are already bound.
        getAccountInfo();
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_send){
            sendFriendApply();
        }
    }

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, ApplyFriendActivity.class);
        intent.putExtra(ACCOUNT, account);
        context.startActivity(intent);
    }

    private ActivityResultLauncher<Intent> startLabelPage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    // Only results with data and the code 200001 are used; the labels arrive as a
                    // JSON list in the params_title extra and replace the current list.
                    if (data != null&&result.getResultCode()==200001){
                        resultList.clear();
                        resultList.addAll(GsonUtil.toList(data.getStringExtra("params_title"), LabelsVO.class));
                        // An empty list leaves the label views as they were.
                        if (resultList.size()>0){
                            StringBuilder builder=new StringBuilder();
                            for (LabelsVO vo:resultList) {
                                builder.append(vo.getLabelName()).append(",");
                            }
                            // Drops the trailing comma: labels a and b build "a,b," and become
                            // "a,b". If the only label's name is "", the text is just "," and
                            // trims to "", so the add prompt shows instead.
                            String str=builder.substring(0,builder.toString().length()-1);
                            if (str.length()==0){
                                et_remark_label_label_add.setVisibility(View.VISIBLE);
                            }else {
                                et_remark_label_label_add.setVisibility(View.GONE);
                                tv_remark_label_labels.setText(builder.substring(0,builder.length()-1));
                            }
                        }
                    }
                }
            }
    );

    /***
     * 申请好友
     */
    private void sendFriendApply() {
        HttpCall client = HttpCall.getInstance(this);
        if (client == null) {
            return;
        }
        Observer<Boolean> memberVoList = new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean success) {
                // A false answer does nothing: no toast, and the screen stays open; only onError
                // shows the failure toast.
                if (success){
                    XUtils.showSuccessToast("发送成功");
                    ApplyFriendActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable t) {
                XLog.i("sss","xxxx");
                XUtils.showFailureToast("发送失败");

            }

            @Override
            public void onComplete() {

            }
        };

        Map<String,Object> map = new HashMap<>();
        map.put("friendAccountId",account);
        // The message is sent as typed, untrimmed, and the remark name goes out as the friend
        // nickname.
        map.put("applyDesc",et_msg.getText().toString());
        map.put("friendNick",et_remark.getText().toString());
        client.sendFriendApply(map,memberVoList);
    }

    /**
     * 复用：获取对应账户详情
     */
    private void getAccountInfo() {
        HttpCall client = HttpCall.getInstance(this);
        if (client == null) {
            return;
        }
        Observer<AccountInfoVo> memberVoList = new Observer<AccountInfoVo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AccountInfoVo vo) {
                // A saved note name prefills the remark field; otherwise the field keeps whatever
                // is typed.
                if (vo.getFriendNoteName() != null && !TextUtils.isEmpty(vo.getFriendNoteName())){
                    et_remark.setText(vo.getFriendNoteName());
                }
                // Appended without clearing, so fetched labels join whatever the list already
                // holds; the join below uses the same trailing-comma trim as the label result.
                resultList.addAll(vo.getFriendLabelList());
                if (resultList.size()>0){
                    StringBuilder builder=new StringBuilder();
                    for (LabelsVO v:resultList) {
                        builder.append(v.getLabelName()).append(",");
                    }
                    String str=builder.substring(0,builder.toString().length()-1);
                    if (str.length()==0){
                        et_remark_label_label_add.setVisibility(View.VISIBLE);
                    }else {
                        et_remark_label_label_add.setVisibility(View.GONE);
                        tv_remark_label_labels.setText(builder.substring(0,builder.length()-1));
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // Failures are only logged; the form stays usable with empty prefills.
                XLog.i("sss","xxxx");

            }

            @Override
            public void onComplete() {

            }
        };

        Map<String,Object> map = new HashMap<>();
        map.put("accountId",account);
        client.getOtherAccountInfoVO(map,memberVoList);
    }

}
