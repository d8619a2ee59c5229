/*
 * Maps UI element events to Firebase events. Screen views become a generic "screen_view" event
 * with only the screen name. Clicks and views of other elements get a name built from the screen,
 * the element and the action. Those events always carry the element and screen names, and a
 * category only when the event has one.
 */
package com.avast.android.cleaner.tracking.converter

import androidx.core.os.bundleOf
import com.avast.android.cleaner.tracking.base.TypesafeFirebaseConverter
import com.avast.android.tracking2.commonEvents.ScreenViewEvent
import com.avast.android.tracking2.commonEvents.UiElementEvent
import com.avast.android.tracking2.firebase.AbstractFirebaseConverter
import com.avast.android.tracking2.firebase.FirebaseEvent
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding

@ContributesIntoSet(AppScope::class, binding = binding<AbstractFirebaseConverter>())
@Inject
class UiElementEventFirebaseConverter :
    TypesafeFirebaseConverter<UiElementEvent>(
        UiElementEvent::class,
        "ui_element_event"
    ) {
    /**
     * Only the screen name is sent. The element name and category are dropped for screen views.
     */
    private fun toScreenViewEvent(event: UiElementEvent): FirebaseEvent {
        return FirebaseEvent(
            name = "screen_view",
            params =
            bundleOf(
                PARAM_SCREEN_NAME to event.screenName
            )
        )
    }

    /**
     * The event name is built from the action. For example, screenName "home", elementName "scan"
     * and CLICK give "home_scan_click".
     */
    private fun toUiElementEvent(event: UiElementEvent): FirebaseEvent {
        val eventName =
            when (event.action) {
                UiElementEvent.UiElementAction.CLICK ->
                    "${event.screenName}_${event.elementName}_click"

                UiElementEvent.UiElementAction.VIEW ->
                    "${event.screenName}_${event.elementName}_view"
            }
        // A mutable map is used so that the optional category can be added before the bundle is
        // built.
        val params =
            mutableMapOf(
                PARAM_ELEMENT_NAME to event.elementName,
                PARAM_SCREEN_NAME to event.screenName
            )

        // A null category is left out of the bundle rather than sent as an empty value.
        event.category?.let { category ->
            params[PARAM_CATEGORY] = category
        }

        // bundleOf takes pairs as varargs, so the map is turned into a pair array and spread into
        // it.
        return FirebaseEvent(
            name = eventName,
            params = bundleOf(*params.toList().toTypedArray())
        )
    }

    /**
     * ScreenViewEvent is a UiElementEvent subtype and is checked first. Every other UiElementEvent
     * takes the element path.
     */
    override fun toFirebaseEvent(event: UiElementEvent): FirebaseEvent =
        when (event) {
            is ScreenViewEvent -> {
                toScreenViewEvent(event)
            }
            else -> {
                toUiElementEvent(event)
            }
        }
    companion object {
        private const val PARAM_SCREEN_NAME = "screen_name"
        private const val PARAM_ELEMENT_NAME = "element_name"
        private const val PARAM_CATEGORY = "category"
    }
}
