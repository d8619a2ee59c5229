/*
 * Translates each DashboardEvent into the Firebase event to log, or into null when nothing is
 * logged. Most branches give just a name. Custom-card events add a bundle with the card's filter
 * config tracking id. Security announcement events share one name and differ only by a bundle
 * string. The when has no else branch, so a new DashboardEvent subtype will not compile until it
 * is mapped here.
 */
package com.avast.android.cleaner.tracking.events

import androidx.core.os.bundleOf
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

/**
 * Metro places this converter in the app-scoped converter set, registered for DashboardEvent under
 * dashboard_event.
 */
@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
@Inject
class DashboardEventFirebaseConverter :
    TypesafeFirebaseConverter<DashboardEvent>(
        eventClass = DashboardEvent::class,
        domainEventId = "dashboard_event",
    ) {

    override fun toFirebaseEvent(event: DashboardEvent) = when (event) {
        DashboardEvent.DashboardCustomized -> {
            FirebaseEvent(name = "dashboard_customized", params = null)
        }

        is DashboardEvent.CustomCardShown -> {
            // Shown and tapped custom cards carry the same tracking-id bundle, so in Firebase they
            // differ only by event name.
            val bundle = event.filterConfigTrackingId.bundleOfString()
            FirebaseEvent(name = "dashboard_custom_card_shown", params = bundle)
        }

        is DashboardEvent.CustomCardTapped -> {
            val bundle = event.filterConfigTrackingId.bundleOfString()
            FirebaseEvent(name = "dashboard_custom_card_tapped", params = bundle)
        }

        is DashboardEvent.WhatsNewCardShown -> {
            FirebaseEvent(name = "whats_new_dashboard_card_shown", params = null)
        }

        is DashboardEvent.WhatsNewCardTapped -> {
            FirebaseEvent(name = "whats_new_dashboard_card_tapped", params = null)
        }

        is DashboardEvent.DashboardElementTapped -> {
            // Nothing is sent to Firebase for this event
            null
        }

        is DashboardEvent.PermissionTipDismissed -> {
            FirebaseEvent(name = "dashboard_permission_tip_dismissed", params = null)
        }

        is DashboardEvent.PermissionTipShown -> {
            FirebaseEvent(name = "dashboard_permission_tip_shown", params = null)
        }

        is DashboardEvent.PermissionTipTapped -> {
            FirebaseEvent(name = "dashboard_permission_tip_tapped", params = null)
        }

        is DashboardEvent.SecurityAnnouncementDismissed -> {
            // All four security announcement cases log the same name; only the bundle string
            // (dismissed, shown, tapped or voided) says which action happened.
            FirebaseEvent(
                name = "security_announcement",
                params = "dismissed".bundleOfString(),
            )
        }

        is DashboardEvent.SecurityAnnouncementShown -> {
            FirebaseEvent(
                name = "security_announcement",
                params = "shown".bundleOfString(),
            )
        }

        is DashboardEvent.SecurityAnnouncementTapped -> {
            FirebaseEvent(
                name = "security_announcement",
                params = "tapped".bundleOfString(),
            )
        }

        is DashboardEvent.SecurityAnnouncementVoided -> {
            FirebaseEvent(
                name = "security_announcement",
                params = "voided".bundleOfString(),
            )
        }

        is DashboardEvent.DashboardShown -> {
            FirebaseEvent(name = "standard_dashboard_shown", params = null)
        }

        is DashboardEvent.FeedbackShown -> {
            FirebaseEvent(name = "dashboard_feedback_shown", params = null)
        }

        // One shared branch returns null for these four card events, so none of them reaches
        // Firebase.
        DashboardEvent.AddDeviceCardShown,
        DashboardEvent.AddDeviceCardTapped,
        DashboardEvent.Norton360PromoCardShown,
        DashboardEvent.Norton360PromoCardTapped,
            -> null

        is DashboardEvent.CustomCardCreated -> {
            // Two keys go into this bundle: value holds the tracking id and custom_cards_count
            // holds the card count. bundleOf stores each value by its runtime type and throws for
            // types a Bundle cannot hold.
            val bundle = bundleOf(
                "value" to event.filterConfigTrackingId,
                "custom_cards_count" to event.cardCount,
            )
            FirebaseEvent(name = "dashboard_custom_card_created", params = bundle)
        }
    }
}
