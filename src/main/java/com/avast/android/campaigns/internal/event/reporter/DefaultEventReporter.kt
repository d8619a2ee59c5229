/*
 * Records campaign events off the caller's thread and can reevaluate campaigns afterwards. Each
 * public report method posts its work to the executor. The private helper writes through the event
 * repository and, when evaluate is set and the write path allows it, posts a second executor task
 * that runs the evaluation. The evaluation blocks its executor thread while it evaluates
 * campaigns, schedules notifications and triggers overlays, in that order.
 */
package com.avast.android.campaigns.internal.event.reporter

import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.events.AppEvent
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.event.data.EventRepository
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.tracking.Analytics
import com.avast.android.campaigns.util.Utils
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor

internal class DefaultEventReporter(
    private val campaignsManager: CampaignsManager,
    private val messagingManager: MessagingManager,
    private val settings: Settings,
    private val eventRepository: EventRepository,
    private val executor: Executor
) : EventReporter {

    private fun scheduleEvaluation() {
        executor.execute {
            evaluateActiveCampaign()
        }
    }

    private fun evaluateActiveCampaign() {
        val analytics = Analytics()

        // runBlocking holds this executor thread until all three suspend steps finish; they run in
        // sequence and share the one Analytics instance.
        runBlocking {
            campaignsManager.evaluateActiveCampaigns(analytics)
            messagingManager.scheduleNotifications(analytics)
            messagingManager.triggerOverlays()
        }
    }

    private fun saveAppEvent(event: AppEvent, evaluate: Boolean) {
        LH.campaignsLog.debug("Saving app event: $event!")
        eventRepository.insertEvent(event)

        if (evaluate) {
            scheduleEvaluation()
        }
    }

    private fun saveEvent(
        eventName: String,
        category: String?,
        expiration: Long?,
        ttl: Long,
        param: String?,
        evaluate: Boolean
    ) {
        // Active campaign keys are read from settings at save time and stored with the event as
        // one string.
        eventRepository.saveEvent(
            eventName,
            category,
            Utils.campaignKeysToString(settings.getActiveCampaignKeys()),
            expiration,
            ttl,
            param
        )

        if (evaluate) {
            scheduleEvaluation()
        }
    }

    private fun reportIfDiffers(event: AppEvent, evaluate: Boolean) {
        // containsEvent is called first and always runs; evaluation is scheduled only when it
        // returns true and evaluate is set.
        if (eventRepository.containsEvent(event) && evaluate) {
            scheduleEvaluation()
        }
    }

    private fun reportIfNotExists(event: AppEvent, evaluate: Boolean) {
        // Same shape as above: removeEvent runs regardless of evaluate, and its result gates the
        // evaluation.
        if (eventRepository.removeEvent(event) && evaluate) {
            scheduleEvaluation()
        }
    }

    override fun reportApplicationEventIfNotExists(appEvent: AppEvent, evaluate: Boolean) {
        executor.execute {
            reportIfNotExists(appEvent, evaluate)
        }
    }

    override fun reportApplicationEvent(appEvent: AppEvent, evaluate: Boolean) {
        executor.execute {
            saveAppEvent(appEvent, evaluate)
        }
    }

    override fun reportEvent(
        eventName: String,
        category: String?,
        ttl: Long?,
        timeToShow: Long,
        param: String?,
        evaluate: Boolean
    ) {
        executor.execute {
            // Arguments are passed by position, so this method's ttl fills saveEvent's expiration
            // and timeToShow fills its ttl.
            saveEvent(eventName, category, ttl, timeToShow, param, evaluate)
        }
    }

    override fun reportApplicationEventIfDiffers(appEvent: AppEvent, evaluate: Boolean) {
        executor.execute {
            reportIfDiffers(appEvent, evaluate)
        }
    }
}
