/*
 * Sends toast requests through a Handler bound to the main looper, so any thread can show a toast,
 * and each new toast cancels the one before it. The singleton is created either by init with a
 * caller context or lazily by getInstance from the application context. The resource and
 * MessageFormat overloads resolve their text and then pass it to showToast(String, int).
 */
package com.talrania.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.talrania.app.tinker.MzdkApplicationContext;

import java.text.MessageFormat;

/**
 * This is an utility class to show Toast information
 *
 */
public class ToastUtils {

	private static ToastUtils sInstance;

	/**
	 * This method should be called at first time
	 *
	 * @param context
	 */
	public static void init(Context context) {
		if (sInstance == null) {
			sInstance = new ToastUtils(context);
		}
	}

	public static ToastUtils getInstance() {
		if (sInstance == null){
			synchronized (ToastUtils.class){
				if (sInstance == null) {
					// Falls back to the application held by MzdkApplicationContext when init was
					// not called first.
					sInstance = new ToastUtils(MzdkApplicationContext.application);
				}
			}
		}
		return sInstance;
	}
	private Toast mLastToast;

	private final Context mContext;

	private final Handler mHandler;

	private ToastUtils(Context context) {
		mContext = context;
		// The Handler is bound to the main looper, so showToast can be called from any thread.
		mHandler = new Handler(Looper.getMainLooper()) {

			public void handleMessage(android.os.Message msg) {
				if (mLastToast != null) {
					mLastToast.cancel();
					mLastToast = null;
				}

				// msg.obj carries the text and msg.arg1 carries the duration, both set in
				// showToast(String, int).
				mLastToast = Toast.makeText(mContext, (String) msg.obj, msg.arg1);
				mLastToast.show();
			};
		};
	}

	public void showToast(String text) {
		showToast(text, Toast.LENGTH_SHORT);
	}

	public void showToast(int res) {
		showToast(mContext.getString(res));
	}

	public void showToast(int res,int duration) {
		showToast(mContext.getString(res), duration);
	}

	public void showToast(String text, int duration) {
		Message msg = Message.obtain(mHandler, 0, text);
		// Any duration other than the two Toast constants becomes LENGTH_SHORT, so 5000 is shown
		// as LENGTH_SHORT.
		msg.arg1 = duration == Toast.LENGTH_LONG || duration == Toast.LENGTH_SHORT ? duration : Toast.LENGTH_SHORT;
		msg.sendToTarget();
	}

	public void showToast(int formatRes, Object[] params) {
		showToast(MessageFormat.format(mContext.getString(formatRes), params));
	}

	public void showToast(int formatRes, Object[] params, int duration) {
		showToast(MessageFormat.format(mContext.getString(formatRes), params), duration);
	}

}
