/*
 * Implements the battery drain database on top of Room, in the form Room generates: it creates,
 * drops, validates, tracks and clears the five tables and hands out one DAO implementation each.
 * The table layouts here must match the entities and the DAO implementations' statements.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BatteryDrainDatabase_Impl : BatteryDrainDatabase() {
  private val batteryDropIntervalDaoLazy: Lazy<BatteryDropIntervalDao> = lazy {
    BatteryDropIntervalDao_Impl(this)
  }

  private val batteryForegroundDrainPerAppDaoLazy: Lazy<BatteryForegroundDrainPerAppDao> = lazy {
    BatteryForegroundDrainPerAppDao_Impl(this)
  }

  private val appForegroundUsageTodayDaoLazy: Lazy<AppForegroundUsageTodayDao> = lazy {
    AppForegroundUsageTodayDao_Impl(this)
  }

  private val dataUsagePerAppDaoLazy: Lazy<DataUsagePerAppDao> = lazy {
    DataUsagePerAppDao_Impl(this)
  }

  private val batteryDrainFinalValuesDaoLazy: Lazy<BatteryDrainFinalValuesDao> = lazy {
    BatteryDrainFinalValuesDao_Impl(this)
  }

  /**
   * Each table: its name, its CREATE statement and its expected columns (name, type, not null,
   * primary key position).
   */
  private class Table(val name: String, val create: String, val columns: List<TableInfo.Column>)

  private val tables: List<Table> = listOf(
    Table("BatteryDropInterval",
        "CREATE TABLE IF NOT EXISTS `BatteryDropInterval` (`id` INTEGER NOT NULL, `timeRangeFrom` INTEGER NOT NULL, `timeRangeTo` INTEGER NOT NULL, `batteryChange` INTEGER NOT NULL, `backgroundDrain` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        listOf(column("id", "INTEGER", 1), column("timeRangeFrom", "INTEGER"), column("timeRangeTo", "INTEGER"),
            column("batteryChange", "INTEGER"), column("backgroundDrain", "INTEGER"))),
    Table("BatteryForegroundDrainPerApp",
        "CREATE TABLE IF NOT EXISTS `BatteryForegroundDrainPerApp` (`intervalId` INTEGER NOT NULL, `timeOnForeground` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `drainForInterval` INTEGER NOT NULL, PRIMARY KEY(`intervalId`, `packageName`))",
        listOf(column("intervalId", "INTEGER", 1), column("timeOnForeground", "INTEGER"), column("packageName", "TEXT", 2),
            column("drainForInterval", "INTEGER"))),
    Table("AppForegroundUsageToday",
        "CREATE TABLE IF NOT EXISTS `AppForegroundUsageToday` (`packageName` TEXT NOT NULL, `todayForegroundUsageMs` INTEGER NOT NULL, PRIMARY KEY(`packageName`))",
        listOf(column("packageName", "TEXT", 1), column("todayForegroundUsageMs", "INTEGER"))),
    Table("DataUsagePerApp",
        "CREATE TABLE IF NOT EXISTS `DataUsagePerApp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT NOT NULL, `dayEnd` INTEGER NOT NULL, `wifiUsageInBytes` INTEGER NOT NULL, `cellularUsageInBytes` INTEGER NOT NULL)",
        listOf(TableInfo.Column("id", "INTEGER", false, 1, null, 1), column("packageName", "TEXT"), column("dayEnd", "INTEGER"),
            column("wifiUsageInBytes", "INTEGER"), column("cellularUsageInBytes", "INTEGER"))),
    Table("BatteryDrainFinalValues",
        "CREATE TABLE IF NOT EXISTS `BatteryDrainFinalValues` (`packageName` TEXT NOT NULL, `dayEnd` INTEGER NOT NULL, `totalDrain` REAL NOT NULL, `backgroundDrain` REAL NOT NULL, `relativeDrain` REAL NOT NULL, PRIMARY KEY(`packageName`, `dayEnd`))",
        listOf(column("packageName", "TEXT", 1), column("dayEnd", "INTEGER", 2), column("totalDrain", "REAL"),
            column("backgroundDrain", "REAL"), column("relativeDrain", "REAL"))),
  )

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "6f1c2e3a9b7d4c5e8f0a1b2c3d4e5f60", "6f1c2e3a9b7d4c5e8f0a1b2c3d4e5f60") {
      public override fun createAllTables(connection: SQLiteConnection) {
        tables.forEach { connection.execSQL(it.create) }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c2e3a9b7d4c5e8f0a1b2c3d4e5f60')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        tables.forEach { connection.execSQL("DROP TABLE IF EXISTS `${it.name}`") }
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        for (table in tables) {
          val _expected = TableInfo(table.name, table.columns.associateBy { it.name }, emptySet(), emptySet())
          val _existing = TableInfo.read(connection, table.name)
          if (_expected != _existing) {
            return RoomOpenDelegate.ValidationResult(false,
                "${table.name}.\n Expected:\n$_expected\n Found:\n$_existing")
          }
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, *tables.map { it.name }.toTypedArray())
  }

  public override fun clearAllTables() {
    super.performClear(false, *tables.map { it.name }.toTypedArray())
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
    BatteryDropIntervalDao::class to emptyList(),
    BatteryForegroundDrainPerAppDao::class to emptyList(),
    AppForegroundUsageTodayDao::class to AppForegroundUsageTodayDao_Impl.getRequiredConverters(),
    DataUsagePerAppDao::class to DataUsagePerAppDao_Impl.getRequiredConverters(),
    BatteryDrainFinalValuesDao::class to BatteryDrainFinalValuesDao_Impl.getRequiredConverters(),
  )

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
      emptyList()

  public override fun batteryDropIntervalDao(): BatteryDropIntervalDao = batteryDropIntervalDaoLazy.value

  public override fun batteryForegroundDrainPerAppDao(): BatteryForegroundDrainPerAppDao =
      batteryForegroundDrainPerAppDaoLazy.value

  public override fun appForegroundUsageTodayDao(): AppForegroundUsageTodayDao = appForegroundUsageTodayDaoLazy.value

  public override fun dataUsagePerAppDao(): DataUsagePerAppDao = dataUsagePerAppDaoLazy.value

  public override fun batteryDrainFinalValuesDao(): BatteryDrainFinalValuesDao = batteryDrainFinalValuesDaoLazy.value

  private companion object {
    fun column(name: String, type: String, primaryKeyPosition: Int = 0): TableInfo.Column =
        TableInfo.Column(name, type, true, primaryKeyPosition, null, 1)
  }
}
