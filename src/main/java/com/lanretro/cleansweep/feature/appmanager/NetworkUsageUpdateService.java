/*
 * Measures each installed app's mobile and Wi-Fi traffic in a background JobIntentService and
 * stores the byte counts in a NetworkUsageCache, or removes an uninstalled app's entry. Callers
 * enqueue work through the two static request methods, which share one job ID and differ only by
 * intent action. During an update, onHandleWork runs recordUsage for each package, sends a local
 * broadcast after each one and sends another when the loop ends. requestNetworkUsageUpdate waits
 * briefly for that last broadcast. The collaborators come from AppDependencies, which is created
 * in onCreate before any work is handled.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.annotation.TargetApi;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Build;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.cleansweep.framework.Compatibility;
import com.lanretro.symlog.Log2;

import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NetworkUsageUpdateService extends JobIntentService {

    private static final String LOG_TAG = "NetworkUsageUpdateService";

    /**
     * Set in onCreate, which the framework calls before onHandleWork, so it is non-null whenever
     * work runs.
     */
    private AppDependencies dependencies;

    /**
     * Blocks the calling thread for at most 300 ms while the service works. It returns after the
     * finished broadcast or after the timeout alike, so the caller cannot tell whether the update
     * completed.
     */
    static void requestNetworkUsageUpdate(Context context) {
        // create a countdown latch with 1 item
        final CountDownLatch latch = new CountDownLatch(1);

        // register to receive broadcast once the network usage update finishes
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                latch.countDown();
            }
        };
        // The receiver is registered before the work is enqueued, so the finished broadcast cannot
        // arrive before anything is listening.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter("intent.action.UPDATE_NETWORK_USAGE_FINISHED"));

        // start the network usage update service
        final Intent serviceIntent = new Intent(context, NetworkUsageUpdateService.class);
        serviceIntent.setAction("intent.action.UPDATE_NETWORK_USAGE");
        // JobIntentService needs every enqueueWork call for one service class to use the same job
        // ID, which is why both request methods pass 100.
        enqueueWork(context, NetworkUsageUpdateService.class,
                100, serviceIntent);

        // wait until it finishes
        try {
            latch.await(300, TimeUnit.MILLISECONDS);
        } catch (final InterruptedException ex) {
            Log2.error(LOG_TAG,
                    "get network usage data await interrupted");
        } finally {
            // unregister broadcast receiver
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            Log2.debug(LOG_TAG,
                    "unregister network usage data update finished broadcast");
        }
    }

    static void requestUsageDeletion(final Context context,
                                     final String packageName) {
        // start the network usage update service
        final Intent serviceIntent = new Intent(context, NetworkUsageUpdateService.class);
        serviceIntent.setAction("intent.action.DELETE_NETWORK_USAGE");
        serviceIntent.putExtra("intent.extra.UNINSTALLED_PACKAGE_NAME", packageName);
        enqueueWork(context, NetworkUsageUpdateService.class,
                100, serviceIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.dependencies = new AppDependencies(this);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        // An intent with any other action is ignored.
        if ("intent.action.UPDATE_NETWORK_USAGE".equals(intent.getAction())) {
            final NetworkUsageCache usageStore = dependencies.createUsageStore();

            for (final String packageName : dependencies.loadPackageNames()) {
                recordUsage(usageStore, packageName);

                // once we update an app's network usage, broadcast an intent
                final Intent broadcastIntent = new Intent(
                        "intent.action.SINGLE_UPDATE_NETWORK_USAGE_FINISHED");
                broadcastIntent.putExtra("intent.extra.PACKAGE_NAME", packageName);
                // The extras are read back from the cache that recordUsage has just written, so
                // receivers get the values as stored.
                broadcastIntent.putExtra("intent.extra.DATA_USAGE",
                        usageStore.getDataUsage(packageName));
                broadcastIntent.putExtra("intent.extra.WIFI_USAGE",
                        usageStore.getWifiUsage(packageName));
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
            }

            // send broadcast once we finish updating all apps' network usage
            final Intent broadcastIntent =
                    new Intent("intent.action.UPDATE_NETWORK_USAGE_FINISHED");
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);
        } else if ("intent.action.DELETE_NETWORK_USAGE".equals(intent.getAction())) {
            final String packageName = intent.getStringExtra("intent.extra.UNINSTALLED_PACKAGE_NAME");
            if (packageName != null) {
                // if the uninstalled app package name isn't null, delete its cached network usage
                // data from cache
                final NetworkUsageCache usageCache = new NetworkUsageCache(getApplicationContext());
                deleteUsage(usageCache, packageName);
            }
        }
    }

    /**
     * Returns null instead of throwing when the package is not installed; recordUsage relies on
     * that to drop the app's cached usage.
     */
    protected ApplicationInfo findApplicationInfo(final String packageName) {
        ApplicationInfo appInfo = null;
        try {
            final PackageManager pm = getApplicationContext().getPackageManager();
            appInfo = pm.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException ex) {
            Log2.warn(LOG_TAG, "application info not found for package name: " + packageName);
        }
        return appInfo;
    }

    private void deleteUsage(final NetworkUsageCache usageCache,
                             final String packageName) {
        usageCache.removeUsage(packageName);
        Log2.debug(LOG_TAG, "delete network usage for package: " + packageName);
    }

    private void recordUsage(final NetworkUsageCache usageCache,
                             final String packageName) {
        ApplicationInfo appInfo = findApplicationInfo(packageName);
        if (appInfo == null) {
            Log2.warn(LOG_TAG, String.format("package name %s is not found", packageName));
            // A package that is no longer found loses its cached entry instead of keeping old
            // figures.
            usageCache.removeUsage(packageName);
            return;
        }

        Compatibility compat = dependencies.createCompatibility();

        // only query the subscriber ID and network usage if phone access is satisfied
        long mobileDataUsage = 0;
        // initialize wifi to 0 non M devices; will be set to -1L in query if an error is returned
        // for M+ devices
        long wifiUsage = 0;

        // Without phone access both counts stay 0 and are still saved, which overwrites any
        // earlier values.
        if (compat.isPhoneAccessSatisfied()) {

            if (compat.isMarshmallowOrLater()) {
                try {
                    TelephonyManager telephonyManager =
                            (TelephonyManager)getApplicationContext()
                                    .getSystemService(android.content.Context.TELEPHONY_SERVICE);
                    // getSubscriberId can throw SecurityException; when it does, mobile usage
                    // stays 0 and Wi-Fi is recorded as -1.
                    String subscriberId = telephonyManager.getSubscriberId();
                    mobileDataUsage =
                            queryNetworkUsage(appInfo.uid, subscriberId,
                                    ConnectivityManager.TYPE_MOBILE);
                    // Wi-Fi statistics do not depend on a subscriber ID, so an empty string is
                    // passed here.
                    wifiUsage = queryNetworkUsage(appInfo.uid, "",
                            ConnectivityManager.TYPE_WIFI);
                } catch (final SecurityException ex) {
                    Log2.warn(LOG_TAG,
                           "Failed to get subscriber ID. Message: " + ex.getMessage());
                    wifiUsage = -1L;
                }
            } else {
                // Before M, TrafficStats gives received plus transmitted bytes counted since the
                // device booted, not since the start of the month as on M and later.
                mobileDataUsage = TrafficStats.getUidRxBytes(appInfo.uid)
                        + TrafficStats.getUidTxBytes(appInfo.uid);
            }
        }

        // save network usage
        usageCache.saveDataUsage(appInfo.packageName, mobileDataUsage);
        usageCache.saveWifiUsage(appInfo.packageName, wifiUsage);
        Log2.debug(LOG_TAG,
               packageName + " mobile network usage: " + mobileDataUsage + " wifi network usage: "
                       + wifiUsage);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private long queryNetworkUsage(final int uid, final String subscriberId, final int networkType) {
        NetworkStats networkStats = null;
        long bytesUsed;
        try {
            NetworkStatsManager networkStatsManager = (NetworkStatsManager) getApplicationContext()
                    .getSystemService(Context.NETWORK_STATS_SERVICE);

            Calendar calendar = Calendar.getInstance();
            // Setting the day and hour and clearing the minutes, seconds and milliseconds puts the
            // start of the window at 00:00:00.000 on day 1 of this month, in the default time
            // zone.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.clear(Calendar.MINUTE);
            calendar.clear(Calendar.SECOND);
            calendar.clear(Calendar.MILLISECOND);

            Log2.debug(LOG_TAG,
                    String.format(Locale.US, "getNetworkUsage (from: %d to %d): "
                                    + "uid = %d  subId = %s  networkType = %d",
                    calendar.getTimeInMillis(),
                    System.currentTimeMillis(),
                    uid, subscriberId, networkType));

            networkStats =
                    networkStatsManager
                            .queryDetailsForUid(networkType, subscriberId, calendar.getTimeInMillis(),
                                    System.currentTimeMillis(), uid);
            // A single Bucket object is reused, and getNextBucket overwrites it on each pass.
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            bytesUsed = 0;
            while (networkStats != null && networkStats.hasNextBucket()) {
                networkStats.getNextBucket(bucket);
                bytesUsed += bucket.getRxBytes() + bucket.getTxBytes();
            }
        } catch (final Exception ex) {
            Log2.warn(LOG_TAG,
                   "Failed to get network usage. Message: " + ex.getMessage());
            return -1;
        } finally {
            // NetworkStats has to be closed to release its resources, so the close is in finally
            // and runs even when the query fails.
            if (networkStats != null) {
                networkStats.close();
            }
        }

        Log2.debug(LOG_TAG,
                "getNetworkUsage Done: uid = " + uid
                        + " subId = " + subscriberId
                        + " networkType = " + networkType);
        return bytesUsed;
    }

    /**
     * Groups the factories for the cache, the compatibility checks and the installed-package list;
     * the class and its methods are protected and non-final, so a subclass can override them.
     */
    protected static class AppDependencies {
        private Context context;

        public AppDependencies(Context context) {
            this.context = context;
        }

        protected Compatibility createCompatibility() {
            return new Compatibility(context);
        }

        protected NetworkUsageCache createUsageStore() {
            return new NetworkUsageCache(context);
        }

        protected Collection<String> loadPackageNames() {
            return new AppInstallChecker(this.context).getInstalledPackages();
        }
    }
}
