/*
 * Wraps the greenrobot default EventBus for the whole app. The object's initializer installs it
 * with the subscriber index from AppInfoEntryPoint, and every method delegates to that bus for
 * registering subscribers and posting plain or sticky events.
 */
package com.avast.android.cleaner.service

import com.avast.android.cleaner.busEvents.BusEvent
import com.avast.android.cleaner.di.entryPoints.AppInfoEntryPoint

import eu.inmite.android.fw.DebugLog

import net.torvador.easyAnvil.core.entryPoint.EntryPoints

import org.greenrobot.eventbus.EventBus

object EventBusService {

    private val eventBus: EventBus

    /**
     * installDefaultEventBus throws if a default bus already exists. This initializer, which runs
     * on first access of EventBusService, must therefore come before any other
     * EventBus.getDefault() call.
     */
    init {
        EventBus.builder().addIndex(
            EntryPoints[AppInfoEntryPoint::class].appInfo.index
        ).installDefaultEventBus()
        eventBus = EventBus.getDefault()
    }

    /**
     * Called by the app first thing, so the initializer above installs the bus before anything
     * else asks for the default one.
     */
    fun initForApp(app: Any) {
        DebugLog.d("EventBusService.initForApp() - ${app.javaClass.simpleName}")
    }

    fun unregister(subscriber: Any) {
        DebugLog.debug("EventBusService.unregister() - $subscriber")
        eventBus.unregister(subscriber)
    }

    fun isRegistered(subscriber: Any): Boolean = eventBus.isRegistered(subscriber)

    fun post(event: BusEvent) {
        eventBus.post(event)
    }

    fun postSticky(event: BusEvent) {
        eventBus.postSticky(event)
    }

    fun register(subscriber: Any) {
        DebugLog.debug("EventBusService.register() - $subscriber")
        eventBus.register(subscriber)
    }

    /**
     * Returns true only when this exact event was the stored sticky event for its type.
     */
    fun removeStickyEvent(event: BusEvent): Boolean = eventBus.removeStickyEvent(event)
}
