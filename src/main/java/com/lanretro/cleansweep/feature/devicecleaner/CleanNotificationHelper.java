/*
 * Builds, posts and cancels one device cleaner notification that reports a junk size and carries
 * two broadcast actions, clean and details. showNotification formats the size into sizeText before
 * it builds, so calling buildNotification on its own fills both texts with the empty string.
 * Posting and cancelling use the same tag and id pair. That is how cancelNotification, as called
 * after a clean finishes, removes the notification that showNotification posted.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.CleanHeaderController;

/**
 * This class helps build DeviceCleaner notification
 */

public class CleanNotificationHelper {

    private static final String NOTIFICATION_SERVICE_TAG = "DeviceCleanerNotificationServiceTag";
    private static final int REQUEST_CODE = 0;
    private static final int NOTIFICATION_ID = 1111;
    private Context context;
    private NotificationManager notificationManager;

    /**
     * Set only by showNotification and read by buildNotification when it formats both texts.
     */
    private String sizeText = "";


    public CleanNotificationHelper(Context context) {
        this.context = context;
        // getSystemService may return null, and the later null checks cover that case.
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public Notification buildNotification() {

        final String longText = String.format(context.getResources().getString(R.string.device_cleaner_notification_text_large), sizeText);
        final String shortText = String.format(context.getResources().getString(R.string.device_cleaner_notification_text_small), sizeText);
        // Tapping the body sends the same clean broadcast as the clean action, and auto cancel
        // removes the notification once the body is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContentIntent(createCleanIntent())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_nc))
                .setSmallIcon(R.drawable.ic_notify)
                .setOngoing(false)
                .setTicker(shortText)
                .setContentTitle(context.getResources().getString(R.string.device_cleaner_notification_title))
                .setContentText(shortText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(longText))
                .setPriority(2)
                .addAction(R.drawable.ic_clean, context.getText(R.string.device_cleaner_notification_clean_button), createCleanIntent())
                .addAction(R.drawable.ic_details, context.getText(R.string.device_cleaner_notification_details_button), createDetailsIntent());

        return builder.build();
    }

    protected PendingIntent createDetailsIntent() {
        Intent intent = new Intent("ON_NOTIFICATION_DETAILS_BUTTON_CLICKED_INTENT");
        intent.putExtra("REASON", "DETAILS_BUTTON");
        // Both intents use request code 0, but their actions differ, so Android keeps them as two
        // PendingIntents. FLAG_UPDATE_CURRENT only refreshes the extras of an existing one with
        // the same action.
        return PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected PendingIntent createCleanIntent() {
        Intent intent = new Intent("ON_NOTIFICATION_CLEAN_BUTTON_CLICKED_INTENT");
        intent.putExtra("REASON", "CLEAN_BUTTON");
        return PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_SERVICE_TAG, NOTIFICATION_ID);
        }
    }


    /**
     * With no notification service the size is still stored, but nothing is posted.
     */
    public void showNotification(long junkSize) {
        sizeText = formatSize(junkSize);
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_SERVICE_TAG, NOTIFICATION_ID, buildNotification());
        }
    }


    protected String formatSize(long size) {
        return CleanHeaderController.formatSize(context, size);
    }
}
