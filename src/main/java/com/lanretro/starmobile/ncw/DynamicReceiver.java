package com.lanretro.starmobile.ncw;

import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logDebug;
import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logInfoMessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.ncw.collector.CollectorAccess;

/**
 * Registers one runtime receiver in the process for package changes, connectivity changes and
 * screen on/off. Every event it receives becomes CollectorJobIntentService work; a package removal
 * is first forwarded to CollectorInternalReceiver.
 */
public final class DynamicReceiver extends BroadcastReceiver {
    /**
     * A static guard, so register takes effect only once per process; the receiver is never
     * unregistered here.
     */
    private static DynamicReceiver instance = null;
    private static final String[] packageActions = {Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED,
            Intent.ACTION_PACKAGE_REMOVED};
    private static final String[] systemActions = {ConnectivityManager.CONNECTIVITY_ACTION, Intent.ACTION_SCREEN_OFF,
            Intent.ACTION_SCREEN_ON};

    public static void register(Context context) {
        logInfoMessage("Registering broadcast receiver dynamically");
        if (instance != null) {
            // Already registered.
            logDebug("Receiver already registered.");
            return;
        }
        // Registering on the application context ties the receiver to the process rather than to
        // the caller's component.
        context = context.getApplicationContext();
        instance = new DynamicReceiver();
        IntentFilter filter = new IntentFilter();
        for (String action : packageActions) {
            // Package broadcasts carry a "package:" data URI, and a filter with a data scheme only
            // matches intents with that scheme, so the system actions, which have no data, need
            // the second filter below.
            filter.addDataScheme("package");
            filter.addAction(action);
        }
        context.registerReceiver(instance, filter);
        filter = new IntentFilter();
        for (String action : systemActions) {
            filter.addAction(action);
        }
        context.registerReceiver(instance, filter);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        try {
            // The collector is fetched but its result is not used.
            CollectorAccess.getCollector(context);
            logDebug(String.format("Received broadcast: %s", intent.getAction()));
            // A null action would throw here; the catch below logs it.
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                logDebug("Forward intent to internal receiver.");
                // The intent object itself is changed: it gets a custom action and an explicit
                // target, and is broadcast from there.
                intent.setAction("com.lanretro.smrs.collector.PACKAGE_REMOVED");
                intent.setClass(context, CollectorInternalReceiver.class);
                context.getApplicationContext().sendBroadcast(intent);
                // The original action is put back so the work enqueued below carries the system's
                // package-removed action.
                intent.setAction(Intent.ACTION_PACKAGE_REMOVED);
            }
            // Every received action, not only package removal, becomes background work for the job
            // service.
            intent.setClass(context, CollectorJobIntentService.class);
            CollectorJobIntentService.enqueueCollection(context, intent);
        } catch (Exception e) {
            StarLog.error(e.getMessage());
        }
    }

}
