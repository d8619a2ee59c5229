/*
 * Builds the share, clean summary and clean streak cards, passing each one the same host object
 * given to the constructor. All cards made by one factory therefore share that host, and every
 * create call returns a new card instance.
 */
package com.lanretro.cleansweep.reportcard;

import android.support.annotation.NonNull;
import android.support.v4.app.r;

import com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak.CleanStreakReportCard;
import com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary.CleanSummaryReportCard;

public class ReportCardFactory {

    private r fragment;

    public ReportCardFactory(@NonNull r fragment) {
        this.fragment = fragment;
    }

    public ShareAppCard createShareCard() {
        return new ShareAppCard(fragment);
    }

    public CleanSummaryReportCard createCleanSummaryCard() {
        return new CleanSummaryReportCard(fragment);
    }

    public CleanStreakReportCard createCleanStreakCard() {
        return new CleanStreakReportCard(fragment);
    }
}
