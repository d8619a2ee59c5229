/*
 * Forwards app events (first launch, install, update, subscription start and end, quick clean) to
 * CampaignsImpl. Each event is tagged with a mode that selects trackAppEvent, logAppEvent or
 * sendAppEvent. Until onCampaignsInitialized is called, events wait in a queue. That call sets the
 * flag, then replays and clears the queue under the same lock. One instance exists per app scope,
 * so all callers share the queue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.avast.cleaner.billing.common

import com.avast.android.campaigns.CampaignsImpl
import com.avast.android.campaigns.events.AppEvent
import com.avast.android.campaigns.events.FirstLaunchEvent
import com.avast.android.campaigns.events.InstallAppEvent
import com.avast.android.campaigns.events.SubscriptionChangedEvent
import com.avast.android.campaigns.events.UpdateAppEvent
import com.avast.android.cleaner.appInfo.AppInfo
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import eu.inmite.android.fw.DebugLog

@Inject
@SingleIn(AppScope::class)
public class AclCampaignReporter(
  private val appInfo: AppInfo
) {

  /**
   * Volatile, so a flag set on one thread is seen by dispatch on other threads without taking a
   * lock.
   */
  @Volatile
  private var campaignsInitialized: Boolean = false

  /**
   * Adding, replaying and clearing all lock on this list itself.
   */
  private val postponedEvents: MutableList<QueuedEvent> = ArrayList()

  private fun dispatchDefault(event: AppEvent) {
    dispatch(event, EventType.DEFAULT)
  }

  // Events arriving before campaigns are initialized are queued and replayed later.
  private fun dispatch(event: AppEvent, type: EventType) {
    if (campaignsInitialized) reportToCampaigns(event, type)
    else postponeEvent(event, type)
  }

  private fun reportToCampaigns(event: AppEvent, type: EventType) {
    DebugLog.debug("AclCampaignReporter.reportToCampaigns() called, event: ${event.eventType}")
    // DEFAULT maps to trackAppEvent, IF_DIFFERS to logAppEvent and IF_NOT_EXISTS to sendAppEvent.
    when (type) {
      EventType.DEFAULT -> CampaignsImpl.trackAppEvent(event)
      EventType.IF_DIFFERS -> CampaignsImpl.logAppEvent(event)
      EventType.IF_NOT_EXISTS -> CampaignsImpl.sendAppEvent(event)
    }
  }

  private fun postponeEvent(event: AppEvent, type: EventType) {
    DebugLog.debug("AclCampaignReporter.postponeEvent() called, event: ${event.eventType}")
    synchronized(postponedEvents) {
      postponedEvents.add(QueuedEvent(event, type))
    }
  }

  /**
   * The timestamp is taken when this method runs, even if the event is delivered later from the
   * queue.
   */
  public fun reportFirstLaunch() {
    dispatchIfNotExists(
      FirstLaunchEvent(
        null,
        null,
        System.currentTimeMillis()
      )
    )
  }

  public fun reportSubscriptionStarted(): Unit =
    dispatchIfDiffers(
      SubscriptionChangedEvent.forSubscriptionStart("", Long.MAX_VALUE)
    )

  public fun reportSubscriptionEnded(): Unit =
    dispatchIfDiffers(
      SubscriptionChangedEvent.forSubscriptionEnd("", Long.MAX_VALUE)
    )

  public fun onCampaignsInitialized() {
    DebugLog.debug("AclCampaignReporter.onCampaignsInitialized() called, postponed events: ${postponedEvents.size}")
    campaignsInitialized = true
    synchronized(postponedEvents) {
      postponedEvents.forEach {
        reportToCampaigns(it.event, it.type)
      }
      // Clearing after the replay keeps a second initialization call from sending the same events
      // again.
      postponedEvents.clear()
    }
  }


  public fun reportAppUpdate() {
    dispatchIfDiffers(
      UpdateAppEvent(appInfo.appVersionName())
    )
  }

  /**
   * Public, so other code can send any AppEvent in IF_DIFFERS mode through the same queueing path.
   */
  public fun dispatchIfDiffers(event: AppEvent) {
    dispatch(event, EventType.IF_DIFFERS)
  }

  public fun reportAppInstall(installTime: Long) {
    dispatchIfNotExists(
      InstallAppEvent(
        null,
        null,
        installTime
      )
    )
  }

  public fun reportQuickClean() {
    // The only event here sent in DEFAULT mode, through trackAppEvent.
    dispatchDefault(QuickCleanAppEvent(null, null))
  }

  private fun dispatchIfNotExists(event: AppEvent) {
    dispatch(event, EventType.IF_NOT_EXISTS)
  }

  /**
   * Keeps each event paired with its mode so that the replay uses the same CampaignsImpl call as a
   * direct dispatch.
   */
  private inner class QueuedEvent(
    val event: AppEvent,
    val type: EventType
  )

  private enum class EventType {
    DEFAULT, IF_DIFFERS, IF_NOT_EXISTS
  }
}
