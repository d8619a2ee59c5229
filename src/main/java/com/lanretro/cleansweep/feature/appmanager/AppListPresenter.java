/*
 * Passes app list data from background loading to the app manager fragment and reacts to package
 * changes on the device. onStart registers two receivers. One is a local broadcast receiver that
 * unpacks each batch of AppItem parcelables, with a more-to-follow flag, and hands it to the
 * fragment. The other is a system receiver for package additions and removals. onStop unregisters
 * both and nulls their fields, so the pair can run again on the next start. The UsageRecorder
 * callbacks show snackbars on the fragment and log analytics only when the reported size is
 * positive.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.lanretro.cleansweep.framework.BasePresenter;

import java.util.List;

/**
 * Presenter for {@link com.lanretro.cleansweep.feature.appmanager.AppManagerFragment}
 * to handle application loading from the backend service.
 */
public class AppListPresenter extends BasePresenter implements UsageRecorder{

    /**
     * The same context registers and unregisters the system receiver, and it also gives the local
     * broadcast manager, analytics and service starts.
     */
    private Context context;
    /**
     * Receives list batches, search requests for removed packages, and snackbar requests.
     */
    private AppManagerFragment fragment;

    /**
     * Receiver for the app list data broadcast.
     */
    private BroadcastReceiver listReceiver;

    /**
     * Receiver for {@link Intent#ACTION_PACKAGE_ADDED} and
     * {@link Intent#ACTION_PACKAGE_REMOVED}.
     */
    private BroadcastReceiver packageReceiver;

    AppListPresenter(Context context, AppManagerFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerPackageReceiver();
        registerListReceiver();
    }

    protected void registerListReceiver() {
        // A receiver already exists until unregisterListReceiver clears the field, so repeated
        // starts do not register it twice.
        if (listReceiver == null) {
            listReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Drops a broadcast that was already dispatched when unregisterListReceiver
                    // nulled the field.
                    if (listReceiver == null) {
                        return;
                    }
                    // These extra keys and the action at 66 must match what the sender puts in the
                    // broadcast.
                    List<AppItem> appData = intent.getParcelableArrayListExtra(
                            "appmanager.list.appdata");
                    // A missing flag reads as false, so the batch is treated as the last one.
                    boolean moreData = intent.getBooleanExtra(
                            "appmanager.appdata.moretofollow", false);
                    onAppListLoaded(appData, moreData);
                }
            };

            // Only in-process broadcasts reach this receiver, so it must be unregistered through
            // the same LocalBroadcastManager, as at 71.
            android.support.v4.content.LocalBroadcastManager.getInstance(context)
                    .registerReceiver(listReceiver, new IntentFilter(
                            "appmanager.applistdata.broadcast"));
        }
    }

    protected void unregisterListReceiver() {
        android.support.v4.content.LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(listReceiver);
        // Clearing the field lets the next onStart build and register a fresh receiver.
        listReceiver = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterPackageReceiver();
        unregisterListReceiver();
    }

    // <editor-fold desc="handling packageReceiver and callbacks.">

    /**
     * Register a receiver of package added and removed.
     */
    protected void registerPackageReceiver() {

        // Returns early while a receiver is registered, so onStart never registers a second one.
        if (packageReceiver != null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, and the filter does not match them without this
        // scheme.
        intentFilter.addDataScheme("package");

        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (packageReceiver == null) {
                    return;
                }

                String action = intent.getAction();
                if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                    Uri data = intent.getData();
                    String packageName = data.getSchemeSpecificPart();
                    // Skips broadcasts about this app's own package.
                    if (!TextUtils.equals(context.getPackageName(), packageName)) {
                        AppManagerService.startFetchSingleApp(AppListPresenter.this.context, packageName);
                    }
                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                    // When a removal is part of an update, EXTRA_REPLACING is true, so only a real
                    // uninstall reaches the fragment.
                    boolean replacing = intent.getBooleanExtra(
                            Intent.EXTRA_REPLACING, false);
                    if (!replacing) {
                        Uri data = intent.getData();
                        String packageName = data.getSchemeSpecificPart();
                        fragment.searchApps(packageName);                    }
                }

            }
        };

        // These are system broadcasts, so the receiver goes on the context rather than the local
        // manager.
        context.registerReceiver(packageReceiver, intentFilter);
    }

    /**
     * Unregister the package receiver.
     */
    protected void unregisterPackageReceiver() {
        // The null check turns a repeat call into a no-op.
        if (packageReceiver != null) {
            context.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    // </editor-fold>

    @Override
    public void reset() {
        // nothing to reset here.
    }

    // <editor-fold desc="Implementation of UsageRecord">

    @Override
    public void setMobileUsage(String packageName, long dataSize) {
        // The snackbar is shown for every report, including a size of 0, but analytics are logged
        // only when the size is positive.
        fragment.showUninstallSnackbar(packageName, dataSize);
        if (dataSize > 0L) {
            AppManagerAnalytics analytics = new AppManagerAnalytics(context);
            analytics.logUninstallFromList(packageName);
        }
    }

    /**
     * Report that an app has been moved to the sdcard.
     */
    @Override
    public void setWifiUsage(String packageName, long wifiSize) {
        // The snackbar gets only the size. The package name is used for the analytics event, which
        // is logged only when the size is positive.
        fragment.showMoveToSdSnackbar(wifiSize);
        if (wifiSize > 0L) {
            AppManagerAnalytics analytics = new AppManagerAnalytics(context);
            analytics.logMoveFromList(packageName);
        }
    }
    // </editor-fold>

    /**
     * Called when the application data is loaded.
     * @param data          List of app data items.
     * @param moreToFollow  Whether there is more data to follow.
     */
    protected void onAppListLoaded(List<AppItem> data, boolean moreToFollow) {
        fragment.updateAppList(data, moreToFollow);
    }

    /**
     * Start updating network usage and fetching data of all apps.
     */
    protected void startBackgroundServices() {
        // Results of the full fetch come back as the batches handled by listReceiver.
        NetworkUsageUpdateService.requestNetworkUsageUpdate(context);
        AppManagerService.startFetchAllApps(context);
    }
}
