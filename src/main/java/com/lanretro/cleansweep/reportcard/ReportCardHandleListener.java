/*
 * Callback with no arguments, invoked when the report card handle is swiped.
 */
package com.lanretro.cleansweep.reportcard;

public interface ReportCardHandleListener {
    void onHandleSwiped();
}
