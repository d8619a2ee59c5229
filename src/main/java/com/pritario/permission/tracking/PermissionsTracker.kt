/*
 * Forwards permission-flow analytics to the injected Tracker and logs each call through LH.logger.
 * Clicks and screen views become UiElementEvent instances with the CLICK or VIEW action, and named
 * actions become AppActionEvent instances. Calls that lack a name, origin or screen name are
 * logged as skipped and never reach the tracker.
 */
package com.pritario.permission.tracking

import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.tracking2.commonEvents.AppActionEvent
import com.avast.android.tracking2.commonEvents.UiElementEvent
import com.pritario.permission.LH
import java.util.UUID

class PermissionsTracker(private val tracker: Tracker<DomainEvent>) {

    fun trackClick(elementName: String, screenName: String) {
        LH.logger.debugLazy { clickMessage(elementName, screenName) }
        tracker.track(UiElementEvent(elementName, screenName, UiElementEvent.UiElementAction.CLICK))
    }

    /**
     * Tracking needs both a non-empty name and a non-empty originId. featureId and a possibly null
     * result are passed through unchecked.
     */
    fun trackEvent(name: String, originId: String?, featureId: String, result: String?) {
        if (name.isEmpty() || originId.isNullOrEmpty()) {
            LH.logger.debugLazy { skipMessage(name, originId) }
            return
        }
        LH.logger.debugLazy { eventMessage(name, originId, featureId, result) }
        // A fresh random UUID per call means two identical calls still produce events with
        // distinct ids.
        val eventId = UUID.randomUUID().toString()
        tracker.track(AppActionEvent(name, eventId, originId, featureId, result))
    }

    fun trackScreenView(screenName: String?) {
        if (screenName.isNullOrEmpty()) {
            LH.logger.debugLazy { emptyScreenNameMessage() }
            return
        }

        LH.logger.debugLazy { screenViewMessage(screenName) }
        // The screen name fills both the element and screen fields of the view event.
        tracker.track(
            UiElementEvent(
                screenName,
                screenName,
                UiElementEvent.UiElementAction.VIEW
            )
        )
    }

    /**
     * These helpers only build log text. A null result or originId prints as "null".
     */
    private companion object {
        private fun clickMessage(
            elementName: String,
            screenName: String,
        ) = "Tracker - Track click on element: $elementName, on the screen: $screenName"

        private fun eventMessage(
            name: String,
            originId: String,
            featureId: String,
            result: String?,
        ): String {
            return "Tracker - Track event name: $name, originId: $originId, featureId: $featureId, result: $result"
        }

        private fun screenViewMessage(screenName: String) =
            "Tracker - Track screen view: $screenName"

        private fun emptyScreenNameMessage() =
            "Tracker - Screen name is null or empty, skipping tracking."

        private fun skipMessage(
            name: String,
            originId: String?,
        ) = "Tracker - skipping tracking. name: $name, originId: $originId"
    }
}
