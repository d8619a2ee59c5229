/*
 * Forwards announcement cards to the controller's strip flow. A non-null card is delayed until 600
 * ms have passed since the timestamp read from currentCard. Null passes through at once.
 */
package com.avast.android.cleaner.dashboard.controller

import com.avast.android.cleaner.dashboard.card.AbstractAnnouncementStripCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class StartUpdatingCardCollector(
    private val controller: DashboardAnnouncementStripCardController,
) : FlowCollector<AbstractAnnouncementStripCard?> {

    /**
     * Emitting suspends during any delay, so the next upstream value waits.
     */
    override suspend fun emit(value: AbstractAnnouncementStripCard?) {
        emitThrottledCard(value)
    }

    suspend fun emitThrottledCard(card: AbstractAnnouncementStripCard?) {
        if (card != null) {
            val lastClosedTime = controller.lastCardClosedTime
            val timeSinceClosing = System.currentTimeMillis() - lastClosedTime
            // Keep at least 600 ms between the last change and showing the next card.
            val remaining = 600L - timeSinceClosing
            // For example, 200 ms elapsed leaves 400, so it waits 400 ms. At 600 ms or more there
            // is no wait.
            if (remaining > 0) {
                delay(remaining)
            }
        }
        controller.stripFlow.emit(card)
    }
}
