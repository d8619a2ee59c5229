package com.lanretro.cleansweep.framework.rateapp;

/**
 * Interface to handle listener for a fragment
 */
public interface RateAppListener {
    /**
     * Called after preferences and analytics are updated, and before the dialog is dismissed.
     */
    public void onButtonClicked(RateAppDialog.ButtonID buttonId);
}
