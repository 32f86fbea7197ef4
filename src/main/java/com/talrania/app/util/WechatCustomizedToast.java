/*
 * Shows a short, centred custom toast with text and an icon through one lazily created instance.
 * That instance keeps the last toast, so each new call cancels the previous one before showing its
 * own.
 */
package com.talrania.app.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;

public class WechatCustomizedToast {
	private  static  WechatCustomizedToast instance;
	private Toast lastToast ;
	private WechatCustomizedToast(){

	}
	public static WechatCustomizedToast getInstance(){
		if(instance == null){
			instance = new WechatCustomizedToast();
		}
		return instance;
	}

	public void showToast(String text, int drawable) {
		// Cancelling here makes a new message replace the visible one at once instead of queuing
		// behind it.
		if(lastToast != null){
			lastToast.cancel();
		}
		final MzdkApplication app = MzdkApplication.getInstance();
		// The layout is inflated from the application context with no parent, so it does not
		// depend on any activity.
		View view = LayoutInflater.from(app).inflate(R.layout.wx_toast_layout, null);
		LinearLayout linear = (LinearLayout) view.findViewById(R.id.toast_linear);
		// The box has a fixed size of 196×92 dp, converted to pixels by Utils.dp2px.
		linear.setLayoutParams(new RelativeLayout.LayoutParams(Utils.dp2px(196.0F), Utils.dp2px(92.0F)));
		TextView textView = (TextView) view.findViewById(R.id.toast_tv);
		ImageView imageView = (ImageView) view.findViewById(R.id.toast_icon);
		textView.setText(text);
		imageView.setImageResource(drawable);
		Toast mToast = new Toast(app); 
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(view);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
		lastToast = mToast;
	 
	}

}
