/*
 * Room implementation of UsefulCacheDirDao. It prepares one INSERT OR REPLACE statement, binds an
 * entity's fields to it with the DataType column turned into text, and runs it against the
 * database passed to the constructor.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import kotlin.reflect.KClass

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleanercore.internal.directorydb.DirectoryConverters
import com.avast.android.cleanercore.internal.directorydb.entity.UsefulCacheDir

@Suppress("unchecked_cast", "LocalVariableName")
public class UsefulCacheDirDao_Impl(
  `__db`: RoomDatabase,
) : UsefulCacheDirDao {
  private val __db: RoomDatabase

  private val __converters: DirectoryConverters = DirectoryConverters()

  private val __insertAdapterOfUsefulCacheDir: EntityInsertAdapter<UsefulCacheDir>
  init {
    this.__db = __db
    this.__insertAdapterOfUsefulCacheDir = object : EntityInsertAdapter<UsefulCacheDir>() {
      // With nullif(?, 0), an id of 0 is bound as NULL, so SQLite assigns a fresh key. Any other
      // id is written as given and replaces an existing row with that key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `UsefulCacheDir` (`id`,`residualDirId`,`usefulCacheDir`,`usefulCacheType`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UsefulCacheDir) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.residualDirId)
        statement.bindText(3, entity.usefulCacheDir)
        // The DataType column is stored as text produced by the shared DirectoryConverters
        // instance rather than as an enum.
        val _tmp: String = __converters.dataTypeToString(entity.usefulCacheType)
        statement.bindText(4, _tmp)
      }
    }
  }

  /**
   * Blocks the calling thread until the adapter has executed the insert on a connection taken from
   * __db.
   */
  public override fun insert(usefulCacheDir: UsefulCacheDir): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfUsefulCacheDir.insert(_connection, usefulCacheDir)
  }

  public companion object {
    /**
     * The list is empty because DirectoryConverters is created directly in the field above and is
     * not supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
