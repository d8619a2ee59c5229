/*
 * Gives every first-dashboard milestone a Firebase event with a fixed name and no bundle. Unlike
 * the Burger converter, no branch returns null, so the first dashboard showing is logged here.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
@Inject
class FirstDashboardEventFirebaseConverter : TypesafeFirebaseConverter<FirstDashboardEvent>(
    eventClass = FirstDashboardEvent::class,
    domainEventId = "first_dashboard_event",
) {

    override fun toFirebaseEvent(event: FirstDashboardEvent) = when (event) {
        is FirstDashboardEvent.FirstDashboardShown -> {
            FirebaseEvent(name = "first_dashboard_shown", params = null)
        }

        is FirstDashboardEvent.FirstScanStarted -> {
            FirebaseEvent(name = "first_scan_started", params = null)
        }

        is FirstDashboardEvent.FirstScanFinished -> {
            // FirstScanFinished is logged under first_quick_clean_review_shown, not under a name
            // built from scan finished, so any Firebase lookup for it must use this name.
            FirebaseEvent(name = "first_quick_clean_review_shown", params = null)
        }

        is FirstDashboardEvent.FirstCleanFinished -> {
            FirebaseEvent(name = "first_clean_finished", params = null)
        }

        is FirstDashboardEvent.FirstDashboardTapped -> {
            FirebaseEvent(name = "first_dashboard_tapped", params = null)
        }
    }
}
