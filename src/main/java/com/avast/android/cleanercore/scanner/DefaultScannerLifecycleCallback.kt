/*
 * Implements every ScannerLifecycleCallback method with an empty body, so it can be passed where a
 * callback is required but no reaction is wanted.
 */
package com.avast.android.cleanercore.scanner

import com.avast.android.cleanercore.scanner.group.AbstractGroup
import com.avast.android.cleanercore.scanner.model.IGroupItem

/**
 * Kotlin classes are final by default, so callers use this class as it is rather than subclassing
 * it.
 */
class DefaultScannerLifecycleCallback : ScannerLifecycleCallback {

    override fun onScanStarted() {
        // No-op
    }

    override fun onItemScanned(
        item: IGroupItem,
        group: AbstractGroup
    ) {
        // No-op
    }

    override fun onScanFinished() {
        // No-op
    }

    override fun onScanCancelled() {
        // No-op
    }

    override fun onScanPaused() {
        // No-op
    }

    override fun onScanResumed() {
        // No-op
    }
}
