/*
 * A screen shown after an offline payment. It displays the order number from the "orderNum" extra
 * and offers two exits. "View orders" opens the reserve list when the "source" extra is "reserve",
 * and the order list otherwise, and then closes this screen. "Back to home" opens MainActivity
 * tagged with FROM. The back key sets a stored preference flag and closes the screen.
 */
package com.talrania.app.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrania.app.R;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.home.MainActivity;
import com.talrania.app.pay.PayPatternActivity;
import com.melrovan.commonlib.component.PreferenceUtils;

/**
 * 线下付款后显示结果的页面
 */
public class OfflinePayResultActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Extra key for MainActivity; this screen always sends it with the value "home".
     */
    public static final String FROM = "from";
    //订单号
    private TextView orderNumTv;
    //订单字串
    private String mOrderNum = "";
    /**
     * Only the exact value "reserve" sends "view orders" to ReserveListsActivity; null or any
     * other value goes to OrderListActivity.
     */
    private String mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_pay_result);
        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty treats null as
        // empty, so the layout's default text stays.
        mOrderNum = getIntent().getStringExtra("orderNum");
        mSource = getIntent().getStringExtra("source");

        initView();

    }

    private void initView() {
        orderNumTv = (TextView) this.findViewById(R.id.result_order_num);
        //查看订单点击事件
        this.findViewById(R.id.pay_result_button_look).setOnClickListener(this);
        //返回首页点击事件
        this.findViewById(R.id.pay_result_button_back).setOnClickListener(this);

        //设置订单号
        if (!TextUtils.isEmpty(mOrderNum)) {
            orderNumTv.setText(mOrderNum);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_result_button_look:
                ExitApplication.removeActivity(PayPatternActivity.class.getName());
                if ("reserve".equals(mSource)) {
                    Intent intent = new Intent(this, ReserveListsActivity.class);
                    // With CLEAR_TOP, a list screen already in the task is brought forward and the
                    // screens above it are closed, instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderListActivity.class);
                    //防止同一个Activity被重复打开
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("orderPage", 0); // 进入第一个Tab
                    startActivity(intent);
                }
                // Only this branch finishes the screen. The home branch starts MainActivity and
                // leaves this screen in the back stack.
                finish();
                break;

            case R.id.pay_result_button_back:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra(FROM, "home");
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The preference "needClosePayPatterActivity" is set to true before closing. Returning
            // true consumes the key, so the default back handling never runs.
            PreferenceUtils.saveBoolean("needClosePayPatterActivity", true);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
