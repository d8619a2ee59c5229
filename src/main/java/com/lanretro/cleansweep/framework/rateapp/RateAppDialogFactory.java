package com.lanretro.cleansweep.framework.rateapp;

import android.content.Context;

/**
 * Factory for RateApp Dialog
 */
public class RateAppDialogFactory {

    private final Context context;

    /**
     * Constructor to create a Factory to create Preferences and RateAppDialog
     *
     * @param context Context
     */
    RateAppDialogFactory(Context context) {
        this.context = context;
    }

    protected RatePreferences createPreferences() {
        // Every call returns a new object, but they all use the same preferences file, so they
        // share state.
        return new RatePreferences(context);
    }

    protected RateAppDialog createDialog(boolean rateLaterSelected) {
        // The flag becomes the dialog's show-Never argument.
        return RateAppDialog.newInstance(rateLaterSelected);
    }
}
