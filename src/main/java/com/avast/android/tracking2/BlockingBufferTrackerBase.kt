/*
 * Forwards domain events to a wrapped tracker, or holds them while blocked and replays them in
 * arrival order on release. Every call goes through one actor coroutine in the given scope, which
 * alone owns the blocked flag and the buffer. Callers on any thread only send messages, and a send
 * that fails, such as on a closed channel, is logged rather than thrown.
 */
package com.avast.android.tracking2

import com.avast.android.tracking2.api.BlockingBufferTracker
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.tracking2.logging.LH

import java.util.LinkedList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Base implementation of a tracker which wraps another tracker so that
 * tracking process can be blocked.
 * Events tracked while blocking are kept in a buffer until the wrapper is "released", at which point
 * all events tracked up to that point are tracked.
 */
open class BlockingBufferTrackerBase(
    protected val tracker: Tracker<DomainEvent>,
    scope: CoroutineScope,
    isBlockingInitial: Boolean
) : BlockingBufferTracker {

    /**
     * The actor handles one message at a time, so blocked and buffer need no locking, and it runs
     * only as long as the scope passed in.
     */
    private val channel: SendChannel<ActorMessage> = scope.actor {
        var blocked = isBlockingInitial
        // every time we get into a blocked state, it starts with an empty list
        val buffer = LinkedList<DomainEvent>()
        for (msg in this.channel) {
            when (msg) {
                is ActorMessage.TrackEvent -> if (blocked) {
                    buffer.add(msg.event)
                } else {
                    tracker.track(msg.event)
                }

                is ActorMessage.Release -> {
                    // track all the buffered events
                    for (event in buffer) {
                        tracker.track(event)
                    }
                    // Clearing after the flush keeps these events from being tracked twice by a
                    // later release.
                    buffer.clear()
                    blocked = false
                }

                is ActorMessage.Block -> {
                    // Blocking again drops nothing; events from now on collect in the emptied
                    // buffer.
                    blocked = true
                }
            }
        }
    }

    /**
     * Track this event.
     */
    override fun trackEvent(event: DomainEvent) {
        // track the event through the actor (thread safe)
        channel.trySendBlocking(ActorMessage.TrackEvent(event))
            .onFailure { e ->
                LH.trackingLogger.error(e, "Failed to track event: $event")
            }
    }

    /**
     * These are the messages the actor accepts. TrackEvent carries the event, while Release and
     * Block carry no data and only change the blocked state.
     */
    private sealed class ActorMessage {
        class TrackEvent(val event: DomainEvent) : ActorMessage()
        object Release : ActorMessage()
        object Block : ActorMessage()
    }
}
