/*
 * Shows another user's profile card, opened with a target account and a group id, and runs the
 * friend, report and member-removal actions for that user. onCreate reads both ids from the intent
 * and caches the team-member records of the viewer and the target once. onResume refetches the
 * profile over HTTP on every return. The response fills the views and the shared fields
 * friendType, nickName and avatar, which later click handlers read. The overflow popup picks its
 * layout from the cached team roles, and each confirmed dialog posts a request through HttpCall
 * whose RxJava observer reports the outcome with a toast or a change to the send button.
 */
package com.talrania.app.msg.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.XPopup;
import com.talrania.app.R;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.ReportUserUtil;
import com.talrania.app.msg.util.SessionHelper;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OtherCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the group id, written by start and read in onCreate.
     */
    public static final String GROUP_ID = "group_id";
    private TextView tv_tagAndName;
    private TextView tv_home;
    private ImageView iv_right;
    private FlexboxLayout flexboxLayout;
    private CircleImageView iv_avatar;
    private TextView tv_nickName, tv_show_tag;
    private TextView tv_company;
    private TextView tv_position;
    private TextView tv_desc;
    private TextView tv_send;

    /**
     * Target user's account id from the "account" extra; every request and launched screen here is
     * keyed by it.
     */
    private String account;
    private String nickName;
    private String groupId;
    /**
     * Team-member records for the viewer and the target, looked up once in loadTeamMemberInfo;
     * either may be null, and showSelectDialog then falls back to the restricted popup layout.
     */
    private TeamMember memberMe;
    private TeamMember memberOther;
    /**
     * Localized dialog titles; showDialog compares its title with bei_zhu to choose between a
     * friend application and a report.
     */
    private String bei_zhu;
    private String ju_bao;
    private TextView tv_phone;
    private EditText et_tag;
    private TextView tv_size;
    private String avatar;
    /**
     * Relationship code from the latest profile response, -1 until the first one arrives; see the
     * value list in getAccountInfo.
     */
    private int friendType = -1;
    private String company;
    private String desc;
    private String mobile;
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_card);
        // Keys must match those written in start.
        account = getIntent().getStringExtra("account");
        groupId = getIntent().getStringExtra(GROUP_ID);
        ju_bao = getString(R.string.ju_bao);
        bei_zhu = getString(R.string.bei_zhu);
        initViews();
        // Roles are read only here, so a role change while the card is open is not seen until it
        // is reopened.
        loadTeamMemberInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume makes changes made in screens launched from here, such as a
        // remark or a friend application, show up on return.
        getAccountInfo();
    }

    private void loadTeamMemberInfo() {
        // The viewer's own account comes from NimUIKit, so the role check compares the current
        // user against the target in the same group.
        memberMe = NimUIKit.getTeamProvider().getTeamMember(groupId, NimUIKit.getAccount());
        memberOther = NimUIKit.getTeamProvider().getTeamMember(groupId, account);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        initHeadView("名片");
        tv_tagAndName = findViewById(R.id.tv_tagAndName);
        tv_home = findViewById(R.id.tv_home);
        tv_tagAndName.setOnClickListener(this);
        tv_home.setOnClickListener(this);

        flexboxLayout = findViewById(R.id.flexBox);

        iv_right = findViewById(R.id.iv_right);
        // The overflow icon is made visible here; its click opens showSelectDialog.
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(this);
        tv_phone = findViewById(R.id.tv_phone);

        iv_avatar = findViewById(R.id.iv_avatar);
        iv_avatar.setOnClickListener(this);
        tv_nickName = findViewById(R.id.tv_nick_showname);
        tv_show_tag = findViewById(R.id.tv_nick_name);
        tv_company = findViewById(R.id.tv_company);
        tv_position = findViewById(R.id.tv_position);
        tv_desc = findViewById(R.id.tv_desc);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        et_tag = findViewById(R.id.et_tag);
        tv_size = findViewById(R.id.tv_size);
        // The tag counter starts at 0 and is updated by the watcher below.
        tv_size.setText(getResources().getString(R.string.tag_size, 0));


        findViewById(R.id.ll_search_report).setOnClickListener(this);

        et_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor is made visible only after the field is tapped.
                et_tag.setCursorVisible(true);
            }
        });

        et_tag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so "  ab " shows a length of 2.
                tv_size.setText(getResources().getString(R.string.tag_size, et_tag.getText().toString().trim().length()));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tagAndName:
                ReMarkAndLableActivity.Companion.start(mActivity, account);
                break;
            case R.id.tv_home:
                OtherHomeActivity.start(mActivity, account);
                break;
            case R.id.iv_avatar:
                // avatar is only set by getAccountInfo, so a tap before the profile loads, or with
                // an empty URL, does nothing.
                if (!TextUtils.isEmpty(avatar)) {
                    ArrayList<String> imagePaths = new ArrayList<>();
                    imagePaths.add(avatar);
                    PhotoViewActivity.startImageList(mContext, 0, imagePaths);
                }
                break;
            case R.id.tv_send:
                // Only code 1 opens a chat; every other value, including the initial -1, opens
                // ApplyFriendActivity. setStatusView disables the button for -1, 2 and 4, and a
                // disabled view gets no clicks.
                if (friendType == 1) {
                    SessionHelper.startP2PSession(mActivity, account);
                } else {
                    ApplyFriendActivity.start(mActivity, account);
                }
                break;
            case R.id.iv_right:
                showSelectDialog(view);
                break;
            case R.id.ll_search_report:
                // The entered reason is passed with account and groupId to ReportUserUtil, with
                // this activity as the last argument.
                new XPopup.Builder(OtherCardActivity.this) .asInputConfirm("举报", "", "填写您的举报原因", text -> {
                    ReportUserUtil.INSTANCE.toReport(account,text,groupId,this);
                }).show();
                break;
        }
    }

    /**
     * 显示操作弹窗
     */
    private void showSelectDialog(View view) {
        View popupView;
        // Owners always get dialog_my_card; managers get it only when the target is a Normal
        // member. For example, a manager viewing another manager, or any viewer when either record
        // is null, gets dialog_my_card2.
        if (memberOther != null && memberMe != null) {
            if (memberMe.getType() == TeamMemberType.Owner || (memberMe.getType() == TeamMemberType.Manager && memberOther.getType() == TeamMemberType.Normal)) {
                popupView = LayoutInflater.from(this).inflate(R.layout.dialog_my_card, null);
            } else {
                popupView = LayoutInflater.from(this).inflate(R.layout.dialog_my_card2, null);
            }
        } else {
            popupView = LayoutInflater.from(this).inflate(R.layout.dialog_my_card2, null);
        }

        // Focusable plus outside-touchable lets a tap outside close the popup and fire the dismiss
        // listener that restores the window alpha.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> XUtils.changeWindowAlpha(1.0f, this));

        // Both popup layouts must define these ids, because the listeners are set without null
        // checks.
        TextView tv_delete_member = popupView.findViewById(R.id.tv_delete_member);
        TextView tv_ju_bao = popupView.findViewById(R.id.tv_ju_bao);

        tv_delete_member.setOnClickListener(v -> {
            popupWindow.dismiss();
            showDeleteDialog();
        });

        tv_ju_bao.setOnClickListener(v -> {
            popupWindow.dismiss();
            showDialog(ju_bao);
        });
        // The window is dimmed before showing. It is restored only by the dismiss listener, which
        // covers both item taps and outside taps.
        XUtils.changeWindowAlpha(0.7F, this);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.END);
    }


    /**
     * Shared text-input dialog whose action depends on title: bei_zhu sends a friend application,
     * anything else files a report. The popup's report item is the caller here, passing ju_bao.
     */
    private void showDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_apply_friend, null);
        AlertDialog dialog = builder.create();
        // Zero spacing lets the custom layout fill the dialog with no extra padding.
        dialog.setView(dialogView, 0, 0, 0, 0);

        TextView tv_accept = dialogView.findViewById(R.id.tv_accept);
        TextView tv_reject = dialogView.findViewById(R.id.tv_reject);
        EditText et_msg = dialogView.findViewById(R.id.et_msg);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request, so the text is read from et_msg
                // after dismissal; the view still holds it.
                dialog.dismiss();
                if (title.equals(bei_zhu)) {
                    sendFriendApply(et_msg.getText().toString());
                } else {
                    accusationUser(et_msg.getText().toString());
                }

            }
        });
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText(title);

        // This local shadows the field tv_size, so the watcher below updates the dialog's counter
        // and not the card's tag counter.
        TextView tv_size = dialogView.findViewById(R.id.tv_size);
        tv_size.setText(getResources().getString(R.string.brief_size, 0));
        et_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_msg.setCursorVisible(true);
            }
        });

        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_size.setText(getResources().getString(R.string.brief_size, et_msg.getText().toString().trim().length()));
            }
        });

        // The keyboard is requested once the dialog is showing; see the note inside.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // It is called in onShow because the EditText needs an attached window before the
                // keyboard can be requested.
                inputManager.showSoftInput(et_msg, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    /**
     * Confirmation before removing the target from the group; accepting calls kickMember.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_sure_cancel, null);
        AlertDialog dialog = builder.create();
        dialog.setView(dialogView, 0, 0, 0, 0);

        TextView tv_accept = dialogView.findViewById(R.id.tv_accept);
        TextView tv_reject = dialogView.findViewById(R.id.tv_reject);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                kickMember();
            }
        });
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText(String.format(getString(R.string.shi_fou_que_ren_jiang_xx), nickName));
        dialog.show();

    }


    /**
     * 发送好友请求
     */
    private void addFriend(String message) {
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, VerifyType.VERIFY_REQUEST, message)).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                XUtils.showSuccessToast("添加好友请求发送成功");
            }

            @Override
            public void onFailed(int code) {
                if (code == 408) {
                    XUtils.showFailureToast(R.string.network_is_not_available);
                } else {
                    XUtils.showFailureToast("on failed:" + code);
                }

            }

            @Override
            public void onException(Throwable exception) {

            }
        });

    }

    /**
     * Posts a report with the target, the entered text and the group id. If HttpCall.getInstance
     * returns null, nothing is sent and no message is shown.
     */
    private void accusationUser(String s) {
        HttpCall nbRetrofit = HttpCall.getInstance(this);
        if (nbRetrofit != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(Boolean value) {
                    LogUtil.i("sss", "xxxx");
                    // Boolean.TRUE.equals treats both false and null as a failed report.
                    if (Boolean.TRUE.equals(value)) {
                        XUtils.showSuccessToast("举报成功");
                    } else {
                        XUtils.showFailureToast("举报失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");
                }
            };

            Map<String, Object> map = new HashMap<>();
            map.put("accusationAccountId", account);
            map.put("content", s);
            map.put("groupId", groupId);
            nbRetrofit.accusationUser(map, observer);
        }
    }

    private void updateAccountMute(String muteAccountId, long minute, int muteStatus) {
        HttpCall nbRetrofit = HttpCall.getInstance(mActivity);
        if (nbRetrofit != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean value) {
                    if (value) {
                        XUtils.showSuccessToast("更改成功");
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("muteStatus", muteStatus);
            if (muteStatus == 1) {// muteStatus==1的时候才传minute
                map.put("minute", minute);
            }
            map.put("muteAccountId", muteAccountId);
            map.put("groupId", groupId);
            nbRetrofit.updateAccountMute(map, observer);
        }
    }

    /**
     * Removes the target from the group via the server. Unlike the report path, a network error
     * also shows the failure toast.
     */
    private void kickMember() {
        HttpCall nbRetrofit = HttpCall.getInstance(this);
        if (nbRetrofit != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                }

                @Override
                public void onNext(Boolean value) {
                    LogUtil.i("sss", "xxxx");
                    // A false or null result shows the same failure toast as onError.
                    if (Boolean.TRUE.equals(value)) {
                        XUtils.showSuccessToast("移除成功");
                    } else {
                        XUtils.showFailureToast("移除失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
                    XUtils.showFailureToast("移除失败");
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");

                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("accountId", account);
            map.put("groupId", groupId);
            nbRetrofit.kickMember(map, observer);
        }
    }

    /**
     * Sends a friend application with the entered text as applyDesc. This is the path taken when
     * showDialog gets the bei_zhu title.
     */
    private void sendFriendApply(String s) {
        HttpCall nbRetrofit = HttpCall.getInstance(this);
        if (nbRetrofit != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean value) {
                    // On success the button is switched to the same sent state as code 2 in
                    // setStatusView, without waiting for the next onResume refetch.
                    if (value) {
                        tv_send.setText("已经发送好友请求");
                        tv_send.setBackground(getDrawable(R.drawable.bg_gray_r20));
                        tv_send.setEnabled(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {
                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("friendAccountId", account);
            map.put("applyDesc", s);
            nbRetrofit.sendFriendApply(map, observer);
        }
    }

    /**
     * Launcher; the extra keys match those read in onCreate.
     */
    public static void start(Context context, String account, String groupId) {
        Intent intent = new Intent(context, OtherCardActivity.class);
        intent.putExtra("account", account);
        intent.putExtra(GROUP_ID, groupId);
        context.startActivity(intent);
    }

    //获取用户信息
    private void getAccountInfo() {
        HttpCall nbRetrofit = HttpCall.getInstance(this);
        if (nbRetrofit != null) {
            Observer<AccountInfoVo> observer = new Observer<AccountInfoVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AccountInfoVo value) {
                    int i = value.getFriendType();
                    friendType = value.getFriendType(); //  -1:禁止添加好友;0:加为好友;1:去聊天;2:已经发送好友请求(等待验证);3：拒绝了你的好友请求,再次申请;4：15天后可以申请加好友
                    // The remark-and-label entry shows only for friends (code 1) and is hidden for
                    // every other code.
                    if (friendType == 1) {
                        tv_tagAndName.setVisibility(View.VISIBLE);
                    } else {
                        tv_tagAndName.setVisibility(View.GONE);
                    }
                    // The local i holds the same value as friendType; setStatusView turns it into
                    // the send button's text, color and enabled state.
                    setStatusView(i, tv_send);
                    // Empty values skip setText, so text from an earlier response or the layout
                    // default stays in place.
                    if (!TextUtils.isEmpty(value.getImCompany())) {
                        company = value.getImCompany();
                        tv_company.setText(company);
                    }
                    if (!TextUtils.isEmpty(value.getImSign())) {
                        desc = value.getImSign();
                        tv_desc.setText(desc);
                    }

                    // With a remark, the title shows the remark and the subtitle shows the account
                    // nickname. For example, remark "Ann" and nickname "ann88" give the title Ann
                    // and the subtitle 原昵称：ann88. Without a remark, the subtitle is hidden and the
                    // nickname is the title.
                    if (TextUtils.isEmpty(value.getFriendNoteName())) {
                        tv_show_tag.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(value.getImNick())) {
                            nickName = value.getImNick();
                            tv_nickName.setText(nickName);
                        }
                    } else {//如果好友有备注的情况下
                        tv_show_tag.setVisibility(View.VISIBLE);
                        nickName = value.getFriendNoteName();
                        tv_nickName.setText(nickName);
                        if (!TextUtils.isEmpty(value.getImNick())) {
                            tv_show_tag.setText("原昵称：" + value.getImNick());
                        }
                    }
                    if (!TextUtils.isEmpty(value.getImPosition())) {
                        position = value.getImPosition();
                        tv_position.setText(position);
                    }

                    // avatar is assigned even when empty; GlideUtil is given default_img as the
                    // fallback, and the avatar click checks for empty.
                    avatar = value.getIconUrl();
                    GlideUtil.setImage(avatar, iv_avatar, R.mipmap.default_img);
                    mobile = value.getMobile();
                    if (!TextUtils.isEmpty(mobile)) {
                        tv_phone.setText(mobile);
                    }
                    // Only a flag of 0 hides the phone. INVISIBLE keeps its space in the layout,
                    // and a null or other value leaves the visibility as it was.
                    if (value.getShowMobileFlag() != null) {
                        if (value.getShowMobileFlag() == 0) {
                            tv_phone.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Clearing first keeps repeated resumes from stacking duplicate tags.
                    flexboxLayout.removeAllViews();

                    if (value.getIdentityList() != null) {
                        for (int j = 0; j < value.getIdentityList().size(); j++) {
                            AccountInfoVo.IdentityListDTO identityListDTO = value.getIdentityList().get(j);
                            // Only identities with selectType 1 become tags; the others are
                            // skipped.
                            if (identityListDTO.getSelectType() == 1) {
                                String name = identityListDTO.getIdentityName();
                                TextView textView = createTextView(name);
                                flexboxLayout.addView(textView);
                            }

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("accountId", account);
            nbRetrofit.getOtherAccountInfoVO(map, observer);
        }
    }

    //设置加为好友状态
    private void setStatusView(int i, TextView statusView) {
        if (i == 0) {//加为好友状态
            statusView.setText(R.string.jia_wei_hao_you);
            statusView.setBackground(getDrawable(R.drawable.bg_blue_r20));
            statusView.setEnabled(true);
        } else if (i == -1) {//-1:禁止添加好友
            statusView.setText("该用户禁止添加好友");
            statusView.setBackground(getDrawable(R.drawable.bg_gray_r20));
            statusView.setEnabled(false);
        } else if (i == 1) {//去聊天
            statusView.setText("去聊天");
            statusView.setBackground(getDrawable(R.drawable.bg_blue_r20));
            statusView.setEnabled(true);
            // Only the chat case also forces visibility, so a button hidden elsewhere reappears
            // once the users are friends.
            statusView.setVisibility(View.VISIBLE);
        } else if (i == 2) {//等待验证
            statusView.setText("已经发送好友请求");
            statusView.setBackground(getDrawable(R.drawable.bg_gray_r20));
            statusView.setEnabled(false);
        } else if (i == 3) {//3：拒绝了你的好友请求,再次申请
            statusView.setText("拒绝了你的好友请求,再次申请");
            statusView.setBackground(getDrawable(R.drawable.bg_blue_r20));
            statusView.setEnabled(true);
        } else if (i == 4) {//4：15天后可以申请加好友
            statusView.setText("15天后可以申请加好友");
            statusView.setBackground(getDrawable(R.drawable.bg_gray_r20));
            statusView.setEnabled(false);
        } else {//其他默认为加为好友状态
            statusView.setText(R.string.jia_wei_hao_you);
            statusView.setBackground(getDrawable(R.drawable.bg_blue_r20));
            statusView.setEnabled(true);
        }
    }

    /**
     * Builds one tag chip for the flexbox. dp values are converted to pixels: 8dp horizontal and
     * 2dp vertical padding, and a 6dp start, top and end margin with 0 at the bottom, so rows of
     * chips wrap with a gap above each row.
     */
    private TextView createTextView(String name) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(name);
        textView.setTextSize(12f);
        textView.setTextColor(getResources().getColor(R.color.blue));
        textView.setBackgroundResource(R.drawable.bg2_blue2_r20);
        int verticalPadding = XUtils.dp2px(2);
        int horizontalPadding = XUtils.dp2px(8);
        ViewCompat.setPaddingRelative(textView, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int mar = XUtils.dp2px(6);
        layoutParams.setMargins(mar, XUtils.dp2px(6), mar, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


}
