/*
 * Edits the user's card: nickname, position, company, signature and avatar. On creation the
 * current account info fills the fields and sets iconUrl. Picking an avatar opens a cropping
 * picker; the result is previewed and uploaded with request code 3, and callback stores the
 * returned URL in iconUrl. Save requires an iconUrl and a nickname, then sends every field through
 * updateAccount.
 */
package com.talrania.app.home.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.activity.PhotoPickActivity;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.AccountInfoVo;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.wxapi.CircleImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class EditCardActivity extends BaseActivity implements View.OnClickListener {


    private CircleImageView iv_avatar;
    private EditText et_nickName, et_position, et_company, et_desc;

    /**
     * The image file returned by the picker, kept from the last pick.
     */
    private File mPhotoFile;
    /**
     * Request code that links the picker launch to its result in onActivityResult.
     */
    private static int CODE_PICK_IMAGE = 200;
    /**
     * URL of the avatar that will be saved: first from the account info, then replaced after each
     * successful upload. Save is refused while it is empty.
     */
    private String iconUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card);
        initViews();
        getAccountInfo();
    }

    private void initViews() {

        hiddenActionbar();
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_avatar.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        et_nickName = findViewById(R.id.et_nickName);
        et_position = findViewById(R.id.et_position);
        et_company = findViewById(R.id.et_company);
        et_desc = findViewById(R.id.et_desc);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_avatar:
                intent = new Intent(this, PhotoPickActivity.class);
                intent.putExtra("isCropImage", true);
                // Equal aspect values ask the picker for a square crop.
                intent.putExtra("AspectX", 238);
                intent.putExtra("AspectY", 238);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, CODE_PICK_IMAGE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Avatar is checked before nickname. The nickname is not trimmed here, so "  "
                // passes.
                if (TextUtils.isEmpty(iconUrl)) {
                    Utils.showFailureToast("请上传一张头像图片");
                    return;
                }
                if (TextUtils.isEmpty(et_nickName.getText().toString())) {
                    Utils.showFailureToast("请输入昵称");
                    return;
                }
                updateAccount();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the avatar and iconUrl as they were.
        if (requestCode == CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            mPhotoFile = (File) data.getSerializableExtra("imageResult");
            Bitmap bit = BitmapFactory.decodeFile(mPhotoFile.getPath());
            // The preview appears at once, but iconUrl keeps the old URL until the upload callback
            // runs, so saving earlier sends the previous avatar.
            iv_avatar.setImageBitmap(bit);

            RequestParams params = new RequestParams();

            try {
                params.put("Filedata", mPhotoFile);
                // Request code 3 ties this upload to the branch in callback.
                HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params, 3, this);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                stopProgressDialog();
            }
        }
    }

    @Override
    public void callback(ResponseData responseData, int requestCode) {
        super.callback(responseData, requestCode);
        // Only the avatar upload is handled here; other request codes are left to the base class.
        if (requestCode == 3) {
            if (responseData.isErrorCaught()) {
                Utils.showToast(responseData.getErrorMessage());
            } else {
                responseData.getJsonResult();
                // optString returns "" when "model" is absent, which leaves iconUrl empty and
                // makes save refuse until another upload succeeds.
                iconUrl = responseData.getJsonResult().optString("model");
            }
        }
    }


    /**
     * The screen closes only on onComplete after a true result. A false result or an error leaves
     * it open with the edits intact.
     */
    private void updateAccount() {
        RestClient client = RestClient.getInstanse(EditCardActivity.this);
        if (client != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                private boolean saved;

                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(Boolean date) {
                    LogUtil.i("sss", "xxxx");
                    // Boolean.TRUE.equals treats a null response as a failure.
                    saved = Boolean.TRUE.equals(date);
                    if (!saved) {
                        Utils.showFailureToast("保存失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                    Utils.showFailureToast("保存失败");
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                    if (saved) {
                        finish();
                    }
                }
            };
            // Field values are sent exactly as typed, with no trimming.
            Map<String, Object> map = new HashMap<>();
            map.put("nickName", et_nickName.getText().toString());
            map.put("position", et_position.getText().toString());
            map.put("company", et_company.getText().toString());
            map.put("imSign", et_desc.getText().toString());
            map.put("iconUrl", iconUrl);

            client.updateAccount(map, observer);
        }
    }

    /**
     * A field is filled only when the server value is non-empty, so the hint or current text stays
     * otherwise. iconUrl is always overwritten, so a missing URL blocks saving until an avatar is
     * uploaded. A load error closes the screen.
     */
    private void getAccountInfo() {
        RestClient client = RestClient.getInstanse(EditCardActivity.this);
        if (client != null) {
            Observer<AccountInfoVo> observer = new Observer<AccountInfoVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(AccountInfoVo date) {
                    if (!TextUtils.isEmpty(date.getImCompany())) {
                        et_company.setText(date.getImCompany());
                    }
                    if (!TextUtils.isEmpty(date.getImSign())) {
                        et_desc.setText(date.getImSign());
                    }
                    if (!TextUtils.isEmpty(date.getImNick())) {
                        et_nickName.setText(date.getImNick());
                    }
                    if (!TextUtils.isEmpty(date.getImPosition())) {
                        et_position.setText(date.getImPosition());
                    }
                    iconUrl = date.getIconUrl();
                    // default_img is the placeholder passed to GlideUtil together with iconUrl.
                    GlideUtil.setImage(iconUrl, iv_avatar, R.drawable.default_img);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                    Utils.showFailureToast("加载失败");
                    finish();
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                }
            };

            client.getAccountInfoVO(observer);
        }
    }

}
