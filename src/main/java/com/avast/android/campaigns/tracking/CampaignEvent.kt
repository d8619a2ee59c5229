/*
 * Defines the closed set of campaign tracking events. Each subtype passes its own fixed identifier
 * string to the sealed base, which exposes it as id. Most subtypes also implement SessionEvent and
 * so must carry an Analytics value; MessagingRescheduled and DefinitionParsingIssue do not. Data
 * class equality covers only constructor properties.
 */
package com.avast.android.campaigns.tracking

import com.avast.android.campaigns.internal.http.CachingResult

import com.avast.android.campaigns.CampaignKey

import com.avast.android.campaigns.messaging.MessagingSchedulingResult
import com.avast.android.campaigns.messaging.RescheduleReason
import com.avast.android.tracking2.api.BaseDomainEvent

/**
 * eventId is private and set only by each subtype's constructor call, so every instance of a given
 * subtype reports the same identifier regardless of its data.
 */
sealed class CampaignEvent(
    private val eventId: String
) : BaseDomainEvent() {

    data class CompleteMessagingScheduled(
        override val analytics: Analytics,
        val schedulingResults: List<MessagingSchedulingResult>
    ) : CampaignEvent("com.avast.android.campaigns.messagings_scheduled"), SessionEvent {
        companion object
    }

    data class NotificationSafeGuarded(
        override val analytics: Analytics,
        val result: MessagingSchedulingResult
    ) : CampaignEvent("com.avast.android.campaigns.notification_safeguard"), SessionEvent {
        companion object
    }

    internal data class CachingSummary(
        override val analytics: Analytics,
        val eventType: Companion.EventType,
        val ipmProductId: Long,
        val isResourceCachingEnabled: Boolean,
        val results: List<CachingResult>
    ) : CampaignEvent("com.avast.android.campaigns.caching_summary"), SessionEvent {
        /**
         * EventType is nested inside the companion object, so the property type must be written as
         * Companion.EventType.
         */
        companion object {
            enum class EventType {
                CACHING_EVENT, RECACHE_EVENT, CACHE_UPDATE_EVENT
            }
        }
    }

    data class ActiveCampaignEvaluation(
        override val analytics: Analytics,
        val activeCampaigns: List<CampaignKey>,
        val hasChanged: Boolean
    ) : CampaignEvent("com.avast.android.campaigns.active_campaign_evaluation"), SessionEvent {
        // Creation time; not part of equals/hashCode/toString.
        val timestamp: Long = System.currentTimeMillis()

        companion object
    }

    data class MeasureCampaignDisplay(
        override val analytics: Analytics,
        val measurementData: MeasurementEventData
    ) : CampaignEvent("com.avast.android.campaigns.measuring_campaign_display"), SessionEvent {
        companion object
    }

    data class MeasureCampaignPreparation(
        override val analytics: Analytics,
        val measurementData: MeasurementEventData
    ) : CampaignEvent("com.avast.android.campaigns.measuring_campaign_preparation"), SessionEvent {
        companion object
    }

    data class MessagingRescheduled(
        val result: MessagingSchedulingResult,
        val reason: RescheduleReason
    ) : CampaignEvent("com.avast.android.campaigns.messaging_rescheduled") {
        companion object
    }

    /**
     * When source is omitted it defaults to PERSISTED_FILE; only callers reporting remote
     * configuration problems need to pass REMOTE_CONFIGURATION.
     */
    data class DefinitionParsingIssue(
        val issueType: IssueType,
        val definitionType: DefinitionType,
        val source: IssueSource = IssueSource.PERSISTED_FILE
    ) : CampaignEvent("com.avast.android.campaigns.definition_parsing_issue") {

        companion object;

        enum class IssueSource {
            REMOTE_CONFIGURATION,
            PERSISTED_FILE
        }

        enum class DefinitionType {
            CAMPAIGNS, MESSAGING
        }

        /**
         * Despite the event name, one value records a successful removal, so this event reports
         * cleanup outcomes as well as failures.
         */
        enum class IssueType {
            FAILED_TO_PARSE_DEFINITION,
            FAILED_TO_REMOVE_PERSISTED_DEFINITION,
            SUCCESSFULLY_REMOVED_PERSISTED_DEFINITION
        }
    }

    /**
     * This overrides the base event's id with the subtype's fixed identifier.
     */
    override val id: String
        get() = eventId

    companion object

    /**
     * Implemented by events that carry session Analytics, letting code read analytics without
     * knowing the concrete subtype.
     */
    interface SessionEvent {
        val analytics: Analytics
    }
}
