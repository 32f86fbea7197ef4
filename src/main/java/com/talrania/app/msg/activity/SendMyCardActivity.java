/*
 * Shows the current user's business card and returns it to the calling screen as an activity
 * result. Each onResume fetches account info through HttpCall, copies the non-empty company,
 * signature, nickname and position into fields and views, loads the avatar, sets the phone row's
 * visibility and rebuilds the identity tags. When the send button is tapped, the group_mark extra
 * given to startActForResult decides the payload format: "1" returns a CardAttachment object, and
 * any other value returns a Gson JSON string of IMsg.Card, both under the "custom_msg_card" extra.
 * startActForResult sets that extra and starts the screen for a result.
 */
package com.talrania.app.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.msg.UserInfoManager;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.widget.CircleImageView;
import com.talrania.app.util.GlideUtil;
import com.netease.nim.uikit.business.session.extension.CardAttachment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SendMyCardActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_phone,tv_nickName,tv_company,tv_position,tv_desc,tv_send,tv_size;
    private CircleImageView iv_avatar;
    private FlexboxLayout flexboxLayout;
    private EditText et_tag;
    /**
     * Read once in onCreate and compared with "1" in onClick to choose the payload format.
     */
    private String groupMark;
    private static final String GROUP_MARK = "group_mark";
    /**
     * Cached from the latest account response and sent exactly as stored. The four text fields are
     * null until a response arrives or when the server value is empty; avatar and mobile hold the
     * raw server values.
     */
    private String company,position,nickName,desc,avatar,mobile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_my_card);
        groupMark = getIntent().getStringExtra(GROUP_MARK);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account is refetched on every resume, so edits made in EditCardActivity (opened from
        // the right header button) appear on return.
        getAccountInfo();
    }

    private void initViews(){
        // Passing this as the listener lets the switch in onClick handle the iv_back and tv_right
        // ids alongside tv_send.
        initHeadView("名片","编辑名片",this);
        flexboxLayout = findViewById(R.id.flexBox);
        tv_phone = findViewById(R.id.tv_phone);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_company = findViewById(R.id.tv_company);
        tv_position = findViewById(R.id.tv_position);
        tv_desc = findViewById(R.id.tv_desc);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        et_tag = findViewById(R.id.et_tag);
        tv_size = findViewById(R.id.tv_size);
        // The counter starts at 0 and is formatted through the tag_size string resource, as later
        // updates are.
        tv_size.setText(getResources().getString(R.string.tag_size,0));
        et_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor is shown only after the field is tapped.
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
                // Counts the trimmed text, so an input of "  ab " shows 2.
                tv_size.setText(
                        getResources().getString(R.string.tag_size,et_tag.getText().toString().trim().length())
                );
            }
        });
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()){
          case R.id.iv_back:
              finish();
              break;
          case R.id.tv_right:
              startActivity(new Intent(mContext, EditCardActivity.class));
              break;
          case R.id.tv_send:
              // "1" returns a CardAttachment object; any other value returns JSON built from
              // IMsg.Card.
              if(groupMark.equals("1")){
                  sendMsg();
              }else {
                  sendIMsg();
              }
              break;
      }
    }

    /**
     * Packs the cached fields and the current user id into a CardAttachment, returns it with
     * RESULT_OK and closes the screen.
     */
    private void sendMsg(){
        Intent intent = new Intent();
        CardAttachment cardAttachment = new CardAttachment();
        cardAttachment.setAccount(UserInfoManager.getInstance().getId());
        cardAttachment.setAvatar(avatar);
        cardAttachment.setCompany(company);
        cardAttachment.setPosition(position);
        cardAttachment.setName(nickName);
        cardAttachment.setDesc(desc);
        intent.putExtra("custom_msg_card",cardAttachment);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * Uses the same data under IMsg.Card's names: avatar becomes iconUrl, nickName becomes imNick
     * and desc becomes sign. The receiver gets a JSON string rather than an object. The mobile
     * number is in neither payload.
     */
    private void sendIMsg(){
        Intent intent = new Intent();
        IMsg.Card card = new IMsg.Card();
        card.setAccountId(UserInfoManager.getInstance().getId());
        card.setIconUrl(avatar);
        card.setCompany(company);
        card.setPosition(position);
        card.setImNick(nickName);
        card.setSign(desc);
        intent.putExtra("custom_msg_card", new Gson().toJson(card));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    public static void startActForResult(Activity activity, int requestCode, String groupMark){
        Intent intent = new Intent(activity,SendMyCardActivity.class);
        intent.putExtra(GROUP_MARK,groupMark);
        activity.startActivityForResult(intent,requestCode);
    }

    private void getAccountInfo(){
        HttpCall httpCall = HttpCall.getInstance(this);
        // When getInstance returns null, nothing is fetched and the views keep their previous
        // contents.
        if(httpCall != null){
            httpCall.getAccountInfoVO(new Observer<AccountInfoVo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    XLog.i("sss","xxxx");
                }

                @Override
                public void onNext(AccountInfoVo accountInfoVo) {
                    // Empty server values clear both the field and the text on screen, so a
                    // value cleared on the server is blanked here too.
                    if(!TextUtils.isEmpty(accountInfoVo.getImCompany())){
                        company = accountInfoVo.getImCompany();
                        tv_company.setText(company);
                    }else{
                        company = null;
                        tv_company.setText("");
                    }
                    if(!TextUtils.isEmpty(accountInfoVo.getImSign())){
                        desc = accountInfoVo.getImSign();
                        tv_desc.setText(desc);
                    }else{
                        desc = null;
                        tv_desc.setText("");
                    }
                    if(!TextUtils.isEmpty(accountInfoVo.getImNick())){
                        nickName = accountInfoVo.getImNick();
                        tv_nickName.setText(nickName);
                    }else{
                        nickName = null;
                        tv_nickName.setText("");
                    }
                    if(!TextUtils.isEmpty(accountInfoVo.getImPosition())){
                        position = accountInfoVo.getImPosition();
                        tv_position.setText(position);
                    }else{
                        position = null;
                        tv_position.setText("");
                    }

                    // The avatar is copied even when empty, and GlideUtil then falls back to the
                    // default_img placeholder.
                    avatar = accountInfoVo.getIconUrl();
                    GlideUtil.setImage(avatar,iv_avatar,R.mipmap.default_img);

                    mobile = accountInfoVo.getMobile();
                    // Unlike the four text fields, an empty mobile leaves the previous phone text
                    // on screen.
                    if(!TextUtils.isEmpty(mobile)){
                        tv_phone.setText(mobile);
                    }
                    // Uses INVISIBLE rather than GONE, so the row keeps its space. Any other flag
                    // makes the row visible again.
                    if(accountInfoVo.getShowMobileFlag() == 0){//0不显示
                        tv_phone.setVisibility(View.INVISIBLE);
                    }else{
                        tv_phone.setVisibility(View.VISIBLE);
                    }

                    // The tags are cleared before rebuilding so that repeated resumes do not
                    // duplicate them.
                    flexboxLayout.removeAllViews();
                    for(int i=0 ; i<accountInfoVo.getIdentityList().size(); i++){
                        AccountInfoVo.IdentityListDTO identityListDTO =
                                accountInfoVo.getIdentityList().get(i);
                       // Only identities with selectType 1 become tags. For example, a list whose
                       // select types are [1, 0, 1] yields two tags.
                       if(identityListDTO.getSelectType() == 1){
                           String name = identityListDTO.getIdentityName();
                           flexboxLayout.addView(createTextView(name));
                       }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss","xxxx");
                }

                @Override
                public void onComplete() {
                    XLog.i("sss","xxxx");
                }
            });
        }
    }

    /**
     * Builds one pill-shaped tag with 2dp of vertical padding and 8dp of horizontal padding.
     * setPaddingRelative applies the horizontal values to start and end, so right-to-left layouts
     * mirror them.
     */
    private TextView createTextView(String content){
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(content);
        textView.setTextSize(12f);
        textView.setTextColor(getResources().getColor(R.color.blue));
        textView.setBackgroundResource(R.drawable.bg2_blue2_r20);
        int pVertical = XUtils.dp2px(2);
        int pHorizontal = XUtils.dp2px(8);
        ViewCompat.setPaddingRelative(textView, pHorizontal, pVertical, pHorizontal, pVertical);

        FlexboxLayout.LayoutParams layoutParams =
                new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT);
        int leftMargin = XUtils.dp2px(6f);
        // Sets 6dp margins on the left, top and right and none at the bottom, so neighbouring tags
        // sit 12dp apart and wrapped rows sit 6dp apart.
        layoutParams.setMargins(leftMargin,XUtils.dp2px(6f),leftMargin,0);

        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
