/*
 * Defines the listener a scan reports to, with one method per lifecycle event: start, each scanned
 * item with its group, finish, cancel, pause and resume.
 */
package com.avast.android.cleanercore.scanner

import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

interface ScannerLifecycleCallback {

    /**
     * Triggered when scanning started
     */
    fun onScanStarted()

    /**
     * Triggered when item in [AbstractGroup] scanned.
     *
     * @param item scanned item.
     * @param group group.
     */
    fun onItemScanned(item: IGroupItem, group: AbstractGroup)

    /**
     * Triggered when scan finished.
     */
    fun onScanFinished()

    /**
     * Triggered when scan was cancelled.
     */
    fun onScanCancelled()

    /**
     * Triggered when scan paused.
     */
    fun onScanPaused()

    /**
     * Triggered when scan resumed.
     */
    fun onScanResumed()

}
