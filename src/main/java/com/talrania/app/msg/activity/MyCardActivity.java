/*
 * Shows the logged-in user's own profile card. Each onResume drops pending requests, then asks the
 * server for account info and member detail. Account info fills the nickname, company, position,
 * signature, phone, avatar and identity tags, and shows or hides the member section by customer
 * type. Member detail fills the member fields, but only when a real name is present. Both
 * observers register their subscriptions in requests, so a resume or destroy cancels responses
 * still pending. The tag input only updates a character counter.
 */
package com.talrania.app.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.bean.MemberDetail;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 名片
 */
public class MyCardActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_nickName, tv_edit_card, tv_edit_vip, tv_phone, tv_company, tv_position, tv_desc, tv_size;
    private TextView tv_name_vip, tv_phone_vip, tv_position_vip, tv_company_vip, tv_link, tv_weChat, tv_city, tv_level, tv_type;
    private CircleImageView iv_avatar;
    private EditText et_tag;
    private FlexboxLayout flexboxLayout;
    /**
     * Latest values from account info. avatar is also read by the avatar tap to open the photo
     * viewer.
     */
    private String nickName, mobile, avatar, company, position, desc;
    private RelativeLayout rl_card_member;
    private LinearLayout ll_card_member;
    /** The requests in flight; cleared when they are made again and when the screen is destroyed. */
    private final CompositeDisposable requests = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // CompositeDisposable.clear disposes the held requests but keeps the container usable,
        // unlike dispose, so the two calls below can still register. Returning from the edit
        // screen therefore refetches everything.
        requests.clear();
        getAccountInfo();
        getMemberDetail();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests before the views go away, so their callbacks no longer run.
        requests.clear();
        super.onDestroy();
    }

    private void initViews() {
        initHeadView("我的资料");
        tv_edit_card = findViewById(R.id.tv_edit_card);
        tv_edit_card.setOnClickListener(this);
        tv_edit_vip = findViewById(R.id.tv_edit_vip);
        tv_edit_vip.setOnClickListener(this);
        tv_name_vip = findViewById(R.id.tv_name_vip);
        tv_phone_vip = findViewById(R.id.tv_phone_vip);
        tv_weChat = findViewById(R.id.tv_weChat);
        tv_position_vip = findViewById(R.id.tv_position_vip);
        tv_company_vip = findViewById(R.id.tv_company_vip);
        tv_type = findViewById(R.id.tv_type);
        tv_link = findViewById(R.id.tv_link);
        tv_level = findViewById(R.id.tv_level);
        tv_city = findViewById(R.id.tv_city);
        flexboxLayout = findViewById(R.id.flexBox);
        tv_phone = findViewById(R.id.tv_phone);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_avatar.setOnClickListener(this);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_company = findViewById(R.id.tv_company);
        tv_position = findViewById(R.id.tv_position);
        tv_desc = findViewById(R.id.tv_desc);
        et_tag = findViewById(R.id.et_tag);
        tv_size = findViewById(R.id.tv_size);
        rl_card_member = findViewById(R.id.rl_card_member);
        ll_card_member = findViewById(R.id.ll_card_member);
        //标签
        tv_size.setText(getResources().getString(R.string.tag_size, 0));
        et_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_tag.setCursorVisible(true);
            }
        });
        et_tag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed length, so " ab " shows 2.
                int size = et_tag.getText().toString().trim().length();
                tv_size.setText(getResources().getString(R.string.tag_size, size));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit_card:
                // Coming back from the edit screen triggers onResume, which reloads the card.
                startActivity(new Intent(mContext, EditCardActivity.class));
                break;
            case R.id.iv_avatar:
                // Opens the viewer only when an avatar URL is known, passing a one-item list
                // starting at index 0.
                if (!TextUtils.isEmpty(avatar)) {
                    ArrayList<String> stringList = new ArrayList<>();
                    stringList.add(avatar);
                    PhotoViewActivity.startImageList(mContext, 0, stringList);
                }
                break;

        }
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyCardActivity.class));

    }

    private void getMemberDetail() {
        HttpCall httpCall = HttpCall.getInstance(mActivity);
        if (httpCall == null) {
            return;
        }
        Observer<MemberDetail> observer = new Observer<MemberDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets requests.clear cancel it.
                requests.add(d);
            }

            @Override
            public void onNext(MemberDetail memberDetail) {
                updateViews(memberDetail);
            }

            @Override
            public void onError(Throwable e) {
                XLog.i("sss", "xxxx");
            }

            @Override
            public void onComplete() {

            }
        };

        httpCall.getMemberDetail(observer);
    }

    private void updateViews(MemberDetail memberDetail) {
        // The whole member block is updated only when a real name is present; otherwise it keeps
        // its earlier text. When it does update, type, level and link are always emptied.
        if (!TextUtils.isEmpty(memberDetail.getRealName())) {
            tv_name_vip.setText(memberDetail.getRealName());
            tv_phone_vip.setText(memberDetail.getMobile());
            tv_city.setText(memberDetail.getShopCity());
            tv_weChat.setText(memberDetail.getWechat());
            tv_position_vip.setText(memberDetail.getCompanyPosition());
            tv_company_vip.setText(memberDetail.getCompanyName());
            tv_type.setText("");
            tv_level.setText("");
            tv_link.setText("");
        }

    }

    private void getAccountInfo() {
        HttpCall httpCall = HttpCall.getInstance(this);
        if (httpCall == null) {
            return;
        }
        Observer<AccountInfoVo> observer = new Observer<AccountInfoVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                requests.add(d);
            }

            @Override
            public void onNext(AccountInfoVo accountInfoVo) {
                //公司
                if (!TextUtils.isEmpty(accountInfoVo.getImCompany())) {
                    company = accountInfoVo.getImCompany();
                    tv_company.setText(company);
                } else {
                    company = null;
                    tv_company.setText("");
                }
                //签名
                if (!TextUtils.isEmpty(accountInfoVo.getImSign())) {
                    desc = accountInfoVo.getImSign();
                    tv_desc.setText(desc);
                } else {
                    desc = null;
                    tv_desc.setText("");
                }
                //职位
                if (!TextUtils.isEmpty(accountInfoVo.getImPosition())) {
                    position = accountInfoVo.getImPosition();
                    tv_position.setText(position);
                } else {
                    position = null;
                    tv_position.setText("");
                }
               //昵称
                if (!TextUtils.isEmpty(accountInfoVo.getImNick())) {
                    nickName = accountInfoVo.getImNick();
                    tv_nickName.setText(nickName);
                } else {
                    nickName = null;
                    tv_nickName.setText("");
                }
                // Like the fields above, mobile is stored even when empty.
                mobile = accountInfoVo.getMobile();
                // The phone text is set only when non-empty. An empty mobile leaves the view's
                // earlier text in place.
                if (!TextUtils.isEmpty(mobile)) {
                    tv_phone.setText(mobile);
                    tv_nickName.setText(nickName);
                }
                //手机号显示控制 0-不显示
                Integer isShowMobile = accountInfoVo.getShowMobileFlag();
                // The value 0 hides the phone view and any other value shows it. Null leaves the
                // phone view as it is.
                if (isShowMobile != null && isShowMobile == 0) {
                    tv_phone.setVisibility(View.GONE);
                    tv_nickName.setText(nickName);
                } else if (isShowMobile != null) {
                    tv_phone.setVisibility(View.VISIBLE);
                }
                // The avatar is stored even when null, and the default_img resource is passed as
                // the fallback image.
                avatar = accountInfoVo.getIconUrl();
                GlideUtil.setImage(avatar, iv_avatar, R.mipmap.default_img);
                // Old tags are removed first, so reloading on each resume does not add them twice.
                flexboxLayout.removeAllViews();
                for (int i = 0; i < accountInfoVo.getIdentityList().size(); i++) {
                    AccountInfoVo.IdentityListDTO identityListDTO = accountInfoVo.getIdentityList().get(i);
                    // Only identities whose selectType equals 1 become tags.
                    if (identityListDTO.getSelectType() == 1) {
                        String name = identityListDTO.getIdentityName();
                        flexboxLayout.addView(createTextView(name));
                    }
                }
                Integer customerType = accountInfoVo.getCustomerType(); //用户类型不小于3时显示会员资料
                // For example, type 3 or 4 shows both member views, while 2 hides them.
                if (customerType >= 3) {
                    rl_card_member.setVisibility(View.VISIBLE);
                    ll_card_member.setVisibility(View.VISIBLE);

                } else {
                    rl_card_member.setVisibility(View.GONE);
                    ll_card_member.setVisibility(View.GONE);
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
        httpCall.getAccountInfoVO(observer);
    }

    /**
     * Builds one tag chip with 8dp padding at the sides and 2dp at top and bottom. It has 6dp
     * margins left, top and right and none at the bottom, so chips wrap in rows inside the
     * flexbox.
     */
    private TextView createTextView(String name) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(name);
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.blue));
        textView.setBackgroundResource(R.drawable.bg2_blue2_r20);
        int PEDDING_LEFT_RIGHT = XUtils.dp2px(8);
        int PEDDING_TOP_BOTTOM = XUtils.dp2px(2);
        ViewCompat.setPaddingRelative(textView, PEDDING_LEFT_RIGHT, PEDDING_TOP_BOTTOM, PEDDING_LEFT_RIGHT, PEDDING_TOP_BOTTOM);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = XUtils.dp2px(6);
        layoutParams.setMargins(margin, XUtils.dp2px(6), margin, 0);
        textView.setLayoutParams(layoutParams);

        return textView;
    }
}
