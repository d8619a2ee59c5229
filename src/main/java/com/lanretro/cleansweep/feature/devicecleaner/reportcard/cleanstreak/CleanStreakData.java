/*
 * Carries the values the Clean Streak UI shows: current and pending badges, total clean count,
 * current streak length and a per-day clean log. A package-private constructor and mostly
 * protected setters keep its creation inside this package. CleanStreakCompoundView reads it in
 * setData and CleanStreakReportCard reads it in showData. toString lists every field and each log
 * entry for logging.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import java.util.List;

/**
 * A class that represents all the data needed by a consumer to present the Clean Streak UI.
 */
public class CleanStreakData {

    /**
     * Null means no current badge; setData then leaves the corner image unchanged.
     */
    private Badge currentBadge = null;
    /**
     * Null means no badge is pending, which skips the badge animation, the rating request and the
     * milestone report.
     */
    private Badge pendingBadge = null;
    private int totalCleanCount = 0;
    private int currentStreak = 0;
    /**
     * Passed as-is to the trophy adapter; it stays null until setCleanLog is called.
     */
    private List<CleanLogEntry> cleanLog = null;

    CleanStreakData() {

    }

    public void setCurrentBadge(Badge currentBadge) {
        this.currentBadge = currentBadge;
    }

    protected void setPendingBadge(Badge pendingBadge) {
        this.pendingBadge = pendingBadge;
    }

    protected void setCurrentStreak(int currentStreak) {
        this.currentStreak = currentStreak;
    }

    protected void setTotalCleanCount(int totalCleanCount) {
        this.totalCleanCount = totalCleanCount;
    }

    protected int getCurrentStreak() {
        return currentStreak;
    }

    protected Badge getCurrentBadge() {
        return currentBadge;
    }

    protected void setCleanLog(List<CleanLogEntry> cleanLog) {
        this.cleanLog = cleanLog;
    }

    protected List<CleanLogEntry> getCleanLog() {
        return cleanLog;
    }

    protected Badge getPendingBadge() {
        return pendingBadge;
    }

    protected int getTotalCleanCount() {
        return totalCleanCount;
    }

    /**
     * One day of the clean log: whether a clean happened and whether a streak started that day.
     * Both flags default to false.
     */
    static class CleanLogEntry {
        private boolean cleaned = false;
        private boolean streakStarted = false;

        void setCleaned(boolean cleaned) {
            this.cleaned = cleaned;
        }

        void setStreakStarted(boolean streakStarted) {
            this.streakStarted = streakStarted;
        }

        boolean isCleaned() {
            return cleaned;
        }

        boolean isStreakStarted() {
            return streakStarted;
        }

    }

    /**
     * Each log entry is written as "streakStarted-cleaned", e.g. "true-false", separated by
     * commas.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Total clean count : ").append(Integer.toString(totalCleanCount))
                .append(", ");
        sb.append("Current clean streak : ").append(Integer.toString(currentStreak))
                .append(", ");
        sb.append("Current Badge : ").append(currentBadge)
                .append(", ");
        sb.append("Pending Badge : ").append(pendingBadge)
                .append(", ");
        sb.append("Clean log : [");
        for(CleanLogEntry entry : cleanLog) {
            sb.append(entry.streakStarted)
                    .append("-").append(entry.cleaned)
                    .append(", ");
        }
        sb.append("]");
        return sb.toString();
    }
}
