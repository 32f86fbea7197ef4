/*
 * Shows the result of a VIP purchase, namely the order number, the current time and the payment
 * channel, and refreshes the cached user. The payment details arrive as intent extras. A user-info
 * request with tag 1 fills the application-wide User when it returns. Two buttons lead either to
 * the membership screen or back to the home screen.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.bean.User;
import com.talrania.app.home.MainActivity;
import com.talrania.app.http.BaseJSONObject;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.DateUtils;

public class BuyVipResultActivity extends BaseActivity implements View.OnClickListener{

	private TextView recordNum , payWay , mTime , to_user_member, back_home;
	private String mOrderNumStr = "";
	private String mOrderId = "" ;
	private String mPayMoney = "" ;
	private String mChannel ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_vip_result);
		// The extras "payChannel", "payMoney", "orderNum" and "orderId" are read before initView,
		// which displays the order number and the channel.
		mChannel = this.getIntent().getStringExtra("payChannel");
		mPayMoney = this.getIntent().getStringExtra("payMoney");
		mOrderNumStr = this.getIntent().getStringExtra("orderNum");
		mOrderId = this.getIntent().getStringExtra("orderId");
		initView();

		requestUserInfo();
	}

	private void requestUserInfo(){
		RequestParams params = new RequestParams();
		params.put("loginType", MzdkApplicationLike.getInstance().getLoginType());
		// Request tag 1, carrying the application's login type.
		HttpRequestManager.sendRequestTask("app/user/infoV2" , params , 1 , this);
	}

	@Override
	public void callback(ResponseData data, int tag) {
		super.callback(data, tag);
		// Only a successful tag 1 response is used; failures leave the cached user unchanged and
		// show nothing here.
		if(tag == 1 && !data.isErrorCaught()){
			bindUserData(data.getJsonResult());
		}
	}

	private void bindUserData(BaseJSONObject jsonResult){
		BaseJSONObject userJson = jsonResult.optBaseJSONObject("model");
		if (userJson == null) {
			return;
		}
		// If no user is cached yet, a new one is registered with the application before it is
		// filled, so later readers see the refreshed data.
		User user = MzdkApplicationLike.getInstance().getUser();
		if (user == null) {
			user = new User();
			MzdkApplicationLike.getInstance().setUser(user);
		}
		user.fillData(userJson);
	}
	
	private void initView(){
		recordNum = (TextView)findViewById(R.id.recordNum);
		payWay = (TextView)findViewById(R.id.payWay);
		mTime = (TextView) findViewById(R.id.payTime);
		to_user_member = (TextView)findViewById(R.id.to_user_member);
		back_home = (TextView)findViewById(R.id.back_home);
		to_user_member.setOnClickListener(this);
		back_home.setOnClickListener(this);
		recordNum.setText(mOrderNumStr);
		// The time shown is the device's current date when this screen opens, not a time from the
		// server.
		mTime.setText(DateUtils.getNowDate());

		// The matches ignore case, so "ALIPAY" also matches; a channel that matches none leaves
		// payWay with its layout text.
		if(mChannel.equalsIgnoreCase("noNeed")){
			payWay.setText(R.string.pay_pattern_mzdk);
		}else if(mChannel.equalsIgnoreCase("alipay")){
			payWay.setText(R.string.pay_pattern_alipay);
		}else if(mChannel.equalsIgnoreCase("wallet")){
			payWay.setText(R.string.pay_pattern_wallet);
		}else if(mChannel.equalsIgnoreCase("cailianPay")){
			payWay.setText("财联支付");
		}else if(mChannel.equalsIgnoreCase("weiXin")){
			payWay.setText(R.string.pay_pattern_weixin);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.to_user_member:
			intent = new Intent(this, UserMemberActivity.class);
			break;
		case R.id.back_home:
			intent = new Intent(this, MainActivity.class);
			// The "from" extra of "home" is passed to MainActivity.
			intent.putExtra("from", "home");
			break;
		default:
			break;
		}
		// Clicks from any other id start nothing.
		if (null != intent)
			startActivity(intent);
	}
}
