/*
 * Declares the callbacks a scanner uses to report its state changes, each scanned path and a
 * numeric progress value.
 */
package com.avast.android.cleanercore.scanner

/**
 * None of the nine methods has a default body, so every implementer must define all of them, even
 * ones it ignores.
 */
interface ScannerProgressCallback {

    /**
     * Triggered when scanning has started.
     */
    fun onScanStarted()

    /**
     * Triggered when scanning has finished.
     */
    fun onScanFinished()

    /**
     * Triggered when a path has been scanned.
     */
    fun onPathScanned(path: String)

    /**
     * Triggered when scanning is paused.
     */
    fun onScanPaused()

    /**
     * Triggered when paused scanning is resumed.
     */
    fun onScanResumed()

    /**
     * Triggered when scanning is cancelled.
     */
    fun onScanCancelled()

    /**
     * Triggered when an error occurs during scanning.
     */
    fun onScanError()

    /**
     * Triggered when scanner is reset.
     */
    fun onScanReset()

    /**
     * Update of how much the scanner has completed.
     *
     * @param progress current progress
     */
    fun onProgressUpdated(progress: Int)

    /**
     * A full scan (apps and storage) has finished.
     */
    fun onFullScanCompleted() {}

    /**
     * The storage part of a scan has finished.
     */
    fun onStorageScanCompleted() {}

    /**
     * The apps part of a scan has finished.
     */
    fun onAppScanCompleted() {}

    /**
     * A scan failed; its results are not valid.
     */
    fun onScanFailed() {}
}
