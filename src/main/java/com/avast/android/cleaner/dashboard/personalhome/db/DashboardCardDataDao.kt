/*
 * Declares the Room queries on personal_home_card that store, edit, remove and read dashboard
 * cards. Reads come either as a one-shot list or as a Flow that follows table changes, plus a row
 * count and the highest order.
 */
package com.avast.android.cleaner.dashboard.personalhome.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData.CardDesign

import kotlinx.coroutines.flow.Flow

@Dao
abstract class DashboardCardDataDao {

    /**
     * If an inserted card's key conflicts with an existing row, that row is replaced. The return
     * value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(data: DashboardCardData): Long

    /**
     * This changes only order, title and design, so card type and config keep their stored values.
     * An id with no matching row updates nothing.
     */
    @Query("UPDATE personal_home_card SET `order` = :order, title = :title, card_design = :cardDesign  WHERE id == :id")
    abstract fun update(
        id: Long,
        order: Int,
        title: String?,
        cardDesign: CardDesign?
    )

    @Query("DELETE FROM personal_home_card WHERE id IN (:ids)")
    abstract fun deleteByIds(ids: List<Long>)

    @Query("SELECT COUNT(*) from personal_home_card")
    abstract fun count(): Int

    @Query("SELECT * from personal_home_card")
    abstract fun getAll(): List<DashboardCardData>

    @Query("SELECT * from personal_home_card")
    abstract fun observeAll(): Flow<List<DashboardCardData>>

    /**
     * Returns 0 on an empty table, because the NULL that MAX gives there is read as 0.
     */
    @Query("SELECT MAX(`order`) from personal_home_card")
    abstract fun getMaxOrder(): Int
}
