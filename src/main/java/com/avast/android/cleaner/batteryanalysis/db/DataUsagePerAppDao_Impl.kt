/*
 * Implements DataUsagePerAppDao on top of a RoomDatabase, in the form Room generates: rows are
 * written through one insert adapter, the sums read one value over the rows whose dayEnd lies in
 * the given range (0 when none).
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class DataUsagePerAppDao_Impl(
  __db: RoomDatabase,
) : DataUsagePerAppDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfDataUsagePerApp: EntityInsertAdapter<DataUsagePerApp> =
      object : EntityInsertAdapter<DataUsagePerApp>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `DataUsagePerApp` (`id`,`packageName`,`dayEnd`,`wifiUsageInBytes`,`cellularUsageInBytes`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DataUsagePerApp) {
      val _tmpId: Long? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId)
      }
      statement.bindText(2, entity.packageName)
      statement.bindLong(3, entity.dayEnd)
      statement.bindLong(4, entity.wifiUsageInBytes)
      statement.bindLong(5, entity.cellularUsageInBytes)
    }
  }

  public override fun insert(entity: DataUsagePerApp) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDataUsagePerApp.insert(_connection, entity)
    }
  }

  /**
   * Runs a query of one Long value; a missing row or a NULL (SUM over no rows) gives 0.
   */
  private fun queryLong(_sql: String, vararg args: Any): Long =
      performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          args.forEachIndexed { index, arg ->
            when (arg) {
              is String -> _stmt.bindText(index + 1, arg)
              is Long -> _stmt.bindLong(index + 1, arg)
            }
          }
          if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else 0L
        } finally {
          _stmt.close()
        }
      }

  public override fun sumCellularUsageBetween(from: Long, to: Long): Long =
      queryLong("SELECT SUM(cellularUsageInBytes) FROM DataUsagePerApp WHERE dayEnd > ? AND dayEnd <= ?", from, to)

  public override fun sumCellularUsageForPackage(packageName: String, from: Long, to: Long): Long =
      queryLong("SELECT SUM(cellularUsageInBytes) FROM DataUsagePerApp WHERE packageName = ? AND dayEnd > ? AND dayEnd <= ?", packageName, from, to)

  public override fun sumWifiUsageForPackage(packageName: String, from: Long, to: Long): Long =
      queryLong("SELECT SUM(wifiUsageInBytes) FROM DataUsagePerApp WHERE packageName = ? AND dayEnd > ? AND dayEnd <= ?", packageName, from, to)

  public override fun sumWifiUsageBetween(from: Long, to: Long): Long =
      queryLong("SELECT SUM(wifiUsageInBytes) FROM DataUsagePerApp WHERE dayEnd > ? AND dayEnd <= ?", from, to)

  public override fun sumWifiUsageBetweenDays(from: Long, to: Long): Long =
      queryLong("SELECT SUM(wifiUsageInBytes) FROM DataUsagePerApp WHERE dayEnd >= ? AND dayEnd <= ?", from, to)

  public override fun getLatestDayEnd(): Long =
      queryLong("SELECT dayEnd FROM DataUsagePerApp ORDER BY dayEnd DESC LIMIT 1")

  public override fun deleteOlderThan(timestamp: Long): Int {
    val _sql: String = "DELETE FROM DataUsagePerApp WHERE dayEnd < ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, timestamp)
        _stmt.step()
        androidx.room.util.getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
