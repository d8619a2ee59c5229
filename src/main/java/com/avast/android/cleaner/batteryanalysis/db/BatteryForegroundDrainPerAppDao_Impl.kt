/*
 * Stores and reads per-app foreground drain rows through Room, running each call inside
 * performBlocking on the shared RoomDatabase. A single insert adapter, built once in init, writes
 * the rows inside a transaction. getDrainsForPackage reads three columns into
 * FgValueWithIntervalId objects, and deleteByIntervalId clears every row tagged with one interval.
 * Rows are tied to their interval only by the intervalId value they carry.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BatteryForegroundDrainPerAppDao_Impl(
  __db: RoomDatabase,
) : BatteryForegroundDrainPerAppDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBatteryForegroundDrainPerApp:
      EntityInsertAdapter<BatteryForegroundDrainPerApp>
  init {
    this.__db = __db
    this.__insertAdapterOfBatteryForegroundDrainPerApp = object :
        EntityInsertAdapter<BatteryForegroundDrainPerApp>() {
      // Bind indexes 1 to 4 in bind() follow this column order, so the two must change together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BatteryForegroundDrainPerApp` (`intervalId`,`timeOnForeground`,`packageName`,`drainForInterval`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: BatteryForegroundDrainPerApp) {
        statement.bindLong(index = 1, value = entity.intervalId)
        statement.bindLong(index = 2, value = entity.timeOnForeground)
        statement.bindText(index = 3, value = entity.packageName)
        statement.bindLong(index = 4, value = entity.drainForInterval)
      }
    }
  }

  public override fun insert(batteryForegroundAnalysis: BatteryForegroundDrainPerApp) {
    // This uses insert rather than insertAndReturnId, so no row id reaches the caller.
    performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      __insertAdapterOfBatteryForegroundDrainPerApp.insert(_connection, batteryForegroundAnalysis)
    }
  }

  public override fun getDrainsForPackage(app: String): List<FgValueWithIntervalId> {
    return performBlocking(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _sql: String =
          "SELECT drainForInterval, timeOnForeground, intervalId FROM BatteryForegroundDrainPerApp WHERE packageName == ?"
      _connection.prepare(_sql).use {  _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = app)
        val _result: MutableList<FgValueWithIntervalId> = mutableListOf()
        // A package with no rows gives an empty list.
        while (_stmt.step()) {
          val _item: FgValueWithIntervalId
          val _tmpDrainForInterval: Long
          // The columns are read by position in the order the SELECT lists them; reordering the
          // SELECT would feed the wrong values into FgValueWithIntervalId.
          _tmpDrainForInterval = _stmt.getLong(0)
          val _tmpTimeOnForeground: Long
          _tmpTimeOnForeground = _stmt.getLong(1)
          val _tmpIntervalId: Long
          _tmpIntervalId = _stmt.getLong(2)
          _item = FgValueWithIntervalId(_tmpDrainForInterval, _tmpTimeOnForeground, _tmpIntervalId)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public override fun deleteByIntervalId(intervalId: Long) {
    performBlocking(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
      val _sql: String = "DELETE FROM BatteryForegroundDrainPerApp WHERE ? == intervalId"
      _connection.prepare(_sql).use {  _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = intervalId)
        _stmt.step()
      }
    }
  }

  public companion object {
    public const val STABILITY_BITS: Int = 8

    public fun empty(): List<Any> = emptyList()
  }
}
