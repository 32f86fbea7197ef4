package com.talrania.app.activity;

import com.talrania.app.R;
import com.talrania.app.h.AppUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Answer of the QQ login in OAuthSsoActivity: on success the access token is kept in the screen's
 * intent and the user info is fetched; an error or a cancel closes the screen as canceled.
 */
public class QqAuthListener implements IUiListener {

    private final OAuthSsoActivity activity;

    public QqAuthListener(OAuthSsoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        if (response instanceof JSONObject) {
            activity.getIntent().putExtra("access_token", ((JSONObject) response).optString("access_token"));
        }
        activity.fetchQqUserInfo();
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
