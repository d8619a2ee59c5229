/*
 * Room database implementation of AppDatabase at schema version 1: its open delegate creates the
 * three tables and Room's bookkeeping table on first open, checks on each open that the on-disk
 * columns match the entities and starts invalidation tracking. Each DAO is created lazily once.
 */
package com.avast.android.cleaner.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.avast.android.cleaner.db.dao.AppDataUsageItemDao
import com.avast.android.cleaner.db.dao.AppDataUsageItemDao_Impl
import com.avast.android.cleaner.db.dao.AppGrowingSizeItemDao
import com.avast.android.cleaner.db.dao.AppGrowingSizeItemDao_Impl
import com.avast.android.cleaner.db.dao.AppNotificationItemDao
import com.avast.android.cleaner.db.dao.AppNotificationItemDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  private val _appNotificationItemDao: Lazy<AppNotificationItemDao> = lazy { AppNotificationItemDao_Impl(this) }
  private val _appGrowingSizeItemDao: Lazy<AppGrowingSizeItemDao> = lazy { AppGrowingSizeItemDao_Impl(this) }
  private val _appDataUsageItemDao: Lazy<AppDataUsageItemDao> = lazy { AppDataUsageItemDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AppNotificationItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `notificationId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `postTime` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AppGrowingSizeItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT NOT NULL, `appSize` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AppDataUsageItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT NOT NULL, `dataUsage` INTEGER NOT NULL, `date` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // id is the nullable key column; every other column is a NOT NULL value.
        val expected = mapOf(
          "AppNotificationItem" to listOf("notificationId" to "INTEGER", "packageName" to "TEXT", "postTime" to "INTEGER"),
          "AppGrowingSizeItem" to listOf("packageName" to "TEXT", "appSize" to "INTEGER", "date" to "INTEGER"),
          "AppDataUsageItem" to listOf("packageName" to "TEXT", "dataUsage" to "INTEGER", "date" to "INTEGER"),
        )
        for ((table, columns) in expected) {
          val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columns.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
          columns.forEach { (name, type) -> _columns.put(name, TableInfo.Column(name, type, true, 0, null, TableInfo.CREATED_FROM_ENTITY)) }
          val _info = TableInfo(table, _columns, mutableSetOf(), mutableSetOf())
          val _existing: TableInfo = read(connection, table)
          if (!_info.equals(_existing)) {
            return RoomOpenDelegate.ValidationResult(false, "$table(com.avast.android.cleaner.db.entity.$table).\n Expected:\n$_info\n Found:\n$_existing")
          }
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker =
    InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES)

  public override fun clearAllTables() {
    super.performClear(false, *TABLES)
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf()

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun appNotificationItemDao(): AppNotificationItemDao = _appNotificationItemDao.value

  public override fun appGrowingSizeItemDao(): AppGrowingSizeItemDao = _appGrowingSizeItemDao.value

  public override fun appDataUsageItemDao(): AppDataUsageItemDao = _appDataUsageItemDao.value

  private companion object {
    const val IDENTITY_HASH = "4f1d3c0a9b2e6d7f8a1c5e3b2d4f6a8c"
    val TABLES = arrayOf("AppNotificationItem", "AppGrowingSizeItem", "AppDataUsageItem")
  }
}
