package com.obbevel.quadris.roto.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * 18,000,000 ms is 5 × 60 × 60 × 1000, so five hours.
     */
    final long fiveHoursMillis = 18000000;
    final long oneSecondMillis = 1000;
    /**
     * Each unit below builds on the previous one, so a week is 7 × 24 × 60 × 60 × 1000 =
     * 604,800,000 ms, which needs long.
     */
    final long oneMinuteMillis = 60 * oneSecondMillis;
    final long oneHourMillis = 60 * oneMinuteMillis;
    final long oneDayMillis = 24 * oneHourMillis;
    final long oneWeekMillis = 7 * oneDayMillis;

    @Override
    public void onReceive(Context context, Intent intent) {
        final int notificationId = intent.getIntExtra("NOTIFICATION_ID_EXTRA", 0);
        final int requestCode = intent.getIntExtra("PENDING_INTENT_REQUEST_CODE", 0);

    }
}
