// Stand-in for the Qiyu (Unicorn) customer-service SDK (not served): the service can't be reached, so opening it only says so.
package com.qiyukf.unicorn.ysfkit.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public final class Unicorn {
    public static void openServiceActivity(Context context, String title, Object source) {
        Toast.makeText(context, title + "：在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
