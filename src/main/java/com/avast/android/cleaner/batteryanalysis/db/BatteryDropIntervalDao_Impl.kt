/*
 * Stores and reads battery drop intervals through Room, with every method running its SQL inside
 * performBlocking on a connection from the shared RoomDatabase. Writes run in a transaction and
 * reads run read-only without one. Rows are inserted through a prepared insert adapter, and the
 * query results are mapped column by column back into BatteryDropInterval objects. The range
 * queries differ in their bounds: getIntervals and sumDrain keep only intervals lying wholly
 * inside [from, to], deleteBefore uses an inclusive end, and getIntervalsFrom uses a strict end.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BatteryDropIntervalDao_Impl(
  __db: RoomDatabase,
) : BatteryDropIntervalDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBatteryDropInterval: EntityInsertAdapter<BatteryDropInterval>
  init {
    this.__db = __db
    // The adapter is built once here and reused by insertInterval, so its SQL text and bind order
    // stay fixed for the lifetime of the DAO.
    this.__insertAdapterOfBatteryDropInterval = object : EntityInsertAdapter<BatteryDropInterval>()
        {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. With OR REPLACE,
      // any nonzero id overwrites the existing row that has that id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BatteryDropInterval` (`id`,`timeRangeFrom`,`timeRangeTo`,`batteryChange`,`backgroundDrain`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BatteryDropInterval) {
        statement.bindLong(index = 1, value = entity.id)
        statement.bindLong(index = 2, value = entity.timeRangeFrom)
        statement.bindLong(index = 3, value = entity.timeRangeTo)
        // batteryChange is an Int that is stored as a 64-bit integer here; getIntervals and
        // getIntervalsFrom narrow it back with toInt.
        statement.bindLong(index = 4, value = entity.batteryChange.toLong())
        statement.bindLong(index = 5, value = entity.backgroundDrain)
      }
    }
  }

  public override fun insertInterval(batteryDropInterval: BatteryDropInterval): Long {
    // insertAndReturnId yields the rowid of the written row, which is the generated id when the
    // entity's id was 0.
    val _result: Long = performBlocking(db = __db, isReadOnly = false, inTransaction = true) {
        _connection ->
      __insertAdapterOfBatteryDropInterval.insertAndReturnId(_connection, batteryDropInterval)
    }
    return _result
  }

  public override fun deleteBefore(timestamp: Long): Int {
    val _result: Int = performBlocking(db = __db, isReadOnly = false, inTransaction = true) {
        _connection ->
      val _sql: String = "DELETE FROM BatteryDropInterval WHERE timeRangeTo <= ?"
      _connection.prepare(_sql).use {  _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = timestamp)
        _stmt.step()
        // This reads the change count of the last statement on this same connection, so it must
        // come after step and inside the same performBlocking block.
        getTotalChangedRows(_connection)
      }
    }
    return _result
  }

  /**
   * Overwrites backgroundDrain on the row whose id matches and removes no rows; an unknown id
   * changes nothing.
   */
  public override fun deleteRange(id: Long, drain: Long) {
    performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _sql: String = "UPDATE BatteryDropInterval SET backgroundDrain = ? WHERE id == ?"
      _connection.prepare(_sql).use {  _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = drain)
        _argIndex++
        _stmt.bindLong(index = _argIndex, value = id)
        _stmt.step()
      }
    }
  }

  public override fun getIntervals(from: Long, to: Long): List<BatteryDropInterval> {
    // Both bounds are inclusive and both ends of an interval must fit: with from 100 and to 200,
    // an interval 120..180 is returned, but 90..150 and 150..210 are not.
    return performBlocking(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _sql: String = "SELECT * FROM BatteryDropInterval WHERE ? <= timeRangeFrom " +
          " AND timeRangeTo <= ?"
      _connection.prepare(_sql).use {  _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = from)
        _argIndex++
        _stmt.bindLong(index = _argIndex, value = to)
        // SELECT * gives no fixed column order, so each column's index is looked up by name once,
        // before the row loop.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimeRangeFrom: Int = getColumnIndexOrThrow(_stmt, "timeRangeFrom")
        val _columnIndexOfTimeRangeTo: Int = getColumnIndexOrThrow(_stmt, "timeRangeTo")
        val _columnIndexOfBatteryChange: Int = getColumnIndexOrThrow(_stmt, "batteryChange")
        val _columnIndexOfBackgroundDrain: Int = getColumnIndexOrThrow(_stmt, "backgroundDrain")
        val _result: MutableList<BatteryDropInterval> = mutableListOf()
        // step returns false once the rows run out, so a window with no matches yields an empty
        // list.
        while (_stmt.step()) {
          val _item: BatteryDropInterval
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTimeRangeFrom: Long
          _tmpTimeRangeFrom = _stmt.getLong(_columnIndexOfTimeRangeFrom)
          val _tmpTimeRangeTo: Long
          _tmpTimeRangeTo = _stmt.getLong(_columnIndexOfTimeRangeTo)
          val _tmpBatteryChange: Int
          _tmpBatteryChange = _stmt.getLong(_columnIndexOfBatteryChange).toInt()
          val _tmpBackgroundDrain: Long
          _tmpBackgroundDrain = _stmt.getLong(_columnIndexOfBackgroundDrain)
          _item =
              BatteryDropInterval(_tmpId, _tmpTimeRangeFrom, _tmpTimeRangeTo,
                  _tmpBatteryChange, _tmpBackgroundDrain)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Sums drain over the same full-containment window as getIntervals, so an interval straddling
   * from or to adds nothing.
   */
  public override fun sumDrain(from: Long, to: Long): Double {
    return performBlocking(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _sql: String =
          "SELECT SUM(backgroundDrain) FROM BatteryDropInterval WHERE ? <= timeRangeFrom AND timeRangeTo <= ?"
      _connection.prepare(_sql).use {  _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = from)
        _argIndex++
        _stmt.bindLong(index = _argIndex, value = to)
        val _result: Double
        // SUM returns exactly one row, so the 0.0 fallback covers only the case where step reports
        // no row at all.
        if (_stmt.step()) {
          _result = _stmt.getDouble(0)
        } else {
          _result = 0.0
        }
        _result
      }
    }
  }

  public override fun getIntervalsFrom(timestamp: Long): List<BatteryDropInterval> {
    return performBlocking(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _sql: String = "SELECT * FROM BatteryDropInterval WHERE timeRangeTo < ?"
      _connection.prepare(_sql).use {  _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = timestamp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimeRangeFrom: Int = getColumnIndexOrThrow(_stmt, "timeRangeFrom")
        val _columnIndexOfTimeRangeTo: Int = getColumnIndexOrThrow(_stmt, "timeRangeTo")
        val _columnIndexOfBatteryChange: Int = getColumnIndexOrThrow(_stmt, "batteryChange")
        val _columnIndexOfBackgroundDrain: Int = getColumnIndexOrThrow(_stmt, "backgroundDrain")
        val _result: MutableList<BatteryDropInterval> = mutableListOf()
        while (_stmt.step()) {
          val _item: BatteryDropInterval
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTimeRangeFrom: Long
          _tmpTimeRangeFrom = _stmt.getLong(_columnIndexOfTimeRangeFrom)
          val _tmpTimeRangeTo: Long
          _tmpTimeRangeTo = _stmt.getLong(_columnIndexOfTimeRangeTo)
          val _tmpBatteryChange: Int
          _tmpBatteryChange = _stmt.getLong(_columnIndexOfBatteryChange).toInt()
          val _tmpBackgroundDrain: Long
          _tmpBackgroundDrain = _stmt.getLong(_columnIndexOfBackgroundDrain)
          _item =
              BatteryDropInterval(_tmpId, _tmpTimeRangeFrom, _tmpTimeRangeTo,
                  _tmpBatteryChange, _tmpBackgroundDrain)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    public const val STABILITY_BITS: Int = 8

    public fun empty(): List<Any> = emptyList()
  }
}
