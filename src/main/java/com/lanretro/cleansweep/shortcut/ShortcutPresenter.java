/*
 * Starts a device clean once the cleaner connection reports it is connected, then passes the freed
 * byte count back to the shortcut screen. The activity is held only weakly, so each step re-reads
 * it and skips its work if it has been collected. onConnected hands the cleaner stored by
 * setCleaner to the activity, so setCleaner is expected to run first.
 */
package com.lanretro.cleansweep.shortcut;

import com.lanretro.cleansweep.feature.devicecleaner.CleanResultListener;
import com.lanretro.cleansweep.feature.devicecleaner.TaskExecutor;
import com.lanretro.devicecleaner.CleanerConnectionListener;
import com.lanretro.devicecleaner.CleanerItem;
import com.lanretro.devicecleaner.DeviceCleanerManager;
import com.lanretro.symlog.SymLog;

import java.lang.ref.WeakReference;
import java.util.Collection;

class ShortcutPresenter implements CleanerConnectionListener {
    final WeakReference<ShortcutActivity> activityRef;
    private DeviceCleanerManager cleaner;

    public ShortcutPresenter(final ShortcutActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void setCleaner(final DeviceCleanerManager cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void onConnected() {
        try {
            ShortcutActivity activity = activityRef.get();
            if (activity != null) {
                TaskExecutor cleanerExecutor = new TaskExecutor(
                        activity.getApplicationContext(),
                        activity.runCleaner(cleaner),
                        new CleanResultListener() {
                            @Override
                            public void onExecuteFinished(
                                    final Collection<CleanerItem> completed,
                                    final Collection<CleanerItem> failed,
                                    final long freedBytes
                            ) {
                                // The clean runs asynchronously, so the activity may be gone by
                                // the time it finishes. Only the freed byte count is shown; the
                                // completed and failed collections are ignored.
                                ShortcutActivity activity1 = activityRef.get();
                                if (activity1 != null) {
                                    activity1.showCleanResult(freedBytes);
                                }
                            }
                        }
                );
                cleanerExecutor.execute();
            }
        } catch (Exception e) {
            // Any exception while building or starting the task lands here. A fixed text is logged
            // when the exception has no message, and a result of zero bytes is shown.
            SymLog.logError("ShortcutPresenter", e.getMessage() == null ? "error during cleaning" : e.getMessage());
            ShortcutActivity activity = activityRef.get();
            if (activity != null) {
                activity.showCleanResult(0);
            }
        }
    }

    public void cancel() {
        // Calling cancel before setCleaner does nothing.
        if (cleaner != null) {
            cleaner.unregister();
        }
    }
}
