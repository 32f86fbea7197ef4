// Stand-in for the obfuscated Umeng analytics class com.umeng.a.b_2: b(context, id) counts an event through the served MobclickAgent.
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class b_2 {
    public static void b(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
