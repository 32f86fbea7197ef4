/*
 * Opens MainActivity with the push type and content as the extras pushType and pushKey;
 * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
 */
package com.talrania.app.ymeng;

import android.content.Context;
import android.content.Intent;

import com.talrania.app.home.MainActivity;

public class PushUtil {
    public static void goToWhatPager(Context context,String pushType, String content){
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("pushKey",content);
        intent.putExtra("pushType",pushType);
        context.startActivity(intent);
    }
}
