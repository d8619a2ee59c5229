/*
 * Defines the five first-run dashboard milestones as singleton tracking events that share the id
 * first_dashboard_event, which both first-dashboard converters use as their eventId.
 */
package com.avast.android.cleaner.tracking.events

import com.avast.android.tracking2.api.BaseDomainEvent

sealed class FirstDashboardEvent : BaseDomainEvent() {

    override val id = "first_dashboard_event"

    data object FirstDashboardShown : FirstDashboardEvent()

    data object FirstDashboardTapped : FirstDashboardEvent()

    data object FirstScanStarted : FirstDashboardEvent()

    data object FirstScanFinished : FirstDashboardEvent()

    data object FirstCleanFinished : FirstDashboardEvent()

    companion object
}
