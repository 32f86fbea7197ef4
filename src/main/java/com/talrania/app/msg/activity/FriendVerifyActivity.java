/*
 * Screen where the user answers a friend request from the account given in the intent extras. The
 * request message is shown at once, and the requester's profile is then fetched over HttpCall to
 * fill in the labels. Accept and reject send handleFriendApply with status 1 or 2. When that
 * stream completes, the screen returns RESULT_OK with an IS_AGREE extra and finishes. The apply
 * request's subscription is kept in a CompositeDisposable that is cleared in onDestroy.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.XUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FriendVerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Input extra keys for the two launch helpers; IS_AGREE is instead the key of the boolean in
     * the result intent.
     */
    public static final String ACCOUNT = "account";
    public static final String REQUEST_MSG = "request_msg";
    public static final String IS_AGREE = "is_agree";

    private String account;
    private String requestMsg;

    private CircleImageView iv_avatar;
    private TextView tv_nickName;
    private TextView tv_company;
    private TextView tv_position;
    private TextView tv_desc;
    private TextView tv_request_msg;
    private TextView tv_reject;
    private TextView tv_accept;

    /**
     * Only the apply request's Disposable is added here, in its onSubscribe; the profile request's
     * is not.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_verify);

        account = getIntent().getStringExtra(ACCOUNT);
        requestMsg = getIntent().getStringExtra(REQUEST_MSG);

        initViews();

        getAccountInfo();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the pending apply request, so its onComplete cannot call setResult or
        // finish after the activity is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    private void initViews() {
        initHeadView("好友验证", "");

        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_company = findViewById(R.id.tv_company);
        tv_position = findViewById(R.id.tv_position);
        tv_desc = findViewById(R.id.tv_desc);
        tv_request_msg = findViewById(R.id.tv_request_msg);
        tv_accept = findViewById(R.id.tv_accept);
        tv_accept.setOnClickListener(this);
        tv_reject = findViewById(R.id.tv_reject);
        tv_reject.setOnClickListener(this);
        // A missing REQUEST_MSG extra gives null, which TextView shows as empty text.
        tv_request_msg.setText(requestMsg);
    }

    /**
     * Local header setup that also routes the back arrow through onClick, where it finishes the
     * activity.
     */
    private void initHeadView(String title, String rightTitle) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_title = findViewById(com.lxj.xpopupext.R.id.tv_title);
        TextView tv_right = findViewById(R.id.tv_right);
        tv_title.setText(title);
        tv_right.setText(rightTitle);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_accept) {
            // Status 1 means accept and 2 means reject in the request body; onComplete treats any
            // status other than 1 as a reject.
            handleFriendApply(1);
        } else if (id == R.id.tv_reject) {
            handleFriendApply(2);
        }
    }

    /**
     * Answers the request through the NIM FriendService and, on success, returns the same IS_AGREE
     * result as handleFriendApply; failures only show a toast and leave the screen open.
     */
    private void ackAddFriend(boolean isAgree) {
        NIMClient.getService(FriendService.class).ackAddFriendRequest(account, isAgree).setCallback(
                new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        XUtils.showSuccessToast(isAgree?"你已成为好友":"你拒接了好友申请");
                        Intent intent = new Intent();
                        intent.putExtra(FriendVerifyActivity.IS_AGREE, isAgree);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        XUtils.showFailureToast("请求失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        XUtils.showFailureToast("请求失败");
                    }
                }
        );

    }

    private void handleFriendApply(int status) {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onError(Throwable e) {
                    // Errors are logged and shown as a toast. There is no result and no finish, so
                    // the user can tap again.
                    LogUtil.e("FriendVerifyActivity", "handleFriendApply failed: " + e);
                    XUtils.showFailureToast("请求失败");
                }

                @Override
                public void onComplete() {
                    LogUtil.i("sss", "xxxx");

                    // The result is built in onComplete, not onNext, so it is set once, after the
                    // stream has ended without an error.
                    Intent intent = new Intent();
                    if (status == 1){
                        XUtils.showSuccessToast("接受好友成功");
                        intent.putExtra(FriendVerifyActivity.IS_AGREE, true);
                    }else{
                        XUtils.showSuccessToast("拒接好友成功");
                        intent.putExtra(FriendVerifyActivity.IS_AGREE, false);
                    }

                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    LogUtil.i("sss", "xxxx");
                    // Tracked so that onDestroy can cancel this request.
                    disposables.add(d);
                }

                @Override
                public void onNext(Boolean s) {
                    LogUtil.i("sss", "xxxx");
                }
            };
            // Request body: the applicant's account and the chosen status, 1 or 2.
            final Map<String, Object> map = new HashMap<String, Object>();
            map.put("applyAccountId", account);
            map.put("applyStatus", status);
            httpCall.handleFriendApply(map, observer);

        }

    }


    /**
     * Plain launch: the caller gets no result, so the IS_AGREE extra set on finish goes unused.
     */
    public static void start(Context context, String account, String requestMsg) {
        Intent intent = new Intent(context, FriendVerifyActivity.class);
        intent.putExtra(FriendVerifyActivity.ACCOUNT, account);
        intent.putExtra(FriendVerifyActivity.REQUEST_MSG, requestMsg);
        context.startActivity(intent);
    }

    /**
     * Launch for a result: requestCode comes back in the caller's onActivityResult together with
     * the IS_AGREE boolean.
     */
    public static void startActForResult(Activity activity, String account, String requestMsg, int requestCode) {
        Intent intent = new Intent(activity, FriendVerifyActivity.class);
        intent.putExtra(FriendVerifyActivity.ACCOUNT, account);
        intent.putExtra(FriendVerifyActivity.REQUEST_MSG, requestMsg);
        activity.startActivityForResult(intent, requestCode);
    }

    private void getAccountInfo() {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall != null) {
            Observer<AccountInfoVo> observer = new Observer<AccountInfoVo>() {
                @Override
                public void onError(Throwable e) {
                    LogUtil.i("sss", "xxxx");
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
                public void onNext(AccountInfoVo vo) {
                    // Each profile field replaces the layout's text only when it is non-empty, so
                    // blank server values keep the existing text.
                    if (!TextUtils.isEmpty(vo.getImCompany())) {
                        String company = vo.getImCompany();
                        tv_company.setText(company);
                    }
                    if (!TextUtils.isEmpty(vo.getImSign())) {
                        String sign = vo.getImSign();
                        tv_desc.setText(sign);
                    }
                    if (!TextUtils.isEmpty(vo.getImNick())) {
                        String nick = vo.getImNick();
                        tv_nickName.setText(nick);
                    }
                    if (!TextUtils.isEmpty(vo.getImPosition())) {
                        String position = vo.getImPosition();
                        tv_position.setText(position);
                    }
                    // The avatar URL comes from the NIM UIKit user-info provider, not from vo; if
                    // there is no cached user, null is passed to GlideUtil together with
                    // default_img.
                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                    String avatarUrl = null;
                    if (userInfo != null) {
                        avatarUrl = userInfo.getAvatar();
                    }
                    GlideUtil.setImage(avatarUrl, iv_avatar, R.mipmap.default_img);

                }
            };
            final Map<String, Object> map = new HashMap<String, Object>();
            // The profile is requested by the same account ID as the friend request.
            map.put("accountId", account);
            httpCall.getOtherAccountInfoVO(map, observer);

        }
    }
}
