/*
 * Defines the scanner's analytics events as a sealed hierarchy: a full-scan timing event and a
 * nested family of error events, each carrying its own measurement or path.
 */
package com.avast.android.cleanercore.tracking

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class ScannerEvent : BaseDomainEvent() {

    /**
     * Every subtype shares this id, so the subclass and its fields tell events apart.
     */
    override val id: String = "scanner_event"

    companion object

    data class FullScan(val timeSpentInMillis: Long) : ScannerEvent()

    sealed class ErrorEvent : ScannerEvent() {
        data class AppScanTimedOut(val timeSpentInMillis: Long) : ErrorEvent()
        data class AppScanTimedOutProcessedAppsPercentage(val percentage: Long) : ErrorEvent()
        data class CalculatePackageSizeFailed(val failureCount: Int, val retryFailureCount: Int) : ErrorEvent()
        data class ParentDirectoryNotFound(val path: String) : ErrorEvent()
    }
}
