/*
 * Connects ShortcutActivity to a DeviceCleaner. Constructing it registers it as the cleaner's
 * observer and sets the cleaner's notification. The onIdle callback starts a clean, and
 * onCleanFinished passes the cleared byte count back to the activity, while all other cleaner
 * callbacks are ignored. The activity calls release when it is destroyed so the cleaner drops this
 * observer.
 */
package com.lanretro.cleansweep.shortcut;

import com.lanretro.cleansweep.feature.devicecleaner.DeviceCleanerNotifier;
import com.lanretro.devicecleaner.CleanTask;
import com.lanretro.devicecleaner.DeviceCleaner;

import java.util.Collection;

class ShortcutCleanListener implements DeviceCleaner.CleanerObserver {
    private final DeviceCleaner cleaner;
    private final ShortcutActivity activity;

    ShortcutCleanListener(ShortcutActivity activity) {
        this(activity, new DeviceCleaner(activity),
                new DeviceCleanerNotifier(activity.getApplicationContext()));
    }

    /**
     * This constructor takes the cleaner and notifier as arguments, so they can be supplied from
     * outside instead of being built from the activity.
     */
    ShortcutCleanListener(ShortcutActivity activity,
                          DeviceCleaner cleaner, DeviceCleanerNotifier notifier) {
        this.activity = activity;
        this.cleaner = cleaner;
        this.cleaner.registerObserver(this);
        this.cleaner.setNotification(notifier.buildContentNotification());
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onComponentStopped(int componentId, int progress, long freeableSize) {
    }

    @Override
    public void onCleanStarted() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onScanProgress(long freeableSize) {
    }

    @Override
    public void onTaskCleaned(CleanTask task, long freeableSize) {
    }

    @Override
    public void onScanFinished(long freeableSize) {
    }

    @Override
    public void onCleaning() {

    }

    @Override
    public void onIdle() {
        // A clean is started on every idle report, not after a scan finishes.
        cleaner.startClean();
    }

    @Override
    public void onCleanFinished(Collection<CleanTask> totalApps,
                                Collection<CleanTask> selectedApps,
                                long clearedSize) {
        activity.showCleanedResult(clearedSize);
    }

    public void release() {
        cleaner.unregisterObserver();
    }
}
