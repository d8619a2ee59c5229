/*
 * Maps access to the metadata table for Room, where a row is found by the triple campaign,
 * category and messaging_id. One-shot reads and all writes are suspend functions. observeMetadata
 * instead returns a Flow that Room queries again whenever the table changes, emitting null while
 * no row matches.
 */
package com.avast.android.campaigns.internal.http.metadata.messaging.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface MessagingMetadataDao {

    @Query("SELECT * FROM metadata WHERE campaign = :campaignId AND category = :category AND messaging_id = :messagingId")
    fun observeMetadata(campaignId: String, category: String, messagingId: String): Flow<MessagingMetadataEntity?>

    @Query("SELECT * FROM metadata WHERE campaign = :campaignId AND category = :category AND messaging_id = :messagingId")
    suspend fun findMetadata(campaignId: String, category: String, messagingId: String): MessagingMetadataEntity?

    @Query("SELECT * FROM metadata WHERE campaign = :campaignId")
    suspend fun findByCampaign(campaignId: String): List<MessagingMetadataEntity>

    /**
     * REPLACE: a row with the same key is deleted and the new one inserted.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertMetadata(messagingMetadata: MessagingMetadataEntity)

    /**
     * Matches by primary key; if no row has that key, nothing changes.
     */
    @Update
    suspend fun updateMetadata(messagingMetadata: MessagingMetadataEntity)

    @Query("DELETE FROM metadata WHERE campaign = :campaignId AND category = :category AND messaging_id = :messagingId")
    suspend fun removeMetadata(campaignId: String, category: String, messagingId: String)

    @Query("DELETE FROM metadata")
    suspend fun deleteAllMetadata()

    @Query("DELETE FROM metadata WHERE campaign = :campaignId")
    suspend fun removeAllForCampaign(campaignId: String)
}
