/*
 * Share sheet that reads a URL, title, text and image URL from its intent and, on a tap, passes
 * them to the sharing calls of BaseShareActivity or copies the link. Each build method falls back
 * to a default when its value is empty. A launcher-icon bitmap is decoded on the first click and
 * reused. The two shareByWx branches leave the sheet open and rely on sendSuccess to close it.
 * Every other click and any touch reaching the activity finish at once.
 */
package com.talrania.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;

import com.talrania.app.R;
import com.talrania.app.util.StringUtils;
import com.talrania.app.util.Utils;

public class ShareActivity extends BaseShareActivity implements View.OnClickListener {

	/**
	 * Intent extra keys; an extra that is left out is replaced by a default in the build methods.
	 */
	public static String SHARE_URL = "SHARE_URL";

	public static String SHARE_TITLE = "SHARE_TITLE";

	public static String SHARE_TEXT = "SHARE_TEXT";

	public static String SHARE_IMG_URL = "SHARE_IMG_URL";

	private String shareUrl;

	private String title;

	private String shareText;

	private String mImgUrl;

	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		initView();
		shareUrl = getIntent().getStringExtra(SHARE_URL);
		title = getIntent().getStringExtra(SHARE_TITLE);
		shareText = getIntent().getStringExtra(SHARE_TEXT);
		mImgUrl = getIntent().getStringExtra(SHARE_IMG_URL);
	}

	void initView() {
		findViewById(R.id.share_moments).setOnClickListener(this);
		findViewById(R.id.share_friends).setOnClickListener(this);
		findViewById(R.id.share_weibo).setOnClickListener(this);
		findViewById(R.id.share_qq).setOnClickListener(this);
		findViewById(R.id.share_qqkj).setOnClickListener(this);
		findViewById(R.id.share_copyurl).setOnClickListener(this);
		// Setting even a null listener makes the popup body clickable, so touches on it are
		// consumed there instead of reaching onTouchEvent, which would close the screen.
		findViewById(R.id.share_pop_layout).setOnClickListener(null);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		if (bitmap == null) {
			// Decoded on the first click and kept for later ones; only the shareByWx calls use it.
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		}
		switch (v.getId()) {
		case R.id.share_moments:
			shareByWx(true, buildTitle(), buildShareText(), bitmap, buildShareUrl());
			break;
		case R.id.share_friends:
			shareByWx(false, buildTitle(), buildShareText(), bitmap, buildShareUrl());
			break;
		case R.id.share_qq:
			sendShareQQFriend(buildTitle(), buildShareText(), buildShareUrl(), buildImgUrl());
			finish();
			break;
		case R.id.share_qqkj:
			whatShare = 6;
			sendShareQQZone(buildTitle(), buildShareText(), buildShareUrl(), buildImgUrl());
			finish();
			break;
		case R.id.share_copyurl:
			ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(buildShareUrl());
			Utils.showToast(R.string.share_copy_url_success);
			finish();
			break;

		default:
			// Unlisted ids, such as share_weibo, land here and simply close the sheet.
			finish();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to mTencent as well as to the base class.
		mTencent.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void sendSuccess() {
		super.sendSuccess();
		finish();
	}

	private String buildShareText() {
		return "为全球美妆商家提供采销服务的平台-示例商城App";
	}

	public String buildImgUrl() {
		if (StringUtils.isEmpty(mImgUrl)) {
			// Fallback image URL, used when no image extra was passed or it is empty.
			return "https://img.shop.example/images/b2b/2019/app-logo.png";
		}
		return mImgUrl;
	}

	public String buildTitle() {
		return StringUtils.isEmpty(title) ? "示例商城" : title;
	}

	private String buildShareUrl() {
		// Starts from the download link in resources, replaced by the passed URL when that is
		// non-empty.
		String url = getString(R.string.app_download_url);
		if (!StringUtils.isEmpty(shareUrl)) {
			url = shareUrl;
		}
		return url;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity, outside the popup, closes it; returning true
		// consumes the event.
		finish();
		return true;
	}

}
