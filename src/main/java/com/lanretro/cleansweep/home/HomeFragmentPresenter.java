/*
 * Drives the home screen by relaying device-cleaner scan and clean callbacks, malware changes and
 * compatibility results to HomeFragment, and by starting scans or cleans on request. The
 * fragment's lifecycle sets its order. onCreate joins the malware registry, and onResume registers
 * it as cleaner observer and a local receiver for package changes. onDestroyView drops the
 * observer and receiver and clears the view, and onDestroy leaves the registry. The flags mPaused,
 * mScanStarted and mHasStorageAccess decide whether a finished scan opens the cleaner or sends a
 * notification, and whether storage access must be requested first.
 */
package com.lanretro.cleansweep.home;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.cleansweep.feature.appreferral.UpSellHelper;
import com.lanretro.cleansweep.feature.devicecleaner.CleanupStatsTracker;
import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerNotifier;
import com.lanretro.cleansweep.feature.devicecleaner.ScanStatsRecorder;
import com.lanretro.cleansweep.framework.BasePresenter;
import com.lanretro.cleansweep.framework.Compatibility;
import com.lanretro.cleansweep.framework.CompatibilityListener;
import com.lanretro.cleansweep.malware.AppScanner;
import com.lanretro.cleansweep.malware.MalwareListener;
import com.lanretro.cleansweep.malware.MalwareListenerRegistry;
import com.lanretro.cleansweep.malware.PrefsScanScheduler;
import com.lanretro.cleansweep.malware.ScanScheduler;
import com.lanretro.cleansweep.reportcard.ReportCardPrefs;
import com.lanretro.devicecleaner.CleanTask;
import com.lanretro.devicecleaner.DeviceCleaner;
import com.lanretro.symlog.Log2;

import java.util.Collection;

/**
 * Presenter for {@link HomeFragment}
 */

