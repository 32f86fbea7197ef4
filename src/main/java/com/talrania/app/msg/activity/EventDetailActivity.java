/*
 * Shows one activity's details loaded by id and lets the user sign up, cancel a signup, switch
 * between the process and introduction tabs, and share. activityDetail runs on every onResume, on
 * pull-to-refresh and after a successful signUp. updateView then caches the share fields, the join
 * rules and the tips, and sets the signup button from the progress status and signup status. The
 * click handler picks its action from the button's current text, so updateView's choice of text is
 * what enables signing up or cancelling. Cancelling asks for a reason through a picker and closes
 * the screen on success.
 */
package com.talrania.app.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.talrania.app.R;
import com.talrania.app.msg.base.BaseActivity;
import com.talrania.app.msg.bean.ActivityDetailVO;
import com.talrania.app.msg.bean.ShareBean;
import com.talrania.app.msg.bean.SignUpResultVo;
import com.talrania.app.msg.http.HttpCall;
import com.talrania.app.msg.util.RichTextInfoUtil;
import com.talrania.app.msg.util.XLog;
import com.talrania.app.msg.widget.CommonDeletePop;
import com.talrania.app.msg.widget.PopupShare;
import com.talrania.app.msg.widget.dialog.SureCancelDialog;
import com.talrania.app.util.GlideUtil;
import com.talrania.app.widget.ScrollWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EventDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_top;
    private LinearLayout ll_signUp;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_place;
    private TextView tv_process;
    private TextView tv_signUp;
    private TextView tv_vip;
    private TextView tv_event_detail_processflg;//活动进度分割线
    private TextView tv_event_detail_introflg;//活动介绍分割线

    /**
     * Activity id from the ID extra; it is sent as id to load details and as activityId to sign up
     * or cancel.
     */
    private String id;
    public static final String ID = "id";
    private TextView tv_signUpStatus;
    /**
     * Signup status string from the last load, which refines updateView's progress branches.
     */
    private String signupStatus;

    private String address;
    private String name;
    private String time;//分享时间
    private int customerType;//客户类型
    private String shareUrl;//分享链接

    /**
     * Join rule from the last load; "1" together with a customerType below 3 puts the membership
     * dialog in place of signUp.
     */
    private String joinAuth;
    private ScrollWebView webview_eventdetail;//活动介绍
    private TextView tab_intro;//活动介绍
    private TextView tab_process;//活动进度
    private LinearLayout ll_eventdetail_top2;
    private View view_eventdetail;
    private View view_eventdetail_line;
    private RelativeLayout rl_eventdetail_topimg;//顶部图片
    /**
     * Gradient underline shared by both tabs; onClick moves this single instance between them with
     * setCompoundDrawables.
     */
    private Drawable line_bottom;

    private NestedScrollView scroll_eventdetail;
    /**
     * Tips text from the last load; a non-empty value puts a confirm popup in front of signUp.
     */
    private String friendlyTips;
    private SmartRefreshLayout refresh_eventdetail;
    private String url;
    private LinearLayout ll_time;
    private TextView tv_signUpTimeStatus;
    private TextView tv_signUpTime;
    /**
     * Replaced by a new popup on each share tap.
     */
    private PopupShare sharePopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        id=getIntent().getStringExtra(ID);
        // Only binds views here; the first load comes from onResume, which follows onCreate.
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, so the status shown is fetched again
        // instead of kept from the first load.
        activityDetail();
    }

    private void initViews(){

        initHeadView("活动详情", R.mipmap.icon_share,this);
        tv_vip=findViewById(R.id.tv_vip);
        ll_signUp=findViewById(R.id.ll_signUp);
        ll_signUp.setOnClickListener(this);

        ll_time=findViewById(R.id.ll_time);
        tv_signUpTimeStatus=findViewById(R.id.tv_signUpTimeStatus);
        tv_signUpTime=findViewById(R.id.tv_signUpTime);

        tv_signUp=findViewById(R.id.tv_signUp);
        tv_signUpStatus=findViewById(R.id.tv_signUpStatus);
        tv_process=findViewById(R.id.tv_process);
        tv_name=findViewById(R.id.tv_name);
        tv_time=findViewById(R.id.tv_time);
        tv_place=findViewById(R.id.tv_place);
        iv_top=findViewById(R.id.iv_top);
        tab_process=findViewById(R.id.tab_process);
        tab_process.setOnClickListener(this);
        tab_intro=findViewById(R.id.tab_intro);
        tab_intro.setOnClickListener(this);
        scroll_eventdetail=findViewById(R.id.scroll_eventdetail);

        view_eventdetail_line = findViewById(R.id.view_eventdetail_line);
        view_eventdetail = findViewById(R.id.view_eventdetail);
        ll_eventdetail_top2 = findViewById(R.id.ll_eventdetail_top2);

        rl_eventdetail_topimg = findViewById(R.id.rl_eventdetail_topimg);
        tv_event_detail_processflg = findViewById(R.id.tv_event_detail_processflg);
        tv_event_detail_introflg = findViewById(R.id.tv_event_detail_introflg);
        refresh_eventdetail=findViewById(R.id.refresh_eventdetail);
        webview_eventdetail=findViewById(R.id.webview_eventdetail);
        // These bounds use the drawable's minimum size; the tab clicks later reset them to a fixed
        // size before attaching.
        line_bottom=getResources().getDrawable(R.drawable.orange_gradient);
        //这一步必须要做,否则不会显示.
        line_bottom.setBounds(0, 0, line_bottom.getMinimumWidth(), line_bottom.getMinimumHeight());

        // Pull-to-refresh reuses the same load that onResume uses.
        refresh_eventdetail.setOnRefreshListener(refreshLayout -> {
            activityDetail();

        });
    }
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }
    //取消报名
    private void showSingleAlertDialog(){

        CommonPickerPopup pickerPopup = new CommonPickerPopup(this);
        ArrayList<String> datas = new ArrayList<>();
        datas.add("时间冲突");
        datas.add("活动不感兴趣");
        datas.add("不想去了");
        datas.add("其他原因");
        pickerPopup.setPickerData(datas);
        // The four fixed reasons are the only choices. The selected text itself, not its position,
        // is passed to signupCancel.
        pickerPopup.setCommonPickerListener((pos, pickerValue) -> signupCancel(pickerValue));
        new XPopup.Builder(this).asCustom(pickerPopup).show();
    }

    //弹出开通会员的弹窗
    private void showOpenVipDialog() {
        SureCancelDialog sureCancelDialog=new SureCancelDialog(mActivity);
        // Both buttons only dismiss, and an outside touch does not close the dialog, so the user
        // must press one of them.
        sureCancelDialog.setCanceledOnTouchOutside(false);
        sureCancelDialog.show();
        sureCancelDialog.setTitle("此活动为会员专属，请先开通会员");
        sureCancelDialog.getTv_content().setVisibility(View.GONE);
        sureCancelDialog.setAcceptListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureCancelDialog.dismiss();
            }
        });
        sureCancelDialog.setRejectListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureCancelDialog.dismiss();
            }
        });

    }


    private void activityDetail() {
        HttpCall mCall = HttpCall.getInstance(mActivity);
        if (mCall != null) {
            io.reactivex.Observer<ActivityDetailVO> observer = new io.reactivex.Observer<ActivityDetailVO>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(ActivityDetailVO activityDetailVO) {
                    XLog.i("sss", "xxxx");
                    // Each item replaces the cached fields and redraws the whole button state.
                    updateView(activityDetailVO);
                    refresh_eventdetail.finishRefresh();
                }

                @Override
                public void onComplete() {
                    // finishRefresh is called on every outcome, so the pull spinner stops whether
                    // the load succeeds or fails.
                    refresh_eventdetail.finishRefresh();
                }

                @Override
                public void onError(Throwable e) {
                    refresh_eventdetail.finishRefresh();
                    XLog.i("sss", "xxxx");
                    // On failure the previous view state stays as it was; only a toast reports the
                    // failure.
                    Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            };
            // The request body carries only the id, under the key id.
            Map<String,Object> data=new HashMap<>();
            data.put("id",id);
            mCall.activityDetail(data,observer);
        }
    }

    //报名
    private void signUp() {
        HttpCall mCall = HttpCall.getInstance(mActivity);
        if (mCall != null) {
            io.reactivex.Observer<SignUpResultVo> observer = new io.reactivex.Observer<SignUpResultVo>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(SignUpResultVo result) {
                    // Loads the details again, so the button shows the new signup status.
                    activityDetail();
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failed signup leaves the button unchanged, and no reload is made.
                    Toast.makeText(mContext, "报名失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            };
            Map<String,Object> data=new HashMap<>();
            data.put("activityId",id);
            mCall.signUp(data,observer);
        }
    }

    //取消报名
    private void signupCancel(String reason) {
        HttpCall mCall = HttpCall.getInstance(mActivity);
        if (mCall != null) {
            io.reactivex.Observer<Boolean> observer = new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(Boolean result) {

                    XLog.i("sss", "xxxx");
                    // A true result closes the detail screen. A false result leaves it open with
                    // no message and no reload.
                    if (result){
                        SignUpResultVo signUpResultVo = new SignUpResultVo();
                        signUpResultVo.setStatus("4");
                        finish();
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                    XLog.i("sss", "xxxx");
                    Toast.makeText(mContext, "取消报名失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            };
            Map<String,Object> data=new HashMap<>();
            data.put("activityId",id);
            // reason is the picker's text exactly as chosen.
            data.put("reason",reason);
            mCall.signupCancel(data,observer);
        }
    }


    /**
     * Sets the signup button from progressStatus "0" to "4". Each branch sets the time label,
     * button text, colour, background and clickability, and signupStatus only refines branches "1"
     * and "2". A progress value outside these keeps the texts set just above the branches and the
     * previous click state.
     */
    private void updateView(ActivityDetailVO activityDetailVO) {
        address = activityDetailVO.getShareAddress();
        name = activityDetailVO.getName();
        time = activityDetailVO.getShareTime();
        customerType = activityDetailVO.getCustomerType();
        joinAuth = activityDetailVO.getJoinAuth();//1为只允许会员参与 2为允许所有客户参与
        shareUrl = activityDetailVO.getSharedLinkUrl();
        // Only hides the member badge; its visible state comes from the layout, and nothing here
        // shows it again.
        if (joinAuth.equals("2")){
            tv_vip.setVisibility(View.GONE);
        }
        url = activityDetailVO.getImgUrl();
        tv_name.setText(activityDetailVO.getName());
        tv_time.setText(activityDetailVO.getActivityTime());
        tv_place.setText(activityDetailVO.getAddress());

        tv_process.setText(activityDetailVO.getProcess());

        // The introduction page URL is built from a fixed type argument and the id extra, which
        // holds the same value as the id field.
        webview_eventdetail.loadUrl(RichTextInfoUtil.INSTANCE.getIntroductionRitchText("3", getIntent().getStringExtra("id")));
        GlideUtil.setImage(url,iv_top, R.mipmap.default_img);
        tv_signUp.setText(activityDetailVO.getProgressDesc());
        tv_signUpStatus.setText(activityDetailVO.getSignupStatusDesc());
        // Default range text "start-end"; every known progress branch below overwrites it with a
        // single time.
        tv_signUpTime.setText(activityDetailVO.getSignupStartTime()+"-"+activityDetailVO.getSignupEndTime());
        signupStatus=activityDetailVO.getSignupStatus();
        String s = activityDetailVO.getProgressStatus();//活动进度状态 0未开始 1报名中 2报名结束 3活动结束 4活动取消

        // Not yet open: white text on a lighter blue background, not clickable, and the status
        // line hidden.
        if (s.equals("0")){
            tv_signUpTime.setText(activityDetailVO.getSignupStartTime());
            tv_signUp.setText("即将开始");
            tv_signUpTimeStatus.setText("开始报名时间");
            tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_signUpStatus.setVisibility(View.GONE);
            //未开始时按钮不可点击
            ll_signUp.setClickable(false);
            ll_signUp.setBackground(getResources().getDrawable(R.drawable.bg_blue5_r20));

        }

        else if (s.equals("1")){
            tv_signUpTime.setText(activityDetailVO.getSignupEndTime());
            tv_signUp.setText("立即报名");
            tv_signUpTimeStatus.setText("截至报名时间");
            tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_signUpStatus.setVisibility(View.GONE);
            ll_signUp.setClickable(true);
            ll_signUp.setBackground(getResources().getDrawable(R.drawable.bg_blue_r20));
            // While signup is open the default is the sign-up action. signupStatus "1" or "2"
            // turns the same button into the cancel action with a blue outline and blue text, and
            // shows the status line.
            if (signupStatus.equals("1")){
                tv_signUp.setText("取消报名");
                tv_signUpStatus.setText("审核中");
                tv_signUpStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                tv_signUpStatus.setVisibility(View.VISIBLE);
                ll_signUp.setBackground(getResources().getDrawable(R.drawable.border_blue_r20));

            } else if (signupStatus.equals("2")){
                tv_signUp.setText("取消报名");
                tv_signUpStatus.setText("报名成功");
                tv_signUpStatus.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                tv_signUpStatus.setVisibility(View.VISIBLE);
                ll_signUp.setClickable(true);
                ll_signUp.setBackground(getResources().getDrawable(R.drawable.border_blue_r20));

            }
        }
        else if (s.equals("2")){
            tv_signUpTime.setText(activityDetailVO.getSignupEndTime());
            tv_signUp.setText("报名结束");
            tv_signUpTimeStatus.setText("截至报名时间");
            tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_signUpStatus.setVisibility(View.GONE);
            // Signup closed: grey and not clickable. signupStatus "1", "2" or "3" only adds a
            // status line, so the button cannot cancel here.
            ll_signUp.setClickable(false);
            ll_signUp.setBackground(getResources().getDrawable(R.drawable.bg_gray_r20));

            if (signupStatus.equals("1")){
                tv_signUpStatus.setText("审核中");
                tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_signUpStatus.setVisibility(View.VISIBLE);
            } else if (signupStatus.equals("2")){
                tv_signUpStatus.setText("报名成功");
                tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_signUpStatus.setVisibility(View.VISIBLE);
            } else if (signupStatus.equals("3")){//审核未通过
                tv_signUpStatus.setText("报名失败");
                tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_signUpStatus.setVisibility(View.VISIBLE);

            }
        }
        else if (s.equals("3")){
            tv_signUpTime.setText(activityDetailVO.getSignupEndTime());

            tv_signUp.setText("活动结束");//活动结束状态设置为不可点击
            tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_signUpStatus.setVisibility(View.GONE);
            // Ended and cancelled activities also hide the signup-time row, and nothing in this
            // class shows it again.
            ll_time.setVisibility(View.GONE);
            ll_signUp.setClickable(false);
            ll_signUp.setBackground(getResources().getDrawable(R.drawable.bg_gray_r20));
        }
        else if (s.equals("4")){
            tv_signUpTime.setText(activityDetailVO.getSignupEndTime());

            tv_signUpTime.setText(activityDetailVO.getSignupEndTime());
            tv_signUp.setText("活动取消");//活动取消状态设置为不可点击
            tv_signUp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_signUpStatus.setVisibility(View.GONE);
            ll_time.setVisibility(View.GONE);
            ll_signUp.setClickable(false);
            ll_signUp.setBackground(getResources().getDrawable(R.drawable.bg_gray_r20));
        }

        // Cached last, so the next tap on the signup button sees the tips from this load.
        friendlyTips=activityDetailVO.getFriendlyTips();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_signUp://立即报名
                // A false return from addNotLoginInterceptor stops the click before any signup
                // logic runs.
                if (!addNotLoginInterceptor())return;
               // The action is chosen by the text that updateView set, so these strings must match
               // updateView's exactly. Any other text, such as the ended states, does nothing.
               if (tv_signUp.getText().toString().trim().equals("立即报名")){//立即报名

                   // Non-empty tips are shown first, and the membership check and signUp run only
                   // when the popup's confirm listener fires.
                   if (!friendlyTips.equals("")){
                       CommonDeletePop commonDeletePop = new CommonDeletePop(mContext, "确定", "取消", friendlyTips);
                       new XPopup.Builder(this)
                               .dismissOnTouchOutside(false)
                               .asCustom(commonDeletePop)
                               .show();
                       commonDeletePop.setOnCommonListener(new Function0<Unit>() {
                           @Override
                           public Unit invoke() {
                               // Members-only rule: joinAuth "1" with a customerType below 3 shows
                               // the membership dialog instead of signing up, and any other
                               // joinAuth skips the check. Example: joinAuth "1" with customerType
                               // 2 opens the dialog, while customerType 3 calls signUp.
                               if (joinAuth.equals("1")) {
                                   if (customerType < 3){
                                       //此活动为会员专属，请先开通会员
                                       showOpenVipDialog();
                                       return null;
                                   }
                               }
                               signUp();
                               return null;
                           }
                       });
                   }else {
                       // Same membership check as in the popup listener, run straight away when
                       // there are no tips.
                       if (joinAuth.equals("1")) {
                           if (customerType < 3){
                               //此活动为会员专属，请先开通会员
                               showOpenVipDialog();
                               return;
                           }
                       }
                       signUp();
                   }
               }else if (tv_signUp.getText().toString().trim().equals("取消报名")){//取消报名
                   // Cancelling first asks for a reason; the request is sent only after a picker
                   // choice.
                   showSingleAlertDialog();
               }

                break;
            case R.id.tab_process://点击顶部活动进度
                // Bounds are reset to 50 by 10 pixels before attaching, because
                // setCompoundDrawables draws with the bounds already set on the drawable.
                line_bottom.setBounds(0, 0, 50, 10);
                // The single drawable moves to the tapped tab and is removed from the other, so
                // only one underline shows.
                tab_process.setCompoundDrawables(null, null, null, line_bottom);
                tab_intro.setCompoundDrawables(null, null, null, null);
                tab_intro.setTextColor(getResources().getColor(R.color.color_666));
                tab_process.setTextColor(getResources().getColor(R.color.color_333333));
                tv_event_detail_processflg.setVisibility(View.VISIBLE);
                tv_process.setVisibility(View.VISIBLE);

                tv_event_detail_introflg.setVisibility(View.GONE);
                // The process tab shows the progress text and its divider and hides the web intro;
                // the intro tab does the reverse.
                webview_eventdetail.setVisibility(View.GONE);

                break;
            case R.id.tab_intro://点击顶部活动介绍
                line_bottom.setBounds(0, 0, 50, 10);
                tab_intro.setCompoundDrawables(null, null, null, line_bottom);
                tab_process.setCompoundDrawables(null, null, null, null);
                tab_process.setTextColor(getResources().getColor(R.color.color_666));
                tab_intro.setTextColor(getResources().getColor(R.color.color_333333));

                tv_event_detail_processflg.setVisibility(View.GONE);
                tv_process.setVisibility(View.GONE);
                tv_event_detail_introflg.setVisibility(View.VISIBLE);
                webview_eventdetail.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_right://分享活动
                // Built on each tap from the fields the last load cached, so a share after a
                // reload sends the current details.
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(name);
                shareBean.setShareUrl(shareUrl);
                shareBean.setmImgUrl(url);
                shareBean.setTime(time);
                shareBean.setAddress(address);
                // A new popup is created on each tap and stored, replacing the previous one.
                sharePopup = new PopupShare(mActivity, shareBean);
                sharePopup.show(view, mActivity);
                break;

        }

    }
}
