// Stand-in for the Xiaoneng (Ntalker) customer-service SDK entry (not served): keeps the site settings.
package cn.xiaoneng.uiapi;

import android.content.Context;

public final class Ntalker {
    private static final Ntalker INSTANCE = new Ntalker();
    private String siteId;
    private String sdkKey;
    private boolean debug;

    public static Ntalker getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, String siteId, String sdkKey) {
        this.siteId = siteId;
        this.sdkKey = sdkKey;
    }

    public void enableDebug(boolean debug) {
        this.debug = debug;
    }
}
