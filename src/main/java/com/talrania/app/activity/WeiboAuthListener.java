package com.talrania.app.activity;

import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.d.ApiClient;
import com.talrania.app.h.AppUtils;

/**
 * Answer of the Weibo login in OAuthSsoActivity: the access token posts the pending share, or else
 * is sent to user/sinaLogin (tag 1); an error or a cancel closes the screen as canceled.
 */
public class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {

    private final OAuthSsoActivity activity;

    public WeiboAuthListener(OAuthSsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        String token = values.getString("access_token");
        if (activity.isShare) {
            activity.shareToWeibo(activity.shareContent, activity.shareTime, token);
            return;
        }
        activity.showLoading();
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("imei", AppUtils.getImei());
        ApiClient.request("user/sinaLogin", params, 1, activity);
    }

    @Override
    public void onError(Exception e) {
        AppUtils.showToast(R.string.oauth_failed);
        activity.finishWithResult(0);
    }

    @Override
    public void onCancel() {
        activity.finishWithResult(0);
    }
}
