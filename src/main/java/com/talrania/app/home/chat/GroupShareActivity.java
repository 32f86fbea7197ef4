/*
 * Shows a group's invitation code and QR image fetched from the server for the team id given to
 * start(). The screen also lets the user save the card area as an image, share it through a popup,
 * or copy the code text. onCreate reads the id extra, binds the views, then sends the request, and
 * the observer fills tv_code and iv_code when a response arrives. Save and share both render
 * ll_picture to a bitmap at click time, so they capture whatever the card shows at that moment.
 */
package com.talrania.app.home.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.InvitationCodeVo;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.SharePopup;
import com.netease.nim.uikit.common.util.log.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class GroupShareActivity extends BaseActivity implements View.OnClickListener {

    private SharePopup sharePopup;
    private Bitmap bitmap;
    private View ll_picture;
    /**
     * Intent extra key shared by start() and onCreate; its value is sent to the server as the
     * "groupId" parameter.
     */
    public static final String TEAM_ID = "team_id";
    private String teamId;
    private TextView tv_code;
    private ImageView iv_code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_share);
        // Null if the activity was started without the extra; the value is passed on unchanged as
        // the request parameter.
        teamId = getIntent().getStringExtra(TEAM_ID);
        initViews();
        // Runs after initViews so tv_code and iv_code are bound before onNext can write to them.
        getInvitationCode(teamId);
    }

    private void initViews() {
        findViewById(R.id.iv_save_photo).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        tv_code = findViewById(R.id.tv_code);
        iv_code = findViewById(R.id.iv_code);

    }

    /**
     * MyGroupActivity opens this screen through here with the group id of the tapped row.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, GroupShareActivity.class);
        intent.putExtra(TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_save_photo) {
            // ll_picture is looked up again on every click, and the bitmap is rendered from its
            // current content each time.
            ll_picture = findViewById(R.id.ll_picture);
            bitmap = Utils.convertViewToBitmap(ll_picture);
            Utils.saveImageToGallery(bitmap, getApplication());
        } else if (vId == R.id.iv_share) {
            ll_picture = findViewById(R.id.ll_picture);
            bitmap = Utils.convertViewToBitmap(ll_picture);
            // The popup is built on each share click, with the bitmap captured by that click.
            sharePopup = new SharePopup(this, bitmap);
            sharePopup.show(view, this);
        } else if (vId == R.id.tv_copy) {
            // Uses android.text.ClipboardManager, whose setText stores plain text; the copied
            // value is whatever tv_code displays right now.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(tv_code.getText().toString());
            Utils.showToast("复制成功");
        }
    }

    private void getInvitationCode(String teamId) {
        RestClient mRestClient = RestClient.getInstanse(this);
        // If getInstanse returns null, no request is made and the code and QR image are never
        // filled in.
        if (mRestClient != null) {
            Observer<InvitationCodeVo> observer = new Observer<InvitationCodeVo>() {
                @Override
                public void onError(Throwable e) {
                    LogUtil.e("GroupShareActivity", "getInvitationCode failed: " + e);
                    Utils.showToast("获取邀请码失败");
                }

                @Override
                public void onComplete() {

                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(InvitationCodeVo invitationCodeVo) {
                    LogUtil.i("sss", "xxxx");
                   tv_code.setText(invitationCodeVo.getInvitationCode());
                    GlideUtil.setImage(invitationCodeVo.getAppQrCode(),iv_code,R.drawable.default_img);

                }
            };

            Map<String, Object> params = new HashMap<>();
            params.put("groupId", teamId);
            mRestClient.getInvitationCode(params, observer);

        }
    }
}
