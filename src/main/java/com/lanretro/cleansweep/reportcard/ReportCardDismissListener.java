/*
 * Callback invoked when a report card sheet is closed, carrying the trackClosed flag chosen by the
 * caller.
 */
package com.lanretro.cleansweep.reportcard;

public interface ReportCardDismissListener {
    void onSheetClosed(boolean trackClosed);
}
