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
internal interface ResourcesMetadataDao {
    /**
     * Inserts a new row, or updates the row with the same primary key; unlike insertResource, this
     * call blocks.
     */
    @Upsert
    fun upsertResource(metadata: ResourceMetadataEntity)

    /**
     * The url is the primary key, so at most one row matches; null when none does.
     */
    @Query("SELECT * FROM resources_metadata WHERE url = :url")
    fun get(url: String): ResourceMetadataEntity?

    @Query("DELETE FROM resources_metadata WHERE filename = :filename")
    fun delete(filename: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResource(resourceMetadataEntity: ResourceMetadataEntity)
}
