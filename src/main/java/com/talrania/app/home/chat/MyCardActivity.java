/*
 * Displays a profile card for the account id passed in, which is either the signed-in user's own
 * card or another user's. The card can also be sent back to the caller as a CardAttachment result.
 * Ownership is decided in onResume by comparing the account with the stored "imAccid" preference.
 * The user's own card is fetched with getAccountInfoVO, while another user's card is fetched with
 * getOtherAccountInfoVO and has its send and edit actions hidden. Because the fetch runs in
 * onResume, the card reloads each time the screen comes back, for example after EditCardActivity.
 * Only the latest subscription is kept in mDisposable, and it is disposed in onDestroy.
 */
package com.talrania.app.home.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.api.RestClient;
import com.talrania.app.bean.AccountInfoVo;
import com.talrania.app.home.chat.extension.CardAttachment;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.wxapi.CircleImageView;
import com.melrovan.commonlib.component.PreferenceUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MyCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys written by both start helpers and read back in onCreate.
     */
    public static final String ACCOUNT = "account";
    public static final String FROM = "from";
    private String account;
    private String company;
    private String desc;
    private String avatar;
    /**
     * Result-intent key under which onClick stores the CardAttachment for the activity that called
     * startActForResult.
     */
    public static final String CUSTOM_MSG_CARD = "custom_msg_card";
    private String from;
    private CircleImageView iv_avatar;
    private TextView tv_nickName, tv_company, tv_position, tv_desc;
    private String nickName;
    private String position;
    /**
     * Subscription of the newest account request, so a repeated onResume can drop the previous one
     * and onDestroy can release it.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        account = getIntent().getStringExtra(ACCOUNT);
        from = getIntent().getStringExtra(FROM);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card counts as the user's own when the stored imAccid equals the requested account.
        if (PreferenceUtils.getString("imAccid", "").equals(account)) {
            // On the user's own card, send is hidden only when opened with from "from_chat_main";
            // opened from any other source, the card can still be sent back as a result.
            if (from.equals("from_chat_main")) {
                findViewById(R.id.tv_send).setVisibility(View.INVISIBLE);
            }
            getAccountInfo(true);
        } else {
            // Another user's card can be neither sent nor edited; INVISIBLE hides both actions but
            // keeps their layout space.
            findViewById(R.id.tv_send).setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_edit).setVisibility(View.INVISIBLE);
            getAccountInfo(false);
        }


    }

    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        hiddenActionbar();
        // Binds the back and edit listeners and sets the header texts.
        initHeadView("名片", "编辑名片");
        findViewById(R.id.tv_send).setOnClickListener(this);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_company = findViewById(R.id.tv_company);
        tv_position = findViewById(R.id.tv_position);
        tv_desc = findViewById(R.id.tv_desc);
    }

    private void initHeadView(String title, String edit) {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_edit = findViewById(R.id.tv_edit);
        tv_title.setText(title);
        tv_edit.setText(edit);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_back) {
            finish();
        } else if (vId == R.id.tv_edit) {
            // Started without extras; when the user returns, onResume fetches again so the edits
            // show up.
            startActivity(new Intent(this, EditCardActivity.class));
        } else if (vId == R.id.tv_send) {
            // The result is built only from the fields cached by the last onNext, so any field not
            // yet loaded or empty on the server goes out as null.
            Intent intent = new Intent();
            CardAttachment cardAttachment = new CardAttachment();
            cardAttachment.setAvatar(avatar);
            cardAttachment.setCompany(company);
            cardAttachment.setPosition(position);
            cardAttachment.setName(nickName);
            cardAttachment.setDesc(desc);
            intent.putExtra(CUSTOM_MSG_CARD, cardAttachment);
            // RESULT_OK plus finish delivers the card to a caller that used startActForResult; a
            // screen opened through start() has no caller waiting for the result.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    public static void start(Context context, String account, String from) {
        Intent intent = new Intent(context, MyCardActivity.class);
        intent.putExtra(ACCOUNT, account);
        intent.putExtra(FROM, from);
        context.startActivity(intent);
    }

    /**
     * requestCode is handed to startActivityForResult unchanged, so the caller can tell this
     * result apart from its other requests.
     */
    public static void startActForResult(Activity activity, String account, int requestCode, String from) {
        Intent intent = new Intent(activity, MyCardActivity.class);
        intent.putExtra(ACCOUNT, account);
        intent.putExtra(FROM, from);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * isMine picks the endpoint: the user's own info needs no parameters, while another account is
     * requested with its id as "accountId".
     */
    private void getAccountInfo(boolean isMine) {
        RestClient mRestClient = RestClient.getInstanse(this);
        if (mRestClient != null) {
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
                    // Disposes any earlier request still held, so a request started by an older
                    // onResume stops delivering once a newer one subscribes.
                    if (mDisposable != null) {
                        mDisposable.dispose();
                    }
                    mDisposable = d;
                }

                @Override
                public void onNext(AccountInfoVo accountInfoVO) {
                    // Empty server values clear both the field and the text on screen, so a value
                    // cleared on the server is blanked here too.
                    if (!TextUtils.isEmpty(accountInfoVO.getImCompany())) {
                        company = accountInfoVO.getImCompany();
                        tv_company.setText(company);
                    } else {
                        company = null;
                        tv_company.setText("");
                    }
                    if (!TextUtils.isEmpty(accountInfoVO.getImSign())) {
                        desc = accountInfoVO.getImSign();
                        tv_desc.setText(desc);
                    } else {
                        desc = null;
                        tv_desc.setText("");
                    }
                    if (!TextUtils.isEmpty(accountInfoVO.getImNick())) {
                        nickName = accountInfoVO.getImNick();
                        tv_nickName.setText(nickName);
                    } else {
                        nickName = null;
                        tv_nickName.setText("");
                    }
                    if (!TextUtils.isEmpty(accountInfoVO.getImPosition())) {
                        position = accountInfoVO.getImPosition();
                        tv_position.setText(position);
                    } else {
                        position = null;
                        tv_position.setText("");
                    }
                    // The avatar comes from the UI kit's user info provider, not from the server
                    // response; when no user info is found, avatar becomes null and GlideUtil
                    // receives null together with default_img.
                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
                    avatar = userInfo != null ? userInfo.getAvatar() : null;
                    GlideUtil.setImage(avatar, iv_avatar, R.drawable.default_img);
                }
            };
            if (isMine) {
                mRestClient.getAccountInfoVO(observer);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("accountId", account);
                mRestClient.getOtherAccountInfoVO(params, observer);
            }
        }
    }
}
