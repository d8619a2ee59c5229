/*
 * Rebuilds the adapter's categories on whatever thread runs it, then posts a ViewUpdateTask to the
 * presenter's main handler.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

class RefreshTask implements Runnable {
    final DeviceCleanerPresenter presenter;
    final boolean updateHeader;
    final boolean showCompletion;

    RefreshTask(DeviceCleanerPresenter presenter, final boolean updateHeader, final boolean showCompletion) {
        this.presenter = presenter;
        this.updateHeader = updateHeader;
        this.showCompletion = showCompletion;
    }

    @Override
    public void run() {
        presenter.adapter.rebuildCategories();
        // Posting after the rebuild means the view update reads the finished category list.
        presenter.mainHandler.post(new ViewUpdateTask(this));
    }

}
