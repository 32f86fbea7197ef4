/*
 * Builds the "Me" tab: it inflates one of two profile layouts, fills it from the current user's
 * data and sends taps on its entries to other screens. onCreateView runs oldInitView first, which
 * inflates rootView and finds the older profile widgets, and only then initView and
 * adjustStatusBar, which read views it found. Each resume and each unhide calls onRefresh.
 * onRefresh either requests user info under HTTP code 2, which callback binds through
 * bindUserData, or shows the logged-out state. An avatar change runs as a chain: the picker result
 * uploads the file (code 3), the returned URL is sent as the new head logo (code 4), and then the
 * local file is shown. Most taps go through one gate: logged in opens the target, a saved
 * tempToken opens account verification, and otherwise a toast appears and the login screen opens.
 */
package com.talrania.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.activity.AddressListActivity;
import com.talrania.app.activity.BillListActivity;
import com.talrania.app.activity.FansListActivity;
import com.talrania.app.activity.FansProfitsActivity;
import com.talrania.app.activity.GoodArrivalRemindActivity;
import com.talrania.app.activity.GoodCollectActivity;
import com.talrania.app.activity.GoodHistoryActivity;
import com.talrania.app.activity.LoginActivity;
import com.talrania.app.activity.MemberBuyActivity;
import com.talrania.app.activity.MemberDetailActivity;
import com.talrania.app.activity.MessageListActivity;
import com.talrania.app.activity.NoticeConfigureActivity;
import com.talrania.app.activity.OrderListActivity;
import com.talrania.app.activity.OrderTuikuanActivity;
import com.talrania.app.activity.PhotoPickActivity;
import com.talrania.app.activity.ReceiptListActivity;
import com.talrania.app.activity.ReserveListActivity;
import com.talrania.app.activity.SettingsActivity;
import com.talrania.app.activity.UserMemberActivity;
import com.talrania.app.activity.VerifyAccountActivity;
import com.talrania.app.activity.WebViewActivity;
import com.talrania.app.activity.wechat.WalletActivity;
import com.talrania.app.activity.wechat.WxOrderListActivity;
import com.talrania.app.bean.Action;
import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.User;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.ImageUtils;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.DiamondBuyDialog;
import com.talrania.app.widget.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener itself, so every widget registered with this shares the single
 * onClick switch keyed by view id. HTTP results arrive in callback with the requestCode that was
 * passed to sendRequestTask along with this fragment.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code for the photo picker started from an avatar tap. It is matched in
     * onActivityResult and lives apart from the HTTP request codes 2, 3 and 4 handled in callback.
     */
    public static final int CODE_PICK_IMAGE = 200;
    private View rootView;
    private TextView mMemberMoreText;
    private RelativeLayout no_vip_rel, vip_uer_rel, me_vip_more_rel, me_xufe;
    private TextView vip_due_data, vip_label_name, vip_thrift_text;
    private ImageView vip_label_iv;
    /**
     * Pages of the VIP hint pager, filled by addVpData. MeMyAdapter hands out these same ImageView
     * instances, so list order is page order and also dot order.
     */
    List<ImageView> imgList = new ArrayList<ImageView>();
    private ViewPager viewPager;
    private ImageView point0, point1, point2;
    private MeMyAdapter adapter;
    /**
     * 以下为老版本
     */
    private ImageView messageIv;
    private View profileContainer;
    private RoundedImageView mProfileImage, mProfileImage2;
    private TextView mProfileName, mProfileName2;
    private TextView mDaiFuNumber;
    private TextView mYiFuNumber;
    private LinearLayout mWallet;
    private TextView mCancelNumber;
    private TextView mReserveNumber;
    /**
     * Badge placement in pixels, read from dimension resources in oldInitView and used by
     * bindOrderNumber to position each count badge.
     */
    private int numberMarginTop;
    private int numberOffsetRight;
    private View daifuLayout, yifuLayout, yishouhuoLayout;
    private View settingsView;
    private View profileBill, profileTuikuan, profileCertification,
            profileAddress, profileKefu, profileCollect, profileHistory,
            profileRemind, profileReceipt, profileReserve;
    /**
     * URL returned by the image upload (code 3), then sent as the new head logo in request 4.
     */
    private String mUserImageUrl;
    /**
     * Picked image file kept from onActivityResult until the code-4 callback, which decodes it to
     * show the new avatar.
     */
    private File mPhotoFile;
    private TextView mWalletMoney;
    private TextView mInviteCode;
    private TextView mFansCount;
    private TextView mFansProfits;
    private LinearLayout memberWallet;
    private ImageView mLevelGift;
    private LinearLayout mInviteLayout;//邀请码
    private boolean isWeiShang;//微商版
    /**
     * Created on the first certification tap and reused afterwards.
     */
    private DiamondBuyDialog diamondBuyDialog;//购买钻石会员
    private String memberUrl = "http://www.mall.example/app/cms/view?mark=app-viprank";
    private ImageView memberLevel;
    /**
     * Last VIP level string taken from the user in bindUserData and passed to initVipLevel.
     */
    private String level;
    /**
     * Three hint drawables, one per pager page; the page listener lights three dots, matching this
     * length.
     */
    private Integer[] imagesInteger = {R.drawable.me_vip_hint1, R.drawable.me_vip_hint2, R.drawable.me_vip_hint3};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first: it inflates rootView and finds profileContainer, settingsView and
        // messageIv, which initView and adjustStatusBar read.
        oldInitView(inflater);
        // Paired with the unregister in onDestroy; until then onMessageEvent receives posted
        // MessageEvent objects on the main thread.
        EventBus.getDefault().register(this);
        initView(rootView);
        adjustStatusBar();
        return rootView;
    }

    /**
     * Acts only on the save-QR-code message text: it decodes a bundled drawable and writes it to
     * the gallery through ImageUtils. A failed save shows no message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String msg = messageEvent.getMsg();
        if ("保存二维码".equals(msg)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.liujingli_erweima);
            boolean isSaveSuccess = ImageUtils.saveImageToGallery(getActivity(), bitmap, "zhangsan");
            if (isSaveSuccess) {
                Utils.showToast("二维码保存成功！");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * GOLD and DIAMOND differ only in label text and icon. Any other value, including null or the
     * "NORMAL" passed by onRefresh, shows the non-VIP header and hides the me_xufe entry.
     */
    private void initVipLevel(String level) {
        if ("GOLD".equals(level)) {//黄金会员
            profileContainer.setBackground(getActivity().getDrawable(R.drawable.me_head_bg1));
            vip_uer_rel.setVisibility(View.VISIBLE);
            no_vip_rel.setVisibility(View.GONE);
            me_xufe.setVisibility(View.VISIBLE);
            vip_label_name.setText("黄金会员");
            vip_label_iv.setImageDrawable(getActivity().getDrawable(R.drawable.gold_label_icon));
        } else if ("DIAMOND".equals(level)) {//钻石会员
            profileContainer.setBackground(getActivity().getDrawable(R.drawable.me_head_bg1));
            vip_uer_rel.setVisibility(View.VISIBLE);
            no_vip_rel.setVisibility(View.GONE);
            me_xufe.setVisibility(View.VISIBLE);
            vip_label_name.setText("钻石会员");
            vip_label_iv.setImageDrawable(getActivity().getDrawable(R.drawable.diamond_label_icon));
        } else {//普通会员
            profileContainer.setBackground(getActivity().getDrawable(R.drawable.no_vip_head_bg));
            vip_uer_rel.setVisibility(View.GONE);
            no_vip_rel.setVisibility(View.VISIBLE);
            me_xufe.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the VIP header widgets in the already inflated rootView and builds the hint pager. The
     * parameter shadows the field but is the same view when called from onCreateView.
     */
    private void initView(View rootView) {
        vip_due_data = (TextView) rootView.findViewById(R.id.vip_due_data);
        vip_label_name = (TextView) rootView.findViewById(R.id.vip_label_name);
        vip_label_iv = (ImageView) rootView.findViewById(R.id.vip_label_iv);
        vip_uer_rel = (RelativeLayout) rootView.findViewById(R.id.vip_uer_rel);
        no_vip_rel = (RelativeLayout) rootView.findViewById(R.id.no_vip_rel);
        vip_thrift_text = (TextView) rootView.findViewById(R.id.vip_thrift_text);
        me_vip_more_rel = (RelativeLayout) rootView.findViewById(R.id.me_vip_more_rel);
        me_xufe = (RelativeLayout) rootView.findViewById(R.id.me_xufe);
        initViewPager();
        vip_uer_rel.setOnClickListener(this);
        me_xufe.setOnClickListener(this);
        me_vip_more_rel.setOnClickListener(this);
    }

    private void initViewPager() {
        viewPager = (ViewPager) rootView.findViewById(R.id.me_vip_hint_view_pager);
        point0 = (ImageView) rootView.findViewById(R.id.view_pager_point1);
        point1 = (ImageView) rootView.findViewById(R.id.view_pager_point2);
        point2 = (ImageView) rootView.findViewById(R.id.view_pager_point3);
        // Must run before the adapter is set, because MeMyAdapter.getCount reads imgList's size.
        addVpData();
        adapter = new MeMyAdapter();
        viewPager.setAdapter(adapter);
        // With three pages and a limit of one, the pages on either side of the current one stay
        // attached.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the index of the leftmost visible page, not the settled page. Swiping from
                // page 0 to 1 keeps dot 0 lit until page 1 fills the screen. Swiping back from 1
                // to 0 lights dot 0 as soon as dragging starts.
                switch (position) {
                    case 0:
                        point0.setBackground(getActivity().getDrawable(R.drawable.circle_gold));
                        point1.setBackground(getActivity().getDrawable(R.drawable.circle_whte70));
                        point2.setBackground(getActivity().getDrawable(R.drawable.circle_whte70));
                        break;
                    case 1:
                        point0.setBackground(getActivity().getDrawable(R.drawable.circle_whte70));
                        point1.setBackground(getActivity().getDrawable(R.drawable.circle_gold));
                        point2.setBackground(getActivity().getDrawable(R.drawable.circle_whte70));
                        break;
                    case 2:
                        point0.setBackground(getActivity().getDrawable(R.drawable.circle_whte70));
                        point1.setBackground(getActivity().getDrawable(R.drawable.circle_whte70));
                        point2.setBackground(getActivity().getDrawable(R.drawable.circle_gold));
                        break;
                    // Positions above 2 can only appear if imagesInteger grows; they fall back to
                    // lighting dot 0.
                    default:
                        point0.setBackground(getActivity().getDrawable(R.drawable.circle_gold));
                        point1.setBackground(getActivity().getDrawable(R.drawable.circle_whte70));
                        point2.setBackground(getActivity().getDrawable(R.drawable.circle_whte70));
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }


    /**
     * 适配状态栏
     */
    private void adjustStatusBar() {
        // Below KitKat nothing is shifted. From KitKat on, settingsView and messageIv get a top
        // margin of half the status bar height and the header grows by the same amount; a 75 px
        // status bar gives 37 px because of integer division.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Utils.setDarkMode(getActivity(), false, null);
            int statusHeight = Utils.getStatusBarHeight(getActivity());
            RelativeLayout.LayoutParams settingsViewParams = (RelativeLayout.LayoutParams) settingsView.getLayoutParams();
            settingsViewParams.setMargins(0, statusHeight / 2, 0, 0);
            RelativeLayout.LayoutParams messageIvParams = (RelativeLayout.LayoutParams) messageIv.getLayoutParams();
            messageIvParams.setMargins(0, statusHeight / 2, 0, 0);

            // The params objects are edited in place without setLayoutParams; this runs from
            // onCreateView, before the views are first laid out.
            LinearLayout.LayoutParams profileContainerParams = (LinearLayout.LayoutParams) profileContainer.getLayoutParams();
            profileContainerParams.height += statusHeight / 2;
        }
    }

    private void onLoginStatusChanged() {
        // Listeners are attached whether or not the user is logged in; a tap while logged out goes
        // through onClick's not-logged-in branches. Re-attaching on each resume replaces the same
        // listener.
        {
            // profileReserve, profileBill, profileKefu, profileRemind and order_tuikuan get
            // listeners only when isWeiShang is false. profileReceipt's listener is set once in
            // oldInitView instead.
            if (!isWeiShang) {
                profileReserve.setOnClickListener(this);
                profileBill.setOnClickListener(this);
                profileKefu.setOnClickListener(this);
                profileRemind.setOnClickListener(this);
                rootView.findViewById(R.id.order_tuikuan).setOnClickListener(this);
            }
            rootView.findViewById(R.id.profile_all).setOnClickListener(this);
            profileTuikuan.setOnClickListener(this);
            profileCollect.setOnClickListener(this);
            profileHistory.setOnClickListener(this);
            profileAddress.setOnClickListener(this);
            settingsView.setOnClickListener(this);
            profileCertification.setOnClickListener(this);
            daifuLayout.setOnClickListener(this);
            yifuLayout.setOnClickListener(this);
            yishouhuoLayout.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case only chooses an Intent and the single startActivity at the end launches it, so
        // a case that leaves intent null (profile_feedback, profile_certification, unknown ids)
        // starts nothing.
        Intent intent = null;
        // Login state and tempToken are read fresh on every tap, so a login finished elsewhere
        // takes effect without a refresh.
        boolean isLogin = MzdkApplicationLike.getInstance().isLogin();
        String tempToken = PreferenceUtils.getString("tempToken", "");
        switch (v.getId()) {
            case R.id.vip_uer_rel:
                if (isLogin) {
                    intent = new Intent(getActivity(), UserMemberActivity.class);
                } else {
                    // This gate repeats in most cases: logged out but holding a tempToken goes to
                    // VerifyAccountActivity; with no token a toast asks for login and
                    // LoginActivity opens. The avatar and receipt cases skip the toast.
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            // Settings, profileKefu, history, alert configuration and the isWeiShang-only entries
            // open with no login check.
            case R.id.profile_settings:
                MobclickAgent.onEvent(getActivity(), "我的_设置按钮");
                intent = new Intent(getActivity(), SettingsActivity.class);
                break;
            // Both avatar views share this case. When logged in, the picker is started for a
            // result and the method returns early, so the shared startActivity below does not
            // launch it a second time.
            case R.id.profile_image:
            case R.id.profile_image2:
                MobclickAgent.onEvent(getActivity(), "我的_头像按钮");
                if (isLogin) {
                    intent = buildPhotoPickIntent();
                    startActivityForResult(intent, CODE_PICK_IMAGE);
                    return;
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.me_vip_more_rel:
            case R.id.me_vip_more:
                if (isLogin) {
                    intent = new Intent(getActivity(), MemberDetailActivity.class);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;

            case R.id.me_xufe:
                if (isLogin) {
                    intent = new Intent(getActivity(), MemberBuyActivity.class);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.profile_all:
                MobclickAgent.onEvent(getActivity(), "我的_我的订单");
                if (isLogin) {
                    if (isWeiShang) {
                        intent = new Intent(getActivity(), WxOrderListActivity.class);
                    } else {
                        intent = new Intent(getActivity(), OrderListActivity.class);
                    }
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            // order_daifu, order_yifu and order_yishouhuo open the same list screen with orderPage
            // 1, 2 and 3; profile_all opens it with no orderPage extra.
            case R.id.order_daifu:
                if (isLogin) {
                    if (isWeiShang) {
                        intent = new Intent(getActivity(), WxOrderListActivity.class);
                    } else {
                        intent = new Intent(getActivity(), OrderListActivity.class);
                    }
                    intent.putExtra("orderPage", 1);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }

                break;
            case R.id.order_yifu:
                if (isLogin) {
                    if (isWeiShang) {
                        intent = new Intent(getActivity(), WxOrderListActivity.class);
                    } else {
                        intent = new Intent(getActivity(), OrderListActivity.class);
                    }
                    intent.putExtra("orderPage", 2);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.order_yishouhuo:
                if (isLogin) {
                    if (isWeiShang) {
                        intent = new Intent(getActivity(), WxOrderListActivity.class);
                    } else {
                        intent = new Intent(getActivity(), OrderListActivity.class);
                    }
                    intent.putExtra("orderPage", 3);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.order_tuikuan:
                if (isLogin) {
                    intent = new Intent(getActivity(), OrderTuikuanActivity.class);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }

                break;
            case R.id.profile_reserve:
                if (isLogin) {
                    intent = new Intent(getActivity(), ReserveListActivity.class);
                    intent.putExtra("sellerEntrance", false);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.profile_bill:
                MobclickAgent.onEvent(getActivity(), "我的_财务明细");
                if (isLogin) {
                    intent = new Intent(getActivity(), BillListActivity.class);
                    intent.putExtra("action", Action.USER);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.profile_tuikuan:
                MobclickAgent.onEvent(getActivity(), "我的_我的售后");
                if (isLogin) {
                    intent = new Intent(getActivity(), OrderTuikuanActivity.class);
                    intent.putExtra("action", Action.USER);
                } else {


                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            // Shown whatever the login state; the dialog is built on the first tap and reused
            // after that.
            case R.id.profile_certification:
                if (diamondBuyDialog == null) {
                    diamondBuyDialog = new DiamondBuyDialog(getActivity(), "联系我们");
                }
                diamondBuyDialog.show();
                break;
            case R.id.profile_address:
                if (isLogin) {
                    intent = new Intent(getActivity(), AddressListActivity.class);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.profile_kefu:
                // Resolves a relative CMS path with Utils.getRealUrl and opens it in
                // WebViewActivity with load_type 3 and the settings_about title.
                String downloadUrl = Utils.getRealUrl("app/cms/view?mark=app-about");
                intent = new Intent(getActivity(),
                        WebViewActivity.class);
                intent.putExtra("name", getString(R.string.settings_about));
                intent.putExtra("load_type", 3);
                intent.putExtra("url", downloadUrl);
                break;
            case R.id.profile_receipt:
                if (isLogin) {
                    // Logged in, the receipt list starts here and the method returns, so the
                    // shared startActivity at the end is not used.
                    Intent intent2 = new Intent(getActivity(), ReceiptListActivity.class);
                    startActivity(intent2);
                    return;
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.profile_collect:
                MobclickAgent.onEvent(getActivity(), "我的_我的收藏");
                if (isLogin) {
                    intent = new Intent(getActivity(), GoodCollectActivity.class);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.profile_history:
                MobclickAgent.onEvent(getActivity(), "我的_浏览历史");
                intent = new Intent(getActivity(), GoodHistoryActivity.class);
                break;
            case R.id.profile_remind:
                if (isLogin) {
                    intent = new Intent(getActivity(), GoodArrivalRemindActivity.class);
                } else {
                    if (!TextUtils.isEmpty(tempToken)) {
                        intent = new Intent(getActivity(), VerifyAccountActivity.class);
                    } else {
                        Utils.showToast("请先登录");
                        intent = new Intent(getActivity(), LoginActivity.class);
                    }
                }
                break;
            case R.id.alert_configure:
                intent = new Intent(getActivity(), NoticeConfigureActivity.class);
                break;
            case R.id.profile_feedback:
                // Only logs the analytics event; intent stays null, so no screen opens.
                MobclickAgent.onEvent(getActivity(), "我的_意见反馈");
                break;


            case R.id.member_level:
            case R.id.level_gift:
                // Both member-level widgets open the fixed memberUrl page in WebViewActivity.
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", memberUrl);
                break;
            case R.id.member_wallet:
                intent = new Intent(getActivity(), WalletActivity.class);
                break;
            case R.id.fans_count_layout:
                intent = new Intent(getActivity(), FansListActivity.class);
                break;
            case R.id.fans_profits_layout:
                intent = new Intent(getActivity(), FansProfitsActivity.class);
                break;
            default:
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Asks PhotoPickActivity to crop with a 238:238 aspect, which is square. onActivityResult
     * reads the picked file from the imageResult extra.
     */
    private Intent buildPhotoPickIntent() {
        Intent intent = new Intent(getActivity(), PhotoPickActivity.class);
        intent.putExtra("isCropImage", true);
        intent.putExtra("AspectX", 238);
        intent.putExtra("AspectY", 238);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // hide/show does not call onResume, so showing the fragment again refreshes the data here
        // and reapplies the status bar mode set in adjustStatusBar.
        if (!hidden) {
            onRefresh();
            Utils.setDarkMode(getActivity(), false, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are reattached and data reloaded on every resume, so returning from login or
        // verification updates the header.
        onLoginStatusChanged();
        onRefresh();
    }

    /**
     * Logged in, this requests app/user/infoV2 with the login type under code 2, and the view
     * updates only when the response reaches callback. Logged out, it shows the non-VIP header and
     * the logged-out placeholders at once.
     */
    private void onRefresh() {
        boolean isLogin = MzdkApplicationLike.getInstance().isLogin();
        if (isLogin) {
            // 拉取最新用户数据
            RequestParams params = new RequestParams();
            params.put("loginType", MzdkApplicationLike.getInstance().getLoginType());
            HttpRequestManager.sendRequestTask("app/user/infoV2", params, 2, this);
        } else {
            initVipLevel("NORMAL");
            resetUserData();
        }
    }


    @Override
    public void callback(ResponseData responseData, int requestCode) {
        super.callback(responseData, requestCode);
        // A response can arrive after the host activity is gone. Returning here keeps the bind
        // methods from touching views or calling getActivity() when there is no host.
        if (getActivity() == null || getActivity().isFinishing())
            return;
        switch (requestCode) {
            case 2:
                // A failed user-info request is ignored and the previous display stays. On success
                // the saved seller role is cleared before binding.
                if (!responseData.isErrorCaught()) {
                    PreferenceUtils.saveSellerRole("");
                    BaseJSONObject jsonObject = responseData.getJsonResult();
                    bindUserData(jsonObject);
                }
                break;
            case 3:
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    // Second step of the avatar change: the upload response's model string is the
                    // stored image URL. It is sent to app/purchase/head/update as logoUrl under
                    // code 4.
                    BaseJSONObject dataJsonObject = responseData.getJsonResult();
                    mUserImageUrl = dataJsonObject.optString("model");
                    startProgressDialog();
                    RequestParams params = new RequestParams();
                    params.put("logoUrl", mUserImageUrl);
                    HttpRequestManager.sendRequestTask("app/purchase/head/update", params,
                            4, this);
                }
                break;
            case 4:
                if (responseData.isErrorCaught()) {
                    Utils.showToast(responseData.getErrorMessage());
                } else {
                    // Final step: the locally picked file is decoded and shown in both avatar
                    // views instead of loading the new URL.
                    Utils.showToast(R.string.head_photo_upload_success);
                    Bitmap bitmap = BitmapFactory.decodeFile(mPhotoFile.getPath());
                    mProfileImage.setImageBitmap(bitmap);
                    mProfileImage2.setImageBitmap(bitmap);
                }
                break;
        }
    }

    /**
     * Fills the User held by the application from the response's model object, creating and
     * registering one if none exists, so later getUser calls return the same data. It then pushes
     * the user's fields into the header, the VIP section and the order badges.
     */
    private void bindUserData(BaseJSONObject data) {
        BaseJSONObject baseJSONObject = data.optBaseJSONObject("model");
        User user = MzdkApplicationLike.getInstance().getUser();
        if (user == null) {
            user = new User();
            MzdkApplicationLike.getInstance().setUser(user);
        }
        user.fillData(baseJSONObject);
        mProfileName.setText(user.getUserName());
        mProfileName2.setText(user.getUserName());
        vip_due_data.setText(user.getVipEndTime() + "到期");
        level = user.getVipLevel();
        initVipLevel(level);
        vip_thrift_text.setText("已为您节省" + user.getSaveMoney() + "元");
        // An empty logo URL leaves the current avatar image in place.
        if (!TextUtils.isEmpty(user.getLogoUrl())) {
            ImageLoaderUtil.displayImage(user.getLogoUrl(), mProfileImage,
                    R.drawable.img_profile_default);
            ImageLoaderUtil.displayImage(user.getLogoUrl(), mProfileImage2,
                    R.drawable.img_profile_default);
        }
        if (isWeiShang) {
            String memberLevel = user.getMemberLevel();
            String moneyWallet = user.getBalance();
            int fansCount = user.getFansCount();
            String fanProfits = user.getFansProfit();
            String inviteCodes = user.getInvitationCode();

            bindMemberLevel(memberLevel);
            mWalletMoney.setText("¥" + moneyWallet);
            mInviteCode.setText(inviteCodes);
            mFansCount.setText(String.valueOf(fansCount));
            mFansProfits.setText(fanProfits);
            // 初创会员无邀请码，不显示邀请码布局
            memberLevel = user.getMemberLevel();
            if ("初创".equals(memberLevel)) {
                mInviteLayout.setVisibility(View.GONE);
            } else {
                mInviteLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // The reserve badge is bound only for the non-isWeiShang layout. The next three badges
            // take the unpaid, unshipped and received counts, with the received count going into
            // mCancelNumber.
            bindOrderNumber(mReserveNumber, user.getReserveCount());
        }
        bindOrderNumber(mDaiFuNumber, user.getUnpayedCount());
        bindOrderNumber(mYiFuNumber, user.getUnshipCount());
        bindOrderNumber(mCancelNumber, user.getReceivedCount());
    }

    /**
     * The three known levels set the gift, wallet and invite visibility and the level icon. Any
     * other value changes none of these, but the level icon is still made visible with whatever
     * image it already had.
     */
    private void bindMemberLevel(String memberLevel) {
        if ("初创".equals(memberLevel)) {
            mLevelGift.setVisibility(View.VISIBLE);
            memberWallet.setVisibility(View.GONE);
            mInviteLayout.setVisibility(View.GONE);
            this.memberLevel.setImageResource(R.drawable.icon_chuchuang);
        } else if ("达人".equals(memberLevel)) {
            mLevelGift.setVisibility(View.GONE);
            memberWallet.setVisibility(View.VISIBLE);
            mInviteLayout.setVisibility(View.VISIBLE);
            this.memberLevel.setImageResource(R.drawable.icon_daren);
        } else if ("大咖".equals(memberLevel)) {
            mLevelGift.setVisibility(View.GONE);
            memberWallet.setVisibility(View.VISIBLE);
            mInviteLayout.setVisibility(View.VISIBLE);
            this.memberLevel.setImageResource(R.drawable.icon_daka);
        }
        this.memberLevel.setVisibility(View.VISIBLE);
    }


    /**
     * Both branches hide all four badges and show the default avatar. They differ only in the name
     * text: the click_login prompt without a tempToken, or the saved tempPhone with one.
     */
    private void resetUserData() {
        String tempToken = PreferenceUtils.getString("tempToken", "");
        if (TextUtils.isEmpty(tempToken)) {
            mProfileName.setText(R.string.click_login);
            mProfileName2.setText(R.string.click_login);
            mProfileImage.setImageResource(R.drawable.img_profile_default);
            mProfileImage2.setImageResource(R.drawable.img_profile_default);
            mDaiFuNumber.setVisibility(View.GONE);
            mYiFuNumber.setVisibility(View.GONE);
            mCancelNumber.setVisibility(View.GONE);
            mReserveNumber.setVisibility(View.GONE);
        } else {
            mProfileName.setText(PreferenceUtils.getString("tempPhone", ""));
            mProfileName2.setText(PreferenceUtils.getString("tempPhone", ""));
            mProfileImage.setImageResource(R.drawable.img_profile_default);
            mProfileImage2.setImageResource(R.drawable.img_profile_default);
            mDaiFuNumber.setVisibility(View.GONE);
            mCancelNumber.setVisibility(View.GONE);
            mYiFuNumber.setVisibility(View.GONE);
            mReserveNumber.setVisibility(View.GONE);
        }

    }

    /**
     * Counts of zero or less hide the badge. Otherwise the left margin becomes -(numberOffsetRight
     * + measured width / 2) and the top margin numberMarginTop; for example, an offset of 10 and a
     * width of 24 give a left margin of -22.
     */
    private void bindOrderNumber(TextView textView, int number) {
        if (number > 0) {
            textView.setText("" + number);
            textView.setVisibility(View.VISIBLE);
            // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth is the text's natural
            // width before layout. The cast below assumes the badge's parent is a RelativeLayout.
            textView.measure(0, 0);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            lp.setMargins(-numberOffsetRight - textView.getMeasuredWidth() / 2,
                    numberMarginTop, 0, 0);
            textView.setLayoutParams(lp);
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel does nothing. Any result code other than OK or CANCELED shows the get_data_failed
        // toast, for every request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            // Canceled
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_PICK_IMAGE) {
                // First step of the avatar change: the file is posted as Filedata to the upload
                // endpoint under code 3. If the file cannot be opened, the progress dialog is
                // closed and nothing is sent.
                mPhotoFile = (File) data.getSerializableExtra("imageResult");
                startProgressDialog();
                RequestParams params = new RequestParams();
                try {
                    params.put("Filedata", mPhotoFile);
                    HttpRequestManager.sendRequestTask("uploadPic/picYunUpload", params,
                            3, this);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    stopProgressDialog();
                }
            }
        } else {
            Utils.showToast(R.string.get_data_failed);
        }
    }

    /*vp*/
    private void addVpData() {
        // Builds one ImageView per entry of imagesInteger, sized to fill the page (-1 is
        // MATCH_PARENT), and appends it to imgList. Every page tap runs the same login gate as
        // onClick and opens MemberDetailActivity when logged in.
        for (int i = 0; i < imagesInteger.length; i++) {
            ImageView iv = new ImageView(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            iv.setLayoutParams(layoutParams);
            iv.setImageResource(imagesInteger[i]);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isLogin = MzdkApplicationLike.getInstance().isLogin();
                    String tempToken = PreferenceUtils.getString("tempToken", "");
                    Intent intent;
                    if (isLogin) {
                        intent = new Intent(getActivity(), MemberDetailActivity.class);
                    } else {
                        if (!TextUtils.isEmpty(tempToken)) {
                            intent = new Intent(getActivity(), VerifyAccountActivity.class);
                        } else {
                            Utils.showToast("请先登录");
                            intent = new Intent(getActivity(), LoginActivity.class);
                        }
                    }
                    // Started through the host activity rather than the fragment; no result is
                    // expected.
                    getActivity().startActivity(intent);
                }
            });
            imgList.add(iv);
        }
    }


    /**
     * Pages are the prebuilt views in imgList. instantiateItem adds the view at that position and
     * returns the view itself as the page key, isViewFromObject compares by identity, and
     * destroyItem removes the same view again.
     */
    class MeMyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imgList.get(position));
            return imgList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(imgList.get(position));
        }
    }


    /**
     * 以下为老版本
     */
    private void oldInitView(LayoutInflater inflater) {
        // Inflates the isWeiShang layout or the standard one into rootView, then finds the
        // profile, order and entry widgets used by both. Widgets for the isWeiShang layout are
        // looked up only inside that branch below.
        if (isWeiShang) {
            rootView = inflater.inflate(R.layout.fragment_me_weshang, null);
        } else {
            rootView = inflater.inflate(R.layout.fragment_me, null);
        }
        profileContainer = rootView.findViewById(R.id.profile_container);
        mProfileImage = (RoundedImageView) rootView.findViewById(R.id.profile_image);
        mProfileImage2 = (RoundedImageView) rootView.findViewById(R.id.profile_image2);
        mProfileImage.setOnClickListener(this);
        mProfileImage.setOval(true);
        mProfileImage2.setOnClickListener(this);
        mProfileImage2.setOval(true);
        settingsView = rootView.findViewById(R.id.profile_settings);
        messageIv = (ImageView) rootView.findViewById(R.id.message);
        messageIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "首页_我的消息");
                Intent cartIntent = new Intent(getActivity(), MessageListActivity.class);
                startActivity(cartIntent);
            }
        });
        mMemberMoreText = (TextView) rootView.findViewById(R.id.me_vip_more);
        mProfileName = (TextView) rootView.findViewById(R.id.profile_name);
        mProfileName2 = (TextView) rootView.findViewById(R.id.profile_name2);
        mDaiFuNumber = (TextView) rootView.findViewById(R.id.order_daifu_number);
        mYiFuNumber = (TextView) rootView.findViewById(R.id.order_yifu_number);
        mReserveNumber = (TextView) rootView.findViewById(R.id.reserve_number);
        mCancelNumber = (TextView) rootView.findViewById(R.id.order_cancel_number);
        // getDimension returns pixels as a float and the cast truncates, so 12.75 px becomes 12.
        numberMarginTop = (int) getResources().getDimension(R.dimen.me_number_margin_top);
        numberOffsetRight = (int) getResources().getDimension(R.dimen.me_number_offset);
        daifuLayout = rootView.findViewById(R.id.order_daifu);
        yifuLayout = rootView.findViewById(R.id.order_yifu);
        yishouhuoLayout = rootView.findViewById(R.id.order_yishouhuo);
        Utils.setBorderlessBackground(daifuLayout);
        Utils.setBorderlessBackground(yifuLayout);
        Utils.setBorderlessBackground(yishouhuoLayout);
        profileReserve = rootView.findViewById(R.id.profile_reserve);
        profileBill = rootView.findViewById(R.id.profile_bill);
        profileTuikuan = rootView.findViewById(R.id.profile_tuikuan);
        profileCertification = rootView.findViewById(R.id.profile_certification);
        profileAddress = rootView.findViewById(R.id.profile_address);
        profileKefu = rootView.findViewById(R.id.profile_kefu);
        profileCollect = rootView.findViewById(R.id.profile_collect);
        profileHistory = rootView.findViewById(R.id.profile_history);
        profileRemind = rootView.findViewById(R.id.profile_remind);
        profileReceipt = rootView.findViewById(R.id.profile_receipt);

        rootView.findViewById(R.id.alert_configure).setOnClickListener(this);
        mMemberMoreText.setOnClickListener(this);

        if (isWeiShang) {
            memberLevel = (ImageView) rootView.findViewById(R.id.member_level);
            mLevelGift = (ImageView) rootView.findViewById(R.id.level_gift);
            memberWallet = (LinearLayout) rootView.findViewById(R.id.member_wallet);
            mWalletMoney = (TextView) rootView.findViewById(R.id.wallet_money);
            // mWallet and memberWallet both come from member_wallet, so they are the same view,
            // and the two setOnClickListener calls leave a single listener.
            mWallet = (LinearLayout) rootView.findViewById(R.id.member_wallet);
            mInviteCode = (TextView) rootView.findViewById(R.id.invite_code);
            mFansCount = (TextView) rootView.findViewById(R.id.fans_count);
            mFansProfits = (TextView) rootView.findViewById(R.id.fans_profits);
            mInviteLayout = (LinearLayout) rootView.findViewById(R.id.invita_layout);
            rootView.findViewById(R.id.fans_count_layout).setOnClickListener(this);
            rootView.findViewById(R.id.fans_profits_layout).setOnClickListener(this);
            // Sets invite visibility from any cached user before the first network refresh;
            // bindUserData sets it again once the response arrives.
            User user = MzdkApplicationLike.getInstance().getUser();
            if (user != null) {
                String memberLevel = user.getMemberLevel();
                // 初创会员无邀请码，不显示邀请码布局
                if ("初创".equals(memberLevel)) {
                    mInviteLayout.setVisibility(View.GONE);
                } else {
                    mInviteLayout.setVisibility(View.VISIBLE);
                }
            }
            mWallet.setOnClickListener(this);
            memberLevel.setOnClickListener(this);
            mLevelGift.setOnClickListener(this);
            memberWallet.setOnClickListener(this);
        } else {
            Utils.setBorderlessBackground(profileReserve);
            Utils.setBorderlessBackground(profileBill);
            Utils.setBorderlessBackground(profileTuikuan);
            Utils.setBorderlessBackground(profileCertification);
            Utils.setBorderlessBackground(profileAddress);
            Utils.setBorderlessBackground(profileKefu);
            Utils.setBorderlessBackground(profileCollect);
            Utils.setBorderlessBackground(profileHistory);
            Utils.setBorderlessBackground(profileRemind);
            Utils.setBorderlessBackground(profileReceipt);
            // profileReceipt gets its listener only here, in the non-isWeiShang layout.
            profileReceipt.setOnClickListener(this);
        }
    }


}
