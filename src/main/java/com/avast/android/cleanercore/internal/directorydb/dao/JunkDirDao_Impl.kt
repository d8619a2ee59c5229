/*
 * Writes JunkDir rows for JunkDirDao through one INSERT OR REPLACE adapter that is built in init.
 * insert runs it as a write inside a transaction and discards the row id. No type converter is
 * needed, because all three columns bind as long or text.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleanercore.internal.directorydb.entity.JunkDir
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class JunkDirDao_Impl(
  __db: RoomDatabase,
) : JunkDirDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfJunkDir: EntityInsertAdapter<JunkDir>

  init {
    this.__db = __db
    this.__insertAdapterOfJunkDir = object : EntityInsertAdapter<JunkDir>() {
      // nullif turns an id of 0 into NULL. residualDirId is the AppLeftOver id that loadJunkDirs
      // in AppLeftOverDao_Impl groups these rows by.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `JunkDir` (`id`,`residualDirId`,`junkDir`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: JunkDir) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.residualDirId)
        statement.bindText(3, entity.junkDir)
      }
    }
  }

  public override fun insert(junkDir: JunkDir): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfJunkDir.insert(_connection, junkDir)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
