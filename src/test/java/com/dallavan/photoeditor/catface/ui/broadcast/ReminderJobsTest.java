/*
 * Fires the daily alarm's broadcast by hand and checks when the reminder notification appears. The
 * intro is skipped and the splash started, which schedules the alarm; its PendingIntent is then
 * sent twice while the recorded last open is moved back, once to just under three days and once to
 * exactly three. Only the second send posts a notification. The test then checks that the
 * notification has a channel, that its title and text come from the string arrays, and that its
 * tap intent opens a menu screen that stays open.
 */
package com.dallavan.photoeditor.catface.ui.broadcast;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.TestApp;
import com.dallavan.photoeditor.catface.ui.activity.MenuActivity;
import com.dallavan.photoeditor.catface.ui.intro.IntroActivity;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily alarm the splash sets: a reminder once the app has not been opened for three days. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    @Before
    public void start() throws Exception {
        TestApp.start();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    @Test
    public void remindsOnlyAfterThreeDaysAwayAndTheTapOpensTheMenu() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Skip and then next carry the app from the intro to the splash, and the splash sets the
        // alarm read below.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TestApp.tap(intro.tvSkip);
        TestApp.next(intro);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm's operation is the broadcast to the reminder receiver; sending it here stands
        // in for the day passing.
        PendingIntent daily = shadowOf(alarms).getNextScheduledAlarm().operation;
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Days away: the receiver reads the wall clock, so the open the splash recorded is moved back.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        long lastOpen = prefs.getLong("LAST_OPEN_APP", 0);
        // For example, with the recorded open at T the value becomes T − 259,140,000 ms, which is
        // three days less one minute. This is just short of the limit, so no notification may be
        // posted.
        prefs.edit().putLong("LAST_OPEN_APP", lastOpen - Duration.ofDays(3).minusMinutes(1).toMillis()).commit();
        daily.send();
        // The broadcast is delivered on the main looper, so the receiver runs only once it is
        // idled.
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(notifications).size());

        // Exactly three days (259,200,000 ms) already counts as away, so the limit is inclusive.
        prefs.edit().putLong("LAST_OPEN_APP", lastOpen - Duration.ofDays(3).toMillis()).commit();
        daily.send();
        ShadowLooper.idleMainLooper();
        // The reminder is looked up under notification id 0.
        Notification reminder = shadowOf(notifications).getNotification(0);
        assertNotNull(reminder);
        // With the manifest's target (26 or later), a notification shows only on an existing channel.
        assertNotNull(notifications.getNotificationChannel(reminder.getChannelId()));
        String title = String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TITLE));
        String message = String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TEXT));
        // The title carries a "♥♥" decoration, which is stripped and trimmed before it is matched
        // against the plain array entries.
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.array_title))
                .contains(title.replace("♥♥", "").trim()));
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.array_message)).contains(message));

        // Starts queued by the intro and the splash would otherwise come first, so they are
        // dropped and the next start read must be the tap's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        reminder.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), opened.getComponent().getClassName());
        // Set up with the tap's intent, the menu must not finish itself at once.
        assertFalse(Robolectric.buildActivity(MenuActivity.class, opened).setup().get().isFinishing());
    }
}
