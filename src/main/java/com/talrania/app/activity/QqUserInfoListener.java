package com.talrania.app.activity;

import com.loopj.android.http.RequestParams;
import com.talrania.app.R;
import com.talrania.app.d.ApiClient;
import com.talrania.app.h.AppUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Answer of the QQ user info request in OAuthSsoActivity: with it the QQ access token is sent to
 * user/qqLogin (tag 1, the login chain of OAuthBaseActivity); an error or a cancel closes the
 * screen as canceled.
 */
public class QqUserInfoListener implements IUiListener {

    private final OAuthSsoActivity activity;

    public QqUserInfoListener(OAuthSsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        activity.showLoading();
        RequestParams params = new RequestParams();
        params.put("client_id", "YOUR_QQ_APP_ID");
        params.put("access_token", activity.getIntent().getStringExtra("access_token"));
        params.put("imei", AppUtils.getImei());
        ApiClient.request("user/qqLogin", params, 1, activity);
    }

    @Override
    public void onError(UiError error) {
        AppUtils.showToast(R.string.oauth_failed);
        activity.finishWithResult(0);
    }

    @Override
    public void onCancel() {
        activity.finishWithResult(0);
    }
}
