/*
 * Events sent into the unbounded channel are drained one at a time by a single coroutine launched
 * at construction, so they are handled in send order. Each valid event is checked against the
 * topic filter, and events that pass are either appended to the last stored record or stored as a
 * new one-event record, after which regular upload work is scheduled. After each event that
 * already has a type, events held by the persisted events manager are replayed through the same
 * path and then cleared. Product, identity, connection and license values are fetched from their
 * providers for every event.
 */
package com.avast.android.burger.internal

import android.content.Context
import com.avast.analytics.sender.proto.Connection
import com.avast.analytics.sender.proto.Event
import com.avast.analytics.sender.proto.Identity
import com.avast.analytics.sender.proto.LicenseV3
import com.avast.analytics.sender.proto.Product
import com.avast.analytics.sender.proto.Record
import com.avast.android.burger.BurgerConfig
import com.avast.android.burger.event.EventUtils
import com.avast.android.burger.event.TemplateBurgerEvent
import com.avast.android.burger.internal.config.BurgerConfigProvider
import com.avast.android.burger.internal.filter.TopicFilter
import com.avast.android.burger.internal.scheduling.Scheduler
import com.avast.android.burger.internal.storage.PersistedEventsManager
import com.avast.android.burger.internal.storage.PersistedRecordsManager
import com.avast.android.burger.util.LH
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Main entry point for all messages. This class is responsible to:
 *
 * - process messages cached by [PersistedEventsManager]
 *
 * - filter incoming messages by their topic
 *
 * - build [Record] from the [Event]s, save it and schedule its upload
 */
@Singleton
class BurgerMessageCollector(
    private val topicFilter: TopicFilter,
    private val persistedEventsManager: PersistedEventsManager,
    private val persistedRecordsManager: PersistedRecordsManager,
    private val configProvider: BurgerConfigProvider,
    private val scheduler: Scheduler,
    private val context: Context,
    private val productProvider: Provider<Product>,
    private val identityProvider: Provider<Identity>,
    private val connectionProvider: Provider<Connection?>,
    private val licenseV3Provider: Provider<LicenseV3?>,
    dispatcher: CoroutineDispatcher
) {

    /**
     * The SupervisorJob keeps a failing child from cancelling the scope's job, and the injected
     * dispatcher decides where the consumer loop runs.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * The buffered Channel that is used internally to "queue" the events
     */
    val channel: Channel<TemplateBurgerEvent> =
        Channel(Channel.UNLIMITED, onUndeliveredElement = { it -> logDiscardedEvent(it) })

    /**
     * Builds a copy of the event whose type list has element 0 replaced by the configured
     * productEventTypePrefix. For example, types [a, 5, 7] with prefix p become [p, 5, 7]. The
     * other elements keep their positions.
     */
    private suspend fun prepareEvent(event: Event) {
        val burgerConfig = configProvider.getConfig()
        val eventBuilder = event.newBuilder()
        val listOfTypes = eventBuilder.type.toMutableList()
        listOfTypes[0] = burgerConfig.productEventTypePrefix
        val processedEvent = eventBuilder.type(listOfTypes).build()

        processEvent(processedEvent, burgerConfig)
    }

    /**
     * First apply automatic filtering.
     * If the event passes filtering, it will be added to a last unsent record or saved as a new one.
     */
    private suspend fun processEvent(processedEvent: Event, burgerConfig: BurgerConfig) {
        // A match means the event is filtered out, so only non-matching events are stored and
        // scheduled.
        if (!topicFilter.matches(processedEvent.type)) {
            val product = productProvider.get()
            val identity = identityProvider.get()
            val connection = connectionProvider.get()
            val licenseV3 = licenseV3Provider.get()

            // Try to append this event to the last unsent Record with matching parameters,
            // if not successful, save this event as a new Record
            if (!persistedRecordsManager.appendEventToLastRecord(
                    context,
                    processedEvent,
                    product,
                    identity,
                    connection,
                    licenseV3
                )
            ) {
                // Reached only when appendEventToLastRecord returned false, so the event is stored
                // exactly once, either appended or as a new record.
                val record = buildRecord(processedEvent, product, identity, connection, licenseV3)
                persistedRecordsManager.saveRecord(context, record)
            }
            // Scheduled for every event that passes the filter, whether it was appended or stored
            // as a new record, with the config's heartbeatMillis as the interval.
            scheduler.scheduleRegular(burgerConfig.heartbeatMillis, Scheduler.WorkType.UPLOAD)
        } else {
            LH.burgerEventsLogger.debug(
                "Event didn't pass the filter: \n%s",
                EventUtils.eventToJson(processedEvent)
            )
        }
    }

    /**
     * Based on parameters, create new instance of the [Record] that is ready to be uploaded.
     */
    private fun buildRecord(
        event: Event,
        product: Product,
        identity: Identity,
        connection: Connection?,
        licenseV3: LicenseV3?
    ): Record {
        val recordBuilder = Record.Builder()
        recordBuilder.proto_version(18)
        recordBuilder.identity(identity)
        recordBuilder.product(product)
        // A null connection or license leaves that field unset on the record.
        connection?.let { recordBuilder.connection(it) }
        licenseV3?.let { recordBuilder.license(it) }
        // On a fresh builder this list starts empty, so the record carries just this one event.
        val listOfEvents = recordBuilder.event.toMutableList()
        listOfEvents.add(event)
        recordBuilder.event(listOfEvents)
        return recordBuilder.build()
    }

    private suspend fun processPersistedEvents(burgerConfig: BurgerConfig) {
        val eventList = persistedEventsManager.loadEvents(context, burgerConfig)
        // With nothing loaded, clear is skipped as well.
        if (eventList.isEmpty()) {
            return
        }

        for (persistedEvent in eventList) {
            processEvent(persistedEvent, burgerConfig)
        }
        // Runs only after every loaded event went through processEvent. If one of them throws,
        // this call is never reached and the events stay stored.
        persistedEventsManager.clear(context)
    }

    /**
     * This function does preliminary steps with the [TemplateBurgerEvent] before its upload.
     * Events without an event type get the configured product type prefix first.
     */
    private suspend fun recordEvent(burgerEvent: TemplateBurgerEvent) {
        LH.burgerEventsLogger.debug("Added event:$burgerEvent")
        val eventProto = burgerEvent.getEvent()
        // Invalid events are dropped here, before filtering, storage or any replay of persisted
        // events.
        if (!EventUtils.isValid(eventProto)) {
            LH.burgerLogger.debug("Unable to process, invalid proto.")
            return
        }

        if (!EventUtils.hasEventType(eventProto)) {
            // Returning here means events prepared this way do not trigger the replay of persisted
            // events.
            prepareEvent(eventProto)
            return
        }
        val burgerConfig = configProvider.getConfig()

        processEvent(eventProto, burgerConfig)

        processPersistedEvents(burgerConfig)
    }

    init {
        // Initializers run in declaration order, so scope and channel already exist here. The loop
        // suspends while the channel is empty and ends only once the channel is closed.
        scope.launch {
            for (burgerEvent in channel) {
                try {
                    recordEvent(burgerEvent)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    LH.burgerLogger.debug("Unable to process event: $burgerEvent, $e")
                }
            }
        }
    }

    companion object {
        /**
         * Used as the channel's onUndeliveredElement callback, so it only logs events that were
         * sent but never reached recordEvent.
         */
        private fun logDiscardedEvent(it: TemplateBurgerEvent) =
            LH.burgerLogger.verbose("Discarding event due to cancellation: $it")
    }
}
