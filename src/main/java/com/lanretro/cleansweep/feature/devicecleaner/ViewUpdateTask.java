package com.lanretro.cleansweep.feature.devicecleaner;

import com.lanretro.symlog.SymLog;

class ViewUpdateTask implements Runnable {
    private final RefreshTask refreshTask;

    ViewUpdateTask(RefreshTask refreshTask) {
        this.refreshTask = refreshTask;
    }

    @Override
    public void run() {
        // Nothing is shown when the reference yields null.
        DeviceCleanerFragment fragment = refreshTask.presenter.fragmentRef.get();
        if (fragment != null) {
            fragment.showTaskListLoading(false);
            // An empty list means the rebuild found no item with a nonzero size, or no cleaner was
            // set, so the full screen cleaned state replaces the list.
            if (refreshTask.presenter.adapter.getCategories().isEmpty()) {
                SymLog.logDebug("DeviceCleanerPresenter", "empty category to clean, show full screen cleaned.");
                fragment.showFullScreenCleaned();
            } else {
                refreshTask.presenter.updateHeader(refreshTask.updateHeader, refreshTask.showCompletion);
                fragment.showTaskList(refreshTask.presenter.adapter);
                fragment.maybeShowTutorial();
            }
        }
    }
}
