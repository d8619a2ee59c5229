/*
 * Maps access to the messaging_metadata table for Room, where a row is found by the triple
 * messaging_id, campaign and category. One-shot reads and all writes are suspend functions.
 * observeMetadata instead returns a Flow that Room queries again whenever the table changes,
 * emitting 1 while a matching row exists and 0 otherwise.
 */
package com.avast.android.campaigns.internal.http.metadata.messaging.data.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
internal interface MessagingMetadataDao {

    @Query("SELECT filename FROM messaging_metadata WHERE messaging_id = :messagingId AND campaign = :campaign AND category = :category")
    suspend fun getMessagingFilename(messagingId: String?, campaign: String?, category: String?): String?

    /**
     * REPLACE: a row with the same key is deleted and the new one inserted.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertMetadata(metadata: MessagingMetadataEntity)

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM messaging_metadata WHERE filename = :fileName")
    suspend fun deleteByFileName(fileName: String?): Int

    @Query("SELECT EXISTS (SELECT 1 FROM messaging_metadata WHERE messaging_id = :messagingId AND campaign = :campaign AND category = :category)")
    fun observeMetadata(messagingId: String?, campaign: String?, category: String?): Flow<Int>

    @Query("SELECT * FROM messaging_metadata WHERE messaging_id = :messagingId AND campaign = :campaign AND category = :category")
    suspend fun findMetadata(messagingId: String?, campaign: String?, category: String?): MessagingMetadataEntity?

    @Delete
    suspend fun deleteMetadata(metadata: MessagingMetadataEntity)

    @Query("SELECT * FROM messaging_metadata WHERE ipm_test = :ipmTest")
    suspend fun findByAbTest(ipmTest: String?): List<MessagingMetadataEntity>

    @Query("SELECT * FROM messaging_metadata WHERE campaign = :campaign")
    suspend fun findByCampaign(campaign: String?): List<MessagingMetadataEntity>

    /**
     * Keeps every row but forgets the stored entity tags, so the next download fetches the
     * content again.
     */
    @Query("UPDATE messaging_metadata SET etag=''")
    suspend fun deleteAllMetadata()
}
