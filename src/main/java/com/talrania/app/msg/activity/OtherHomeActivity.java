/*
 * Shows another account's profile page: a header card with profile details and friend buttons
 * above a paged list of that account's posts. onCreate reads the account id from the intent,
 * builds the header and list, then starts two HTTP requests: one fills the header card and the
 * other loads the first page of posts. Paging uses the circleId of the last loaded post as a
 * cursor, kept in the circleId field; a refresh sends an empty cursor instead. Taps on the header
 * open the avatar viewer, a friend request or a chat session, and like taps go through likeEnable,
 * whose response updates the row through the adapter.
 */
package com.talrania.app.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.talrania.app.R;
import com.talrania.app.msg.adapter.NoteAdapter;
import com.talrania.app.msg.base.BaseListActivity;
import com.talrania.app.msg.bean.AccountInfoVo;
import com.talrania.app.msg.bean.BeautyCircleVo;
import com.talrania.app.msg.bean.LikeEnableVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.GlideUtil;
import com.talrania.app.msg.util.SessionHelper;
import com.talrania.app.msg.util.XUtils;
import com.talrania.app.msg.util.rxbus.XLog;
import com.talrania.app.msg.widget.CircleImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OtherHomeActivity extends BaseListActivity<BeautyCircleVo.BeautyCircle, NoteAdapter> implements View.OnClickListener {

    /**
     * Intent extra key. start() stores the account id under it and onCreate reads it back.
     */
    public static final String ID = "id";
    private FlexboxLayout flexboxLayout;
    private TextView tv_phone;
    private CircleImageView iv_avatar;
    private TextView tv_nickName;
    private TextView tv_company;
    private TextView tv_position;
    private TextView tv_desc;

    private String id;
    private TextView tv_addFriend;
    private TextView tv_sendMsg;
    private RelativeLayout emptyView;
    /**
     * Avatar URL from the account response. It stays null until that response arrives, and while
     * it is empty the avatar tap does nothing.
     */
    private String avatar;
    private LinearLayout ll_parent;
    /**
     * Paging cursor: the circleId of the last shown post. loadMore sets it before each next-page
     * request; it starts empty.
     */
    private String circleId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_home);
        // initViews needs this id for the friend check, and both requests send it, so it has to be
        // read first.
        id = getIntent().getStringExtra(ID);
        // Views must be looked up before the requests start, because their callbacks write into
        // the header views.
        initViews();
        getAccountInfo();
        getBeautyCircleList(true);
    }

    private void initViews() {
        initHeadView("个人主页");
        // Runs first because it looks up tv_sendMsg and tv_addFriend, which the friend check at
        // the end of this method makes visible.
        setHeadView();
        emptyView = findViewById(R.id.empty_view);
        adapter = new NoteAdapter(R.layout.item_note, list);
        adapter.setShowMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list field that the adapter was built on.
                String circleId1 = list.get(position).getCircleId();
                NoteDetailActivity.start(mContext, circleId1);
            }

        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BeautyCircleVo.BeautyCircle item = list.get(position);
                // Only taps on the like area are handled; other child clicks are ignored.
                if (view.getId() == R.id.ll_liked) {
                    likeEnable(item, view);
                }

            }

        });
        initRecyclerViewsWithEmptyView(emptyView, "暂无数据");
        // Uses the IM SDK's friend list to show exactly one of the two buttons. setStatusView may
        // later change tv_addFriend's text or enabled state, or hide it.
        boolean myFriend = NIMClient.getService(FriendService.class).isMyFriend(id);
        if (myFriend) {
            tv_sendMsg.setVisibility(View.VISIBLE);
        } else {
            tv_addFriend.setVisibility(View.VISIBLE);
        }
    }


    private void setHeadView() {
        ll_parent = findViewById(R.id.ll_parent);
        // ll_parent only supplies layout params here. attachToRoot is false, so the card is not
        // added to ll_parent by this call.
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_other_card, ll_parent, false);
        tv_addFriend = headView.findViewById(R.id.tv_addFriend);
        tv_sendMsg = headView.findViewById(R.id.tv_sendMsg);
        tv_sendMsg.setOnClickListener(this);
        tv_addFriend.setOnClickListener(this);
        tv_phone = headView.findViewById(R.id.tv_phone);

        iv_avatar = headView.findViewById(R.id.iv_avatar);
        iv_avatar.setOnClickListener(this);
        tv_nickName = headView.findViewById(R.id.tv_nickName);
        tv_company = headView.findViewById(R.id.tv_company);
        tv_position = headView.findViewById(R.id.tv_position);
        tv_desc = headView.findViewById(R.id.tv_desc);
        flexboxLayout = headView.findViewById(R.id.flexBox);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Opens the viewer with a one-item list starting at index 0, so it shows "1/1".
                if (!TextUtils.isEmpty(avatar)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(avatar);
                    PhotoViewActivity.startImageList(mContext, 0, list);
                }
                break;
            case R.id.iv_right:
                // Opens friend settings for the same account id.
                FriendSettingActivity.start(mActivity, id);
                break;
            case R.id.tv_addFriend:
                ApplyFriendActivity.start(mActivity, id);
                break;
            case R.id.tv_sendMsg:
                SessionHelper.startP2PSession(mActivity, id);
                break;
        }
    }

    /**
     * Launches this screen for the given account id, passed under ID.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OtherHomeActivity.class);
        intent.putExtra(ID, id);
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
                public void onNext(AccountInfoVo vo) {

                    // Each text field is set only when the value is non-empty, so the layout's own
                    // text stays for missing values.
                    if (!TextUtils.isEmpty(vo.getImCompany())) {
                        String company = vo.getImCompany();
                        tv_company.setText(company);
                    }
                    if (!TextUtils.isEmpty(vo.getImSign())) {
                        String desc = vo.getImSign();
                        tv_desc.setText(desc);
                    }
                    if (!TextUtils.isEmpty(vo.getImNick())) {
                        String nickName = vo.getImNick();
                        tv_nickName.setText(nickName);
                    }
                    if (!TextUtils.isEmpty(vo.getImPosition())) {
                        String position = vo.getImPosition();
                        tv_position.setText(position);
                    }
                    // Stored even when empty so the avatar tap check sees it. default_img is
                    // passed to GlideUtil along with the URL.
                    avatar = vo.getIconUrl();
                    GlideUtil.setImage(avatar, iv_avatar, R.mipmap.default_img);
                    String mobile = vo.getMobile();
                    if (!TextUtils.isEmpty(mobile)) {
                        tv_phone.setText(mobile);
                    }
                    // Only identities with selectType 1 become tags. They are appended without
                    // clearing the box, and getAccountInfo is called only from onCreate.
                    for (int i = 0; i < vo.getIdentityList().size(); i++) {
                        AccountInfoVo.IdentityListDTO identityListDTO = vo.getIdentityList().get(i);
                        if (identityListDTO.getSelectType() == 1) {
                            String identityName = identityListDTO.getIdentityName();
                            flexboxLayout.addView(createTextView(identityName));
                        }
                    }
                    // friendType drives the add-friend button through setStatusView, even when the
                    // friend check kept that button hidden.
                    int status = vo.getFriendType();
                    setStatusView(status, tv_addFriend);
                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, and the header keeps whatever it already shows.
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            map.put("accountId", id);
            instance.getOtherAccountInfoVO(map, observer);
        }
    }

    /**
     * Builds one identity tag: 12sp blue centred text on a rounded background, with 8dp horizontal
     * and 2dp vertical padding, and a 6dp margin on the start, top and end but none at the bottom.
     */
    private TextView createTextView(String identityName) {
        TextView textView = new TextView(OtherHomeActivity.this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(identityName);
        textView.setTextSize(12);
        textView.setTextColor(this.getResources().getColor(R.color.blue));
        textView.setBackgroundResource(R.drawable.bg2_blue2_r20);
        int paddingVertical = XUtils.dp2px(2);
        int paddingHor = XUtils.dp2px(8);
        ViewCompat.setPaddingRelative(textView, paddingHor, paddingVertical, paddingHor, paddingVertical);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = XUtils.dp2px(6);
        params.setMargins(margin, margin, margin, 0);
        textView.setLayoutParams(params);
        return textView;
    }

    @Override
    protected void loadMore() {
        // Takes the cursor from the last post in the list, so this assumes at least one post is
        // loaded.
        circleId = list.get(list.size() - 1).getCircleId();
        getBeautyCircleList(false);

    }

    @Override
    protected void refresh() {
        getBeautyCircleList(true);
    }


    /**
     * isRefresh picks the cursor and is passed on to the base class's showSuccessView2 or
     * showErrorView2, which receive the returned list or the failure.
     */
    private void getBeautyCircleList(boolean isRefresh) {
        HttpCall instance = HttpCall.getInstance(mActivity);
        if (instance != null) {
            Observer observer = new Observer<BeautyCircleVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BeautyCircleVo vo) {
                    showSuccessView2(isRefresh,vo.getImBeautyCircleVOList());
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    showErrorView2(isRefresh);
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, Object> map = new HashMap<>();
            if (isRefresh) {
                // An empty circleId asks for the first page. The circleId field itself is left
                // unchanged.
                map.put("circleId", "");
            } else {
                map.put("circleId", circleId);
            }
            // pageSize comes from the base list class.
            map.put("pageSize", pageSize);
            // homepageId limits the posts to the account being viewed.
            map.put("homepageId", id);
            instance.getBeautyCircleList(map, observer);
        }

    }


    /**
     * Sends a like request for one post. likeId is added only when the post already has one; for
     * example, a post whose likesId is null sends just circleAccountId and circleId.
     */
    private void likeEnable(BeautyCircleVo.BeautyCircle bean, View view) {
        HttpCall instance = HttpCall.getInstance(mActivity);
        if (instance != null) {
            Observer observer = new Observer<LikeEnableVo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(LikeEnableVo vo) {
                    // The adapter applies the result to the tapped row's view.
                    adapter.setLikeView(vo, bean, view);
                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, so the row keeps its current like state.
                    XLog.i("sss", "xxxx");
                }

                @Override
                public void onComplete() {

                }
            };
            Map<String, String> map = new HashMap<>();
            map.put("circleAccountId", bean.getAccountId());
            map.put("circleId", bean.getCircleId());
            if (bean.getLikesId() != null) {
                map.put("likeId", bean.getLikesId());

            }
            instance.likeEnable(map, observer);
        }
    }

    /**
     * Maps friendType codes to the add-friend button: 0 shows a blue add label, -1 shows a gray
     * disabled "adding blocked" label, 1 hides the button, 2 shows a gray disabled "request sent"
     * label, 3 shows an enabled blue "rejected, apply again" label, and 4 shows a gray disabled
     * "can apply after 15 days" label. Code 0 does not change the enabled state, and any other
     * code leaves the button untouched.
     */
    private void setStatusView(int status, TextView textView) {
        if (status == 0) {
            textView.setText(R.string.jia_wei_hao_you);
            textView.setBackground(getDrawable(R.drawable.bg_blue_r20));
        } else if (status == -1) {
            textView.setText("该用户禁止添加好友");
            textView.setBackground(getDrawable(R.drawable.bg_gray_r20));
            textView.setEnabled(false);
        } else if (status == 1) {
            textView.setText("已经成为好友");
            textView.setVisibility(View.GONE);
        } else if (status == 2) {
            textView.setText("已经发送好友请求");
            textView.setBackground(getDrawable(R.drawable.bg_gray_r20));
            textView.setEnabled(false);
        } else if (status == 3) {
            textView.setText("拒绝了你的好友请求,再次申请");
            textView.setBackground(getDrawable(R.drawable.bg_blue_r20));
            textView.setEnabled(true);
        } else if (status == 4) {
            textView.setText("15天后可以申请加好友");
            textView.setBackground(getDrawable(R.drawable.bg_gray_r20));
            textView.setEnabled(false);
        }
    }


}
