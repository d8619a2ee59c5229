/*
 * Base for operations that start an activity and then wait for its outcome. The activity pushes
 * InteractiveEvents through send into one channel held in the companion object, so every instance
 * shares it. waitOnEvent and waitOnAnyEvents take events off that channel until one of the
 * requested exact classes arrives; events that don't match are consumed and lost. onEnd closes the
 * wrapper activity once all items are done.
 */
package com.avast.android.cleanercore2.operation.common

import androidx.annotation.CallSuper
import com.avast.android.cleanercore.scanner.model.IGroupItem
import com.avast.android.cleanercore2.CleanerWrapperActivity
import com.avast.android.cleanercore2.longTimeoutMillis
import com.avast.android.cleanercore2.model.ResultItem
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout
import kotlin.reflect.KClass

/**
 * Base class for operation requiring user interaction (using activity result)
 */
@Suppress("UNCHECKED_CAST")
abstract class InteractiveOperation<ProcessingItemType : IGroupItem, ConfigurationType> :
    Operation<ProcessingItemType, ConfigurationType>() {

    companion object {
        /**
         * Buffered to 10 events; while 10 are pending and unread, trySend fails instead of
         * suspending.
         */
        internal val channel = Channel<InteractiveEvent>(10)

        /**
         * Sends [InteractiveEvent] to waiting operation, use only after matching request type is requested from Operation
         */
        fun send(event: InteractiveEvent) {
            // trySend never suspends, so send can be called from activity callbacks; on failure
            // the event is dropped and only the log shows it.
            val received = channel.trySend(event).isSuccess
            DebugLog.debug("InteractiveOperation.send($event): $received")
        }
    }

    override val priority = 20
    override val isInteractive = true

    @CallSuper
    override suspend fun onEnd(items: List<ResultItem<ProcessingItemType>>) {
        // Subclasses that override onEnd must call super, or the wrapper activity stays open.
        CleanerWrapperActivity.finishActivity(context)
    }


    /**
     * Returns the first event whose exact class is among the requested ones; after
     * longTimeoutMillis withTimeout throws rather than returning null.
     */
    suspend fun waitOnAnyEvents(
        vararg event: KClass<out InteractiveEvent>
    ): InteractiveEvent? {
        val eventsString = event.map { it.simpleName }.joinToString(",")
        DebugLog.debug("InteractiveOperation.waitOnAnyEvents($eventsString)")

        var receivedEvent: InteractiveEvent? = null
        withTimeout(longTimeoutMillis) {
            while (true) {
                receivedEvent = channel.receive().also {
                    DebugLog.verbose("InteractiveOperation.waitOnAnyEvents($eventsString) received: $it")
                }
                // Matching is on the exact runtime class, so waiting for OnResult while OnPause
                // arrives drops OnPause and keeps reading.
                if (receivedEvent!!::class in event) {
                    DebugLog.debug("InteractiveOperation.waitOnAnyEvents($eventsString) - requested event arrived")
                    break
                }
            }
        }
        return receivedEvent
    }

    /**
     * Single-type variant of waitOnAnyEvents with the same timeout and dropping of unmatched
     * events.
     */
    suspend fun <K : InteractiveEvent> waitOnEvent(event: KClass<K>): K? {
        DebugLog.debug("InteractiveOperation.waitOnEvent(${event.simpleName})")

        var receivedEvent: InteractiveEvent? = null
        withTimeout(longTimeoutMillis) {
            while (true) {
                receivedEvent = channel.receive()
                    .also { DebugLog.verbose("InteractiveOperation.waitOnEvent(${event.simpleName}) received: $it") }
                if (receivedEvent?.let { it::class } == event) {
                    DebugLog.debug("InteractiveOperation.waitOnEvent(${event.simpleName}) - requested event arrived")
                    break
                }
            }
        }
        // The loop only breaks after a class-equality match, so the cast to K holds for any
        // returned event.
        return receivedEvent as K?
    }
}
