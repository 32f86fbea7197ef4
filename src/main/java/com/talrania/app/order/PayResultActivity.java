/*
 * A screen that shows the result of an online payment and routes the user afterwards. onCreate
 * reads the intent extras and stores the result flag in preferences. initView fills the labels and
 * switches views on that flag: success shows the finish button and order data, failure shows "pay
 * again" and "view order". onClick picks a route from the caller tag that DataCache holds under
 * "activityFromClassName". The back key, and the toolbar home button on success, both run the
 * finish button's route.
 */
package com.talrania.app.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.msg.util.rxbus.XLog;
import com.talrania.app.pay.PayPatternActivity;
import com.talrania.app.util.DataCache;
import com.talrania.app.util.DateUtils;
import com.melrovan.commonlib.component.PreferenceUtils;

/**
 * 支付结果页面
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key for the bank name, shown as the pay type only when the channel is "lianlianPay".
     */
    public static final String EXTRA_PAY_BANK_NAME = "lianlianBankName";

    private boolean mPayResult;
    private String mChannel;
    private TextView mOrderNum, mType, mTime, mPayFailMessage, mCurrentStatus, mMoney;
    private View mPaySuccessContainer;
    private Boolean isReserveOrderTail = false;
    //是否是预约单还是正常单
    private String orderType = "normal";

    //定义一个变量来储存订单的序列字串
    private String mOrderNumStr = "";

    //订单的id
    private String mOrderId = "";

    //需要支付的款项
    private String mPayMoney = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // A missing "payResult" extra counts as success, because the default is true.
        mPayResult = getIntent().getBooleanExtra("payResult", true);
        // The preference "needClosePayPatterActivity" mirrors the payment result: true on success,
        // false on failure.
        PreferenceUtils.saveBoolean("needClosePayPatterActivity", mPayResult);
        mChannel = getIntent().getStringExtra("payChannel");
        mPayMoney = getIntent().getStringExtra("payMoney");
        mOrderNumStr = getIntent().getStringExtra("orderNum");
        mOrderId = getIntent().getStringExtra("orderId");
        XLog.e("kkkkkkkkkkkkkkkkkkkkk", "111111111 mOrderId ="+ mOrderId);
        isReserveOrderTail = getIntent().getBooleanExtra("isReserveOrderTail", false);
        // This overwrites the "normal" default; if the extra is absent, orderType becomes null and
        // is passed on that way to the "pay again" intent.
        orderType = getIntent().getStringExtra("order_type");
        initView();

    }

    void initView() {
        setTitle(R.string.pay_detail);
        //商家订单号
        mOrderNum = (TextView) findViewById(R.id.pay_order_num);
        //跳转到订单详情
        mOrderNum.setOnClickListener(this);
        mType = (TextView) findViewById(R.id.pay_type);
        mTime = (TextView) findViewById(R.id.pay_time);
        mPaySuccessContainer = findViewById(R.id.pay_success_container);
        mPayFailMessage = (TextView) findViewById(R.id.pay_fail_message);
        mCurrentStatus = (TextView) findViewById(R.id.pay_current_status);
        mMoney = (TextView) findViewById(R.id.pay_money);


        // The time shown is the device's clock when the screen is built, not a time taken from the
        // payment.
        mTime.setText(DateUtils.getNowDate());

        // Requires the "payChannel" extra, since equalsIgnoreCase is called on it. Matching
        // ignores case, and any value that matches no branch gets the final label.
        if (mChannel.equalsIgnoreCase("noNeed"))
            mType.setText(R.string.pay_pattern_mzdk);
        else if (mChannel.equalsIgnoreCase("'alipay"))
            mType.setText(R.string.pay_pattern_alipay);
        else if (mChannel.equalsIgnoreCase("lianlianPay"))
            mType.setText(getIntent().getStringExtra(EXTRA_PAY_BANK_NAME));
        else if (mChannel.equalsIgnoreCase("wallet"))
            mType.setText(R.string.pay_pattern_wallet);
        else if (mChannel.equalsIgnoreCase("cailianPay"))
            mType.setText("财联支付");
        else
            mType.setText(R.string.pay_pattern_weixin);

        mCurrentStatus.setText(mPayResult ? R.string.pay_success : R.string.pay_fail);

        if (mPayResult) { // 成功时显示订单资料
            //设置商家订单号
            mOrderNum.setText(mOrderNumStr.replaceAll(";", "\n"));
            mMoney.setText(String.format(getResources().getString(R.string.price), mPayMoney));
        }

        // 根据支付结果隐藏或显示不同的按钮
        //完成按钮
        View finishButton = findViewById(R.id.pay_finish_button);
        finishButton.setOnClickListener(this);

        //再次支付
        View againButton = findViewById(R.id.pay_again_button);
        againButton.setOnClickListener(this);

        //查看订单
        View orderButton = findViewById(R.id.pay_order_button);
        orderButton.setOnClickListener(this);

        // Success shows only the finish button; failure shows only "pay again" and "view order".
        // The status icons and detail panels below follow the same flag.
        finishButton.setVisibility(mPayResult ? View.VISIBLE : View.GONE);
        againButton.setVisibility(mPayResult ? View.GONE : View.VISIBLE);
        orderButton.setVisibility(mPayResult ? View.GONE : View.VISIBLE);

        findViewById(R.id.pay_result_status_success).setVisibility(mPayResult ? View.VISIBLE : View.GONE);
        findViewById(R.id.pay_result_status_fail).setVisibility(mPayResult ? View.GONE : View.VISIBLE);

        mPaySuccessContainer.setVisibility(mPayResult ? View.VISIBLE : View.GONE);
        mPayFailMessage.setVisibility(mPayResult ? View.GONE : View.VISIBLE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key always runs the finish button's route and is consumed, whether or not
            // the payment succeeded.
            findViewById(R.id.pay_finish_button).performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is redirected only on success. On failure it falls through to
        // the superclass handling.
        if (item.getItemId() == android.R.id.home && mPayResult) {
            findViewById(R.id.pay_finish_button).performClick();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        //获取上个页面传来的activity的名字
        String fromClassName = (String) DataCache.newInstance().get("activityFromClassName");
        switch (v.getId()) {
            // Every path through this case reaches the finish() at its end. So the screen closes
            // even for the reserve-pay tag, an unknown tag, or a failed payment from order
            // confirmation.
            case R.id.pay_finish_button:
                //是否是从订单中心进来的
                if ("activityFromOrder".equals(fromClassName)) {
                    if (mPayResult) {
                        ExitApplication.removeActivity(PayPatternActivity.class.getName());
                        ExitApplication.removeActivity(OrderListActivity.class.getName());
                        Intent intent = new Intent(this, OrdersDetailActivity.class);

                        XLog.e("kkkkkkkkkkkkkkkkkkkkk", "222222222 mOrderId ="+ mOrderId);
                        // The detail screen gets the order id under the key "orderNum".
                        intent.putExtra("orderNum", mOrderId);
                        startActivity(intent);
                        finish();

                    } else {//如果没有支付成功
                        finish();
                    }
                } else if ("activityFromReservePay".equals(fromClassName)) {
                    // 预约单支付只需关闭页面
                } else if ("activityFromOrderConfirm".equals(fromClassName)) {//如果是订单确认页面跳转进来的

                    if (mPayResult) {
                        ExitApplication.removeActivity(PayPatternActivity.class.getName());

                        // After a successful payment from order confirmation, the stored "spec"
                        // preference is reset to an empty string.
                        PreferenceUtils.saveString("spec", "");

                        Intent intent = new Intent( this, OrdersDetailActivity.class);
                        XLog.e("kkkkkkkkkkkkkkkkkkkkk", "3333333333 mOrderId ="+ mOrderId);
                        intent.putExtra("orderNum", mOrderId);
                        startActivity(intent);
                        finish();

                    }
                }
                finish();
                break;
            //查看订单
            case R.id.pay_order_button:
                // Only callers from the order centre are sent back to the order list; any other
                // tag just closes this screen.
                if ("activityFromOrder".equals(fromClassName)) {

                    ExitApplication.removeActivity(PayPatternActivity.class.getName());

                    Intent intent = new Intent(this, OrderListActivity.class);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

                finish();
                break;
            //再次支付
            case R.id.pay_again_button:

                // Every payment extra received is passed back to PayPatternActivity. CLEAR_TOP
                // brings an existing instance forward and closes the screens above it.
                Intent intent = new Intent(this, PayPatternActivity.class);
                intent.putExtra("payMoney", mPayMoney);
                intent.putExtra("orderNum", mOrderNumStr);
                intent.putExtra("orderId", mOrderId);
                intent.putExtra("order_type", orderType);
                intent.putExtra("isReserveOrderTail", isReserveOrderTail);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                finish();
                break;
            //从这里跳转到订单详情界面
            case R.id.pay_order_num:
                // Tapping the order number opens the order detail by id on success or failure,
                // though the number text is filled in only on success.
                Intent xIntent = new Intent(this, OrdersDetailActivity.class);
                xIntent.putExtra("orderNum", mOrderId);
                startActivity(xIntent);
                finish();
                break;
            default:
                break;
        }
    }
}
