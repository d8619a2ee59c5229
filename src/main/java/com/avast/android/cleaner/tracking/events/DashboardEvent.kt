/*
 * Defines the closed set of dashboard tracking events under one sealed base, so converters can
 * match on the exact subtype. Events with data are data classes, and events without data are data
 * objects with a single instance each. All subtypes share one event id declared on the base.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class DashboardEvent : BaseDomainEvent() {

    /**
     * The tracking id may be null here, unlike in the shown and tapped events, and it is sent with
     * the card count.
     */
    data class CustomCardCreated(
        val filterConfigTrackingId: String?,
        val cardCount: Int
    ) : DashboardEvent()

    data class CustomCardShown(
        val filterConfigTrackingId: String
    ) : DashboardEvent()

    data class CustomCardTapped(
        val filterConfigTrackingId: String
    ) : DashboardEvent()


    data class DashboardElementTapped(val element: Element) : DashboardEvent() {

        enum class Element {
            TIPS,
            MEDIA,
            SLEEP_MODE,
            QUICK_CLEAN,
            APPS
        }
    }

    data object DashboardCustomized : DashboardEvent()

    data object FeedbackShown : DashboardEvent()

    data object DashboardShown : DashboardEvent()

    data object PermissionTipShown : DashboardEvent()

    data object PermissionTipTapped : DashboardEvent()

    data object PermissionTipDismissed : DashboardEvent()

    data object SecurityAnnouncementShown : DashboardEvent()

    data object SecurityAnnouncementVoided : DashboardEvent()

    data object SecurityAnnouncementTapped : DashboardEvent()

    data object SecurityAnnouncementDismissed : DashboardEvent()

    data object AddDeviceCardShown : DashboardEvent()

    data object AddDeviceCardTapped : DashboardEvent()

    data object Norton360PromoCardShown : DashboardEvent()

    data object Norton360PromoCardTapped : DashboardEvent()

    data object WhatsNewCardShown : DashboardEvent()

    data object WhatsNewCardTapped : DashboardEvent()

    /**
     * Every subtype inherits this id, which matches the eventId the converter below registers
     * with.
     */
    override val id: String = "dashboard_event"

    companion object
}
