/*
 * Declares reading all ignored items, inserting one, and deleting one by its string id.
 */
package com.avast.android.cleanercore.internal.dao

import androidx.room.Dao
import com.avast.android.cleanercore.internal.entity.IgnoredItem

@Dao
public interface IgnoredItemDao {
  public fun getAll(): List<IgnoredItem>

  public fun insert(ignoredItemDao: IgnoredItem)

  public fun delete(id: String)
}
