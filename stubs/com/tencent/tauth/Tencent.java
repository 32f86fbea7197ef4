// Stand-in for the QQ SDK's Tencent (not served): QQ can't be reached, so each share reports an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        UiError.postUnavailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        UiError.postUnavailable(listener);
    }

    /** Result of a QQ screen; none is ever started here, so there is none to deliver. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
