/*
 * Room database implementation with a single CleanedItem table at schema version 1. Its open
 * delegate creates the table and Room's bookkeeping table on first open. On each open it checks
 * that the on-disk columns match the expected layout and starts invalidation tracking. The DAO is
 * created lazily on first request and reused after that. There are no type converters,
 * auto-migrations or views.
 */
package com.avast.android.cleaner.quickClean.db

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
public class DefaultQuickCleanDatabase_Impl : DefaultQuickCleanDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still share one DAO
   * instance.
   */
  private val _cleanedItemsDao: Lazy<DefaultCleanedItemsDao> = lazy {
    DefaultCleanedItemsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash string is the same literal written into room_master_table below, and Room
    // compares it with the stored value when opening.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "9c2a92e272f9a734a80543fef3892eef", "194266f7898564da03c8e3f524421e54") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserts with a null id get a
        // fresh key that SQLite does not reuse.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CleanedItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cleaningType` TEXT NOT NULL, `categoryId` INTEGER, `groupItemId` TEXT, `cleanedValueInBytes` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c2a92e272f9a734a80543fef3892eef')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `CleanedItem`")
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on the connection every time the database is opened.
        internalInitInvalidationTracker(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCleanedItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type, notNull, primary-key position and default value; id is the
        // only key column, at position 1, and is nullable.
        _columnsCleanedItem.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCleanedItem.put("cleaningType", TableInfo.Column("cleaningType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCleanedItem.put("categoryId", TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCleanedItem.put("groupItemId", TableInfo.Column("groupItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCleanedItem.put("cleanedValueInBytes", TableInfo.Column("cleanedValueInBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCleanedItem.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCleanedItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCleanedItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCleanedItem: TableInfo = TableInfo("CleanedItem", _columnsCleanedItem,
            _foreignKeysCleanedItem, _indicesCleanedItem)
        val _existingCleanedItem: TableInfo = read(connection, "CleanedItem")
        // Any difference in columns, foreign keys or indices fails validation with a message
        // showing expected and found schemas, and Room then fails to open the database.
        if (!_infoCleanedItem.equals(_existingCleanedItem)) {
          return RoomOpenDelegate.ValidationResult(false,
              "CleanedItem(com.avast.android.cleaner.quickClean.db.CleanedItem).\n Expected:\n" + _infoCleanedItem +
              "\n Found:\n" + _existingCleanedItem)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only CleanedItem is observed, with no shadow tables or views mapped.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CleanedItem")
  }

  public override fun clearAllTables() {
    // false because the table has no foreign keys to defer while clearing.
    super.performClear(false, "CleanedItem")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DefaultCleanedItemsDao::class, DefaultCleanedItemsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same lazily built DAO on every call.
   */
  public override fun getCleanedItemsDao(): DefaultCleanedItemsDao = _cleanedItemsDao.value
}
