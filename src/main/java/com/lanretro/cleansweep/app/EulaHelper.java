/*
 * Keeps the EULA agreement state in a private preferences file named after TAG, and builds the
 * EULA and privacy policy links opened in the in-app browser. Agreement counts only when both the
 * agreed flag and the new-EULA flag are set. A stored agreement without the new-EULA flag is
 * cleared and posts a reminder notification that reopens the EULA page. markEulaAgreed writes both
 * flags and cancels that reminder, using the same tag and id.
 */
package com.lanretro.cleansweep.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.analytics.Analytics;
import com.lanretro.symlog.Log2;

import java.util.Locale;

/**
 * Eula helper to retrieve and save Eula agree status.
 */

public class EulaHelper {

    /**
     * Used for preferences, system services and resources; an activity or the application context
     * both work.
     */
    private Context context;
    private static final String TAG = "EulaHelper";
    private static final int EULA_REMINDER_NOTIFICATION_ID = 10010;

    public EulaHelper(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    void markEulaAgreed() {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("isEulaAgreed", true);
        editor.putBoolean("isNewEula", true);
        // Records the agreement time; isEulaAgreed removes it whenever it resets the agreement.
        editor.putLong("agreeEulaTime", System.currentTimeMillis());
        // apply writes to disk in the background, but later reads through getPreferences see the
        // new values at once.
        editor.apply();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(TAG, EULA_REMINDER_NOTIFICATION_ID);
    }

    public boolean isEulaAgreed() {
        boolean newEula = getPreferences().getBoolean("isNewEula", false);
        boolean isAgree = getPreferences().getBoolean("isEulaAgreed", false);

        // An agreement saved without the new-EULA flag is treated as stale. Trace with agreed true
        // and new false: the agreed flag is reset, the reminder is posted and false is returned.
        // The next call sees false and false and returns false without posting again.
        if (isAgree && !newEula) {
            Log2.debug(TAG, "New eula found, reset agree status to false");
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putBoolean("isEulaAgreed", false);
            editor.remove("agreeEulaTime");
            editor.apply();
            showEulaReminder();
            return false;
        }

        // Reached only when the agreement is not stale: true and true gives true, while false with
        // either value of the new flag gives false.
        return newEula && isAgree;
    }

    public static void openEulaLink(Context context) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        // InAppBrowserActivity finishes at once if this extra is empty.
        intent.putExtra("url_to_open", getEulaUrl(context));
        context.startActivity(intent);
        Analytics.getInstance(context).trackUserEvent("Open - Eula Link",
                "Main App");
    }

    public static void openPolicyLink(Context context) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        intent.putExtra("url_to_open", getPolicyUrl(context));
        context.startActivity(intent);
        Analytics.getInstance(context).trackUserEvent("Open - Policy Link",
                "Main App");
    }

    private void showEulaReminder() {

        Intent notificationIntent = new Intent(context, EulaActivity.class);
        // FLAG_UPDATE_CURRENT reuses an existing pending intent with the same request code and
        // replaces its extras instead of creating another.
        PendingIntent intent = PendingIntent.getActivity(context,
                10086, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        String contentText = context.getResources().getString(R.string.eula_reminder_notification_description);

        // Ongoing keeps the reminder from being swiped away, so it goes only through a tap
        // (auto-cancel) or through markEulaAgreed's cancel.
        Notification notification = new Notification.Builder(context)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ic_nc))
                .setSmallIcon(R.drawable.ic_notify)
                .setOngoing(true)
                .setTicker(contentText)
                .setContentTitle(context.getResources()
                        .getString(R.string.eula_reminder_notification_title))
                .setContentText(contentText)
                .setStyle(new Notification.BigTextStyle().bigText(contentText))
                .setPriority(Notification.PRIORITY_MAX)
                .build();

        NotificationManager notificationManager
                = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(TAG, EULA_REMINDER_NOTIFICATION_ID, notification);

    }

    private static String getEulaUrl(Context context) {
        // Each link starts from a fixed base URL, and addCommonParams appends the shared query
        // parameters to it.
        Uri.Builder uriBuilder = Uri.parse("https://redirect.example/932743328/?ssdcat=175").buildUpon();
        addCommonParams(uriBuilder, context);
        return uriBuilder.toString();
    }

    private static String getPolicyUrl(Context context) {
        Uri.Builder uriBuilder = Uri.parse("https://redirect.example/932743328/?ssdcat=158").buildUpon();
        addCommonParams(uriBuilder, context);
        return uriBuilder.toString();
    }

    private static void addCommonParams(Uri.Builder uriBuilder, Context context) {
        // Appends language, country, package name and OS. For an English US locale this adds
        // lang=en and country=US after the existing ssdcat parameter.
        uriBuilder.appendQueryParameter("lang", Locale.getDefault().getLanguage());
        uriBuilder.appendQueryParameter("country", Locale.getDefault().getCountry());
        uriBuilder.appendQueryParameter("product", context.getPackageName());
        uriBuilder.appendQueryParameter("OS", "Android");
        Log2.debug(TAG, "Final Link :" + uriBuilder.toString());
    }
}
