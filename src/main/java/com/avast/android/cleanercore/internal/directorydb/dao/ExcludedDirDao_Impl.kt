/*
 * Writes ExcludedDir rows for the ExcludedDirDao interface. The insert adapter is built once in
 * init and holds the INSERT OR REPLACE statement. insert runs it as a write inside a transaction,
 * converts dataType to text through DirectoryConverters, and returns nothing.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleanercore.internal.directorydb.DirectoryConverters
import com.avast.android.cleanercore.internal.directorydb.entity.ExcludedDir
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class ExcludedDirDao_Impl(
  __db: RoomDatabase,
) : ExcludedDirDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfExcludedDir: EntityInsertAdapter<ExcludedDir>

  private val __converters: DirectoryConverters = DirectoryConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfExcludedDir = object : EntityInsertAdapter<ExcludedDir>() {
      // nullif(?, 0) stores an id of 0 as NULL, so a new ExcludedDir is written without an id of
      // its own. residualDirId is the AppLeftOver id that loadExcludedDirs in AppLeftOverDao_Impl
      // groups these rows by.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ExcludedDir` (`id`,`residualDirId`,`excludedDir`,`dataType`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ExcludedDir) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.residualDirId)
        statement.bindText(3, entity.excludedDir)
        val _tmp: String = __converters.dataTypeToString(entity.dataType)
        statement.bindText(4, _tmp)
      }
    }
  }

  public override fun insert(excludedDir: ExcludedDir): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfExcludedDir.insert(_connection, excludedDir)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
