/*
 * Base screen that wraps each layout in a shared frame with a toolbar and status bar spacer,
 * registers itself with ExitApplication for its lifetime, and reports resume and pause to Umeng
 * analytics. Subclasses call setContentView, then use the progress dialog helpers around requests;
 * callback closes the dialog when a reply arrives. On each resume the stored push preference, on
 * by default, turns Umeng push on or off.
 */
package com.talrania.app.activity.wechat;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talrania.app.R;
import com.talrania.app.crash.ExitApplication;
import com.talrania.app.http.IRequestCallback;
import com.talrania.app.http.ResponseData;
import com.talrania.app.tinker.MzdkApplicationContext;
import com.talrania.app.util.ImageLoaderUtil;
import com.talrania.app.util.PreferenceUtils;
import com.talrania.app.util.Utils;
import com.talrania.app.widget.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

public class WechatBaseActivity extends AppCompatActivity implements
		IRequestCallback {
	/**
	 * Created lazily by startProgressDialog and reused across requests; dropped in onDestroy.
	 */
	protected CustomProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.addActivity(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		// The shared frame is set instead of the given layout, which is inflated with no parent
		// and placed in the frame's container. Only this overload applies dark mode to the status
		// bar.
		super.setContentView(R.layout.activity_base);
		View positionView = findViewById(R.id.position_view);
		Utils.adjustStatusBar(this, positionView);
		Utils.setDarkMode(this, true, positionView);
		setMobileContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(R.layout.activity_base);
		Utils.adjustStatusBar(this, findViewById(R.id.position_view));
		setMobileContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(R.layout.activity_base);
		Utils.adjustStatusBar(this, findViewById(R.id.position_view));
		// params is not passed on; the view is sized MATCH_PARENT, as in the other overloads.
		setMobileContentView(view);
	}

	private void setMobileContentView(View view) {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Must run before showActionbar or hiddenActionbar, which read the support action bar set
		// here.
		setSupportActionBar(toolbar);
		FrameLayout container = (FrameLayout) findViewById(R.id.base_container);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// Index 0 puts the content first in the container, so views the frame already holds draw
		// above it.
		container.addView(view, 0, layoutParams);
	}

	public void showActionbar() {
		this.getSupportActionBar().show();
	}

	public void hiddenActionbar() {
		this.getSupportActionBar().hide();
		// Also hides the divider line under the toolbar.
		this.findViewById(R.id.base_line).setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		boolean pushMessageEnable = PreferenceUtils.getBoolean("push_message_enable", true);
		// Both callbacks are empty, so the result of enabling or disabling push is ignored.
		IUmengCallback iUmengCallback = new IUmengCallback() {

			@Override
			public void onSuccess() {

			}

			@Override
			public void onFailure(String code, String message) {

			}
		};
		if (pushMessageEnable) {
			PushAgent.getInstance(MzdkApplicationContext.application).enable(iUmengCallback);
		}
		else {
			PushAgent.getInstance(MzdkApplicationContext.application).disable(iUmengCallback);
		}

		// Called on every resume, whatever the push setting.
		PushAgent.getInstance(MzdkApplicationContext.application).onAppStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		ImageLoaderUtil.getImageLoader().clearMemoryCache();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ExitApplication.removeActivity(this);

		// The dialog is closed before its reference is dropped, so a showing dialog is not left
		// attached to a destroyed activity.
		stopProgressDialog();
		mProgressDialog = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home sets RESULT_OK before finishing, so a caller waiting for a result sees success;
			// the event still goes on to the parent.
			this.setResult(RESULT_OK);
			this.finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void callback(ResponseData responseData, int tag) {
		if (this == null || this.isFinishing()) return;
		stopProgressDialog();
	}

	/**
	 * 打开加载框
	 */
	public void startProgressDialog() {
		if (!isFinishing()) {
			if (null == mProgressDialog) {
				mProgressDialog = new CustomProgressDialog(this);
				mProgressDialog.setCanceledOnTouchOutside(false);
			}
			// The isShowing check lets repeated calls share one dialog without showing it twice.
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		}
	}

	/**
	 * 关闭加载框
	 */
	public void stopProgressDialog() {
		// Does nothing when the dialog was never created or is already closed.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
