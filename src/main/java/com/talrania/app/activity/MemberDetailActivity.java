/*
 * Shows a membership introduction page in a scrolling web view, an optional estimated-savings line
 * and a buy button. The savings line comes from the current user and appears only above a
 * threshold. The button opens the purchase screen, account verification or login, depending on
 * login state.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.account.LoginActivity;
import com.talrania.app.R;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.ScrollWebView;

public class MemberDetailActivity extends BaseActivity implements View.OnClickListener {

    private ScrollWebView scrollWebView;
    private Button mBuyMemberBtn;
    private TextView yuji_jesheng_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_detail);
        initView();
    }

    private void initView() {
        scrollWebView = (ScrollWebView) findViewById(R.id.scrollWebView);
        // The page starts loading as soon as the web view is found, before the remaining views are
        // bound.
        scrollWebView.loadUrl("https://api.shop.example/app/cms/view?mark=app-vipintro");
        mBuyMemberBtn = (Button) findViewById(R.id.buy_member_btn);
        yuji_jesheng_text = (TextView) findViewById(R.id.yuji_jesheng_text);
        // Shown only when a user exists, the value is non-empty and it parses above 2000. For
        // example, 2500 shows the line with that amount, while 1500 or an empty value hides it.
        // The conditions short-circuit from left to right, so parseDouble runs only on a non-empty
        // value.
        if (MzdkApplicationLike.getInstance().getUser() != null && !TextUtils.isEmpty(MzdkApplicationLike.getInstance().getUser().getPredictSavedMoney()) && Double.parseDouble(MzdkApplicationLike.getInstance().getUser().getPredictSavedMoney()) > 2000D) {
            yuji_jesheng_text.setText("根据您最近一年的购买记录，成为会员预计可节省¥" + MzdkApplicationLike.getInstance().getUser().getPredictSavedMoney());
            yuji_jesheng_text.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so the view keeps no stale amount.
            yuji_jesheng_text.setText("");
            yuji_jesheng_text.setVisibility(View.GONE);
        }
        mBuyMemberBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_member_btn:
                toBuyMemberActivity();
                break;
        }
    }

    private void toBuyMemberActivity() {
        boolean isLogin = MzdkApplicationLike.getInstance().isLogin();
        String tempToken = PreferenceUtils.getString("tempToken", "");
        Intent intent;
        // Order matters: a logged-in user goes straight to MemberBuyActivity. Otherwise a stored
        // tempToken leads to VerifyAccountActivity, and only when there is neither does the user
        // get the login toast and LoginActivity.
        if (isLogin) {
            intent = new Intent(this, MemberBuyActivity.class);
        } else if (!TextUtils.isEmpty(tempToken)) {
            intent = new Intent(this, VerifyAccountActivity.class);
        } else {
            Utils.showToast("请先登录");
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
    }
}
