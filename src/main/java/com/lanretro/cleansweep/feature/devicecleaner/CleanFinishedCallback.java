/*
 * Handles the end of a clean run that freed a known number of bytes. It updates the presenter's
 * fragment, if it can still be reached, and then asks the presenter for a refresh.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import com.lanretro.cleansweep.framework.CleanListener;

class CleanFinishedCallback implements CleanListener {
    private final DeviceCleanerPresenter presenter;
    private final long freedBytes;

    CleanFinishedCallback(DeviceCleanerPresenter presenter, long freedBytes) {
        this.presenter = presenter;
        this.freedBytes = freedBytes;
    }

    @Override
    public void onCleanFinished() {
        DeviceCleanerFragment fragment = presenter.fragmentRef.get();
        // Nothing happens when the fragment reference yields null.
        if(fragment != null) {
            fragment.setCleanButtonState(true);
            fragment.showCleanedSnackbar(freedBytes);
            fragment.showRateAppIfNeeded(freedBytes);
            presenter.postRefresh(true, true);
            new CleanNotificationHelper(fragment.k()).cancelNotification();
        }
    }
}
