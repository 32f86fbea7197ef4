/*
 * Shared base for the OAuth screens: it turns a third-party login reply into a saved session, and
 * it can share to Weibo. The chain runs by tag. A tag 1 login reply goes to saveToken, which
 * stores the token and requests user info with tag 2. The tag 2 reply goes to saveLoginUser, which
 * updates the UserSession and finishes with RESULT_OK. shareToWeibo uploads a cached bitmap with
 * tag 3, and the failure and success paths here end through finishWithResult, which deletes the
 * temporary image file.
 */
package com.talrania.app.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.loopj.android.http.RequestParams;
import com.talrania.app.MzdkApplication;
import com.talrania.app.R;
import com.talrania.app.a.UserSession;
import com.talrania.app.d.ApiClient;
import com.talrania.app.d.ApiResponse;
import com.talrania.app.d.JsonModel;
import com.talrania.app.h.AppUtils;
import com.talrania.app.h.BitmapFileSaver;
import com.talrania.app.h.CacheManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;

public class OAuthBaseActivity extends BaseActivity {
	
	/**
	 * Set to this in onCreate, so it is null before that runs.
	 */
	protected Context context;
	/**
	 * Temporary file written from the share bitmap and deleted by finishWithResult.
	 */
	protected File tempFile;
	protected Bitmap shareBitmap;
	/**
	 * 加锁为了不退出oauth界面
	 */
	protected boolean backLocked = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}
	
	/**
	 * @param resultCode 0: canceled 1:result_ok
	 */
	protected void finishWithResult(int resultCode){
		// Any code other than 1 leaves the result unset, which the caller sees as RESULT_CANCELED.
		if(resultCode == 1) setResult(RESULT_OK);
		if(tempFile != null && tempFile.isFile()){
			tempFile.delete();
			tempFile = null;
		}
		hideLoading();
		finish();
	}
	
	/**
	 * 新浪微博分享：上传图片并发布.
	 */
    public void shareToWeibo(String str, long imgName, String accessToken) {
    	showLoading();
        RequestParams params = new RequestParams();
        params.put("access_token", accessToken);
        params.put("status", AppUtils.encode(str));
        // The bitmap is looked up in CacheManager by the share time turned into a string, so 42
        // becomes key "42"; it must have been cached under the same number.
        Bitmap bitmap = (Bitmap)CacheManager.getInstance().get(imgName + "");
		tempFile = BitmapFileSaver.saveToFile(context, bitmap);
		
		try {
			// If the file cannot be opened, the request is still sent without the pic part.
			params.put("pic", tempFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Goes to the full Weibo upload URL rather than an app path; the reply arrives as tag 3.
		ApiClient.request("https://upload.api.weibo.com/2/statuses/upload.json", 
				params, 
				false, false, 3,this, null);
		
	}
    
    private void saveToken(JsonModel json){
		JsonModel data = json.getJsonModel("data");
		// An absent token gives an empty string, which is still saved and sent.
		String AuthToken = data.optString("token", "");
		data.optString("username", "");
		MzdkApplication.getInstance().saveToken(AuthToken);
		RequestParams params = new RequestParams();
		params.put("token", AuthToken);
		//获取用户信息 提交参数:token
		ApiClient.request("app/user/info", params, 2, this);
    }
    
    private void saveLoginUser(JsonModel json){
    	UserSession userSession = MzdkApplication.getInstance().getUserSession();
		// A session is created and registered on the first login so that update has a target.
		if(userSession == null) {
			userSession = new UserSession();
			MzdkApplication.getInstance().setUserSession(userSession);
		}
		
		// User fields are read from the "Model" object inside the reply data.
		JsonModel model = json.getJsonModel("Model");
		userSession.update(model);

		// The bitmap is cached under "j_photo" only when the server gave no photo.
		if(TextUtils.isEmpty(userSession.getPhoto()) && shareBitmap != null){
			CacheManager.getInstance().put("j_photo", shareBitmap);
		}

		MobclickAgent.onEvent(this, "登录");
		AppUtils.showToast(R.string.login_success);
		finishWithResult(1);
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// backLocked blocks back navigation by reporting the key as handled.
			return backLocked?true:super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
	
    @Override
    public void onResponse(ApiResponse result, int tag) {
    	if(this == null || isFinishing()) return;
    	super.onResponse(result, tag);
		switch (tag) {
			case 2:
				if(result.isFailed()){
					// Error code 0 shows the server's message; any other code shows a generic
					// error string.
					AppUtils.showToast(result.getErrorCode()==0? result.getMessage() : getString(R.string.error_3023));
					finishWithResult(0);
				}else{
					JsonModel data = result.getData();
					saveLoginUser(data);
					
				}
				break;
			case 1:
				if(result.isFailed()){
					AppUtils.showToast(result.getErrorCode()==0? result.getMessage() : getString(R.string.error_3023));
					finishWithResult(0);
				}else{
					JsonModel data = result.getData();
					saveToken(data);
				}
				break;
			case 3:
				if(result.isFailed()){
					// A non-200 status is a server error, otherwise the share itself failed.
					// Success shows a toast but does not finish the screen.
					AppUtils.showToast(result.getStatusCode() != 200? R.string.error_server : R.string.share_errcode_fail);
					finishWithResult(0);
				}else{
					AppUtils.showToast(R.string.share_errcode_success);
				}
				break;
		}
    }
}
