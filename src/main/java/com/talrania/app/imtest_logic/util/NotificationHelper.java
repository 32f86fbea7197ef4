/*
 * Shows and clears one chat notification that opens TeamMessageActivity for the message's
 * recipient. The constructor registers the channel, activeCallingNotification rebuilds the
 * notification from the latest message and posts it, and cancelNotification removes it. Posting
 * and cancelling use the same id.
 */
package com.talrania.app.imtest_logic.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talrania.app.R;
import com.talrania.app.imtest_logic.bean.IMsg;
import com.talrania.app.imtest_logic.ui.TeamMessageActivity;

public class NotificationHelper {
    /**
     * The id is derived from the class, so every instance posts under the same id and a new
     * message replaces the one shown; it also serves as the PendingIntent request code.
     */
    private static final int NOTIFY_ID = NotificationHelper.class.hashCode();
    private Context context;
    private NotificationManagerCompat managerCompat;
    private Notification notification;
    private String channelId = "111";
    private String channelName = "cobe";

    public NotificationHelper(Context context) {
        this.context = context;
        managerCompat = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later, posting needs a channel; creating one with an existing id
            // does not add a second.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            managerCompat.createNotificationChannel(channel);
        }
    }

    public void activeCallingNotification(IMsg message, String Name) {
        if (managerCompat != null) {
            buildCallingNotification(message, Name);
            managerCompat.notify(NOTIFY_ID, notification);
        }
    }

    public void cancelNotification() {
        managerCompat.cancel(NOTIFY_ID);
    }


    private void buildCallingNotification(IMsg message, String Name) {
        // Rebuilt on every call, so its title, text and target follow the latest message.
        notification = null;
        if (notification == null) {
            Intent localIntent = new Intent();
            localIntent.setClass(context, TeamMessageActivity.class);
            // The extra carries the recipient id as text. With FLAG_UPDATE_CURRENT and a fixed
            // request code, the pending intent is updated to the newest account rather than
            // duplicated.
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            localIntent.putExtra("account", String.valueOf(message.getTo()));
            String msg = IMHelper.getInstance().getPreName(message);
            // The text is the prefix from IMHelper.getPreName followed by the message content.
            msg += message.getMessageContent();
            notification = makeNotification(PendingIntent.getActivity(context, NOTIFY_ID, localIntent, PendingIntent.FLAG_UPDATE_CURRENT), Name, msg, R.mipmap.ic_launcher);
        }

    }

    private Notification makeNotification(PendingIntent pendingIntent, String notificationId, String text, int icon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(icon);
        // The parameter named notificationId becomes the title; the calling method passes the
        // display name here.
        builder.setContentTitle(notificationId);
        builder.setContentText(text);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }


}
