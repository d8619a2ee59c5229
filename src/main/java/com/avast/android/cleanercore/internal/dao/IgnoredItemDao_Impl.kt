/*
 * Stores IgnoredItem rows, each holding a single string id, in the IgnoredItem table through Room.
 * Each public method hands a companion helper to DBUtil.performBlocking: reads run read-only
 * without a transaction, and writes run inside one. Inserts go through an INSERT OR REPLACE
 * adapter, and deletes compare the id exactly with == rather than with a pattern.
 */
package com.avast.android.cleanercore.internal.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleanercore.internal.entity.IgnoredItem
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class IgnoredItemDao_Impl(
  private val database: RoomDatabase,
) : IgnoredItemDao {
  /**
   * If the id conflicts with a key, the existing row is replaced instead of the insert failing.
   */
  private val insertAdapter: EntityInsertAdapter<IgnoredItem> = object : EntityInsertAdapter<IgnoredItem>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `IgnoredItem` (`mIgnoredItemId`) VALUES (?)"

        protected override fun bind(statement: SQLiteStatement, entity: IgnoredItem) {
            // The id is bound as text to the only placeholder, with no NULL branch.
            statement.bindText(1, entity.ignoredItemId)
        }
    }


  override fun getAll(): List<IgnoredItem> {
    val _sql: String = "SELECT * FROM IgnoredItem"
    return performBlocking(database, true, false) { _connection ->
      queryAll(_sql, _connection)
    }
  }

  override fun insert(ignoredItemDao: IgnoredItem): Unit {
    val _db = this.database
    return performBlocking(_db, false, true) { _connection ->
        executeInsert(this@IgnoredItemDao_Impl, ignoredItemDao, _connection)
    }
  }

  override fun delete(id: String) {
    val _sql: String = "DELETE FROM IgnoredItem WHERE mIgnoredItemId == ?"
    return performBlocking(database, false, true) { _connection ->
      executeDeleteById(_sql, id, _connection)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Reads one column per row into a new IgnoredItem. An empty table yields an empty list, and
     * the statement is closed in finally either way.
     */
    private fun queryAll(_sql: String, _connection: SQLiteConnection): List<IgnoredItem> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfIgnoredItemId: Int = getColumnIndexOrThrow(_stmt,
                    "mIgnoredItemId")
            val _result: MutableList<IgnoredItem> = mutableListOf()
            while (_stmt.step()) {
                val _item: IgnoredItem
                val _tmpIgnoredItemId: String
                // The value is read without a null check because the constructor takes a non-null
                // String.
                _tmpIgnoredItemId = _stmt.getText(_columnIndexOfIgnoredItemId)
                _item = IgnoredItem(_tmpIgnoredItemId)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun executeInsert(
        _this: IgnoredItemDao_Impl,
        ignoredItemDao: IgnoredItem,
        _connection: SQLiteConnection,
    ) {
        _this.insertAdapter.insert(_connection, ignoredItemDao)
    }

    /**
     * Binds the id to the single placeholder. Because == compares exactly, % and _ in the id have
     * no special meaning, and an unknown id deletes nothing.
     */
    private fun executeDeleteById(
        _sql: String,
        id: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
  }
}
