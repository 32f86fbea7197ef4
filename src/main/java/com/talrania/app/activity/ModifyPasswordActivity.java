/*
 * Resets an account's password using a code sent to the phone number in the user-name field. The
 * send button calls doSendSecurityCode, which checks the number and posts a request with type
 * "FORGET" and tag 1. On success the button is swapped for a 60-second countdown from
 * SecurityCountTimer, which swaps it back when time runs out. The done button calls doDone, which
 * posts the name, new password and code with tag 2; on success the application's doExit runs and
 * the screen closes. onDestroy cancels the timer.
 */
package com.talrania.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplicationLike;
import com.talrania.app.R;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener{

	//按钮区域
	private EditText mUserName;
	private EditText mUserPassword;
	private ImageView mPasswordHidden;
	private EditText mSecurityCode;
	private TextView mSendSecurityCode;
	private TextView mSecurityCodeTimer;
	private SecurityCountTimer mSecurityCountTimer;
	/**
	 * Holds the current masking state so the eye icon can flip it; setPasswordHidden keeps it in
	 * step with the input type.
	 */
	private boolean isPasswordHidden;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		mUserName = (EditText)findViewById(R.id.user_name);
		mUserPassword = (EditText)findViewById(R.id.user_password);
		mPasswordHidden = (ImageView)findViewById(R.id.user_password_hidden);
		mSecurityCode = (EditText)findViewById(R.id.user_security_code);
		mSendSecurityCode = (TextView)findViewById(R.id.send_security_code);
		mSecurityCodeTimer = (TextView)findViewById(R.id.security_code_timer);		
		mSendSecurityCode.setOnClickListener(this);
		
		mPasswordHidden.setOnClickListener(this);
		findViewById(R.id.action_done).setOnClickListener(this);
		
		setPasswordHidden(true);
		
		String userName = MzdkApplicationLike.getInstance().getUserName();
		// Prefilled with the saved user name, which may be empty; the user can still edit it.
		mUserName.setText(userName);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.send_security_code:
				doSendSecurityCode();
				break;
			case R.id.user_password_hidden:
				setPasswordHidden(!isPasswordHidden);
				break;
			case R.id.action_done:
				Utils.hindKeyBoard(this);
				doDone();
				break;
		}
	}

	private void doSendSecurityCode(){
		// Spaces are removed before validation and sending, e.g. "1 2 3" becomes "123". doDone
		// strips them the same way.
		String userName = mUserName.getText().toString().replace(" ", "");
		if(TextUtils.isEmpty(userName)){
			Utils.showToast(R.string.error_3001);
			return;
		}
		// A non-empty value that fails StringUtils.isMobileNumber shows error_phone and sends
		// nothing.
		if(!StringUtils.isMobileNumber(userName)){
			Utils.showToast(R.string.error_phone);
			return;
		}
		if(!Utils.isNetworkAvailable(true)){
			return;
		}
		// The button shows the sending label while the request runs; on error, callback sets it to
		// the resend label.
		mSendSecurityCode.setText(R.string.sending_security_code);
		RequestParams params = new RequestParams();
		params.put("userName", userName);
		params.put("type", "FORGET");
		HttpRequestManager.sendRequestTask("app/phone/code", params, 1, this);
	}
	
	private void doDone(){
		String userName = mUserName.getText().toString().replace(" ", "");
		if(TextUtils.isEmpty(userName)){
			Utils.showToast(R.string.error_3001);
			return;
		}
		String userPassword = mUserPassword.getText().toString();
		if(TextUtils.isEmpty(userPassword)){
			Utils.showToast(R.string.error_3002);
			return;
		}
		// The code is sent exactly as typed, with no space stripping, unlike the user name.
		String securityCode = mSecurityCode.getText().toString();
		if(TextUtils.isEmpty(securityCode)){
			Utils.showToast(R.string.error_3003);
			return;
		}
		if(!Utils.isNetworkAvailable(true)){
			return;
		}
		startProgressDialog();
		RequestParams params = new RequestParams();
		params.put("userName", userName);
		params.put("password", userPassword);
		params.put("code", securityCode);
		HttpRequestManager.sendRequestTask("app/password/reset", params, 2, this);	
	}

	@Override
	public void callback(ResponseData data, int tag) {
		if (this == null || isFinishing()) {
			return;
		}
		super.callback(data, tag);
		// Tag 1 is the code request from doSendSecurityCode and tag 2 is the reset from doDone.
		switch (tag) {
			case 1:
				if(data.isErrorCaught()){
					Utils.showToast(data.getErrorMessage());
					mSendSecurityCode.setText(R.string.resend_security_code);
					return;
				}				
				mSecurityCodeTimer.setVisibility(View.VISIBLE);
				mSendSecurityCode.setVisibility(View.GONE);
				// The timer is made once, with 60000 ms in total and 1000 ms steps, and reused on
				// each later send.
				if(mSecurityCountTimer == null){
					mSecurityCountTimer = new SecurityCountTimer(60 * 1000, 1000);
				}
				mSecurityCountTimer.startTimer();
				Utils.showToast(R.string.security_code_sended);
				break;
			case 2:
				if(data.isErrorCaught()){
					Utils.showToast(data.getErrorMessage());
					return;
				}else{
					Utils.showToast(R.string.reset_password_success);
					MzdkApplicationLike.getInstance().doExit();
					finish();
				}
				break;
		}
	}
	
	private void setPasswordHidden(boolean hidden){
        isPasswordHidden = hidden;
 		if(hidden){
 			mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
 		}else{
 			mUserPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
 		}
 		Editable editable = mUserPassword.getText();
 		Selection.setSelection(editable, editable.length());
 		mPasswordHidden.setImageResource(hidden ? R.drawable.icon_password_hidden_dark : R.drawable.icon_password_show_dark);
	}

	private class SecurityCountTimer extends CountDownTimer{
		/**
		 * Idle flag: it becomes false after startTimer and true after cancelTimer or onFinish.
		 */
		private boolean isFinish = true;
		
		public SecurityCountTimer(long millisInFuture,long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		public void startTimer(){
			super.start();
			isFinish = false;
		}
		
		public void cancelTimer(){
			super.cancel();
			isFinish = true;
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division shows whole seconds left: 59999 ms shows "59".
			mSecurityCodeTimer.setText(millisUntilFinished / 1000 + "");
		}
	
		@Override
		public void onFinish() {
			// When time runs out the countdown is hidden and the send button returns with the
			// resend label.
			isFinish = true;
			mSecurityCodeTimer.setVisibility(View.GONE);
			mSendSecurityCode.setVisibility(View.VISIBLE);
			mSendSecurityCode.setText(Utils.getString(R.string.resend_security_code));
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks and onFinish, so the destroyed screen's views are no
		// longer touched.
		if(mSecurityCountTimer != null){
			mSecurityCountTimer.cancelTimer();
			mSecurityCountTimer = null;
		}
	}
}
