/*
 * Implements AppForegroundUsageTodayDao on top of a RoomDatabase, in the form Room generates.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class AppForegroundUsageTodayDao_Impl(
  __db: RoomDatabase,
) : AppForegroundUsageTodayDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfAppForegroundUsageToday: EntityInsertAdapter<AppForegroundUsageToday> =
      object : EntityInsertAdapter<AppForegroundUsageToday>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `AppForegroundUsageToday` (`packageName`,`todayForegroundUsageMs`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AppForegroundUsageToday) {
      statement.bindText(1, entity.packageName)
      statement.bindLong(2, entity.todayForegroundUsageMs)
    }
  }

  public override fun getForegroundTimeForPackage(packageName: String): Long {
    val _sql: String =
        "SELECT IFNULL((SELECT todayForegroundUsageMs FROM AppForegroundUsageToday WHERE packageName = ?), 0)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, packageName)
        if (_stmt.step()) _stmt.getLong(0) else 0L
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insert(appForegroundUsageToday: AppForegroundUsageToday) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAppForegroundUsageToday.insert(_connection, appForegroundUsageToday)
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM AppForegroundUsageToday"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
