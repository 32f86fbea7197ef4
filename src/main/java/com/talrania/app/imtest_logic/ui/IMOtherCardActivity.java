/*
 * Shows another member's profile card within a group and lets the viewer add them as a friend,
 * chat with them, report them, mute them or remove them from the group. The start method passes in
 * the account and the group id as intent extras. onCreate reads them, binds the views and takes
 * both members' group records from IMHelper. onResume fetches the profile through HttpCall each
 * time the screen returns, so the name, avatar, tags and send button follow the server. The
 * fetched friendType and avatar stay in fields that the click handler reads later, and each
 * confirmed menu action sends one HttpCall request whose result becomes a toast.
 */
package com.talrania.app.imtest_logic.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.MemberInfo;
import com.talrania.app.imtest_logic.util.IMHelper;
import com.talrania.app.msg.activity.ApplyFriendActivity;
import com.talrania.app.msg.activity.PhotoViewActivity;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.SessionHelper;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.dialog.CustomeTimePicker;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener, so the avatar, the overflow icon and the send button share one
 * switch on view id; the name and home rows are registered too but have no case in that switch.
 */
public class IMOtherCardActivity extends BaseActivity implements View.OnClickListener {
    private IMHelper imHelper;
    private String account;
    /**
     * Group record of the viewer, read once in onCreate; its role decides which menu layout
     * showSelectDialog inflates.
     */
    private MemberInfo memberMe;
    private String nickName;
    private ImageView iv_right;
    private EditText et_tag;
    private TextView tv_size;

    /**
     * Extra key shared by start and onCreate, so both sides always use the same name for the group
     * id.
     */
    public static final String GROUP_ID = "group_id";
    private String groupId;

