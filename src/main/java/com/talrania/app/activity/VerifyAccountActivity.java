/*
 * Shows the review status of an account that holds a temporary token but is not logged in. On
 * create it sends that token to the check endpoint, and callback hands the "model" object to
 * bindStatus. bindStatus sets the image, texts and buttons for the status it receives and keeps
 * the status and phone in fields. The toolbar's navigation and the back key follow one rule: close
 * on PASS, otherwise go to mobile login. On PASS the temporary token becomes the app's saved token
 * and is cleared from preferences.
 */
package com.talrania.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.account.AuthEnterpriseActivity;
import com.talrania.app.account.MobileLoginActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;

public class VerifyAccountActivity extends BaseActivity {

    private Button button1;
    private Button button2;
    private ImageView imageView;
    private TextView tv1;
    private TextView tv2;
    private View contentView;
    /**
     * Customer service number from the response, dialled by callPhone.
     */
    private String phone;
    /**
     * Null until the response arrives, so leaving before then goes to the login screen.
     */
    private String status;
    /**
     * Reads the status from the clicked view's tag, which bindStatus sets on button1, not from the
     * status field.
     */
    private View.OnClickListener statusClickListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account);
        contentView = findViewById(R.id.verify_content);
        imageView = (ImageView) findViewById(R.id.verify_img);
        tv1 = (TextView) findViewById(R.id.verify_tv1);
        tv2 = (TextView) findViewById(R.id.verify_tv2);
        button1 = (Button) findViewById(R.id.verify_btn1);
        button2 = (Button) findViewById(R.id.verify_btn2);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("PASS".equals(status)){
                    finish();
                }else {
                    gotoLoginActivity();
                }
            }
        });
        // 按钮1的点击事件:
        // REGISTERED_NO_COMMOIT  没有提交资料 跳转到 自主信息填写页面
        // NOT_PASS               审核不通过  跳转到 自主信息填写页面
        // 其他状态               关闭当前页面
        statusClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tags = view.getTag().toString().trim();
                if("NOT_PASS".equals(tags) || "REGISTERED_NO_COMMOIT".equals(tags)){
                    Intent intent = new Intent(VerifyAccountActivity.this, AuthEnterpriseActivity.class);
                    // "pullData" is true only for NOT_PASS and false for REGISTERED_NO_COMMOIT.
                    intent.putExtra("pullData","NOT_PASS".equals(tags));
                    // The temporary token goes to the form as "AuthToken".
                    intent.putExtra("AuthToken", PreferenceUtils.getString("tempToken",""));
                    intent.putExtra("action", Action.ADD);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
            }
        };
        button1.setOnClickListener(statusClickListener);

        //请求获取审核信息
        startProgressDialog();
        RequestParams params = new RequestParams();
        params.put("token", PreferenceUtils.getString("tempToken",""));
        // Tag 1 is the only request this screen sends.
        HttpRequestManager.sendRequestTask("app/step_two/checkV2", params, 1, this);
    }

    @Override
    public void callback(ResponseData responseData, int tag) {
        super.callback(responseData, tag);
        // On error only a toast shows. bindStatus does not run, so contentView is not made
        // visible.
        stopProgressDialog();
        if (responseData.isErrorCaught()){
            Utils.showToast(responseData.getErrorMessage());
        }else {
            bindStatus(responseData.getJsonResult().optBaseJSONObject("model"));
        }
    }
    //绑定审核状态
    private void bindStatus(BaseJSONObject model) {
        // The content only becomes visible once a status has arrived.
        contentView.setVisibility(View.VISIBLE);
        //NOT_PASS   审核不通过  跳转到 自主信息填写页面
        //PASS       审核通过  跳转回主页面
        //DISABLED   账户禁用 只提示文字信息
        status = model.optString("userStatus");
        phone = model.optString("phone");
        // Tagging button1 with the status is what lets statusClickListener choose its route.
        button1.setTag(status);
        // While waiting for review both buttons are hidden, and tapping the phone text starts a
        // call to customer service.
        if("WAIT_AUDIT".equals(status)){
            imageView.setImageResource(R.drawable.icon_check);
            tv1.setText("您的账号正在审核中，请耐心等候");
            tv2.setText("如有问题请联系平台客服：" + phone);
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用打电话功能
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        //请求权限
                        int permissionCheck = ContextCompat.checkSelfPermission(VerifyAccountActivity.this, Manifest.permission.CALL_PHONE);
                        // From Android M on, CALL_PHONE is requested at runtime when it is
                        // missing. Request code 1 is matched in onRequestPermissionsResult.
                        if (permissionCheck != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(VerifyAccountActivity.this,new String[]{Manifest.permission.CALL_PHONE},1);
                        }else {
                            callPhone();
                        }
                    }else {
                        callPhone();
                    }
                }
            });
            button1.setVisibility(View.INVISIBLE);
            button2.setVisibility(View.INVISIBLE);

        }else {
            // Any status not listed below leaves the texts and images as laid out, while button1,
            // tagged with that status, still just closes the screen.
            if ("NOT_PASS".equals(status)) {
                tv1.setText("您的账号审核失败");
                // The server's rejection reason is shown on a new line under the heading.
                tv2.setText("失败原因：\n" + model.getString("message"));
                imageView.setImageResource(R.drawable.icon_failure);
                //设置按钮
                button1.setText("修改资料");
                button2.setText("返回");
                // Only the NOT_PASS layout gives button2 an action, which is returning to login.
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoLoginActivity();
                    }
                });
            } else if ("PASS".equals(status)) {
                imageView.setImageResource(R.drawable.icon_success);
                tv1.setText("恭喜您通过审核");
                tv2.setVisibility(View.GONE);
                button1.setText("返回");
                button2.setVisibility(View.INVISIBLE);
                //通过审核
                String temp = PreferenceUtils.getString("tempToken","");
                MzdkApplicationLike.getInstance().saveToken(temp);
                PreferenceUtils.saveString("tempToken","");
            } else if ("DISABLED".equals(status)) {
                tv1.setText("您的账号已被禁用");
                tv2.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.icon_fail);
                button1.setText("知道了");
                button2.setVisibility(View.INVISIBLE);
            } else if ("REGISTERED_NO_COMMOIT".equals(status)) {
                tv1.setText("您需要先填写资料，才能进行后面的操作");
                tv2.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.icon_input);
                button1.setText("填写资料");
                button2.setVisibility(View.INVISIBLE);
            }
        }


    }
    //返回登录页
    private void gotoLoginActivity() {
        // Finishing here keeps this screen off the back stack behind the login screen.
        Intent intent = new Intent(VerifyAccountActivity.this, MobileLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 1:
                // The call only starts if the permission was granted; a refusal does nothing.
                if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    callPhone();
                }
                break;
        }
    }

    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }



    //-------------------------------- 退出 -------------------------------------------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling only the first event (repeat count 0) keeps a held back key from acting twice,
        // and returning true stops the default back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if("PASS".equals(status)){
                finish();
            }else {
                gotoLoginActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
