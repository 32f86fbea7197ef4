/*
 * Shows the result screen after an offline payment, displaying the order number passed in the
 * intent. It offers two exits: view the related list or return home. The intent's source extra
 * chooses between the reservation list and the order list. The back key instead records a
 * preference flag before closing.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrania.app.R;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.util.PreferenceUtils;

public class OfflinePayResultActivity extends AppCompatActivity implements
		View.OnClickListener {

	/**
	 * Order number from the orderNum extra; it is shown only when non-empty.
	 */
	private String mOrderNum = "";
	public static final String FROM = "from";
	private String mSource;
	private TextView orderNumTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offline_pay_result);

		mOrderNum = getIntent().getStringExtra("orderNum");
		mSource = getIntent().getStringExtra("source");
		orderNumTv = (TextView) findViewById(R.id.result_order_num);
		findViewById(R.id.pay_result_button_look).setOnClickListener(this);
		findViewById(R.id.pay_result_button_back).setOnClickListener(this);
		if (!TextUtils.isEmpty(mOrderNum)) {
			orderNumTv.setText(mOrderNum);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.pay_result_button_look:
				// Removes PayPatternActivity through ExitApplication by class name before opening
				// the list.
				ExitApplication.removeActivity(PayPatternActivity.class.getName());
				if("reserve".equals(mSource)){
					Intent orderIntent = new Intent(this,ReserveListActivity.class);
					// CLEAR_TOP reuses an existing list screen in the task and closes the screens
					// above it instead of stacking a second copy.
					orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(orderIntent);
				}else{
					Intent orderIntent = new Intent(this,OrderListActivity.class);
					orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Only the order list receives orderPage, and here it is set to 0.
					orderIntent.putExtra("orderPage",0);
					startActivity(orderIntent);
				}
				this.finish();
				break;
			case R.id.pay_result_button_back:
				// Unlike the look button, this path does not finish the result screen;
				// MainActivity receives FROM set to home.
				Intent intent = new Intent(this,MainActivity.class);
				intent.putExtra(FROM,"home");
				startActivity(intent);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stores a true flag under needClosePayPatterActivity, then finishes; returning true
			// consumes the back key so the default handling does not run.
			PreferenceUtils.saveBoolean("needClosePayPatterActivity", true);
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
