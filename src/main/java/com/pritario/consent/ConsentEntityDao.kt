/*
 * Room access for consent rows: a suspending vararg insert and a Flow of all rows.
 */
package com.pritario.consent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ConsentEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(
        vararg consentEntity: ConsentEntity
    )
    @Query("SELECT * FROM ConsentEntity")
    fun observeAll(): Flow<List<ConsentEntity>>
}
