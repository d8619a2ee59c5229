/*
 * Storage contract for campaign event rows, which are keyed by event name and optionally narrowed
 * by category, campaign key or param. EventRepository is its only caller shown, and it passes the
 * results through mostly unchanged.
 */
package com.avast.android.campaigns.internal.event.data

import com.avast.android.campaigns.internal.event.data.room.CampaignEventEntity

/**
 * Locally stored campaign events.
 */
internal interface CampaignEventLocalDataSource {

    fun hasEvent(eventName: String, category: String?, campaignKey: String?): Boolean

    fun countEventsByName(eventName: String): Long

    fun getEventCount(): Int

    fun insert(entity: CampaignEventEntity)

    fun countEvents(eventName: String, category: String?, campaignKey: String?): Long

    /**
     * Filters on the stored param text in place of the category.
     */
    fun countEventsWithParams(eventName: String, param: String?, campaignKey: String?): Long

    fun getEventsByName(eventName: String): List<CampaignEventEntity>

    fun findColpLicenseInfo(): CampaignEventEntity?

    fun findLastEvent(eventName: String): CampaignEventEntity?

    fun findEvent(eventName: String, category: String?, campaignKey: String?): CampaignEventEntity?

    fun executeSql(sql: String): Boolean

    /**
     * EventRepository calls this and existsEvent with entities rebuilt from an AppEvent by
     * toEntity, not with rows read back from storage.
     */
    fun deleteEvent(entity: CampaignEventEntity): Boolean

    fun existsEvent(entity: CampaignEventEntity): Boolean
}
