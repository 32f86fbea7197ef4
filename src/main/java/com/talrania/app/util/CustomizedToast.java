/*
 * Shows one short toast built from the app's custom toast layout, anchored to the bottom edge with
 * a caller-given offset. The single shared instance remembers the last toast, so each call cancels
 * the previous one before showing the next.
 */
package com.talrania.app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrania.app.MzdkApplication;
import com.talrania.app.R;

public class CustomizedToast
{
	private static CustomizedToast instance;
	/**
	 * Most recently shown toast, kept only so the next showToast call can cancel it.
	 */
	private Toast lastToast;

	private CustomizedToast()
	{

	}

	public static CustomizedToast getInstance()
	{
		if (instance == null)
		{
			instance = new CustomizedToast();
		}
		return instance;
	}

	public void showToast(String toastStr, int bottomDistance)
	{

		if (lastToast != null)
		{
			lastToast.cancel();
		}
		Context context = MzdkApplication.getInstance();
		View v = LayoutInflater.from(context).inflate(
				R.layout.toast_layout, null);
		TextView tv = (TextView) v.findViewById(R.id.toast_tv);
		tv.setText(toastStr);
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(v);
		// bottomDistance is the y offset in pixels, measured up from the bottom edge.
		toast.setGravity(Gravity.BOTTOM, 0, bottomDistance);
		toast.show();
		lastToast = toast;
	}
}
