/*
 * Reads and toggles the user's alert setting on the server. onCreate asks for the current value
 * with request code 1, and each button tap sends the opposite of the last known state with request
 * code 2. callback dispatches on the request code. A successful read sets opened from whether
 * "model" equals "OPEN", and a successful update commits newStatus; both redraw the button. Errors
 * only show a toast and leave opened unchanged.
 */
package com.talrania.app.home.my.commodity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.activity.BaseActivity;
import com.talrania.app.http.HttpRequestManager;
import com.talrania.app.http.ResponseData;
import com.talrania.app.util.Utils;

/**
 * 预警开关配置
 */
public class NoticeConfigureActivity extends BaseActivity {
	
	private ImageView noticeConfigureBtn;
	/**
	 * Starts as true until the first read returns, so a tap before then sends CLOSE.
	 */
	private boolean opened = true;
	/**
	 * Holds the value just sent; it becomes opened only when the update succeeds, so a failed
	 * request leaves the shown state as it was.
	 */
	private boolean newStatus = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_notice_configure);
		
		noticeConfigureBtn = (ImageView) findViewById(R.id.notice_configure_button);
		
		//请求当前预警配置
		RequestParams params = new RequestParams();
		HttpRequestManager.sendRequestTask("app/user/alert/get", params, 1, this);
		
		noticeConfigureBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				newStatus = !opened;
				startProgressDialog();
				RequestParams params = new RequestParams();
				params.put("alert", newStatus ? "OPEN" : "CLOSE");
				HttpRequestManager.sendRequestTask("app/user/alert/update", params, 2, NoticeConfigureActivity.this);
			}
		});
	}

	@Override
	public void callback(ResponseData responseData, int requestCode) {
		super.callback(responseData, requestCode);
		if (requestCode == 1) {
			//查询预警配置
			if (responseData.isErrorCaught()) {
				Utils.showToast(responseData.getErrorMessage());
			} else {
				String model = responseData.getJsonResult().optString("model");
				// Any other value, including the empty string optString returns when the field is
				// missing, counts as closed.
				opened = "OPEN".equals(model);
				noticeConfigureBtn.setImageResource(opened ? R.drawable.check_open : R.drawable.check_close);
			}
		} else if (requestCode == 2) {
			//修改预警配置
			if (responseData.isErrorCaught()) {
				Utils.showToast(responseData.getErrorMessage());
			} else {
				opened = newStatus;
				noticeConfigureBtn.setImageResource(opened ? R.drawable.check_open : R.drawable.check_close);
			}
		}
	}
	
}
