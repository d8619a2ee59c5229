/*
 * Keeps a bounded in-memory history of tracking events and publishes it as a StateFlow for debug
 * display. Burger events are added with type "B" and events with a name and Bundle with type "F".
 * Each addition republishes a full list snapshot. Toggling tracking shows or clears the debug
 * bubble and always wipes the history.
 */
package com.avast.android.cleaner.debug

import android.content.Context
import android.os.Bundle
import com.avast.android.burger.event.TemplateBurgerEvent
import com.google.common.collect.EvictingQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.LinkedList
import java.util.Queue

object DebugTracking {

    // Keeps only the most recent 100 items
    private val eventQueue: Queue<TrackItem> = EvictingQueue.create(100)
    /**
     * Holds a copy of the queue, so collectors never see the queue being changed.
     */
    private val trackItemsFlow = MutableStateFlow<List<TrackItem>>(LinkedList())

    val events: StateFlow<List<TrackItem>>
        get() = trackItemsFlow


    private var enabled = false

    @Synchronized
    private fun addItem(item: TrackItem) {
        // Once the queue is full, the oldest item is dropped, so the 101st add evicts the first.
        eventQueue += item
        trackItemsFlow.value = eventQueue.toList()
    }

    @Synchronized
    fun setTrackingEnabled(context: Context, trackingEnabled: Boolean) {
        if (!enabled && trackingEnabled) {
            DebugTrackingSupport.showBubble(context)
        }
        if (enabled && !trackingEnabled) {
            DebugTrackingSupport.clearDebugTracking(context)
        }
        enabled = trackingEnabled
        eventQueue.clear()
        trackItemsFlow.value = emptyList()
    }

    fun trackBurgerEvent(event: TemplateBurgerEvent) {
        addItem(TrackItem("B", "${event.eventKey} - ${event::class.java.simpleName}", text = event.toString()))
    }

    fun trackEvent(eventName: String, bundle: Bundle?) {
        // A null bundle, or any exception while reading it, gives empty params instead of failing
        // the call.
        val params = runCatching {
            bundle?.keySet()?.toList()?.associateWith { bundle.get(it).toString() } ?: emptyMap()
        }.getOrDefault(emptyMap())
        addItem(TrackItem("F", eventName, params))
    }

    data class TrackItem(
        val type: String,
        val message: String,
        val params: Map<String, String> = emptyMap(),
        val text: String = "",
        val time: Long = System.currentTimeMillis()
    )
}
