/*
 * Produces a new CleanStreakDataHelper on each call, built from the report card's current context.
 * The loader calls it while holding the report card's lock.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

/* package */ class CleanStreakDataProvider {

    private CleanStreakReportCard reportCard;

    /* package */ CleanStreakDataProvider(CleanStreakReportCard reportCard) {
        this.reportCard = reportCard;
    }

    /* package */ CleanStreakDataHelper createDataHelper() {
        return new CleanStreakDataHelper(reportCard.getContext());
    }

}