public class HomeFragmentPresenter
        extends BasePresenter
        implements CompatibilityListener, MalwareListener, DeviceCleaner.CleanerObserver {
    /**
     * Set in the constructor and cleared in onDestroyView; callbacks arriving later find null and
     * return early.
     */
    private HomeFragment mView;
    /**
     * StorageInfo recomputes sizes from the file system on each getUsedSize or getTotalSize call.
     */
    private final StorageInfo mStorageInfo;

    private final ScanScheduler mScanScheduler;
    private final AppScanner mAppScanner;
    private final AppInstallChecker mInstalledApps;
    private final DeviceCleaner mDeviceCleaner;
    private final CleanupStatsTracker mCleanupStatsTracker;
    private final DeviceCleanerNotifier mDeviceCleanerNotifier;
    private final ScanStatsRecorder mScanStatsRecorder;

    /**
     * Set by onPause and cleared by onStart; while true, a finished scan with removable bytes
     * sends a notification broadcast and skips auto-starting the cleaner.
     */
    private boolean mPaused;
    /**
     * True from the first scan-start or progress callback until onScanFinished; it suppresses the
     * package-change refresh and the direct first-install scan in onCompatibilityReady.
     */
    private boolean mScanStarted;

    private BroadcastReceiver mReceiver;

    /**
     * {@code null} means to use {@link Build.VERSION}. {@code true} means to
     * behave as if {@code Build.VERSION.SDK_INT} {@literal >=} 23; {@code false} means do the
     * opposite.
     */
    private Boolean mMarshmallowOverride;

    /**
     * If true, we have read permission for files
     */
    private boolean mHasStorageAccess;

    public static final Companion Companion = new Companion();

    /**
     * Has no members and a private constructor, so the Companion field holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
    /**
     * The fragment must be attached, since requireContext throws otherwise. Stats, scheduler and
     * app scanner get the application context, while cleaner, install checker and notifier get the
     * fragment's context. The notification channel is created here, before onResume builds the
     * content notification.
     */
    public HomeFragmentPresenter(HomeFragment view) {
        super();
        mView = view;

        final Context context = mView.requireContext();
        mScanStatsRecorder = new ScanStatsRecorder(context.getApplicationContext());
        mCleanupStatsTracker = new CleanupStatsTracker(context.getApplicationContext());
        mScanScheduler = new PrefsScanScheduler(context.getApplicationContext());

        mAppScanner = new AppScanner(context.getApplicationContext(), mScanScheduler);
        mStorageInfo = new StorageInfo();
        mDeviceCleaner = new DeviceCleaner(context);
        mInstalledApps = new AppInstallChecker(context);

        mDeviceCleanerNotifier = new DeviceCleanerNotifier(context);
        mDeviceCleanerNotifier.createNotificationChannel();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both the presenter flag and the view's own state are checked, so a package
                // change during a scan doesn't reset the scan UI.
                if (!mScanStarted && !mView.isScanning()) {
                    refreshState();
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MalwareListenerRegistry.INSTANCE.addListener(this);
    }

    @Override
    public void onStart() {
        mPaused = false;
        if (mView != null) {
            mView.showReferral(new UpSellHelper(mView.getContext()).getNextItem());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mView != null) {
            mView.setDeviceCleanerEnabled(true);
        }
        if (mView != null) {
            mView.setAppManagerEnabled(true);
        }
        if (mView != null) {
            mView.setAppManagerCount(getInstalledAppCount());
        }

        // Registration each resume pairs with the unregister in onDestroyView; the cleaner is also
        // handed the notifier's content notification.
        mDeviceCleaner.registerObserver(this);
        mDeviceCleaner.setNotification(mDeviceCleanerNotifier.buildContentNotification());

        sendTotalStorageAnalytics();

        // Disable fan animation
        if (mView != null) {
            mView.setFanEnabled(false);
        }

        // registerReceiver unregisters first, so repeated resumes leave a single registration.
        registerReceiver();
    }

    @Override
    public void onPause() {
        // Only the flag changes; the observer and receiver stay registered, so a scan finishing in
        // the background still reaches onScanFinished.
        mPaused = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The observer is dropped even with no view. The receiver is unregistered and mView
        // cleared only when a context is still available.
        mDeviceCleaner.unregisterObserver();
        if (mView == null) {
            return;
        }
        Context context = mView.getContext();
        if (context == null) {
            return;
        }

        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
        }

        mView = null;
    }

    @Override
    public void onDestroy() {
        MalwareListenerRegistry.INSTANCE.removeListener(this);
        super.onDestroy();
    }

    // Handle runtime permissions

    private boolean isRuntimePermissionsRequired() {
        // A non-null override wins; otherwise the result is SDK_INT compared with M (23).
        if (mMarshmallowOverride != null) {
            return mMarshmallowOverride;
        }
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns null once the view or its context is gone; the file name and key are the same
     * string.
     */
    private SharedPreferences getScanPrefs() {
        HomeFragment view = mView;
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("DeviceCleanerScanOnFirstInstall", 0);
    }

    /**
     * Gives false both when the flag was never written and when prefs are unavailable.
     */
    private boolean wasScanOnFirstInstall() {
        SharedPreferences prefs = getScanPrefs();
        return prefs == null ? false : prefs.getBoolean("DeviceCleanerScanOnFirstInstall", false);
    }

    /**
     * Queries AppInstallChecker's list on every call.
     */
    public final int getInstalledAppCount() {
        return this.mInstalledApps.getInstalledApps().size();
    }

    private void sendTotalStorageAnalytics() {
        if (mView == null) {
            return;
        }
        Context context = mView.getContext();
        if (context == null) {
            return;
        }

        // Only the first call writes the flag; later resumes find it true and write nothing.
        SharedPreferences prefs = context.getSharedPreferences("device_clean", 0);
        if (!prefs.getBoolean("DeviceCleanerSentTotalStorageAnalytics", false)) {
            prefs.edit().putBoolean("DeviceCleanerSentTotalStorageAnalytics", true).apply();
        }
    }

    @Override
    public void onCleanStarted() {
        Log2.info("HomeFragmentPresenter", "Device Cleaner Connected");
    }

    /**
     * mHasStorageAccess is set only in onCompatibilityReady, so on API 23+ this shows the
     * permission prompt until that callback reports access. With access it reloads the task
     * summary through runDeviceCleanerScan.
     */
    public void refreshState() {
        if (isRuntimePermissionsRequired() && !mHasStorageAccess) {
            if (mView != null) {
                mView.showPermissionRequired();
            }
        } else {
            // Storage permission exists
            runDeviceCleanerScan();
        }
    }

    /**
     * Removes the junk notification
     */
    public final void dismissNotification() {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }
        Context context  = view.getContext();
        if (context == null) {
            return;
        }
        // Uses a new notifier on the current context rather than the mDeviceCleanerNotifier field.
        new DeviceCleanerNotifier(context).cancelNotification();
    }

    /**
     * Whether the device runs Android O or later
     */
    private boolean isOreoOrLater() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Actions 0 to 2 start a cleaner scan, plus an app scan when the scheduler says one is due. 3
     * shows the waiting fan and starts cleaning, 4 asks for storage access, and other values do
     * nothing. On O and later the observer is registered again first, because the finish callbacks
     * unregister it there.
     */
    public final void handleAction(int action) {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }

        if (isOreoOrLater()) {
            mDeviceCleaner.registerObserver(this);
        }

        switch (action) {
            case 0:
                // fall through
            case 1:
                // fall through
            case 2:
                mDeviceCleaner.startScan();
                if (mScanScheduler.isScanDue()) {
                    mAppScanner.scanNonSystemApps();
                }
                break;
            case 3:
                view.showFanWaiting();
                mDeviceCleaner.startClean();
                break;
            case 4:
                view.requestStorageAccess();
                break;
        }
    }

    /**
     * Progress update from {@link DeviceCleaner}
     *
     * @param memory size in bytes
     */
    @Override
    public void onScanProgress(long memory) {
        // Progress can arrive without a prior onScanStarted, so the first progress call starts the
        // scanning UI itself; the fan takes the byte count only while idle.
        HomeFragment view = mView;
        if (view == null) {
            return;
        }
        if (!mScanStarted) {
            onScanStarted();
        }

        if (view.isFanIdle()) {
            view.setFanProgress(memory);
        }
    }

    @Override
    public void onScanStarted() {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }
        // Setting the flag before the view check means later progress calls don't repeat this; the
        // view shows scanning at 0 and disables the cleaner button once.
        mScanStarted = true;
        if (!view.isScanning()) {
            view = mView;
            view.showScanning(0, true);
            view = mView;
            view.setDeviceCleanerEnabled(false);
        }
    }

    @Override
    public void onScanFinished(long removablebytes) {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }

        mScanStarted = false;

        // The flag is read before it is written. On the first finished scan it reads false, is
        // then set true, and the cleaner auto-starts unless paused; later scans skip the
        // auto-start.
        boolean isFirstInstallScan = wasScanOnFirstInstall();
        if (!isFirstInstallScan) {
            markFirstInstallScanDone();
        }
        view.stopFanAnimation();
        // The callback sums freeable size of selected tasks and counts unselected ones. For
        // example, selected tasks of 3 MB and 2 MB plus one unselected give totalJunk 5 MB and
        // selCnt 1, so showJunkCount runs. With no selected junk, storage usage is shown instead,
        // and the cleaner button is re-enabled in both cases.
        mDeviceCleaner.cleanTasks(DeviceCleaner.TaskState.ALL,
                new DeviceCleaner.ResultCallback() {
            @Override
            public final void onResult(Collection<CleanTask> tasks) {
                long totalJunk = 0L;
                long selCnt = 0L;
                if (mView == null) {
                    return;
                }
                HomeFragment view = mView;
                view.stopFanAnimation();

                for (CleanTask task : tasks) {
                    if (task.isSelected()) {
                        totalJunk += task.getFreeableSize();
                    } else {
                        ++selCnt;
                    }
                }

                if (totalJunk > 0L) {
                    view = mView;
                    view.showJunkCount(totalJunk, true, selCnt);
                } else {
                    view = mView;
                    view.showScanProgress(mStorageInfo.getUsedSize(), mStorageInfo.getTotalSize(), false,
                            selCnt, true);
                }

                view = mView;
                view.setDeviceCleanerEnabled(true);
            }
        });
        if (!isFirstInstallScan) {
            if (!mPaused) {
                view = mView;
                view.startDeviceCleaner();
            }
        }
        // A scan that finishes while paused with something removable posts a local broadcast
        // instead of opening the cleaner.
        if (mPaused && removablebytes > 0L) {
            sendScanNotification(removablebytes);
        }

        // On O and later, stats are flushed and the observer dropped after each scan, which is why
        // handleAction registers it again.
        if (isOreoOrLater()) {
            mScanStatsRecorder.flushStats();
            mDeviceCleaner.unregisterObserver();
        }
    }

    @Override
    public void onComponentStopped(int component, int action, long bytesCleaned) {
        // Recorded only on O and later, matching the flush in onScanFinished.
        if (isOreoOrLater()) {
            mScanStatsRecorder.recordComponentStat(component, action, bytesCleaned);
        }
    }

    @Override
    public void onCleanFinished(Collection<CleanTask> completedTasks,
            Collection<CleanTask> failedTasks, long totalSize) {
        final HomeFragment view = mView;
        if (view == null) {
            return;
        }

        // Report-card auto-pop is enabled only while the fragment is still added.
        if (view.isAdded()) {
            Context context = mView.getContext();
            ReportCardPrefs.setAutoPopEnabled(context, true);
        }

        // After cleaning, the count of unselected tasks goes to showScanCompleted with fresh
        // storage figures.
        mDeviceCleaner.cleanTasks(DeviceCleaner.TaskState.UNSELECTED,
                new DeviceCleaner.ResultCallback() {
            @Override
            public final void onResult(Collection<CleanTask> tasks) {
                if (mView == null) {
                    return;
                }
                mView.showScanCompleted(mStorageInfo.getUsedSize(), mStorageInfo.getTotalSize(), true, tasks.size());
            }
        });
        mDeviceCleanerNotifier.cancelNotification();

        if (isOreoOrLater()) {
            mCleanupStatsTracker.save();
            mDeviceCleaner.unregisterObserver();
        }
    }

    @Override
    public void onDisconnected() {}

    @Override
    public void onIdle() {}

    @Override
    public void onCleaning() {}

    @Override
    public void onTaskCleaned(CleanTask task, long totalSize) {
        // Each removal is recorded for the tracker, which onCleanFinished saves on O and later.
        if (isOreoOrLater()) {
            mCleanupStatsTracker.recordRemoval(task, totalSize);
        }
    }

    /**
     * Listens through LocalBroadcastManager for the two package action strings; unregistering
     * first keeps one registration across resumes.
     */
    private void registerReceiver() {
        if (mView == null) {
            return;
        }
        Context context = mView.getContext();
        if (context == null) {
            return;
        }

        if (mReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("ON_PACKAGE_ADDED_INTENT");
            filter.addAction("ON_PACKAGE_REMOVED_INTENT");

            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
            LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver, filter);
        }
    }

    /**
     * No notification is built here; only a local intent carrying the reason and the removable
     * byte count is sent.
     */
    public final void sendScanNotification(long removableSize) {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            return;
        }

        Intent intent = new Intent("ON_SCAN_NOTIFICATION_INTENT");
        intent.putExtra("REASON", "HOMEFRAGMENT_PRESENTER");
        intent.putExtra("JUNK_SIZE", removableSize);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Does nothing without prefs, so the flag stays false and a later finished scan is again
     * treated as the first.
     */
    public final void markFirstInstallScanDone() {
        SharedPreferences prefs = getScanPrefs();
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("DeviceCleanerScanOnFirstInstall", true);
            editor.apply();
        }
    }

    /**
     * Records whether storage access is enabled. With access, the first-install scan starts
     * directly when none is running and it hasn't been done. Otherwise refreshState reloads the
     * summary, and without access the permission prompt is shown.
     */
    @Override
    public void onCompatibilityReady(Compatibility compatibility) {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }

        view.setAppManagerCount(getInstalledAppCount());

        if (compatibility.isExternalStorageAccessEnabled()) {
            mHasStorageAccess = true;
            view.setDeviceCleanerEnabled(true);
            if (!mScanStarted && !wasScanOnFirstInstall()) {
                mDeviceCleaner.startScan();
            } else {
                refreshState();
            }
        } else {
            mHasStorageAccess = false;
            view.showPermissionRequired();
        }
    }

    /**
     * Shows current storage usage, stops the fan and reads the cleaner's existing task list
     * without calling startScan. It then shows either the junk total or storage usage, using the
     * same sums as onScanFinished but passing false where that method passes true.
     */
    public void runDeviceCleanerScan() {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }

        view.showScanProgress(mStorageInfo.getUsedSize(), mStorageInfo.getTotalSize(), false, 0, false);
        view.stopFanAnimation();

        mDeviceCleaner.cleanTasks(DeviceCleaner.TaskState.ALL, new DeviceCleaner.ResultCallback() {
            @Override
            public final void onResult(Collection<CleanTask> cleanTasks) {
                if (mView == null) {
                    return;
                }

                long totalJunk = 0L;
                long selCnt = 0L;

                for (CleanTask task : cleanTasks) {
                    if (task.isSelected()) {
                        totalJunk += task.getFreeableSize();
                    } else {
                        ++selCnt;
                    }
                }

                if (totalJunk > 0L) {
                    mView.showJunkCount(totalJunk, false, selCnt);
                } else {
                    mView.showScanProgress(mStorageInfo.getUsedSize(), mStorageInfo.getTotalSize(), false, selCnt, false);
                }

            }
        });
    }

    public final void startDeviceCleaner() {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }
        // Uses the same permission test as refreshState and requests access instead of starting
        // the cleaner.
        if (isRuntimePermissionsRequired() && !mHasStorageAccess) {
            view.requestStorageAccess();
        }
        else {
            view.startDeviceCleaner();
        }
    }

    @Override
    public void onMalwareChanged() {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }
        view.showMalwareDialog();
    }

    /**
     * Tries the market URI first. If no activity handles it, the same intent is retried with the
     * web store URL, and that retry is not caught.
     */
    public final void openPlayStore() {
        HomeFragment view = mView;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }

        Intent intent = new Intent("android.intent.action.VIEW");
        Uri playEndpoint = Uri.parse("market://details?id=com.lanretro.mobilesecurity");
        intent.setData(playEndpoint);
        intent.addFlags(268435456);
        intent.addFlags(2097152);
        intent.addFlags(67108864);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            playEndpoint = Uri.parse("https://play.google.com/store/apps/details?id=com.lanretro.mobilesecurity");
            intent.setData(playEndpoint);
            context.startActivity(intent);
        }
    }
}
