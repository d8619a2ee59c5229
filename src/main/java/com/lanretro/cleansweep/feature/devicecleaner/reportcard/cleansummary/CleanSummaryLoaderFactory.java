/*
 * Creates CleanSummaryLoader instances bound to the report card given at construction; each create
 * call returns a new loader.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

public class CleanSummaryLoaderFactory {
    private CleanSummaryReportCard reportCard;

    /* package */ CleanSummaryLoaderFactory(CleanSummaryReportCard reportCard) {
        this.reportCard = reportCard;
    }

    protected CleanSummaryLoader create() {
        return new CleanSummaryLoader(reportCard);
    }
}
