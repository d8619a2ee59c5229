/*
 * Persists and queries CleanedItem rows in a Room database: the insert adapter writes whole lists,
 * one query filters by category ids, and one delete prunes rows by timestamp. Every operation runs
 * through performSuspending on the injected RoomDatabase. Writes run inside a transaction, and the
 * read runs read-only without one. FlowType is stored in the cleaningType column as its constant
 * name, and the two private mapping functions convert it in each direction.
 */
package com.avast.android.cleaner.quickclean.config

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.quickClean.db.CleanedItem

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AclCleanedItemsDao_Impl(
  private val __db: RoomDatabase,
) : AclCleanedItemsDao {
  /**
   * INSERT OR REPLACE means that a row whose id already exists is overwritten instead of raising a
   * constraint error. The six placeholders match the bind indices 1 to 6 in bind().
   */
  private val __insertAdapterOfCleanedItem: EntityInsertAdapter<CleanedItem> = object :
      EntityInsertAdapter<CleanedItem>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CleanedItem` (`id`,`cleaningType`,`categoryId`,`groupItemId`,`cleanedValueInBytes`,`timestamp`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CleanedItem) {
      val _tmpId: Long? = entity.id
      // Nullable columns bind NULL explicitly, because SQLiteStatement has no binder that accepts
      // a null value.
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId)
      }
      // The enum is stored as text, so renaming a FlowType constant would break reading rows that
      // were already stored.
      statement.bindText(2, __FlowType_enumToString(entity.cleaningType))
      val _tmpCategoryId: Int? = entity.categoryId
      if (_tmpCategoryId == null) {
        statement.bindNull(3)
      } else {
        statement.bindInt(3, _tmpCategoryId)
      }
      val _tmpGroupItemId: String? = entity.groupItemId
      if (_tmpGroupItemId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpGroupItemId)
      }
      statement.bindLong(5, entity.cleanedValueInBytes)
      statement.bindLong(6, entity.timestamp)
    }
  }

  /**
   * Runs as a writable transaction, so every item in the list is stored, or none of them is if one
   * fails.
   */
  public override suspend fun insert(items: List<CleanedItem>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCleanedItem.insert(_connection, items)
  }

  public override suspend fun findByCategoryIds(categoryIds: List<Int>): List<CleanedItem> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SQL is built per call because the IN list needs one placeholder per id; for example,
    // three ids produce IN (?,?,?).
    _stringBuilder.append("SELECT * FROM CleanedItem WHERE categoryId IN (")
    val _inputSize: Int = categoryIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // A read-only connection with no transaction, which is enough for a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind indices are 1-based, so the ids bind in list order to placeholders 1 to n.
        var _argIndex: Int = 1
        for (_item: Int in categoryIds) {
          _stmt.bindInt(_argIndex, _item)
          _argIndex++
        }
        // Column indices are looked up once before the loop. A missing column throws here, before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCleaningType: Int = getColumnIndexOrThrow(_stmt, "cleaningType")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfGroupItemId: Int = getColumnIndexOrThrow(_stmt, "groupItemId")
        val _columnIndexOfCleanedValueInBytes: Int = getColumnIndexOrThrow(_stmt, "cleanedValueInBytes")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<CleanedItem> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CleanedItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpCleaningType: FlowType
          // cleaningType is read without a null check. A stored name that matches no FlowType
          // makes the whole query throw.
          _tmpCleaningType = __FlowType_stringToEnum(_stmt.getText(_columnIndexOfCleaningType))
          val _tmpCategoryId: Int?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            // SQLite returns integers as long, so the value is narrowed to Int to match the entity
            // field.
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          }
          val _tmpGroupItemId: String?
          if (_stmt.isNull(_columnIndexOfGroupItemId)) {
            _tmpGroupItemId = null
          } else {
            _tmpGroupItemId = _stmt.getText(_columnIndexOfGroupItemId)
          }
          val _tmpCleanedValueInBytes: Long
          _tmpCleanedValueInBytes = _stmt.getLong(_columnIndexOfCleanedValueInBytes)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item_1 = CleanedItem(_tmpId,_tmpCleaningType,_tmpCategoryId,_tmpGroupItemId,_tmpCleanedValueInBytes,_tmpTimestamp)
          _result.add(_item_1)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws partway
        // through.
        _stmt.close()
      }
    }
  }

  /**
   * The comparison is strict, so a row whose timestamp equals the argument is kept; passing 1000
   * deletes 999 but not 1000.
   */
  public override suspend fun deleteOlderThan(timestamp: Long) {
    val _sql: String = "DELETE FROM CleanedItem WHERE timestamp < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when covers every constant without an else branch, so adding a FlowType constant forces
   * this mapping to be updated. stringToEnum has to be updated to match.
   */
  private fun __FlowType_enumToString(_value: FlowType): String = when (_value) {
      FlowType.QUICK_CLEAN -> "QUICK_CLEAN"
      FlowType.FORCE_STOP -> "FORCE_STOP"
      FlowType.UNINSTALL_RESET -> "UNINSTALL_RESET"
      FlowType.DELETE -> "DELETE"
      FlowType.IMAGE_OPTIMIZE -> "IMAGE_OPTIMIZE"
      FlowType.DEEP_CLEAN -> "DEEP_CLEAN"
      FlowType.AUTO_CLEAN -> "AUTO_CLEAN"
      FlowType.WIDGET_CLEAN -> "WIDGET_CLEAN"
    }

  /**
   * Values are compared exactly and are case-sensitive, so "quick_clean" falls through to the
   * exception.
   */
  private fun __FlowType_stringToEnum(_value: String): FlowType = when (_value) {
      "QUICK_CLEAN" -> FlowType.QUICK_CLEAN
      "DEEP_CLEAN" -> FlowType.DEEP_CLEAN
      "WIDGET_CLEAN" -> FlowType.WIDGET_CLEAN
      "FORCE_STOP" -> FlowType.FORCE_STOP
      "UNINSTALL_RESET" -> FlowType.UNINSTALL_RESET
      "AUTO_CLEAN" -> FlowType.AUTO_CLEAN
      "IMAGE_OPTIMIZE" -> FlowType.IMAGE_OPTIMIZE
      "DELETE" -> FlowType.DELETE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }

  public companion object {
    // This DAO needs no type converters.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
