/*
 * Turns dashboard and result-screen card events into generic UI-element view or click events,
 * keyed by a screen name and an element string. Shown events become view events and tapped events
 * become click events. The same element string "add_device_card" is used on two screens, and only
 * the screen name tells the two apart. Every other event is returned as the same instance, so this
 * mapper never returns null even though the interface allows it.
 */
package com.avast.android.cleaner.tracking

import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.result.tracking.ResultAddDeviceCardShown
import com.avast.android.cleaner.result.tracking.ResultAddDeviceCardTapped
import com.avast.android.cleaner.tracking.base.uiElementClick
import com.avast.android.cleaner.tracking.base.uiElementView
import com.avast.android.cleaner.tracking.events.DashboardEvent
import com.avast.android.cleaner.tracking.screens.TrackedScreenList
import com.avast.android.tracking2.api.DomainEvent

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@ModuleConfig
@Inject
@ContributesBinding(AppScope::class)
class TrackingMapperImpl : TrackingMapper {
    /**
     * Each branch matches on the event's type and builds a fresh event. The else branch returns
     * the input itself, so TrackingManager's equality check sees no mapping for it.
     */
    override fun mapEvent(event: DomainEvent): DomainEvent? {
        return when (event) {
            is DashboardEvent.AddDeviceCardShown -> uiElementView(
                screenName = TrackedScreenList.HOMESCREEN.screenName,
                elementName = "add_device_card",
            )

            is DashboardEvent.AddDeviceCardTapped -> uiElementClick(
                screenName = TrackedScreenList.HOMESCREEN.screenName,
                elementName = "add_device_card",
            )

            is DashboardEvent.Norton360PromoCardShown -> uiElementView(
                screenName = TrackedScreenList.HOMESCREEN.screenName,
                elementName = "xpromo_n360_card",
            )

            is DashboardEvent.Norton360PromoCardTapped -> uiElementClick(
                screenName = TrackedScreenList.HOMESCREEN.screenName,
                elementName = "xpromo_n360_card",
            )

            is ResultAddDeviceCardShown -> uiElementView(
                screenName = TrackedScreenList.RESULT.screenName,
                elementName = "add_device_card",
            )

            is ResultAddDeviceCardTapped -> uiElementClick(
                screenName = TrackedScreenList.RESULT.screenName,
                elementName = "add_device_card",
            )

            else -> event
        }
    }

    companion object
}
