/*
 * Required of any fragment hosting a ReportCard; ReportCard's constructor enforces it.
 */
package com.lanretro.cleansweep.reportcard;

public interface ReportCardHost {
    void setRateAfterDismiss(boolean rate);
}
