/*
 * Builds and posts the device cleaner notification that reports how much disk space can be freed,
 * and creates the low-importance channel it posts on. showNotification formats the byte count into
 * lastFreeSpaceText and then picks a builder by platform version. From Android O it uses the
 * channel builder, whose tap and buttons open activities; before O it uses the legacy builder,
 * whose tap and buttons send broadcasts. Both builders read lastFreeSpaceText, so it has to be set
 * before they run. Posting and cancelling share one tag and id, so a new post replaces the old one
 * and cancel removes it.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.framework.CleanHeaderController;
import com.lanretro.cleansweep.home.HomeActivity;
import com.lanretro.symlog.Log2;

public class DeviceCleanerNotifier {
    /**
     * The tag pairs with the id in every notify and cancel call, and that shared pair is what lets
     * cancelNotification find the posted notification.
     */
    private static final String TAG = "DeviceCleanerNotificationServiceTag";
    /**
     * The id is fixed, so each new post replaces the notification already shown instead of adding
     * another.
     */
    private static final int DEVICE_CLEANER_NOTIFICATION_ID = 1111;
    /**
     * This is the id of the channel made in createNotificationChannel; the channel builder and the
     * content builder both post to it.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "clean_channel_id";
    /**
     * These are the broadcast actions for the legacy notification's tap and buttons; the REASON
     * extra tells a receiver which button was pressed.
     */
    private static final String ON_NOTIFICATION_DETAILS_BUTTON_CLICKED_INTENT = "ON_NOTIFICATION_DETAILS_BUTTON_CLICKED_INTENT";
    private static final String ON_NOTIFICATION_CLEAN_BUTTON_CLICKED_INTENT = "ON_NOTIFICATION_CLEAN_BUTTON_CLICKED_INTENT";
    private static final String REASON = "REASON";
    private static final String DETAILS_BUTTON = "DETAILS_BUTTON";
    private static final String CLEAN_BUTTON = "CLEAN_BUTTON";
    private Context context;
    /**
     * The manager is looked up once from the context and may be null, in which case
     * cancelNotification and showNotification do nothing.
     */
    private NotificationManager notificationManager;

    public DeviceCleanerNotifier(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Holds the formatted size from the last showNotification call and is read by both builders;
     * before the first call they format with this initial value.
     */
    private String lastFreeSpaceText = "";

    /**
     * Legacy notification for versions before O. The tap and the clean button both fire the clean
     * broadcast, and the details button fires the details broadcast. Priority 2 is
     * NotificationCompat's maximum priority.
     */
    public Notification buildLargeNotification() {
        String freespaceTextFormatLarge = context.getResources().getString(R.string.device_cleaner_notification_text_large);
        String freespaceTextFormatSmall = context.getResources().getString(R.string.device_cleaner_notification_text_small);

        String freespaceText = lastFreeSpaceText;

        // Each format string receives the size as its only argument, so one result such as 150 MB
        // appears in both the short content text and the expanded big-text body.
        String notificationFreespaceTextLarge = String.format(freespaceTextFormatLarge, freespaceText);
        String notificationFreespaceTextSmall = String.format(freespaceTextFormatSmall, freespaceText);

        return new NotificationCompat.Builder(context, "channel")
                .setAutoCancel(true)
                .setContentIntent(buildCleanIntent())//will be performed only if no button is clicked
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_nc))//large icon
                .setSmallIcon(R.drawable.ic_notify)//small icon
                .setOngoing(false)
                .setTicker(notificationFreespaceTextSmall)
                .setContentTitle((CharSequence)context.getResources().getString(R.string.device_cleaner_notification_title))
                .setContentText(notificationFreespaceTextSmall)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notificationFreespaceTextLarge))
                .setPriority(2)
                .addAction(R.drawable.ic_clean, context.getText(R.string.device_cleaner_notification_clean_button), buildCleanIntent())
                .addAction(R.drawable.ic_details, context.getText(R.string.device_cleaner_notification_details_button), buildDetailsIntent())
                .build();
    }

    /**
     * Notification for Android O and later, posted on the channel. The tap and the clean button
     * open HomeActivity and the details button opens DeviceCleanerActivity, with no broadcasts
     * involved. On these versions the channel's importance, not setPriority, decides how it is
     * shown.
     */
    public Notification buildChannelNotification() {
        String freespaceTextFormatLarge = context.getResources().getString(R.string.device_cleaner_notification_text_large);
        String freespaceTextFormatSmall = context.getResources().getString(R.string.device_cleaner_notification_text_small);

        String freespaceText = lastFreeSpaceText;

        String notificationFreespaceTextLarge = String.format(freespaceTextFormatLarge, freespaceText);
        String notificationFreespaceTextSmall = String.format(freespaceTextFormatSmall, freespaceText);

        return new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setAutoCancel(true)
                .setContentIntent(buildHomeIntent())//will be performed only if no button is clicked
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_nc))//large icon
                .setSmallIcon(R.drawable.ic_notify)//small icon
                .setOngoing(false)
                .setTicker(notificationFreespaceTextSmall)
                .setContentTitle((CharSequence)context.getResources().getString(R.string.device_cleaner_notification_title))
                .setContentText(notificationFreespaceTextSmall)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(notificationFreespaceTextLarge))
                .setPriority(2)
                .addAction(R.drawable.ic_clean, context.getText(R.string.device_cleaner_notification_clean_button), buildHomeIntent())
                .addAction(R.drawable.ic_details, context.getText(R.string.device_cleaner_notification_details_button), buildDetailsActivityIntent())
                .build();
    }

    /**
     * The two broadcast PendingIntents share request code 0 but have different actions, so the
     * details and clean intents stay separate; FLAG_UPDATE_CURRENT refreshes the extras of an
     * existing one.
     */
    protected PendingIntent buildDetailsIntent() {
        Intent detailsIntent = new Intent(ON_NOTIFICATION_DETAILS_BUTTON_CLICKED_INTENT);
        detailsIntent.putExtra(REASON, DETAILS_BUTTON);
        return PendingIntent.getBroadcast(context, 0, detailsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected PendingIntent buildCleanIntent() {
        Intent cleanIntent = new Intent(ON_NOTIFICATION_CLEAN_BUTTON_CLICKED_INTENT);
        cleanIntent.putExtra(REASON, CLEAN_BUTTON);
        return PendingIntent.getBroadcast(context, 0, cleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens the home screen in a fresh task: NEW_TASK lets it start from outside an activity, and
     * CLEAR_TASK clears any existing task for it first.
     */
    PendingIntent buildHomeIntent(){
        Intent homeActivityIntent = new Intent(context, HomeActivity.class);
        homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, 0, homeActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Uses the same launch flags as buildHomeIntent but targets DeviceCleanerActivity; the
     * different component keeps it distinct from the home intent despite the shared request code
     * 0.
     */
    PendingIntent buildDetailsActivityIntent(){
        Intent deviceCleanerActivityIntent = new Intent(context, DeviceCleanerActivity.class);
        deviceCleanerActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, 0, deviceCleanerActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void cancelNotification() {
        if (notificationManager == null)
            return;

        notificationManager.cancel(TAG, DEVICE_CLEANER_NOTIFICATION_ID);
    }

    /**
     * The text is stored before the null check, so it is updated even when nothing can be posted.
     */
    public void showNotification(long justFoundFreeableDiskSpace) {
        lastFreeSpaceText = formatFreeSpace(justFoundFreeableDiskSpace);
        if (notificationManager == null)
            return;

        // Posting on O and later needs a channel, so those versions use the builder that names
        // NOTIFICATION_CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.notify(TAG,DEVICE_CLEANER_NOTIFICATION_ID, buildChannelNotification());
        } else {
            notificationManager.notify(TAG, DEVICE_CLEANER_NOTIFICATION_ID, buildLargeNotification());
        }
    }

    /**
     * The string returned here is what both builders insert into their format strings.
     */
    protected String formatFreeSpace(long justFoundFreeableDiskSpace) {
        return CleanHeaderController.formatSize(context, justFoundFreeableDiskSpace);
    }

    /**
     * A minimal notification with fixed texts and no intents or actions;
     * DeviceCleanerObserver.start hands it to the cleaner.
     */
    public Notification buildContentNotification() {
        return new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setContentTitle((CharSequence) context.getString(R.string.device_cleaner_notification_content_title))
                .setContentText(context.getString(R.string.device_cleaner_notification_content_text))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_nc))//large icon
                .setSmallIcon(R.drawable.ic_notify) //small icon
                .build();
    }

    public void createNotificationChannel(){
        // Channels exist only from O. Creating a channel with an existing id updates its name and
        // description rather than adding a second channel, so repeated calls are harmless. Any
        // failure is logged and swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            try{
                NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                CharSequence name = context.getString(R.string.notif_channel_name);
                String description = context.getString(R.string.notif_channel_description);
                // IMPORTANCE_LOW shows notifications on this channel without sound.
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
                channel.setDescription(description);
                manager.createNotificationChannel(channel);
            } catch (Exception e) {
                Log2.d(TAG, "Error in creating the notification channel", e);
            }
        }
    }
}
