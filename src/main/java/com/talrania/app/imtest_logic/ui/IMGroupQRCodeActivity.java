/*
 * Shows a group's invitation QR code beside its avatar, name and member count, and lets the user
 * save or share that card as an image. onCreate reads the group id from the intent, wires the
 * views, requests the invitation URL over HTTP, then fills in group details from IMHelper. When
 * the request delivers a value, generateCode renders the URL into a QR bitmap with the HMS scan
 * kit and puts it in the image view. Save and share each capture the ll_picture layout at click
 * time, so the image holds whatever has loaded by then.
 */
package com.talrania.app.imtest_logic.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.InvitationCodeVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.PopupShare;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMGroupQRCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the group id; start() writes the same literal, so both must change
     * together.
     */
    public static final String TEAM_ID = "team_id";

    private String sessionId;
    private GroupInfo team;

    /**
     * 二维码尺寸（dp）
     */
    private int width = 180;
    /**
     * Passed through XUtils.dp2px before buildBitmap, which takes the size in pixels.
     */
    private int height = 180;

    /**
     * 码类型、边距留白、颜色等参数
     */
    private int type = 0;
    private int margin = 1;
    private int color = Color.BLACK;
    private int background = Color.WHITE;
    private IMHelper imHelper;
    private CircleImageView iv_avatar;
    private TextView tv_groupName;
    private TextView tv_count;
    private ImageView iv_code;
    private Bitmap resultImage;
    private View ll_picture;
    private Bitmap bitmap;
    private PopupShare sharePopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_qrcode);
        // Null when the intent lacks the extra; that null is then sent as groupId and handed to
        // IMHelper as is.
        sessionId = getIntent().getStringExtra(TEAM_ID);
        initViews();
        // Needs only sessionId and the views, so initViews must run first: the reply fills
        // iv_code.
        getInvitationCode();

        // Must be assigned before loadTeamInfo, which calls through imHelper at once.
        imHelper = IMHelper.getInstance();
        loadTeamInfo();
    }

    private void initViews() {
        initHeadView("群二维码");
        View mSave = findViewById(R.id.tv_save_photo);
        mSave.setOnClickListener(this);
        View mShare = findViewById(R.id.tv_share);
        mShare.setOnClickListener(this);

        tv_count = findViewById(R.id.tv_count);
        iv_code = findViewById(R.id.iv_code);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_groupName = findViewById(R.id.tv_groupName);
    }

    public static void start(Context context, String TEAM_ID) {
        Intent intent = new Intent(context, IMGroupQRCodeActivity.class);
        intent.putExtra("team_id", TEAM_ID);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_photo:
                // The view is captured as currently drawn, so a save before the QR reply arrives
                // stores the card without a code.
                ll_picture = findViewById(R.id.ll_picture);
                bitmap = XUtils.convertViewToBitmap(ll_picture);
                XUtils.saveImageToGallery(bitmap);
                break;
            case R.id.tv_share:
                ll_picture = findViewById(R.id.ll_picture);
                bitmap = XUtils.convertViewToBitmap(ll_picture);
                // The popup is built on each share, with the bitmap captured by that share.
                sharePopup = new PopupShare(this, bitmap);
                sharePopup.show(view, this);
                break;
        }
    }

    private void getInvitationCode() {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {

            Observer<InvitationCodeVo> observer = new Observer<InvitationCodeVo>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(InvitationCodeVo vo) {
                    // The invitation URL, not a short code, is what gets encoded into the bitmap.
                    generateCode(vo.getInvitationQrCodeUrl());
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    // The QR view stays empty, and saving or sharing still works on the rest of
                    // the card.
                    XUtils.showToast("获取邀请码失败");
                }

                @Override
                public void onComplete() {

                }
            };

            Map<String, Object> map = new HashMap<>();
            map.put("groupId", sessionId);
            httpCall.getInvitationCode(map, observer);


        }
    }

    /**
     * 生成二维码
     */
    private void generateCode(String inviteCode) {
        // Margin, foreground and background colors come from the fields above; type, width and
        // height go to buildBitmap itself.
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(margin).setBitmapColor(color)
                .setBitmapBackgroundColor(background).create();
        try {
            // On WriterException neither resultImage nor the view changes, so no code is shown for
            // this reply.
            resultImage = ScanUtil.buildBitmap(inviteCode, type, XUtils.dp2px(width), XUtils.dp2px(height), options);
            iv_code.setImageBitmap(resultImage);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void loadTeamInfo() {
        // A null result leaves the avatar, name and count at their layout defaults.
        team = imHelper.getGroupInfo(sessionId);
        if (team != null) {
            updateTeamInfo();
        }
    }


    private void updateTeamInfo() {
        // team is never null here, since loadTeamInfo calls this only after its null check.
        GlideUtil.setImage(team != null ? team.getGroupIconUrl() : null, iv_avatar, R.mipmap.icon_default_avatar);
        tv_groupName.setText(team.getGroupName());

        List<MemberInfo> memberInfos = imHelper.getMemberList(sessionId);
        // The count is the size of the member list from IMHelper, so twelve members render as
        // "12人".
        tv_count.setText(String.format("%d人", memberInfos.size()));

    }

}
