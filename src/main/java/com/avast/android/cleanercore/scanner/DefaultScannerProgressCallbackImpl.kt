/*
 * Gives every ScannerProgressCallback method an empty body, so subclasses override only the events
 * they need.
 */
package com.avast.android.cleanercore.scanner

/**
 * The class is abstract even though it declares no abstract members, so it can only be used
 * through a subclass.
 */
abstract class DefaultScannerProgressCallbackImpl : ScannerProgressCallback {

    override fun onScanStarted() {
        // No-op
    }

    override fun onScanFinished() {
        // No-op
    }

    override fun onPathScanned(path: String) {
        // No-op
    }

    override fun onScanPaused() {
        // No-op
    }

    override fun onScanResumed() {
        // No-op
    }

    override fun onScanCancelled() {
        // No-op
    }

    override fun onScanError() {
        // No-op
    }

    override fun onScanReset() {
        // No-op
    }

    override fun onProgressUpdated(progress: Int) {
        // No-op
    }
}
