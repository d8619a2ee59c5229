/*
 * Translates accessibility cleaner events into named Firebase events, and Metro contributes the
 * class into the app-scoped set alongside the other converters. The base class receives the event
 * class and the group string, while toFirebaseEvent only builds the event. Success-rate subtypes
 * share one payload shape and differ only in name. The interruption and parent-node events carry
 * no parameters.
 */
package com.avast.android.cleaner.tracking.converter

import androidx.core.os.bundleOf
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.cleanercore2.accessibility.tracking.AccessibilityCleanerEvent
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@Inject
@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
class AccessibilityCleanerEventFirebaseConverter : TypesafeFirebaseConverter<AccessibilityCleanerEvent>(
    eventClass = AccessibilityCleanerEvent::class,
    domainEventId = "accessibility_cleaner_event"
) {
    /**
     * Both when expressions are used as values without an else branch, so they must cover every
     * subtype. Adding a new AccessibilityCleanerEvent or SuccessRateEvent subtype stops
     * compilation until it is mapped here.
     */
    override fun toFirebaseEvent(event: AccessibilityCleanerEvent): FirebaseEvent {
        return when (event) {
            is AccessibilityCleanerEvent.SuccessRateEvent -> {
                val name = when (event) {
                    is AccessibilityCleanerEvent.SuccessRateEvent.GlobalCacheCleanSuccessRateEvent -> "accessibility_clean_global_success_rate"
                    is AccessibilityCleanerEvent.SuccessRateEvent.ForceStopSuccessRateEvent -> "accessibility_hibernation_success_rate"
                    is AccessibilityCleanerEvent.SuccessRateEvent.PerAppCacheCleanSuccessRateEvent -> "accessibility_clean_per_app_success_rate"
                    is AccessibilityCleanerEvent.SuccessRateEvent.BrowserCleanerChromeSuccessRateEvent -> "accessibility_chrome_cleaner_success"
                    is AccessibilityCleanerEvent.SuccessRateEvent.BrowserCleanerGoogleSearchSuccessRateEvent -> "accessibility_google_search_success"
                    is AccessibilityCleanerEvent.SuccessRateEvent.BrowserCleanerOperaSuccessRateEvent -> "accessibility_opera_cleaner_success"
                }

                // The canceled flag is sent as the string "1" or "0" rather than a boolean, so a
                // canceled run with value 80 yields value=80 and canceled="1". A run that was not
                // canceled gets canceled="0".
                FirebaseEvent(
                    name = name,
                    params = bundleOf(
                        "value" to event.value,
                        "canceled" to if (event.canceled) "1" else "0"
                    )
                )
            }

            is AccessibilityCleanerEvent.OperationInterruptedHomePressed -> FirebaseEvent(
                name = "accessibility_interrupted_home",
                params = null
            )

            is AccessibilityCleanerEvent.OperationInterruptedRecentAppsPressed -> FirebaseEvent(
                name = "accessibility_interrupted_recent_apps",
                params = null
            )

            is AccessibilityCleanerEvent.ParentNodeFailed -> FirebaseEvent(
                name = "error_accessibility_parent_node_failed",
                params = null
            )
        }
    }
}
