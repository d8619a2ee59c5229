/*
 * Room DAO implementation storing CleanedItem rows in the CleanedItem SQLite table. Inserts go
 * through a reusable insert adapter that binds each entity's six fields to positional parameters,
 * converting FlowType to and from its constant name as text. Reads build an IN query with one
 * placeholder per category id and map each row back into a CleanedItem, and deletes remove rows
 * whose timestamp is below a cutoff. Every operation runs inside performSuspending on the shared
 * RoomDatabase, with the flags choosing a read-only connection or a writing transaction.
 */
package com.avast.android.cleaner.quickClean.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleaner.feature.FlowType
import kotlin.reflect.KClass

@SuppressWarnings(value = ["unchecked", "deprecation", "removal"])
public class DefaultCleanedItemsDao_Impl(
  __db: RoomDatabase,
) : DefaultCleanedItemsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCleanedItem: EntityInsertAdapter<CleanedItem>
  init {
    this.__db = __db
    this.__insertAdapterOfCleanedItem = object : EntityInsertAdapter<CleanedItem>() {
      // INSERT OR REPLACE makes an entity whose id matches an existing row overwrite it, while a
      // null id binds NULL so SQLite assigns a new AUTOINCREMENT key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CleanedItem` (`id`,`cleaningType`,`categoryId`,`groupItemId`,`cleanedValueInBytes`,`timestamp`) VALUES (?,?,?,?,?,?)"

      // Parameter indexes are 1-based and follow the column order of the INSERT statement above.
      protected override fun bind(statement: SQLiteStatement, entity: CleanedItem) {
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpCleaningType: String = typeName(entity.cleaningType)
        statement.bindText(2, _tmpCleaningType)
        val _tmpCategoryId: Int? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(3)
        } else {
          // The Int id is widened to Long because SQLite integers are bound as 64-bit values.
          statement.bindLong(3, _tmpCategoryId.toLong())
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
  }

  /**
   * Stores the enum as its constant name, so a row only reads back if stringToType still knows
   * that exact name.
   */
  private fun typeName(value: FlowType): String = when (value) {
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
   * Inverse of typeName; any text outside the eight names throws IllegalArgumentException, which
   * aborts the whole read in getByCategoryIds.
   */
  private fun stringToType(value: String): FlowType = when {
      value == "QUICK_CLEAN" -> FlowType.QUICK_CLEAN
      value == "DEEP_CLEAN" -> FlowType.DEEP_CLEAN
      value == "WIDGET_CLEAN" -> FlowType.WIDGET_CLEAN
      value == "FORCE_STOP" -> FlowType.FORCE_STOP
      value == "UNINSTALL_RESET" -> FlowType.UNINSTALL_RESET
      value == "AUTO_CLEAN" -> FlowType.AUTO_CLEAN
      value == "IMAGE_OPTIMIZE" -> FlowType.IMAGE_OPTIMIZE
      value == "DELETE" -> FlowType.DELETE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }

  /**
   * Not read-only and run in a transaction, so a list of items is inserted all together or not at
   * all.
   */
  public override suspend fun insertItems(items: List<CleanedItem>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCleanedItem.insert(_connection, items)
  }

  public override suspend fun getByCategoryIds(categoryIds: List<Int>): List<CleanedItem> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM CleanedItem WHERE categoryId IN (")
    val _inputSize: Int = categoryIds.size
    // Appends one comma-separated placeholder per id; for ids [3, 7] the SQL becomes SELECT * FROM
    // CleanedItem WHERE categoryId IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds ids in list order starting at index 1, matching the placeholders appended above.
        for (_item: Int in categoryIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // Column positions are looked up by name once before stepping through rows; a missing
        // column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCleaningType: Int = getColumnIndexOrThrow(_stmt, "cleaningType")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfGroupItemId: Int = getColumnIndexOrThrow(_stmt, "groupItemId")
        val _columnIndexOfCleanedValueInBytes: Int = getColumnIndexOrThrow(_stmt, "cleanedValueInBytes")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<CleanedItem> = mutableListOf()
        // Each step advances one row and returns false when none remain, so no match yields an
        // empty list.
        while (_stmt.step()) {
          val _item_1: CleanedItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpCleaningType: FlowType
          _tmpCleaningType = stringToType(_stmt.getText(_columnIndexOfCleaningType))
          val _tmpCategoryId: Int?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            // Ids written by widening an Int read back exactly when narrowed again.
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
        // Runs even when binding or row conversion throws, so the prepared statement is always
        // released.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOlderThan(timestamp: Long): Unit {
    val _sql: String = "DELETE FROM CleanedItem WHERE timestamp < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The comparison is strictly less-than, so rows stamped exactly at the cutoff are kept.
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the only non-primitive field, FlowType, is converted by the private functions
     * above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
