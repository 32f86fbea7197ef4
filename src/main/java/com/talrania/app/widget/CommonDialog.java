/*
 * A confirm/cancel alert dialog with its own layout. Text, title, listeners and the hide-cancel
 * flag may be set before or after the dialog is created. Each setter stores its value, and it
 * applies the value straight away only once onCreate has found the views. onCreate then applies
 * any stored values. Either button dismisses the dialog and then calls the listener stored for
 * that button.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrania.app.R;

public class CommonDialog extends AlertDialog {
	private String content;
	private String cancelText;
	private String confirmText;
	private View.OnClickListener cancelListener;
	private View.OnClickListener confirmListener;
	/**
	 * The cancel button shows unless setHideCancel(true) is called.
	 */
	private boolean hideCancel = false;
	public CommonDialog(Context context) {
		super(context);
	}
	private TextView cancelButton;
	private TextView confirmButton;
	private TextView contentView;
	private TextView titleView;
	private CharSequence title;
	private View.OnClickListener clickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_dialog);
		clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the callback runs, so a listener that shows
				// another dialog doesn't stack it on this one. Ids other than the two buttons only
				// dismiss.
				dismiss();
				switch (v.getId()) {
					case R.id.common_cancel: {
						if (cancelListener != null)
							cancelListener.onClick(v);
						break;
					}
					case R.id.common_confirm: {
						if (confirmListener != null)
							confirmListener.onClick(v);
						break;
					}
				}
			}
		};
		contentView = (TextView) findViewById(R.id.common_content);
		titleView = (TextView)findViewById(R.id.common_title);
		confirmButton = (TextView) findViewById(R.id.common_confirm);
		cancelButton = (TextView) findViewById(R.id.common_cancel);
		cancelButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		// Empty or unset values keep the text defined in the layout.
		if (!TextUtils.isEmpty(content))
			contentView.setText(content);
		if (!TextUtils.isEmpty(title))
			titleView.setText(title);
		if (!TextUtils.isEmpty(cancelText))
			cancelButton.setText(cancelText);
		if (!TextUtils.isEmpty(confirmText))
			confirmButton.setText(confirmText);
		// This replays a flag set before creation, when setHideCancel could only record it.
		setHideCancel(hideCancel);

	}

	
	/**
	 * An empty text keeps the current label while still replacing the listener. A null listener
	 * makes confirm just dismiss.
	 */
	public void setConfirm(View.OnClickListener listener, String text) {
		this.confirmListener = listener;
		this.confirmText = text;
		if (!TextUtils.isEmpty(confirmText) && confirmButton!=null)
			confirmButton.setText(confirmText);

	}
	@Override
	public void setMessage(CharSequence message) {
		super.setMessage(message);
		// The text is kept so onCreate can apply a message set before the content view exists.
		this.content = message.toString();
		if(contentView !=null)
			contentView.setText(message);
	}

	@Override
	public void setTitle(CharSequence title) {

		super.setTitle(title);
		this.title = title;
		if(titleView!=null)
			titleView.setText(title);
	}

	@Override
	public void show() {

		// Sizing comes after super.show so the new width applies to the shown window. For example,
		// a 1080-pixel-wide screen gives a dialog 918 pixels wide.
		super.show();
		WindowManager.LayoutParams params= getWindow().getAttributes();
		Point screenSize = new Point();
		getWindow().getWindowManager().getDefaultDisplay().getSize(screenSize);
		params.width= (int)(screenSize.x*0.85f);
		getWindow().setAttributes(params);
	}

	public void setHideCancel(boolean hide){
		this.hideCancel = hide;
		if(cancelButton!=null) {
			cancelButton.setVisibility(hide ? View.GONE : View.VISIBLE);
			// The divider beside the cancel button is hidden together with it, so no line is left
			// next to the lone confirm button.
			findViewById(R.id.common_vertical_line).setVisibility( hide ? View.GONE : View.VISIBLE);
		}
	}

}
