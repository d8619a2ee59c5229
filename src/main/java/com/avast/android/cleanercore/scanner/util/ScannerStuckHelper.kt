/*
 * Watches a running scan's progress and reports when it stops moving.
 */
package com.avast.android.cleanercore.scanner.util

import kotlinx.coroutines.flow.StateFlow

interface ScannerStuckHelper {
    /**
     * Returns at once; the monitoring runs in the caller's scope until the flow completes or the
     * scope is cancelled.
     */
    suspend fun startMonitoring(scannerStateFlow: StateFlow<ScanState>)
}
