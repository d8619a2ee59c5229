/*
 * Room access for consent rows: a suspending vararg insert and a Flow of all rows.
 */
package com.pritario.consent

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

@Dao
interface ConsentEntityDao {
    suspend fun insert(
        vararg consentEntity: ConsentEntity
    )
    fun observeAll(): Flow<List<ConsentEntity>>
}
