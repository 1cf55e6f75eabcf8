/*
 * Posts a reminder notification when a scheduled broadcast arrives. The notification id and the
 * pending-intent request code come from the intent's extras, and both default to 0 when absent.
 * The notification goes on the "reminders" channel, and tapping it opens MainActivity. Reusing an
 * id replaces the earlier notification instead of adding another.
 */
package com.obbevel.quadris.roto.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obbevel.quadris.roto.MainActivity;
import com.obbevel.quadris.roto.R;

public class AlarmReceiver extends BroadcastReceiver {
    final long fiveHoursMillis = 18000000;
    final long oneSecondMillis = 1000;
    final long oneMinuteMillis = 60 * oneSecondMillis;
    final long oneHourMillis = 60 * oneMinuteMillis;
    final long oneDayMillis = 24 * oneHourMillis;
    final long oneWeekMillis = 7 * oneDayMillis;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Two alarms sent with the same id, or with none at all (0), share one notification slot.
        final int notificationId = intent.getIntExtra("NOTIFICATION_ID_EXTRA", 0);
        final int requestCode = intent.getIntExtra("PENDING_INTENT_REQUEST_CODE", 0);
        final String channelId = "reminders";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // creating a channel that already exists changes nothing
        manager.createNotificationChannel(new NotificationChannel(channelId,
                context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        // FLAG_IMMUTABLE keeps the launch intent fixed once it is handed to the system.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the notification as soon as the user taps it.
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(notificationId, notification);
    }
}
