/*
 * Room data access for the events table: lookups, counts and an existence check that match name,
 * category and param regardless of case, a plain insert, and one case-sensitive query for the
 * newest license-info row.
 */
package com.avast.android.campaigns.internal.event.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.avast.android.campaigns.events.data.OlpLicenseType

@Dao
internal interface CampaignEventDao {

    /**
     * Returns every matching row in no fixed order; a null name matches nothing, since SQL
     * equality with NULL is never true.
     */
    @Query("select * from events where name = :eventName COLLATE NOCASE")
    fun getEvents(eventName: String?): List<CampaignEventEntity>

    /**
     * Newest row for the name by timestamp, or null when there is none.
     */
    @Query("select * from events where name = :eventName COLLATE NOCASE order by timestamp desc limit 1")
    fun getEventByName(eventName: String?): CampaignEventEntity?

    @Query(
        "select * from events " +
                "where name = :eventName COLLATE NOCASE and category = :category COLLATE NOCASE and param = :param COLLATE NOCASE " +
                "order by timestamp desc limit 1"
    )
    fun getEvent(eventName: String, category: String, param: String): CampaignEventEntity?

    @Query("select count(*) from events")
    fun countAllEvents(): Int

    @Query("select count(*) from events where name = :eventName COLLATE NOCASE and category = :category COLLATE NOCASE and param = :param COLLATE NOCASE")
    fun countEvents(eventName: String, category: String, param: String): Long

    @Insert
    fun insert(campaignEvent: CampaignEventEntity)

    /**
     * Unlike the other lookups, this compares name and category case-sensitively; with its
     * defaults it selects the newest row of that name whose category is not the freemium value.
     */
    @Query("select * from events where name = :name and category != :licenseType order by timestamp desc limit 1")
    fun getLastNonFreemiumColpEvent(
        name: String = "colp_license_info",
        licenseType: String = OlpLicenseType.FREEMIUM.value
    ): CampaignEventEntity?

    @Query("select exists(select 1 from events where name = :eventName COLLATE NOCASE and category = :category COLLATE NOCASE and param = :param COLLATE NOCASE limit 1)")
    fun hasEvent(eventName: String, category: String, param: String): Boolean
}
