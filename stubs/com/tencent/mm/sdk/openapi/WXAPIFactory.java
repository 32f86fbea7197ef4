// Stand-in for the old WeChat SDK's WXAPIFactory (not served): this SDK can't reach WeChat, so no request is ever delivered.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private Context ctx = context;

            /** Registration needs the WeChat app. */
            @Override
            public boolean registerApp(String id) {
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                if (ctx == null) return false;
                try {
                    ctx.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            /** Not sent: the old SDK's channel to WeChat is not here. */
            @Override
            public boolean sendReq(SendAuth.Req req) {
                return false;
            }

            @Override
            public void detach() {
                ctx = null;
            }
        };
    }
}
