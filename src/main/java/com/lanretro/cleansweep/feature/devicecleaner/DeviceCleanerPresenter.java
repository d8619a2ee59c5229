/*
 * Drives the device cleaner screen. It observes DeviceCleaner for scan and clean events, turns
 * them into DeviceCleanerView calls, and uses CleanItemGrouper to group the cleaner's tasks for
 * the header and the category list. The view is held from construction until onStop nulls it, and
 * every method that touches the view checks it for null first. On Android O and later, scan
 * timings go to ScanStatsRecorder and removals go to CleanupStatsTracker, which is saved when a
 * clean finishes or when updateReportCard runs. From Android M on, a clean waits until
 * onCompatibilityReady reports external storage access.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.os.Build;

import com.lanretro.cleansweep.framework.BasePresenter;
import com.lanretro.cleansweep.framework.CleanHeaderController;
import com.lanretro.cleansweep.framework.Compatibility;
import com.lanretro.cleansweep.framework.CompatibilityListener;
import com.lanretro.cleansweep.reportcard.ReportCardPrefs;
import com.lanretro.devicecleaner.CleanTask;
import com.lanretro.devicecleaner.DeviceCleaner;
import com.lanretro.symlog.Log2;

import java.util.Collection;

public class DeviceCleanerPresenter extends BasePresenter implements CompatibilityListener,
        DeviceCleaner.CleanerObserver {

    private static final String TAG = "DeviceCleanerPresenter";

    /**
     * Nulled by onStop, so any later callback skips the screen instead of calling into it.
     */
    private DeviceCleanerView view;
    /**
     * Holds the grouping from the latest loadTasks; the header's selected size and the category
     * list both read from it.
     */
    private final CleanItemGrouper selection;
    private final DeviceCleaner cleaner;
    private final Context context;
    private final ScanStatsRecorder progressTracker;
    private final CleanupStatsTracker statsTracker;

    /**
     * Set by onCompatibilityReady from whether external storage access is enabled; startCleaning
     * reads it on Android M and later.
     */
    private boolean compatible = false;
    /**
     * Set once startCleaning has asked for the permission; the next onCompatibilityReady with
     * access enabled starts the clean and clears it.
     */
    private boolean waitingForPermission = false;

    DeviceCleanerPresenter(DeviceCleanerView view) {
        this(view, new DeviceCleaner(view.getContext()));
    }

    DeviceCleanerPresenter(DeviceCleanerView v, DeviceCleaner cleaner) {
        // The application context is kept rather than the view's own, so this presenter and its
        // helpers hold no view context once onStop drops the view.
        this.context = v.getContext().getApplicationContext();
        this.progressTracker = new ScanStatsRecorder(context);
        this.statsTracker = new CleanupStatsTracker(context);
        this.view = v;
        this.cleaner = cleaner;
        this.selection = new CleanItemGrouper();
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanFinished(long elapsedTime) {
        // Scan stats, like every stat recorded here, are kept only on Android O and later.
        if (isOreoOrLater()) {
            progressTracker.flushStats();
        }
    }

    @Override
    public void onScanProgress(long pProgress) {
    }

    @Override
    public void onComponentStopped(int componentId, int numTasks, long elapsedTime) {
        if (isOreoOrLater()) {
            progressTracker.recordComponentStat(componentId, numTasks, elapsedTime);
        }
    }

    @Override
    public void onTaskCleaned(CleanTask task, long freedSpace) {
        if (isOreoOrLater()) {
            statsTracker.recordRemoval(task, freedSpace);
        }
    }

    /**
     * Re-enables the clean button, then reloads every task without animation and without the done
     * state.
     */
    @Override
    public void onCleanStarted() {
        if (view != null) {
            view.setCleanButtonEnabled(true);
            loadTasks(false, false);
        }
    }

    @Override
    public void onCleaning() {
        if (view != null) {
            view.showCleaningAnimation();
        }
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onIdle() {
    }

    public void clearNotification() {
        DeviceCleanerNotifier notifier = new DeviceCleanerNotifier(context);
        notifier.cancelNotification();
    }

    @Override
    public void onCleanFinished(final Collection<CleanTask> completed,
            Collection<CleanTask> failed, final long totalFreedSpace) {
        Log2.d(TAG, "all task execute finished, update the view.");

        if (view != null) {
            // The refresh waits for the header countdown, and the callback checks the view again
            // because onStop may have nulled it in the meantime.
            view.runWhenAnimationDone(new CleanHeaderController.FinishCallback() {
                @Override
                public void onCountdownFinished() {
                    if (view != null) {
                        view.setLoading(true);
                        // The freed total is shown as both the junk size and the cleaned size;
                        // tasks then reload with animation and done set, so updateHeader picks a
                        // cleaned header.
                        view.setJunkSize(totalFreedSpace);
                        view.setCleanedSize(totalFreedSpace);
                        loadTasks(true, true);
                        DeviceCleanerNotifier notifier =
                                new DeviceCleanerNotifier(context);
                        notifier.cancelNotification();
                    }
                }
            });
        }
        // Runs whether or not a view is attached: auto pop is re-enabled and this clean's stats
        // are written at once, not after the countdown.
        ReportCardPrefs.setAutoPopEnabled(context, true);
        if (isOreoOrLater()) {
            statsTracker.save();
        }
    }

    /**
     * Starts cleaning, asking for storage permission first where it is not yet granted
     */
    protected void startCleaning() {
        if (view != null) {
            // Before Android M there is no runtime permission, so the clean starts at once; from M
            // on it starts only if compatible is already true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.startCleaningAnimation();
            } else if (compatible) {
                this.startCleaningAnimation();
            } else {
                // The clean is deferred here, and onCompatibilityReady starts it once access is
                // reported as enabled.
                view.requestStoragePermission();
                waitingForPermission = true;
            }
        }
    }

    /**
     * Starts the cleaning animation and the clean itself
     */
    protected void startCleaningAnimation() {
        Log2.d(TAG, "start cleaning animation.");
        if (view != null) {
            // Loading and the cleaning animation are shown before the cleaner starts.
            view.setLoading(false);
            view.showCleaningAnimation();
            cleaner.startClean();
        }
    }

    protected void setTasksSelected(Collection<CleanTask.TaskKey> keys, boolean selected) {
        // The cleaner records the new selection; the header then animates to the new selected size
        // without the done state.
        cleaner.cleanItems(keys, selected);
        updateHeader(true, false);
    }

    /**
     * Picks the header from selection's selected size and the done flag. With nothing selected it
     * shows the cleaned header after a clean or the no-junk header otherwise. With a positive size
     * it shows the junk header with that size and, after a clean, also calls
     * showCleanedHeader(false). Example: 0 selected with done true gives setHeaderState(animate,
     * true) and then showCleanedHeader(true).
     */
    private void updateHeader(boolean animate, boolean done) {
        Log2.d(TAG, "update header");
        if (view != null) {
            long selected_size = selection.getSelectedSize();
            if (selected_size <= 0) {
                Log2.d(TAG, "no task selected, show cleaned header.");
                view.setHeaderState(animate, true);
                if (done) {
                    view.showCleanedHeader(true);
                } else {
                    view.showNoJunkHeader(animate);
                }
            } else {
                Log2.d(TAG, "show junk size " + selected_size);
                view.setJunkSizeWithAnimation(selected_size, animate);
                view.showJunkHeader(animate);
                if (done) {
                    view.showCleanedHeader(false);
                }
            }
        }
    }

    /**
     * Requests tasks in every state and regroups them. An empty grouping shows the full-screen
     * cleaned state. Otherwise the header, categories and list are refreshed and loading ends. The
     * clean button is disabled first in both cases.
     */
    private void loadTasks(final boolean animate, final boolean done) {
        cleaner.cleanTasks(DeviceCleaner.TaskState.ALL,
                new DeviceCleaner.ResultCallback() {
                    @Override
                    public void onResult(Collection<CleanTask> pCleanTasks) {
                        if (view != null) {
                            selection.groupItems(pCleanTasks);
                            view.setCleanButtonEnabled(false);
                            if (selection.getGroups().isEmpty()) {
                                Log2.i(TAG, "empty category to clean, show full "
                                        + "screen cleaned.");
                                view.showFullScreenCleaned();
                            } else {
                                updateHeader(animate, done);
                                view.showCategories(selection.getGroups());
                                view.showList();
                                view.setLoading(true);
                            }
                        }
                    }
                });
    }

    @Override
    public void onCompatibilityReady(Compatibility compatibility) {
        // Records whether access is enabled and, if startCleaning was waiting for it, starts the
        // clean once and stops waiting.
        if (compatibility.isExternalStorageAccessEnabled()) {
            compatible = true;
            if (waitingForPermission) {
                this.startCleaningAnimation();
                waitingForPermission = false;
            }
        } else {
            compatible = false;
        }
    }

    /**
     * Called when the screen resumes: writes the clean stats gathered since the last save, which
     * the report card reads (stats are kept on Android O and later only, as elsewhere here).
     */
    void updateReportCard() {
        if (isOreoOrLater()) {
            statsTracker.save();
        }
    }

    private Boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the current grouping with loading on, gives the cleaner its notification and
        // registers this presenter as the observer.
        if (view != null) {
            view.setLoading(false);
            view.showCategories(selection.getGroups());
            cleaner.setNotification(new DeviceCleanerNotifier(context).buildContentNotification());
            cleaner.registerObserver(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The observer is unregistered before the view is dropped.
        cleaner.unregisterObserver();
        view = null;
    }
}
