/*
 * Reads and writes campaign events through CampaignEventLocalDataSource. It turns stored rows back
 * into license events with the injected serializer. Writes come from two paths: explicit fields
 * given to saveEvent, or an AppEvent mapped by toEntity, which stamps the currently active
 * campaign keys. Most methods are direct pass-throughs, and each call runs on the caller's thread
 * except insertEventAsync.
 */
package com.avast.android.campaigns.internal.event.data

import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.events.AppEvent
import com.avast.android.campaigns.events.ColpLicenseInfoEvent
import com.avast.android.campaigns.events.LicenseInfoEvent
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.event.data.mapper.toColpLicenseInfoEvent
import com.avast.android.campaigns.internal.event.data.mapper.toEntity
import com.avast.android.campaigns.internal.event.data.mapper.toLicenseInfoEvent
import com.avast.android.campaigns.internal.event.data.room.CampaignEventEntity
import com.avast.android.campaigns.internal.event.util.EventUtility
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.StringFormat

@Singleton
internal class EventRepository(
    private val localDataSource: CampaignEventLocalDataSource,
    private val settings: Settings,
    private val jsonSerialization: StringFormat,
    private val executor: Executor
) {
    fun hasEvent(name: String, category: String?, campaignKey: String?): Boolean {
        return localDataSource.hasEvent(name, category, campaignKey)
    }

    fun getEventCount(): Int {
        return localDataSource.getEventCount()
    }

    /**
     * Unlike insertEvent, the caller supplies the campaign key and param here, and Settings is not
     * consulted.
     */
    fun saveEvent(eventName: String, category: String?, campaignKey: String?, timestamp: Long?, expiration: Long, paramsJsonString: String?) {
        val event = CampaignEventEntity.builder()
            .setName(eventName)
            .setCategory(category)
            .setCampaign(campaignKey)
            .setTimestamp(timestamp)
            .setTtl(expiration)
            .setParam(paramsJsonString)
            .build()
        localDataSource.insert(event)
    }

    fun countEventsByName(eventName: String): Long {
        return localDataSource.countEventsByName(eventName)
    }

    fun countEvents(eventName: String, category: String?, campaignKey: String?): Long {
        return localDataSource.countEvents(eventName, category, campaignKey)
    }

    fun countEventsWithParams(eventName: String, param: String?, campaignKey: String?): Long {
        return localDataSource.countEventsWithParams(eventName, param, campaignKey)
    }

    fun executeSql(sql: String): Boolean {
        return localDataSource.executeSql(sql)
    }

    /**
     * Returns null when there is no license_info row, when the row has no param, or when the param
     * does not parse.
     */
    fun getLicenseInfo(): LicenseInfoEvent? {
        return localDataSource.findLastEvent("license_info").toLicenseInfoEvent(jsonSerialization)
    }

    /**
     * Features carried in the given license info take priority. Only when they are absent does the
     * latest features_changed row get parsed. With neither source, the result is an empty list.
     */
    fun getFeaturesChanged(licenseInfoEvent: LicenseInfoEvent?): List<String> {
        licenseInfoEvent?.licenseInfoEventData?.features?.let {
            return it
        }
        return localDataSource.findLastEvent("features_changed")?.let {
            EventUtility.parseFeatures(it)
        } ?: emptyList()
    }

    /**
     * Uses the data source's dedicated lookup, unlike getColpLicenseInfo below, which takes the
     * latest row named colp_license_info.
     */
    fun getLatestColpLicenseInfo(): ColpLicenseInfoEvent? {
        return localDataSource.findColpLicenseInfo().toColpLicenseInfoEvent(jsonSerialization)
    }

    fun getColpLicenseInfo(): ColpLicenseInfoEvent? {
        return localDataSource.findLastEvent("colp_license_info").toColpLicenseInfoEvent(jsonSerialization)
    }

    /**
     * A missing row or param yields null through the safe calls. A param that is not an integer,
     * such as "abc", is logged and also yields null.
     */
    fun getLicenseType(): Int? {
        try {
            return localDataSource.findLastEvent("license_type")?.param?.toInt()
        } catch (e: NumberFormatException) {
            LH.campaignsLog.warn("Failed to parse license type parameter")
            return null
        }
    }

    /**
     * Rows whose param is missing or does not parse are dropped, so the list can be shorter than
     * the stored row count.
     */
    fun getLicenseInfoEvents(): List<LicenseInfoEvent> {
        return localDataSource.getEventsByName("license_info").mapNotNull { it.toLicenseInfoEvent(jsonSerialization) }
    }

    fun getColpLicenseInfoEvents(): List<ColpLicenseInfoEvent> {
        return localDataSource.getEventsByName("colp_license_info").mapNotNull { it.toColpLicenseInfoEvent(jsonSerialization) }
    }

    fun insertEvent(appEvent: AppEvent) {
        localDataSource.insert(appEvent.toEntity(settings, jsonSerialization))
    }

    /**
     * Inserts the event on [executor], off the calling thread.
     */
    fun insertEventAsync(appEvent: AppEvent) {
        // Returns at once. A read made right after this call may not see the row until the
        // executor has run the insert.
        executor.execute {
            insertEvent(appEvent)
        }
    }

    /**
     * The lookup entity carries the campaign keys that are active now, not the ones active when
     * the event was stored.
     */
    fun containsEvent(campaignEvent: AppEvent): Boolean {
        return localDataSource.existsEvent(campaignEvent.toEntity(settings, jsonSerialization))
    }

    fun removeEvent(campaignEvent: AppEvent): Boolean {
        return localDataSource.deleteEvent(campaignEvent.toEntity(settings, jsonSerialization))
    }

    /**
     * Whole days since the stored app install event, or null when none is stored.
     */
    fun getInstallDays(): Int? = findLastEvent("app_install")?.let {
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it.timestamp).toInt()
    }

    fun findLastEvent(eventName: String): CampaignEventEntity? {
        return localDataSource.findLastEvent(eventName)
    }

    fun findEvent(eventName: String, category: String?, campaignKey: String?): CampaignEventEntity? {
        return localDataSource.findEvent(eventName, category, campaignKey)
    }
}
