/*
 * Shows the current user's membership page: an intro web page, avatar and name, the amount saved,
 * and a level-specific explanation image and label. onRefresh reads the user from the application
 * object on create and again on every resume, so changes made on other screens appear when the
 * user returns. Buying a membership and opening purchase history share one routing rule: a
 * logged-in user goes straight to the target, a logged-out user with a stored temporary token goes
 * to account verification, and anyone else goes to login.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.R;
import com.talrania.app.bean.User;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.RoundedImageView;
import com.talrania.app.widget.ScrollWebView;

public class UserMemberActivity extends AppCompatActivity implements View.OnClickListener {

    private ScrollWebView scrollWebView;
    private RoundedImageView mProfileImage;
    private TextView mProfileName;
    private TextView vip_jesheng_text;
    private View backIv;
    private RelativeLayout view;
    /**
     * Membership level from the last refresh, passed to initVipLevel.
     */
    private String level;
    private Button mBuyMemberBtn2;
    private TextView buy_history;
    private ImageView vip_explain;
    private TextView vip_label_name;
    private ImageView vip_label_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_member);
        initView();
        adjustStatusBar();
        // onResume calls onRefresh again, so the first display refreshes twice.
        onRefresh();

    }

    private void initView() {
        scrollWebView = (ScrollWebView) findViewById(R.id.scrollWebView);
        // The intro content is a fixed CMS page shown in the scrolling web view.
        scrollWebView.loadUrl("https://api.shop.example/app/cms/view?mark=app-vipintro");
        mProfileImage = (RoundedImageView) findViewById(R.id.vip_profile_image);
        // Crops the avatar to an oval.
        mProfileImage.setOval(true);
        mProfileName = (TextView) findViewById(R.id.vip_profile_name);
        vip_jesheng_text = (TextView) findViewById(R.id.vip_jesheng_text);

        backIv = (View) findViewById(R.id.back_iv);
        view = (RelativeLayout) findViewById(R.id.head_view);

        vip_label_name = (TextView) findViewById(R.id.vip_label_name);
        vip_label_iv = (ImageView) findViewById(R.id.vip_label_iv);

        mBuyMemberBtn2 = (Button) findViewById(R.id.buy_member_btn2);
        mBuyMemberBtn2.setOnClickListener(this);

        buy_history = (TextView) findViewById(R.id.buy_history);
        buy_history.setOnClickListener(this);

        vip_explain = (ImageView) findViewById(R.id.vip_explain);

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * With no user in the application object it returns and leaves every view as it was. The
     * avatar only loads when the logo URL is non-empty; otherwise the layout's image stays.
     */
    private void onRefresh() {
        User user = MzdkApplicationLike.getInstance().getUser();
        if (user != null){
            level = user.getVipLevel();
        } else {
            return;
        }
        // The saved amount is placed between the two fixed phrases exactly as User returns it.
        vip_jesheng_text.setText("已为您节省" +user.getSaveMoney() + "元");
        initVipLevel(level);
        mProfileName.setText(user.getUserName());
        if (!TextUtils.isEmpty(user.getLogoUrl())) {
            ImageLoaderUtil.displayImage(user.getLogoUrl(), mProfileImage, R.drawable.img_profile_default);
        }
    }

    /**
     * 按会员等级显示对应的说明图和标签
     */
    private void initVipLevel(String level) {

        // Only "GOLD" and "DIAMOND" change anything, so any other level, null included, leaves the
        // explanation image and label as laid out. The height comes from a dimension resource
        // because the two explanation images need different heights.
        if ("GOLD".equals(level)) {
            ViewGroup.LayoutParams layoutParams = vip_explain.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.dp_247);
            vip_explain.setLayoutParams(layoutParams);
            vip_explain.setImageDrawable(getDrawable(R.drawable.gold_explain));
            vip_label_name.setText("黄金会员");
            vip_label_iv.setImageDrawable(getDrawable(R.drawable.gold_label_icon));
        } else if ("DIAMOND".equals(level)) {
            ViewGroup.LayoutParams layoutParams = vip_explain.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.dp_332);
            vip_explain.setLayoutParams(layoutParams);
            vip_explain.setImageDrawable(getDrawable(R.drawable.diamond_explain));
            vip_label_name.setText("钻石会员");
            vip_label_iv.setImageDrawable(getDrawable(R.drawable.diamond_label_icon));
        }
    }

    /**
     * The status bar is made immersive first. From KitKat on, the back button moves down by half
     * the status bar height and the header grows by the same half. For a 48 px status bar the back
     * button gets a 24 px top margin and the header 24 px more height.
     */
    private void adjustStatusBar() {
        Utils.immserStatusBar(UserMemberActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Utils.setDarkMode(this, false, null);
            int statusHeight = Utils.getStatusBarHeight(this);

            RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backIv
                    .getLayoutParams();
            backParams.setMargins(0, statusHeight / 2, 0, 0);

            LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams)view.getLayoutParams();
            headParams.height = headParams.height + statusHeight / 2;

        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.buy_member_btn2:
                toBuyMemberActivity();
                break;
            case R.id.buy_history:
                toVipBuyHistory();
                break;
        }
    }

    /**
     * Logged in opens the history. Logged out with a non-empty "tempToken" opens
     * VerifyAccountActivity, which checks that same token. With neither, a toast is shown and
     * login opens.
     */
    private void toVipBuyHistory() {
        boolean login = MzdkApplicationLike.getInstance().isLogin();
        String tempToken = PreferenceUtils.getString("tempToken", "");
        Intent intent;
        if (login) {
            intent = new Intent(UserMemberActivity.this, VipBuyHistoryActivity.class);
        } else {
            if (!TextUtils.isEmpty(tempToken)) {
                intent = new Intent(UserMemberActivity.this, VerifyAccountActivity.class);
            } else {
                Utils.showToast("请先登录");
                intent = new Intent(UserMemberActivity.this, LoginActivity.class);
            }
        }
        startActivity(intent);
    }

    /**
     * Same routing rule as toVipBuyHistory, with MemberBuyActivity as the target.
     */
    private void toBuyMemberActivity() {
        boolean login = MzdkApplicationLike.getInstance().isLogin();
        String tempToken = PreferenceUtils.getString("tempToken", "");
        Intent intent;
        if (login) {
            intent = new Intent(UserMemberActivity.this, MemberBuyActivity.class);
        } else {
            if (!TextUtils.isEmpty(tempToken)) {
                intent = new Intent(UserMemberActivity.this, VerifyAccountActivity.class);
            } else {
                Utils.showToast("请先登录");
                intent = new Intent(UserMemberActivity.this, LoginActivity.class);
            }
        }
        startActivity(intent);
    }
}
