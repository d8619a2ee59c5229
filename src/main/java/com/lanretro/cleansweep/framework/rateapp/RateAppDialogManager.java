/*
 * Decides when to show the rating dialog and shows it in a fragment's child fragment manager.
 * showDialogIfEligible checks RateAppStorage for the prompt limit and the last show time, and only
 * then calls showDialog. showDialog displays the dialog and records the current time as the new
 * last show. The factory supplies storage and dialog instances, and the package-private
 * constructor lets a different factory be passed in.
 */
package com.lanretro.cleansweep.framework.rateapp;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.Calendar;

public class RateAppDialogManager {

    private final Fragment fragment;
    private final RateAppDialogFactory factory;

    public RateAppDialogManager(Fragment fragment) {
        this(fragment, new RateAppDialogFactory(fragment.getContext()));
    }

    RateAppDialogManager(Fragment fragment, RateAppDialogFactory factory) {
        this.fragment = fragment;
        this.factory = factory;
    }

    /**
     * Shows the dialog unconditionally and always returns true. The timestamp is saved after show
     * is requested, so the same-day check in showDialogIfEligible blocks a second showing until
     * the calendar day changes.
     */
    public boolean showDialog(RateAppDialog.RateAppDialogListener listener) {
        RateAppStorage storage = factory.createStorage();
        RateAppDialog dialog = factory.createDialog();
        if (listener != null) {
            dialog.setListener(listener);
        }
        dialog.show(fragment.getChildFragmentManager(), "RateAppDialog");
        storage.setLastShowTimestamp(System.currentTimeMillis());
        return true;
    }

    /**
     * Checks run in order: the prompt count, then the same day, then isAdded(). Any failure returns
     * false without showing the dialog.
     */
    public boolean showDialogIfEligible(RateAppDialog.RateAppDialogListener listener) {
        RateAppStorage storage = factory.createStorage();
        if (!storage.shouldPromptRate()) {
            return false;
        }

        // A dialog that was never shown has a stored time of 0, the epoch, so this check passes on
        // first use.
        if (isSameDay(System.currentTimeMillis(), storage.getLastShowTimestamp())) {
            return false;
        }
        if (!fragment.isAdded()) {
            return false;
        }
        return showDialog(listener);
    }

    /**
     * Compares year and day of year in the default time zone. For example, 23:59 and 00:01 the
     * next day count as different days although they are two minutes apart.
     */
    private boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(timestamp2);
        boolean ret = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        return ret;
    }

    public static class RateAppDialogFactory {
        private final Context context;

        RateAppDialogFactory(Context context) {
            this.context = context;
        }

        protected RateAppStorage createStorage() {
            return new RateAppStorage(context);
        }

        protected RateAppDialog createDialog() {
            return new RateAppDialog();
        }
    }
}
