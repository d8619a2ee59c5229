package com.avast.android.campaigns.internal.event.data.room

import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteException
import com.avast.android.campaigns.db.CampaignsDatabase
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.event.data.CampaignEventLocalDataSource

internal class CampaignEventRoomDataSource(private val database: CampaignsDatabase) : CampaignEventLocalDataSource {

    private val dao: CampaignEventDao by lazy { database.getCampaignEventDao() }

    override fun countEvents(eventName: String, category: String?, param: String?): Long =
        dao.countEvents(eventName, category ?: "", param ?: "")

    override fun findEvent(eventName: String, category: String?, param: String?) =
        dao.getEvent(eventName, category ?: "", param ?: "")

    override fun findColpLicenseInfo() = dao.getLastNonFreemiumColpEvent()

    override fun executeSql(sql: String): Boolean {
        val query = String.format("SELECT CASE WHEN %s THEN '%s' ELSE 'False' END AS 'result'", sql, "True")

        return try {
            val result = database.compileStatement(query).simpleQueryForString()
            "True" == result
        } catch (e: SQLiteException) {
            LH.campaignsLog.warn(e, "Compile SQL failed for query: $sql")
            false
        }
    }

    /**
     * Inserts campaign event entity if no event with received event name exists, or if the last found event
     * contains unique data (category or param fields differ).
     *
     * @return true if the event was inserted, false otherwise.
     */
    override fun existsEvent(campaignEvent: CampaignEventEntity): Boolean {
        return database.runInTransaction<Boolean> {
            val existed = dao.getEventByName(campaignEvent.name)
            if (existed == null || existed.category != campaignEvent.category || existed.param != campaignEvent.param) {
                // really different event, so insert
                dao.insert(campaignEvent)
                true
            } else {
                false
            }
        }
    }

    /**
     * Inserts campaign event entity if the same event does not exist yet.
     * @return true if the event was inserted, false otherwise.
     */
    override fun deleteEvent(campaignEvent: CampaignEventEntity): Boolean {
        return database.runInTransaction<Boolean> {
            if (!hasEvent(campaignEvent.name, campaignEvent.category, campaignEvent.param)) {
                // insert only if not existed
                dao.insert(campaignEvent)
                true
            } else {
                false
            }
        }
    }

    /**
     * Finds the last event for given event name
     *
     * @param eventName event to search for
     * @return timestamp of the last event for given event name, or 0 if there is none
     */
    override fun countEventsByName(eventName: String): Long {
        return countEventsWithParams(eventName, null, null)
    }

    override fun insert(campaignEvent: CampaignEventEntity) {
        dao.insert(campaignEvent)
    }

    override fun getEventsByName(eventName: String): List<CampaignEventEntity> = dao.getEvents(eventName)

    override fun findLastEvent(eventName: String) = findEvent(eventName, null, null)

    override fun countEventsWithParams(eventName: String, category: String?, param: String?): Long {
        return findEvent(eventName, category, param)?.timestamp ?: 0
    }

    override fun getEventCount(): Int {
        return try {
            dao.countAllEvents()
        } catch (e: SQLiteDatabaseCorruptException) {
            LH.campaignsLog.error("Database corrupt. ${e.message}")
            -1
        }
    }

    override fun hasEvent(name: String, category: String?, param: String?): Boolean {
        return dao.hasEvent(name, category ?: "", param ?: "")
    }

    private companion object
}
