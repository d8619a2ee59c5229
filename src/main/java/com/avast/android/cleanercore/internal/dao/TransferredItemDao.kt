/*
 * Declares listing all transferred items, inserting one, and deleting one by its string file id.
 */
package com.avast.android.cleanercore.internal.dao

import androidx.room.Dao
import com.avast.android.cleanercore.internal.entity.TransferredItem

@Dao
public interface TransferredItemDao {
  public fun getAll(): List<TransferredItem>

  public fun insert(transferredItem: TransferredItem)

  public fun delete(fileId: String)
}
