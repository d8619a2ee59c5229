/*
 * Turns scanner timing and error events into Firebase analytics events, one fixed event name per
 * event subtype. Each branch picks the event name and the payload: a single timing or percentage
 * value, a path string, or two failure counters. The Metro annotations add this converter to the
 * app-scoped set of converters, and the base class is bound to ScannerEvent under the
 * "scanner_event" key.
 */
package com.avast.android.cleaner.tracking.converter

import androidx.core.os.bundleOf
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.cleanercore.tracking.ScannerEvent
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
@Inject
class ScannerEventFirebaseConverter :
    TypesafeFirebaseConverter<ScannerEvent>(ScannerEvent::class, "scanner_event") {
    /**
     * Every branch returns directly, so the when must cover every ScannerEvent subtype. Adding a
     * subtype without a branch stops this function from compiling.
     */
    override fun toFirebaseEvent(event: ScannerEvent): FirebaseEvent {
        when (event) {
            is ScannerEvent.FullScan ->
                return FirebaseEvent(
                    "scanner_full_scan_time",
                    bundleOfLong(event.timeSpentInMillis)
                )
            is ScannerEvent.ErrorEvent.AppScanTimedOut -> {
                return FirebaseEvent(
                    "scanner_app_scan_timed_out_in_ms",
                    bundleOfLong(event.timeSpentInMillis)
                )
            }
            is ScannerEvent.ErrorEvent.AppScanTimedOutProcessedAppsPercentage -> {
                return FirebaseEvent(
                    "scanner_timed_out_processed_apps_percent",
                    bundleOfLong(event.percentage)
                )
            }
            is ScannerEvent.ErrorEvent.ParentDirectoryNotFound -> {
                return FirebaseEvent(
                    "scanner_parent_directory_not_found",
                    event.path.bundleOfString()
                )
            }
            is ScannerEvent.ErrorEvent.CalculatePackageSizeFailed -> {
                // Only this branch builds its bundle by hand. It sends two counts: the first
                // failure count under the shared "value" key, and the retry failures under
                // "retry_failed".
                return FirebaseEvent(
                    "error_calculate_package_size_failed",
                    bundleOf(
                        BUNDLE_KEY_VALUE to event.failureCount,
                        "retry_failed" to event.retryFailureCount
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Key for the main numeric parameter, so that this hand-built bundle uses the same "value"
         * key name.
         */
        private const val BUNDLE_KEY_VALUE = "value"
    }
}
