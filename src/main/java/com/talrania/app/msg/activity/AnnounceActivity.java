/*
 * Shows a team's latest announcement and lets any member whose type is not Normal edit it. The raw
 * announcement string and the team id arrive as intent extras. The creator's avatar, name and time
 * come from the latest parsed entry, and the header is hidden when there is no announcement. The
 * first tap on the action button switches to edit mode; the second confirms the trimmed text in a
 * dialog, writes it to the team's Announcement field through the NIM TeamService, then posts it to
 * the app's own server. On success the new text goes back to the caller under ANNOUNCE and the
 * screen finishes.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrania.app.R;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.XUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.helper.AnnouncementHelper;
import com.netease.nim.uikit.business.team.model.Announcement;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AnnounceActivity extends BaseActivity implements View.OnClickListener {
    public static final String ANNOUNCE = "announce";
    public static final String GROUP_ID = "group_id";

    private EditText et_announce;
    private TextView tv_sure;
    private TextView tv_nickName;
    private TextView tv_time;
    private CircleImageView iv_avatar;
    private ConstraintLayout ll_head;

    /**
     * False until the action button is first tapped; while it is false the text watcher leaves the
     * button's background and enabled state alone.
     */
    private boolean isEdit;
    /**
     * Trimmed editor text captured when the edit is confirmed; the team update, the server sync
     * and the result sent back to the caller all use this value.
     */
    private String content;
    /**
     * Raw announcement string from the intent; it is parsed to find the latest entry and is also
     * the base when the new announcement JSON is built.
     */
    private String announce;
    private String groupId;

    /**
     * The current account's membership in this team, looked up once in onCreate; its type decides
     * whether the edit button shows and which placeholder an empty announcement gets.
     */
    private TeamMember memberMe;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce);
        announce=getIntent().getStringExtra(ANNOUNCE);
        groupId=getIntent().getStringExtra(GROUP_ID);
        // Order matters: the views must exist before loadMyInfoInTeam hides the button, and
        // memberMe must be loaded before setAnnouncement reads its type.
        initViews();
        loadMyInfoInTeam();
        setListener();
        //处理传入的数据
        setAnnouncement();
    }


    private void initViews() {
        initHeadView("群公告");
        tv_sure=findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        // The button starts as an edit toggle; onClick relabels and restyles it once editing
        // begins.
        tv_sure.setText("编辑");
        ll_head=findViewById(R.id.ll_head);
        iv_avatar=findViewById(R.id.iv_avatar);
        tv_nickName=findViewById(R.id.tv_nickName);
        tv_time=findViewById(R.id.tv_time);
        et_announce=findViewById(R.id.et_announce);
    }


    private void setListener() {
        et_announce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once edit mode is on, an empty field switches the button to the alternate
                // background and disables it, so a blank announcement cannot be confirmed.
                if (isEdit){
                if (TextUtils.isEmpty(s.toString())){
                    tv_sure.setBackground(getDrawable(R.drawable.bg_blue2_r4));
                    tv_sure.setEnabled(false);
                }else {
                    tv_sure.setBackground(getDrawable(R.drawable.bg_blue_r4));
                    tv_sure.setEnabled(true);
                }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void loadMyInfoInTeam() {
        memberMe = NimUIKit.getTeamProvider().getTeamMember(groupId, NimUIKit.getAccount());
        // Normal members get the button hidden with INVISIBLE rather than GONE, so it keeps its
        // place in the layout; other member types keep the button.
        if (memberMe.getType() == TeamMemberType.Normal) {
           tv_sure.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 启动入口
     */
    public static void start(Context context, String announcement, String groupId) {
        // Plain launch: the caller gets no result back, unlike startActForResult.
        Intent intent = new Intent(context, AnnounceActivity.class);
        intent.putExtra(ANNOUNCE, announcement);
        intent.putExtra(GROUP_ID, groupId);
        context.startActivity(intent);
    }


    public static void startActForResult(Activity activity, int requestCode, String announcement, String groupId) {
        Intent intent = new Intent();
        intent.setClass(activity, AnnounceActivity.class);
        intent.putExtra(ANNOUNCE, announcement);
        intent.putExtra(GROUP_ID, groupId);
        // The caller receives RESULT_OK with the saved text under ANNOUNCE once the update
        // succeeds.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 设置最新的群公告
     */
    private void setAnnouncement() {
        if (!TextUtils.isEmpty(announce)) {
            // Picks the most recent entry for this team out of the raw string; if none can be
            // parsed the method returns with the header still visible and its fields left empty.
            Announcement announcement = AnnouncementHelper.getLastAnnouncement(groupId, announce);
            if (announcement == null){
                return;
            }
            et_announce.setText(announcement.getContent());
            // Avatar, name and time describe the announcement's creator, looked up through the
            // UIKit user info provider.
            UserInfo information = NimUIKit.getUserInfoProvider().getUserInfo(announcement.getCreator());
            GlideUtil.setImage(information.getAvatar(),iv_avatar,R.mipmap.icon_default_avatar);
            tv_nickName.setText(information.getName());
            String time = CommonUtil.getTimeForDateTime(announcement.getTime());
            tv_time.setText(time);
        }else {
            // With no announcement the creator header is hidden; Normal members, who cannot edit,
            // see a placeholder as real text, while others get it as a hint so typing starts from
            // an empty field.
            ll_head.setVisibility(View.GONE);
            if (memberMe.getType() == TeamMemberType.Normal) {
                et_announce.setText("暂无群公告");
            }else {
                et_announce.setHint("请输入群公告");
            }
        }
    }



    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tv_sure){
            //编辑按钮
            if (isEdit){
                //确认后发送至服务器
                XUtils.hindKeyBoard(this);
                // Whitespace-only input trims to empty and is rejected here with a toast before
                // any dialog is shown.
                content = et_announce.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    XUtils.showFailureToast("群公告不能为空");
                    return;
                }
                showDialog();
            }else {
                // First tap: relabel and restyle the button, enable the editor and raise the
                // keyboard so the user can type at once.
                tv_sure.setText("完成");
                tv_sure.setTextColor(getResources().getColor(R.color.white));
                tv_sure.setBackground(getDrawable(R.drawable.bg_blue_r4));
                et_announce.setEnabled(true);
                XUtils.showKeyBoard(et_announce);
            }
            // Edit mode stays on until the save succeeds and the screen closes.
            isEdit = true;
        }
    }

    /**
     * 确定修改群公告提示
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The custom layout is set with zero padding on every side; the title view id comes from
        // the com.lxj.xpopupext resources.
        View inflate = View.inflate(this, R.layout.dialog_sure_cancel, null);
        AlertDialog dialog = builder.create();
        dialog.setView(inflate, 0, 0, 0, 0);
        TextView tv_accept = inflate.findViewById(R.id.tv_accept);
        TextView tv_reject = inflate.findViewById(R.id.tv_reject);
        TextView tv_title = inflate.findViewById(com.lxj.xpopupext.R.id.tv_title);
        tv_title.setText(getString(R.string.shi_fou_que_ren_xiu_gai));

        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the accept button goes on to save; reject just closes the dialog and leaves
                // edit mode on.
                updateAnnounce();
            }
        });
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void syncAnnouncement2MyServer(){
        HttpCall client = HttpCall.getInstance(this);
        // Without an HTTP client the sync is skipped silently.
        if (client == null) {
            return;
        }
        Observer<com.talrania.app.imtest_logic.bean.Announcement> announcementObserver = new Observer<com.talrania.app.imtest_logic.bean.Announcement>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtil.i("sss","xxxx");
            }

            @Override
            public void onNext(com.talrania.app.imtest_logic.bean.Announcement announcement) {
                LogUtil.i("sss","xxxx");
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.i("sss","xxxx");
            }

            // Errors and emitted values are only logged; completion alone shows the success toast,
            // sets the result with the trimmed text and finishes.
            @Override
            public void onComplete() {
                XUtils.showSuccessToast("保存成功");
                Intent data = new Intent();
                data.putExtra(ANNOUNCE, content);
                setResult(RESULT_OK, data);
                finish();
            }
        };
        Map<String,Object> map = new HashMap<>();
        map.put("groupId",groupId);
        map.put("announcement",content);
        // Sends the team id and the trimmed text to the app's own server.
        client.updateGroupAnnouncement(map, announcementObserver);
    }

    /**
     * 修改群公告
     */
    private void updateAnnounce() {
        // Builds the stored JSON from the existing announcement string plus a fixed title and the
        // new content, then writes it to the team's Announcement field.
        String value = AnnouncementHelper.makeAnnounceJson(announce, "群公告", content);
        NIMClient.getService(TeamService.class).updateTeam(groupId, TeamFieldEnum.Announcement, value)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        XUtils.showSuccessToast("保存成功");
                        Intent data = new Intent();
                        data.putExtra(ANNOUNCE, content);
                        setResult(RESULT_OK, data);
                        finish();

                        // The own-server sync starts only after the team update has succeeded.
                        syncAnnouncement2MyServer();
                    }

                    @Override
                    public void onFailed(int i) {
                        // The SDK error code is formatted into the update_failed string; both
                        // failure paths re-enable the button so the user can try again.
                        ToastHelper.showToast(AnnounceActivity.this, String.format(getString(R.string.update_failed), i));
                        tv_sure.setEnabled(true);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        tv_sure.setEnabled(true);
                    }
                });
    }
}
