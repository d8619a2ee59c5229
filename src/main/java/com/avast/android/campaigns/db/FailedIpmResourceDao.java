/*
 * Room DAO for the failed_resources table, which marks messagings whose content could not be
 * downloaded so that a later work retries them.
 */
package com.avast.android.campaigns.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * insert keeps an existing row for the same key, save replaces it.
 */
@Dao
public interface FailedIpmResourceDao {

    @Query("SELECT * FROM failed_resources")
    List<FailedIpmResourceEntity> getAll();

    @Query("SELECT COUNT(*) FROM failed_resources")
    long count();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(FailedIpmResourceEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(FailedIpmResourceEntity entity);
}
