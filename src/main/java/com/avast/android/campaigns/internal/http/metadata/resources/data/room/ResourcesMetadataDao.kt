/*
 * Gives Room access to ResourceMetadataEntity rows, looked up and deleted by url.
 */
package com.avast.android.campaigns.internal.http.metadata.resources.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface ResourcesMetadataDao {
    /**
     * Inserts a new row, or updates the row with the same primary key; unlike insertResource, this
     * call blocks.
     */
    @Upsert
    fun upsertResource(metadata: ResourceMetadataEntity)

    /**
     * LIMIT 1 keeps the result to one row, or null when none matches.
     */
    @Query("SELECT * FROM ResourceMetadataEntity where url = :url LIMIT 1")
    fun get(url: String?): ResourceMetadataEntity?

    @Query("DELETE FROM ResourceMetadataEntity where url = :url")
    fun delete(url: String?): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResource(resourceMetadataEntity: ResourceMetadataEntity)
}
