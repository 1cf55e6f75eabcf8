/*
 * Sends two reminder broadcasts to AlarmReceiver and checks the notifications it posts. Both are
 * kept under their own ids, and the first one carries the reminder text, cancels itself when
 * tapped, and opens MainActivity through a pending intent that uses the request code from its
 * broadcast.
 */
package com.obbevel.quadris.roto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obbevel.quadris.roto.util.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	@Test
	public void reminderBroadcastPostsANotificationThatOpensTheGame() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("NOTIFICATION_ID_EXTRA", 11)
				.putExtra("PENDING_INTENT_REQUEST_CODE", 21));
		app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("NOTIFICATION_ID_EXTRA", 12)
				.putExtra("PENDING_INTENT_REQUEST_CODE", 22));
		// Broadcasts are delivered only when the main looper runs, so without this idle no
		// notification would exist yet.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Two entries show that ids 11 and 12 don't replace each other.
		assertEquals(2, shadowOf(manager).getAllNotifications().size());
		Notification notification = shadowOf(manager).getNotification(11);
		assertEquals(app.getString(R.string.reminder_text),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		ShadowPendingIntent tap = shadowOf(notification.contentIntent);
		// 21 is the PENDING_INTENT_REQUEST_CODE extra of the broadcast with id 11, so the receiver
		// takes the request code from the intent.
		assertEquals(21, tap.getRequestCode());
		assertTrue(tap.isActivityIntent());
		assertEquals(MainActivity.class.getName(), tap.getSavedIntent().getComponent().getClassName());
	}
}
