/*
 * Room database implementation (in the form Room's compiler writes) with the single ConsentEntity
 * table at schema version 1: its open delegate creates the table and Room's bookkeeping table,
 * checks the on-disk columns on open and starts invalidation tracking. The DAO is created lazily.
 */
package com.pritario.consent

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ConsentDB_Impl : ConsentDB() {
  private val _consentEntityDao: Lazy<ConsentEntityDao> = lazy {
    ConsentEntityDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "13e1c863d46ecb1721ae875e3f1c775f", "13e1c863d46ecb1721ae875e3f1c775f") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ConsentEntity` (`documentType` TEXT NOT NULL, `value` TEXT, `source` TEXT, `timestamp` INTEGER, `state` TEXT NOT NULL, PRIMARY KEY(`documentType`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13e1c863d46ecb1721ae875e3f1c775f')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ConsentEntity`")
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
        val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columns.put("documentType", TableInfo.Column("documentType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("value", TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("source", TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columns.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _info: TableInfo = TableInfo("ConsentEntity", _columns, mutableSetOf(), mutableSetOf())
        val _existing: TableInfo = read(connection, "ConsentEntity")
        if (!_info.equals(_existing)) {
          return RoomOpenDelegate.ValidationResult(false,
              "ConsentEntity(com.pritario.consent.ConsentEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker =
    InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "ConsentEntity")

  public override fun clearAllTables() {
    super.performClear(false, "ConsentEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
    mutableMapOf(ConsentEntityDao::class to emptyList())

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun consentDao(): ConsentEntityDao = _consentEntityDao.value
}
