// Stand-in for the Weibo SDK's auth listener (not served): result of a Weibo login.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onError(Exception e);

    void onCancel();
}