    private CircleImageView iv_avatar;
    private TextView tv_phone;
    private TextView tv_company;
    private TextView tv_position;
    private TextView tv_desc;
    private TextView tv_send;
    private TextView tv_nick_showname;
    private TextView tv_nick_name;
    private TextView tv_tagAndName;
    private TextView tv_home;
    /**
     * Group record of the shown member, also read only in onCreate; its role and mute time feed
     * the menu, and it is not refreshed after a mute change made here.
     */
    private MemberInfo memberOther;
    private String ju_bao;
    private String bei_zhu;
    private String company;
    private String desc;
    private String position;
    private String mobile;
    private FlexboxLayout flexboxLayout;
    /**
     * Relationship code from the last profile load. It stays 0 until the first response, so a tap
     * on the send button before then opens the friend application screen.
     */
    private int friendType=0;
    /**
     * Icon URL from the last profile load; the avatar tap opens the viewer only when this is
     * non-empty.
     */
    private String avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_card);

        // Both extras are written by start; a launch without them leaves account and groupId null,
        // and those nulls are passed to IMHelper and to every request.
        account = getIntent().getStringExtra("account");
        groupId = getIntent().getStringExtra(GROUP_ID);
        imHelper = IMHelper.getInstance();
        ju_bao = getString(R.string.ju_bao);
        bei_zhu = getString(R.string.bei_zhu);
        // Views are bound before anything uses them. The profile fetch is left to onResume, which
        // the lifecycle runs right after onCreate on first start as well.
        initViews();
        loadTeamMemberInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so after returning from ApplyFriendActivity or a chat, the send
        // button is rebuilt from the server's current friendType.
        getAccountInfo();
    }

    private void loadTeamMemberInfo() {
        // Both lookups use the same groupId; showSelectDialog later reads roles and mute time from
        // these two objects without null checks.
        memberMe = imHelper.getMyInfoInGroup(groupId);
        memberOther = imHelper.getMember(account, groupId);
    }

    private void initViews() {
        initHeadView("名片");
        tv_tagAndName = findViewById(R.id.tv_tagAndName);
        tv_home = findViewById(R.id.tv_home);

        tv_tagAndName.setOnClickListener(this);
        tv_home.setOnClickListener(this);
        flexboxLayout = findViewById(R.id.flexBox);

        iv_right = findViewById(R.id.iv_right);
        // The right header icon is the anchor of the overflow popup, so it is made visible and
        // routed through onClick.
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(this);
        tv_phone = findViewById(R.id.tv_phone);

        iv_avatar = findViewById(R.id.iv_avatar);
        iv_avatar.setOnClickListener(this);
        tv_nick_showname = findViewById(R.id.tv_nick_showname);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_company = findViewById(R.id.tv_company);
        tv_position = findViewById(R.id.tv_position);
        tv_desc = findViewById(R.id.tv_desc);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);

        et_tag = findViewById(R.id.et_tag);
        tv_size = findViewById(R.id.tv_size);
        // The counter starts at zero. The watcher below rewrites it with the trimmed length, so
        // spaces at the ends are not counted: typing "  ab " shows 2.
        tv_size.setText(getResources().getString(R.string.tag_size, 0));
        et_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor is shown only once the field has been tapped.
                et_tag.setCursorVisible(true);
            }
        });
        //标准备注监听
        et_tag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_size.setText(getResources().getString(R.string.tag_size, et_tag.getText().toString().trim().length()));
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                showSelectDialog(v);
                break;
            case R.id.iv_avatar:
                // Wraps the single URL in a list and opens the viewer at index 0; while no URL has
                // loaded, the tap does nothing.
                if (!TextUtils.isEmpty(avatar)) {
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(avatar);
                    PhotoViewActivity.startImageList(mContext, 0, strings);
                }
                break;
            case R.id.tv_send:
                // friendType 1 is the only code that opens a chat. Every other value, including 3
                // whose label offers a new application, goes to ApplyFriendActivity; setStatusView
                // disables the button for -1, 2 and 4.
                if (friendType == 1) {
                    SessionHelper.startP2PSession(mContext, account);
                } else {
                    ApplyFriendActivity.start(mActivity, account);
                }
                break;
        }
    }

    private void showSelectDialog(View view) {
        View contentView;
        // The first layout is used when the viewer's role is 1, or when the viewer is 10 and the
        // shown member is 20; any other pair, for example 10 and 10, gets the second. Both layouts
        // must define tv_ju_bao, tv_delete_member and tv_mute, since the lookups below are used
        // unchecked.
        if (memberMe.getGroupRole() == 1 || (memberMe.getGroupRole() == 10 && memberOther.getGroupRole() == 20)) {
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_my_card, null);
        } else {
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_my_card2, null);
        }
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside, or Back, close the popup, and every
        // dismissal runs the listener that restores full window alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> XUtils.changeWindowAlpha(1f, IMOtherCardActivity.this));
        TextView tv_ju_bao = contentView.findViewById(R.id.tv_ju_bao);
        tv_ju_bao.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Passing ju_bao as the title makes showDialog file a report rather than a friend
            // application.
            showDialog(ju_bao);
        });

        TextView tv_delete_member = contentView.findViewById(R.id.tv_delete_member);
        tv_delete_member.setOnClickListener(v -> {
            popupWindow.dismiss();
            showDeleteDialog();
        });

        TextView tv_mute = contentView.findViewById(R.id.tv_mute);
        Drawable drawable_open = getResources().getDrawable(R.mipmap.icon_set_mute);
        Drawable drawable_close = getResources().getDrawable(R.mipmap.icon_unset_mute);
        // setCompoundDrawables draws nothing until a drawable has bounds, so both icons are sized
        // to their minimum dimensions first.
        setBounds(drawable_open);
        setBounds(drawable_close);
        if (memberOther.getMuteTime() != 0L) {  //说明是禁言状态
            tv_mute.setText(getString(R.string.cancel_muted));
            tv_mute.setCompoundDrawables(drawable_close, null, null, null);
        } else {
            tv_mute.setText(getString(R.string.set_muted));
            tv_mute.setCompoundDrawables(drawable_open, null, null, null);
        }
        tv_mute.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The mute state is read again at tap time from the same memberOther that set the
            // label, so label and action always agree.
            if (memberOther.getMuteTime() != 0L) { //说明是禁言状态
                // Unmuting sends status -1. The 1 given as muteTime never reaches the server,
                // because updateAccountMute adds minute only for status 1.
                updateAccountMute(account, 1, -1);
            } else {
                showDayTimePicker();
            }
        });

        // Dims the activity just before showing; the dismiss listener sets alpha back to 1. The
        // popup drops below the icon, aligned to its end edge.
        XUtils.changeWindowAlpha(0.7f, IMOtherCardActivity.this);
        popupWindow.showAsDropDown(view, 0, 0, Gravity.END);
    }

    private void setBounds(Drawable drawable) {
        // Uses the drawable's minimum size as its bounds, which is what setCompoundDrawables needs
        // to draw it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    private void showDayTimePicker() {
        CustomeTimePicker timePicker = new CustomeTimePicker(this, R.style.DialogTheme_Sheet);
        timePicker.setOnLinkagePickedListener(new OnLinkagePickedListener() {
            @Override
            public void onLinkagePicked(Object first, Object second, Object third) {
                // Each wheel label is a number plus a unit suffix, and the suffix is stripped
                // before parsing; any other text in a label makes parseLong throw. For example, 2
                // days, 3 hours and 15 minutes gives 2*24*60 = 2880, plus 3*60 = 180, plus 15.
                long day = Long.parseLong(((String) first).replace("天", ""));
                day = day * 24L * 60L;
                long hour = Long.parseLong((((String) second).replace("小时", "")));
                hour = hour * 60L;
                long min = Long.parseLong((((String) third).replace("分", "")));
                // The sum is a duration in minutes, 3075 in the example above, sent with status 1
                // to start the mute.
                long update_time = day + hour + min;
                updateAccountMute(account, update_time, 1);
            }
        });
        timePicker.show();
    }

    private void showDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.dialog_apply_friend, null);
        AlertDialog dialog = builder.create();
        // Zero spacing lets the custom layout fill the dialog without the default inset.
        dialog.setView(inflate, 0, 0, 0, 0);
        EditText et_apply = inflate.findViewById(R.id.et_msg);
        TextView tv_accept = inflate.findViewById(R.id.tv_accept);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The action follows from the title: if it equals the bei_zhu string, the text is
                // sent as a friend application; anything else, such as ju_bao from the menu, files
                // a report with it.
                if (title.equals(bei_zhu)) {
                    sendFriendApply(et_apply.getText().toString());
                } else {
                    accusationUser(et_apply.getText().toString());
                }
            }
        });
        TextView tv_reject = inflate.findViewById(R.id.tv_reject);
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_title = inflate.findViewById(com.lxj.xpopupext.R.id.tv_title);
        tv_title.setText(title);

        TextView tv_size = inflate.findViewById(R.id.tv_size);
        // Same trimmed-length counter as the tag field, using the brief_size format and starting
        // at zero.
        tv_size.setText(getResources().getString(R.string.brief_size, 0));
        et_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_apply.setCursorVisible(true);
            }
        });
        et_apply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_size.setText(getResources().getString(R.string.brief_size, et_apply.getText().toString().trim().length()));
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is requested only once the dialog is shown, since its window must
                // exist before the field can take input.
                inputMethodManager.showSoftInput(et_apply, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        dialog.show();
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.dialog_sure_cancel, null);
        AlertDialog dialog = builder.create();
        dialog.setView(inflate, 0, 0, 0, 0);
        TextView tv_accept = inflate.findViewById(R.id.tv_accept);
        tv_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request, so a repeated tap cannot trigger a
                // second removal from this dialog.
                dialog.dismiss();
                // 剔除群成员
                kickMember();
            }
        });
        TextView tv_reject = inflate.findViewById(R.id.tv_reject);
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_title = inflate.findViewById(com.lxj.xpopupext.R.id.tv_title);
        // nickName stays null until getAccountInfo has delivered a note name or a nickname; the
        // account id stands in until then.
        tv_title.setText(String.format(getString(R.string.shi_fou_que_ren_jiang_xx), TextUtils.isEmpty(nickName) ? account : nickName));
        dialog.show();
    }

    /**
     * 举报用户
     *
     * @param content
     */
    private void accusationUser(String content) {
        // If getInstance yields null, no request is sent and the user sees no message.
        HttpCall instance = HttpCall.getInstance(this);
        if (instance != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean booleanBaseVo) {
                    // Boolean.TRUE.equals treats false and a null emission alike as failure.
                    if (Boolean.TRUE.equals(booleanBaseVo)) {
                        XUtils.showSuccessToast("举报成功");
                    } else {
                        XUtils.showFailureToast("举报失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XUtils.showFailureToast("举报失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            // The report carries the reported account, the free text and the group, so the server
            // can tie it to this group.
            map.put("accusationAccountId", account);
            map.put("content", content);
            map.put("groupId", groupId);
            instance.accusationUser(map, observer);
        }
    }

    /**
     * 修改成员禁言
     *
     * @param muteTime    禁言时长
     * @param muteStatus  -1关闭禁言   1开启禁言
     * @param accountId
     */
    private void updateAccountMute(String accountId, long muteTime, int muteStatus) {
        // Uses mActivity as the context; the result toast is the only feedback, and memberOther
        // keeps its old mute time.
        HttpCall instance = HttpCall.getInstance(mActivity);
        if (instance != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean booleanBaseVo) {
                    if (Boolean.TRUE.equals(booleanBaseVo)) {
                        XUtils.showSuccessToast("更改成功");
                    } else {
                        XUtils.showFailureToast("更改失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XUtils.showFailureToast("更改失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("muteStatus", muteStatus);
            // minute is sent only when muting. For example, status 1 with 3075 sends minute=3075,
            // while status -1 sends just the status, the account and the group.
            if (muteStatus == 1) {
                map.put("minute", muteTime);
            }
            map.put("muteAccountId", accountId);
            map.put("groupId", groupId);
            instance.updateAccountMute(map, observer);
        }
    }

    /**
     * 剔除群成员
     *
     */
    private void kickMember() {
        // Removes the shown account from groupId; success or failure is reported only through a
        // toast.
        HttpCall instance = HttpCall.getInstance(IMOtherCardActivity.this);
        if (instance != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean booleanBaseVo) {
                    if (Boolean.TRUE.equals(booleanBaseVo)) {
                        XUtils.showSuccessToast("移除成功");
                    } else {
                        XUtils.showFailureToast("移除失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XUtils.showFailureToast("移除失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            // Keys are accountId and groupId, unlike the report request, which names the same
            // account accusationAccountId.
            map.put("accountId", account);
            map.put("groupId", groupId);
            instance.kickMember(map, observer);
        }
    }

    /**
     * 好友申请接口
     *
     * @param applyDesc
     */
    private void sendFriendApply(String applyDesc) {
        HttpCall instance = HttpCall.getInstance(this);
        if (instance != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean booleanBaseVo) {
                    // The toast appears for any emitted value, whatever the Boolean holds.
                    XUtils.showSuccessToast("发送成功");
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // RxJava never calls onComplete after onError, so only a request that
                    // completes normally disables the button. Its text, grey background and
                    // disabled state match what setStatusView shows for friendType 2.
                    tv_send.setText("已经发送好友请求");
                    tv_send.setBackground(getDrawable(R.drawable.bg_gray_r20));
                    tv_send.setEnabled(false);
                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("friendAccountId", account);
            map.put("applyDesc", applyDesc);
            instance.sendFriendApply(map, observer);
        }
    }

    public static void start(Context context, String account, String groupId) {
        // The extras written here are the ones onCreate reads; the context only needs to be able
        // to start an activity.
        Intent intent = new Intent(context, IMOtherCardActivity.class);
        intent.putExtra("account", account);
        intent.putExtra(GROUP_ID, groupId);
        context.startActivity(intent);
    }

    private void getAccountInfo() {
        HttpCall instance = HttpCall.getInstance(this);
        if (instance != null) {
            Observer<AccountInfoVo> observer = new Observer<AccountInfoVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AccountInfoVo accountInfoVo) {
                    // Company, signature and position are overwritten only when the response value
                    // is non-empty, so an empty value leaves the previous text in place.
                    if (!TextUtils.isEmpty(accountInfoVo.getImCompany())) {
                        company = accountInfoVo.getImCompany();
                        tv_company.setText(company);
                    }
                    if (!TextUtils.isEmpty(accountInfoVo.getImSign())) {
                        desc = accountInfoVo.getImSign();
                        tv_desc.setText(desc);
                    }
                    // A note name takes the headline and reveals the second line with the original
                    // nickname. Example: note "A" and nick "B" show "A" above "原昵称：B"; with no
                    // note, the nick alone fills the headline.
                    if (TextUtils.isEmpty(accountInfoVo.getFriendNoteName())) {
                        //                        没有备注名
                        if (!TextUtils.isEmpty(accountInfoVo.getImNick())) {
                            nickName = accountInfoVo.getImNick();
                            tv_nick_showname.setText(nickName);
                        }
                    } else {
                        //                        有备注名
                        tv_nick_name.setVisibility(View.VISIBLE);
                        nickName = accountInfoVo.getFriendNoteName();
                        tv_nick_showname.setText(nickName);
                        if (!TextUtils.isEmpty(accountInfoVo.getImNick())) {
                            tv_nick_name.setText("原昵称：" + accountInfoVo.getImNick());
                        }
                    }
                    if (!TextUtils.isEmpty(accountInfoVo.getImPosition())) {
                        position = accountInfoVo.getImPosition();
                        tv_position.setText(position);
                    }
                    // The avatar is stored even when empty; the placeholder image covers that
                    // case, and the avatar click checks for emptiness.
                    avatar = accountInfoVo.getIconUrl();
                    GlideUtil.setImage(avatar, iv_avatar, R.mipmap.default_img);
                    mobile = accountInfoVo.getMobile();
                    if (!TextUtils.isEmpty(mobile)) {
                        tv_phone.setText(mobile);
                    }
                    // INVISIBLE hides the number but keeps its space in the layout.
                    if (accountInfoVo.getShowMobileFlag() == 0) {
                        tv_phone.setVisibility(View.INVISIBLE);
                    }

                    //判断所在岗位
                    flexboxLayout.removeAllViews();
                    // The container is cleared just before this loop because the load runs on
                    // every resume. Only entries with selectType 1 become tags, in list order, and
                    // getIdentityList must not return null.
                    for (int i = 0; i < accountInfoVo.getIdentityList().size(); i++) {
                        AccountInfoVo.IdentityListDTO identityListDTO = accountInfoVo.getIdentityList().get(i);
                        if (identityListDTO.getSelectType() == 1) {
                            String identityName = identityListDTO.getIdentityName();
                            TextView textView = createTextView(identityName);
                            flexboxLayout.addView(textView);
                        }
                    }
                    // The code is stored before the button is redrawn, so the next tap on tv_send
                    // routes by the same value the label shows.
                    friendType = accountInfoVo.getFriendType();
                    setStatusView(friendType,tv_send);
                }

                @Override
                public void onError(Throwable e) {
                    XUtils.showFailureToast("加载失败");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("accountId", account);
            instance.getOtherAccountInfoVO(map, observer);
        }
    }


    private void setStatusView(int friendType,TextView tv_send) {
        // Codes 0, 1 and 3 leave the button enabled on blue; -1, 2 and 4 disable it on grey. Any
        // other code leaves the button as it was, and only code 1 also forces it visible.
        if (friendType == 0) {
            tv_send.setText(R.string.jia_wei_hao_you);
            tv_send.setBackground(getDrawable(R.drawable.bg_blue_r20));
            tv_send.setEnabled(true);
        } else if (friendType == -1) {
            tv_send.setText("该用户禁止添加好友");
            tv_send.setBackground(getDrawable(R.drawable.bg_gray_r20));
            tv_send.setEnabled(false);
        } else if (friendType == 1) {
            tv_send.setText("去聊天");
            tv_send.setBackground(getDrawable(R.drawable.bg_blue_r20));
            tv_send.setEnabled(true);
            tv_send.setVisibility(View.VISIBLE);
        } else if (friendType == 2) {
            tv_send.setText("已经发送好友请求");
            tv_send.setBackground(getDrawable(R.drawable.bg_gray_r20));
            tv_send.setEnabled(false);
        } else if (friendType == 3) {
            tv_send.setText("拒绝了你的好友请求,再次申请");
            tv_send.setBackground(getDrawable(R.drawable.bg_blue_r20));
            tv_send.setEnabled(true);
        } else if (friendType == 4) {
            tv_send.setText("15天后可以申请加好友");
            tv_send.setBackground(getDrawable(R.drawable.bg_gray_r20));
            tv_send.setEnabled(false);
        }
    }

    private TextView createTextView(String text) {
        // Builds one identity tag: centered 12sp blue text on a rounded blue background.
        TextView tagTextView = new TextView(this);
        tagTextView.setGravity(Gravity.CENTER);
        tagTextView.setText(text);
        tagTextView.setTextSize(12);
        tagTextView.setTextColor(getResources().getColor(R.color.blue));
        tagTextView.setBackgroundResource(R.drawable.bg2_blue2_r20);

        // Converted from dp, so the tag has the same physical padding on any screen density: 8 at
        // the sides, 2 at top and bottom.
        int verticalPadding = XUtils.dp2px(2);
        int horizontalPadding = XUtils.dp2px(8);
        ViewCompat.setPaddingRelative(tagTextView, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int margin = XUtils.dp2px(6);
        // A 6dp gap on the left, top and right separates tags as FlexboxLayout wraps them; the
        // bottom margin is 0.
        layoutParams.setMargins(margin, XUtils.dp2px(6), margin, 0);
        tagTextView.setLayoutParams(layoutParams);
        return tagTextView;
    }

}
