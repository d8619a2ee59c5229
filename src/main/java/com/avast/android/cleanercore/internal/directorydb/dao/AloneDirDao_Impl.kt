/*
 * Implements AloneDirDao over a RoomDatabase. The init block builds one reusable insert adapter
 * whose SQL and binding are fixed, and each DAO call runs synchronously through performBlocking on
 * a connection the database supplies. getAll prepares its own statement on each call and maps each
 * row into an AloneDir by column name.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import kotlin.reflect.KClass

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.avast.android.cleanercore.internal.directorydb.entity.AloneDir

@Suppress("UNCHECKED_CAST")
public class AloneDirDao_Impl(
  __db: RoomDatabase,
) : AloneDirDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAloneDir: EntityInsertAdapter<AloneDir>
  init {
    this.__db = __db
    this.__insertAdapterOfAloneDir = object : EntityInsertAdapter<AloneDir>() {
      protected override fun createQuery(): String {
        // nullif(?, 0) turns an id of 0 into NULL, so the new row gets an SQLite-assigned id,
        // while a nonzero id is written as given and any conflicting row is replaced.
        return "INSERT OR REPLACE INTO `AloneDir` (`id`,`dir`,`type`) VALUES (nullif(?, 0),?,?)"
      }

      protected override fun bind(statement: SQLiteStatement, entity: AloneDir) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.dir)
        statement.bindLong(3, entity.type.toLong())
      }
    }
  }

  /**
   * The flags false, true ask for a writable connection inside a transaction.
   */
  public override fun insert(aloneDir: AloneDir): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAloneDir.insert(_connection, aloneDir)
  }

  public override fun getAll(): List<AloneDir> {
    val _sql: String = "SELECT * FROM AloneDir"
    // The flags true, false ask for a read-only connection with no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, and a missing column
        // throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDir: Int = getColumnIndexOrThrow(_stmt, "dir")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<AloneDir> = mutableListOf<AloneDir>()
        while (_stmt.step()) {
          val _item: AloneDir
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDir: String
          _tmpDir = _stmt.getText(_columnIndexOfDir)
          val _tmpType: Int
          // type is stored as an integer and narrowed back to Int.
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item = AloneDir(_tmpId,_tmpDir,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when mapping a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
