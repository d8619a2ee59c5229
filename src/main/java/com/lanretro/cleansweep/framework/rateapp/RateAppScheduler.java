package com.lanretro.cleansweep.framework.rateapp;

import android.support.v4.app.r;

import java.util.Calendar;

/**
 * Manages the scheduling of Rate / Share dialog.
 */
public class RateAppScheduler {

    private final r fragment;
    private final RateAppDialogFactory dialogFactory;

    /**
     * Constructor to initialise with RateAppDialogFactory
     *
     * @param fragment Fragment
     */
    public RateAppScheduler(r fragment) {
        // Uses the default factory. The package-private constructor lets another factory be
        // supplied.
        this(fragment, new RateAppDialogFactory(fragment.k()));
    }

    /**
     * @param fragment      Fragment
     * @param dialogFactory RateAppDialogFactory
     */
    RateAppScheduler(r fragment, RateAppDialogFactory dialogFactory) {
        this.fragment = fragment;
        this.dialogFactory = dialogFactory;
    }

    /**
     * Shows the rate dialog at most once a day until the user completed an action.
     *
     * @return true if the dialog was shown
     */
    public boolean showIfNeeded() {
        RatePreferences preferences = dialogFactory.createPreferences();
        // Once Rate or Never has been chosen, this always returns false.
        if (!preferences.hasCompletedAction()) {
           long currentSystemTime = System.currentTimeMillis(); //get system current date
            // Compares calendar days, not 24-hour spans. For example, a dialog shown at 23:50 can
            // show again at 00:10.
            if (!isSameDay(currentSystemTime, preferences.getLastShowTimestamp()) && fragment.q()) {
                boolean isLaterSelected = preferences.isRateLaterSelected();

                RateAppDialog dialog = dialogFactory.createDialog(isLaterSelected);
                dialog.a(fragment.o(), "RateAppDialog");
                // Saved only after the dialog is shown, so a skipped call does not use up the day.
                preferences.setLastShowTimestamp(currentSystemTime); // Updates the timestamp for comparison
                return true;
            }
        }
        return false;
    }

    private boolean isSameDay(long timestamp1, long timestamp2) {
        // Uses the default time zone, so changing zones can shift which day a timestamp falls on.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestamp2);
        // The year is compared too, so 1 January of two different years is not the same day.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
            && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);

    }
}
