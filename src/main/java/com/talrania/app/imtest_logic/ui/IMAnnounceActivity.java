/*
 * Shows a group's announcement and lets members whose role is not 20 edit it and save it to the
 * server. The screen reads the caller's own membership first, then the group's announcement, which
 * fills the head row and the text box. The first tap on tv_sure turns on edit mode. Later taps
 * check the trimmed text, ask for confirmation in a dialog, then send the update over HTTP. On
 * success the screen returns the new text under ANNOUNCE and closes.
 */
package com.talrania.app.imtest_logic.ui;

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
import com.talrania.app.imtest_logic.bean.Announcement;
import com.talrania.app.imtest_logic.bean.GroupInfo;
import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.bean.UserInfo;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.imtest_logic.util.TimeToolKit;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class IMAnnounceActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_sure;
    private ConstraintLayout ll_head;
    private CircleImageView iv_avatar;
    private TextView tv_nickName;
    private TextView tv_time;
    private EditText et_announce;

    private GroupInfo team;
    private String groupId;
    private MemberInfo memberMe;
    /**
     * GROUP_ID is the extra that names the group. ANNOUNCE is the result key for the saved text.
     */
    public static final String GROUP_ID = "group_id";
    public static final String ANNOUNCE = "announce";

    /**
     * Stays false until the first tap on tv_sure. It gates the text watcher and the save path.
     */
    private boolean isEdit;
    /**
     * The trimmed text is kept here between the tap and the network callback that returns it.
     */
    private String content;

    private IMHelper imHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce);
        groupId = getIntent().getStringExtra(GROUP_ID);
        imHelper = IMHelper.getInstance();

        initViews();

        // Must run before loadTeamInfo, because setAnnouncement reads memberMe.
        loadMyInfoInTeam();

        loadTeamInfo();

        setListener();
    }

    private void loadTeamInfo() {
        team = imHelper.getGroupInfo(groupId);
        // With no group info the editor keeps its layout defaults.
        if (team != null) {
            setAnnouncement(team.getAnnouncement());
        }
    }

    private void initViews() {
        initHeadView("群公告");
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);

        tv_sure.setText("编辑");

        ll_head = findViewById(R.id.ll_head);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_time = findViewById(R.id.tv_time);
        et_announce = findViewById(R.id.et_announce);
    }

    private void setListener() {
        et_announce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher acts only in edit mode. An empty box there disables the finish
                // button.
                if (isEdit) {
                    if (TextUtils.isEmpty(s.toString())) {
                        tv_sure.setBackground(getDrawable(R.drawable.bg_red2_radius_4dp));
                        tv_sure.setEnabled(false);
                    } else {
                        tv_sure.setBackground(getDrawable(R.drawable.bg_red_radius_4dp));
                        tv_sure.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void loadMyInfoInTeam() {
        memberMe = imHelper.getMyInfoInGroup(groupId);
        // getMyInfoInGroup must not return null here. Role 20 hides the button but keeps its space
        // with INVISIBLE, so that member can never edit.
        if (memberMe.getGroupRole() == 20) {
            tv_sure.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens without expecting a result. Only startActForResult lets the caller get the ANNOUNCE
     * result.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, IMAnnounceActivity.class);
        intent.putExtra(GROUP_ID, teamId);
        context.startActivity(intent);
    }

    public static void startActForResult(Activity activity, int requestCode, String teamId) {
        Intent intent = new Intent();
        intent.setClass(activity, IMAnnounceActivity.class);
        intent.putExtra(GROUP_ID, teamId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void setAnnouncement(Announcement announcement) {
        // With no announcement the head row is hidden. A role 20 member sees placeholder text, and
        // anyone else sees an input hint.
        if (announcement == null) {
            ll_head.setVisibility(View.GONE);
            if (memberMe.getGroupRole() == 20) {
                et_announce.setText("暂无群公告");
            } else {
                et_announce.setHint("请输入群公告");
            }
        } else {
            et_announce.setText(announcement.getContent());
            // The author's account id is shown as-is unless user info is found. In that case it is
            // replaced by the name to show for the current user in this group.
            String accid = announcement.getBy();
            UserInfo userInfo = imHelper.getUserInfo(accid);
            if (userInfo != null) {
                // 显示头像
                GlideUtil.setImage(userInfo.getIconUrl(), iv_avatar, R.mipmap.icon_default_avatar);
                // 显示昵称
                accid = imHelper.getShowNameForMe(userInfo, groupId);
            }

            tv_nickName.setText(accid);

            // The time string is parsed as a long, so a non-numeric value throws
            // NumberFormatException.
            long timestamp = Long.parseLong(announcement.getTime());
            String text = TimeToolKit.getDateHuman(timestamp);
            tv_time.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            if (isEdit) {
                XUtils.hindKeyBoard(this);
                content = et_announce.getText().toString().trim();
                // An empty trimmed text shows a toast and returns. Edit mode is already on from
                // the first tap, so nothing else changes.
                if (!TextUtils.isEmpty(content)) {
                    showDialog();
                } else {
                    XUtils.showFailureToast("群公告不能为空");
                    return;
                }
            } else {
                // The first tap only switches the label and style, enables the box and opens the
                // keyboard. Saving needs another tap.
                tv_sure.setText("完成");
                tv_sure.setTextColor(getResources().getColor(R.color.white));
                tv_sure.setBackground(getDrawable(R.drawable.bg_red_radius_4dp));

                et_announce.setEnabled(true);

                XUtils.showKeyBoard(et_announce);
            }
            // Edit mode stays on until the save succeeds and the screen closes.
            isEdit = true;
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = View.inflate(this, R.layout.dialog_sure_cancel, null);
        AlertDialog dialog = builder.create();
        dialog.setView(contentView, 0, 0, 0, 0);
        TextView tvSure = contentView.findViewById(R.id.tv_accept);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request, so a failure leaves the user back on the
                // editor to retry.
                dialog.dismiss();
                syncAnnouncement2MyServer();
            }
        });
        TextView tvCancel = contentView.findViewById(R.id.tv_reject);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tvTitle = contentView.findViewById(com.lxj.xpopupext.R.id.tv_title);
        tvTitle.setText(getString(R.string.shi_fou_que_ren_xiu_gai));
        dialog.show();
    }

    private void syncAnnouncement2MyServer() {
        HttpCall httpCall = HttpCall.getInstance(mActivity);
        // A null HttpCall means nothing is sent and no message is shown.
        if (httpCall == null) return;

        Observer<Announcement> observer = new Observer<Announcement>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Announcement msg) {
                // The returned Announcement is not read. The result carries the locally entered
                // content instead.
                XUtils.showSuccessToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra(ANNOUNCE, content);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen stays open in edit mode, so tapping again retries the
                // save.
                XLog.i("sss", "updateGroupAnnouncement failed: " + e);
                XUtils.showFailureToast("保存失败");
            }

            @Override
            public void onComplete() {

            }
        };

        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("announcement", content);

        httpCall.updateGroupAnnouncement(param, observer);
    }
}
