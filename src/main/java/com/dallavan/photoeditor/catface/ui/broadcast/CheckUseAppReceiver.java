/*
 * Posts a reminder notification when the app has not been opened for three or more days. onReceive
 * counts the whole days since the LAST_OPEN_APP time stored in preferences and picks a random
 * title and message from string arrays. It then builds a notification that opens MenuActivity.
 * buildRemoteViews lays the same title and message into one of two custom layouts. It reads the
 * context, title and message fields, which onReceive sets, so it must run after onReceive has
 * assigned them.
 */
package com.dallavan.photoeditor.catface.ui.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.ads.AdSizeUtils;

import com.dallavan.photoeditor.catface.R;
import com.dallavan.photoeditor.catface.ui.activity.MenuActivity;

import app.util2.Logger;

import java.util.Date;
import java.util.Random;

public class CheckUseAppReceiver extends BroadcastReceiver {
    public Context context;
    public String title, message;
    public PendingIntent pendingIntent;

    public enum NotifyType {
        NOTIFY, LOCK_SCREEN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        long now = System.currentTimeMillis();
        Date currentDate = new Date(now);
        // A missing LAST_OPEN_APP value defaults to now, which gives 0 days and no notification.
        long lastOpen = AdSizeUtils.preferences.getLong("LAST_OPEN_APP", now);
        Date lastOpenDate = new Date(lastOpen);
        // Integer division truncates partial days: 71 hours gives 2 and no notification, while 72
        // hours gives 3. A stored time later than now gives a negative count, which also posts
        // nothing.
        int days = (int) ((currentDate.getTime() - lastOpenDate.getTime()) / (24 * 60 * 60 * 1000));
        Logger.debug("CheckUseAppReceiver", "NOTIFICATION DAYS: " + days);

        if (days >= 3) {
            // The index comes from nextInt of the array length, so it falls in 0 to length - 1. An
            // empty array would make nextInt throw IllegalArgumentException.
            title = "♥♥ " + context.getResources().getStringArray(R.array.array_title)[new Random().nextInt(context.getResources().getStringArray(R.array.array_title).length)] + " ♥♥";
            message = context.getResources().getStringArray(R.array.array_message)[new Random().nextInt(context.getResources().getStringArray(R.array.array_message).length)];
            Intent resultIntent = new Intent(context, MenuActivity.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int MIN_Value = 1000;
            int MAX_Value = 9999 - 1000;
            // nextInt(8999) + 1000 gives a request code from 1000 to 9998. Different request codes
            // keep separate PendingIntents apart, and FLAG_UPDATE_CURRENT refreshes an existing
            // one that has the same code.
            int r = new Random().nextInt(MAX_Value) + MIN_Value;
            pendingIntent = PendingIntent.getActivities(context, r, new Intent[]{resultIntent}, PendingIntent.FLAG_UPDATE_CURRENT);

            // The manifest targets 30: from Android 8 a notification shows only on a channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("reminder", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            // The channel id must match the "reminder" channel created just above, or Android 8
            // and later will not show the notification.
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context, "reminder");
            nBuilder.setSmallIcon(R.drawable.icon_192);
            nBuilder.setContentTitle(title);
            nBuilder.setContentText(message);
            nBuilder.setTicker(message);
            nBuilder.setColor(Color.parseColor("#EB6B56"));
            nBuilder.setAutoCancel(true);
            nBuilder.setShowWhen(true);
            nBuilder.setContentIntent(pendingIntent);

            // Public visibility lets the full title and message appear on the lock screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                nBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

            // From Jelly Bean on, the notification body is the custom NOTIFY layout. Older
            // versions get a BigTextStyle holding the same title and message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Logger.debug("CheckUseAppReceiver", "JELLY_BEAN");
                nBuilder.setContent(buildRemoteViews(NotifyType.NOTIFY));
            } else {
                Logger.debug("CheckUseAppReceiver", "VERSION: " + Build.VERSION.SDK_INT);
                NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
                notiStyle.setBigContentTitle(title);
                notiStyle.bigText(message);
                nBuilder.setStyle(notiStyle);
            }

            Notification notification = nBuilder.build();
            // The light, vibration and sound defaults are OR'd onto the built notification, not
            // set through the builder.
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            // Before Jelly Bean this replaces the content view produced by the builder with the
            // lock-screen layout.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                notification.contentView = buildRemoteViews(NotifyType.LOCK_SCREEN);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 0 means each new reminder replaces one that is still showing, instead
            // of stacking.
            manager.notify(0, notification);
        }
    }

    /**
     * NOTIFY selects layout_push_notify and LOCK_SCREEN selects layout_lock_screen_notification.
     * Both layouts get the icon_192 image and the current title and message, each with its own
     * color resource. A null type falls into the LOCK_SCREEN branch.
     */
    public final RemoteViews buildRemoteViews(NotifyType type) {
        RemoteViews remoteViews;
        if (type == NotifyType.NOTIFY) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_push_notify);
            remoteViews.setImageViewResource(R.id.image_icon_notification, R.drawable.icon_192);
            remoteViews.setTextViewText(R.id.text_title, title);
            remoteViews.setTextColor(R.id.text_title, context.getResources().getColor(R.color.color_text_title));
            remoteViews.setTextViewText(R.id.text_message, message);
            remoteViews.setTextColor(R.id.text_message, context.getResources().getColor(R.color.color_text_message));
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_lock_screen_notification);
            remoteViews.setImageViewResource(R.id.image_icon, R.drawable.icon_192);
            remoteViews.setTextViewText(R.id.text_L_title, title);
            remoteViews.setTextColor(R.id.text_L_title, context.getResources().getColor(R.color.color_text_L_title));
            remoteViews.setTextViewText(R.id.text_L_message, message);
            remoteViews.setTextColor(R.id.text_L_message, context.getResources().getColor(R.color.color_text_L_message));
        }
        return remoteViews;
    }
}
