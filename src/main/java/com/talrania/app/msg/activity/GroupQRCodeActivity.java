/*
 * Shows an invitation QR code for a team along with the team's icon, name and member count. On
 * create it reads the team id, asks the server for invitation data, and draws the returned QR URL
 * into a bitmap with HMS ScanUtil. The team header comes from the local cache, or from a fetch
 * when the cache has nothing. Both save and share capture the whole ll_picture layout as a bitmap,
 * so the image holds whatever that layout shows at the moment of the tap.
 */
package com.talrania.app.msg.activity;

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
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.InvitationCodeVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.PopupShare;
import com.talrania.app.util.SaveUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nimlib.sdk.team.model.Team;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 群二维码
 */
public class GroupQRCodeActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_count, tv_groupName;
    private ImageView iv_code;
    private CircleImageView iv_avatar;
    /**
     * Intent extra key shared by start and onCreate.
     */
    public static final String TEAM_ID = "team_id"; //群id
    private String teamId;
    private View ll_picture;
    private Bitmap bitmap;
    private Team team;
    private PopupShare sharePopup;

    /**
     * Size of the code in dp, converted to pixels with dp2px before building the bitmap.
     */
    private int width = 180;
    private int height = 180;

    private int type = 0; //格式
    private int margin = 1;
    private int color = Color.BLACK;
    private int background = Color.WHITE;
    private Bitmap resultImage; //生成的二维码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_qrcode);
        teamId = getIntent().getStringExtra(TEAM_ID);
        initViews();
        getInvitationCode();
        loadTeamInfo();
    }

    private void initViews() {
        initHeadView("群二维码");
        findViewById(R.id.tv_save_photo).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        tv_count = (TextView) findViewById(R.id.tv_count);
        iv_code = (ImageView) findViewById(R.id.iv_code);
        iv_avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        tv_groupName = (TextView) findViewById(R.id.tv_groupName);
    }

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, GroupQRCodeActivity.class);
        intent.putExtra(TEAM_ID, teamId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save_photo:
                ll_picture = findViewById(R.id.ll_picture);
                // Captures the layout as it is rendered now. If the code has not been generated
                // yet, the image is taken without it.
                bitmap = XUtils.convertViewToBitmap(ll_picture);
                // A toast appears only when saving returns true. A false result shows nothing.
                boolean flag = SaveUtils.saveBitmapToAlbum(GroupQRCodeActivity.this, bitmap);
                if (flag) {
                    XUtils.showToast("保存成功");
                }
                break;
            case R.id.tv_share:
                ll_picture = findViewById(R.id.ll_picture);
                bitmap = XUtils.convertViewToBitmap(ll_picture);
                // A new popup is made on each tap, carrying the bitmap just captured.
                sharePopup = new PopupShare(this, bitmap);
                sharePopup.show(v, this);
                break;
        }
    }

    private void getInvitationCode() {
        HttpCall httpCall = HttpCall.getInstance(this);
        // Without an HttpCall instance no request is made and the code image stays empty.
        if (httpCall == null) {
            return;
        }
        Observer<InvitationCodeVo> observer = new Observer<InvitationCodeVo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(InvitationCodeVo vo) {
                // The QR content is the invitation URL from the response, not the team id itself.
                generateCode(vo.getInvitationQrCodeUrl());
            }

            @Override
            public void onError(Throwable e) {
                XLog.i("sss", "xxxx");
                XUtils.showToast("获取邀请码失败");
            }

            @Override
            public void onComplete() {

            }
        };
        Map<String, Object> map = new HashMap<>();
        // The request parameter key is "groupId" and its value is the team id.
        map.put("groupId", teamId);
        httpCall.getInvitationCode(map, observer);
    }

    private void generateCode(String content) {
        HmsBuildBitmapOption batAccelerateOption = new HmsBuildBitmapOption.Creator()
                .setBitmapMargin(margin)
                .setBitmapColor(color)
                .setBitmapBackgroundColor(background)
                .create();
        try {
            // Both sides are dp2px(180), so the code is square. On WriterException the image view
            // keeps whatever it showed before.
            resultImage = ScanUtil.buildBitmap(content, type, XUtils.dp2px(width), XUtils.dp2px(height), batAccelerateOption);
            iv_code.setImageBitmap(resultImage);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void loadTeamInfo() {
        // The cached team is used when present, and the network fetch runs only on a cache miss.
        team = NimUIKit.getTeamProvider().getTeamById(teamId);
        if(team!=null){
            updateTeamInfo();
            return;
        }

        NimUIKit.getTeamProvider().fetchTeamById(teamId,(success,teamInfo,exception)->{
            // If the fetch fails, the header views are left unfilled.
            if(success && teamInfo!=null) {
                team = teamInfo;
                //更新team信息
                updateTeamInfo();
            }
        });
    }

    private void  updateTeamInfo() {
        String icon = null;
        if(team!=null) {
            icon = team.getIcon();
        }
        GlideUtil.setImage(icon,iv_avatar,R.mipmap.icon_default_avatar);
        tv_groupName.setText(team.getName());
        // Shows the member count followed by the suffix, for example 12 becomes "12人".
        tv_count.setText(String.format("%d人", team.getMemberCount()));
    }
}
