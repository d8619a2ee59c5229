/*
 * Implements the photo analyzer database on top of Room. It creates, drops, validates, tracks and
 * clears three tables: MediaDbItem, ClassifierThresholdItem and DuplicatesSet. It also hands out
 * one DAO implementation for each group of queries. Room calls createOpenDelegate when it opens
 * the file, and the delegate either builds every table on a fresh database or checks each table
 * against the expected layout after migrations such as the 2-to-3 auto migration. The table names
 * and column definitions are repeated in creation, dropping, validation, invalidation tracking and
 * clearing, so a schema change must be mirrored in every one of them or opening or observing
 * fails.
 */
package com.avast.android.cleaner.photoCleanup.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.avast.android.cleaner.photoCleanup.db.dao.ClassifierTresholdItemDao
import com.avast.android.cleaner.photoCleanup.db.dao.ClassifierTresholdItemDao_Impl
import com.avast.android.cleaner.photoCleanup.db.dao.DuplicatesSetDao
import com.avast.android.cleaner.photoCleanup.db.dao.DuplicatesSetDao_Impl
import com.avast.android.cleaner.photoCleanup.db.dao.MediaDbItemDao
import com.avast.android.cleaner.photoCleanup.db.dao.MediaDbItemDao_Impl
import java.util.LinkedHashMap
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PhotoAnalyzerDatabase_Impl : PhotoAnalyzerDatabase() {
  /**
   * Each DAO is built on its first request and then reused. Kotlin's lazy is synchronized by
   * default, so concurrent callers get the same instance. The implementations receive this
   * database, so their queries run through it.
   */
  private val mediaDbItemDaoLazy: Lazy<MediaDbItemDao> = lazy {
    MediaDbItemDao_Impl(this)
  }

  private val classifierTresholdItemDaoLazy: Lazy<ClassifierTresholdItemDao> = lazy {
    ClassifierTresholdItemDao_Impl(this)
  }

  private val duplicatesSetDaoLazy: Lazy<DuplicatesSetDao> = lazy {
    DuplicatesSetDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 3 is the schema version this delegate describes. The first hash string is the one
    // createAllTables writes into room_master_table, and Room compares the stored value with it on
    // open, so the two must stay identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "1d3d632fe39ad6ad82d477223c3de372", "3324fca52ee20f644763f16ca1f90581") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column types, nullability and defaults here must match the TableInfo entries built in
        // onValidateSchema exactly, or every later open reports a mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaDbItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `invalid` INTEGER NOT NULL DEFAULT 0, `androidId` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `date` INTEGER NOT NULL, `orientation` INTEGER NOT NULL, `blurry` REAL NOT NULL, `color` REAL NOT NULL, `dark` REAL NOT NULL, `facesCount` INTEGER NOT NULL, `score` REAL NOT NULL, `mediaStoreAnalyzed` INTEGER NOT NULL, `cvAnalyzed` INTEGER NOT NULL, `wasClassified` INTEGER NOT NULL, `wasAnalyzedForDuplicates` INTEGER NOT NULL, `isBad` INTEGER NOT NULL, `badTimeAnalysis` INTEGER NOT NULL)")
        // The index on path is non-unique, so several rows may share a path. Validation expects
        // the index under this exact name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_MediaDbItem_path` ON `MediaDbItem` (`path`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ClassifierThresholdItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `badDark` REAL NOT NULL, `badBlurry` REAL NOT NULL, `badScore` REAL NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DuplicatesSet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `photos` TEXT NOT NULL, `time` INTEGER NOT NULL)")
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps that row single even if creation
        // runs against a database that already has one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d3d632fe39ad6ad82d477223c3de372')")
      }

      // Only the three entity tables are dropped, while room_master_table stays. IF EXISTS keeps
      // the call from failing when a table is already gone.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `MediaDbItem`")
        connection.execSQL("DROP TABLE IF EXISTS `ClassifierThresholdItem`")
        connection.execSQL("DROP TABLE IF EXISTS `DuplicatesSet`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Every open registers the invalidation tracker on this connection, so later writes to the
        // tracked tables can notify observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Full-text-search sync triggers are removed before any migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected layout of each table, reads the actual one with TableInfo.read, and
      // returns on the first table that differs, with an Expected/Found message. Success is
      // reported only when all three tables match, checked in the order MediaDbItem,
      // ClassifierThresholdItem, DuplicatesSet.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Map equality ignores insertion order, so the LinkedHashMap only keeps the columns in
        // declaration order for the mismatch message.
        val _columnsMediaDbItem: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments are name, SQL type, not-null flag, primary-key position, default value and
        // origin. The id column is nullable with primary-key position 1, matching INTEGER PRIMARY
        // KEY AUTOINCREMENT without NOT NULL. Every other column has position 0.
        _columnsMediaDbItem.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsMediaDbItem.put("path", TableInfo.Column("path", "TEXT", true, 0, null, 1))
        // The default "0" must equal the DEFAULT 0 clause in createAllTables. A database whose
        // invalid column lacks that default fails validation even though the type matches.
        _columnsMediaDbItem.put("invalid", TableInfo.Column("invalid", "INTEGER", true, 0, "0", 1))
        _columnsMediaDbItem.put("androidId", TableInfo.Column("androidId", "INTEGER", true, 0, null,
            1))
        _columnsMediaDbItem.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, 1))
        _columnsMediaDbItem.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, 1))
        _columnsMediaDbItem.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsMediaDbItem.put("orientation", TableInfo.Column("orientation", "INTEGER", true, 0,
            null, 1))
        _columnsMediaDbItem.put("blurry", TableInfo.Column("blurry", "REAL", true, 0, null, 1))
        _columnsMediaDbItem.put("color", TableInfo.Column("color", "REAL", true, 0, null, 1))
        _columnsMediaDbItem.put("dark", TableInfo.Column("dark", "REAL", true, 0, null, 1))
        _columnsMediaDbItem.put("facesCount", TableInfo.Column("facesCount", "INTEGER", true, 0,
            null, 1))
        _columnsMediaDbItem.put("score", TableInfo.Column("score", "REAL", true, 0, null, 1))
        _columnsMediaDbItem.put("mediaStoreAnalyzed", TableInfo.Column("mediaStoreAnalyzed",
            "INTEGER", true, 0, null, 1))
        _columnsMediaDbItem.put("cvAnalyzed", TableInfo.Column("cvAnalyzed", "INTEGER", true, 0,
            null, 1))
        _columnsMediaDbItem.put("wasClassified", TableInfo.Column("wasClassified", "INTEGER", true,
            0, null, 1))
        _columnsMediaDbItem.put("wasAnalyzedForDuplicates", TableInfo.Column("wasAnalyzedForDuplicates",
            "INTEGER", true, 0, null, 1))
        _columnsMediaDbItem.put("isBad", TableInfo.Column("isBad", "INTEGER", true, 0, null, 1))
        _columnsMediaDbItem.put("badTimeAnalysis", TableInfo.Column("badTimeAnalysis", "INTEGER",
            true, 0, null, 1))
        val _foreignKeysMediaDbItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaDbItem: MutableSet<TableInfo.Index> = mutableSetOf()
        // false marks the index as non-unique. The name, the single path column and ASC order must
        // all match the CREATE INDEX statement.
        _indicesMediaDbItem.add(TableInfo.Index("index_MediaDbItem_path", false,
            listOf("path"), listOf("ASC")))
        val _infoMediaDbItem: TableInfo = TableInfo("MediaDbItem", _columnsMediaDbItem,
            _foreignKeysMediaDbItem, _indicesMediaDbItem)
        val _existingMediaDbItem: TableInfo = TableInfo.read(connection, "MediaDbItem")
        // For example, if an existing MediaDbItem table lacked badTimeAnalysis, the result would
        // carry false and a message with the expected TableInfo after "Expected:" and the one read
        // from disk after "Found:".
        if (!_infoMediaDbItem.equals(_existingMediaDbItem)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |MediaDbItem(com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem).
              | Expected:
              |""".trimMargin() + _infoMediaDbItem + "\n" +
                  """
                  | Found:
                  |""".trimMargin() + _existingMediaDbItem)
        }
        // The threshold table is reached only if MediaDbItem matched. It has three not-null REAL
        // columns besides id, and no indices or foreign keys.
        val _columnsClassifierThresholdItem: MutableMap<String, TableInfo.Column> =
            LinkedHashMap()
        _columnsClassifierThresholdItem.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            1))
        _columnsClassifierThresholdItem.put("badDark", TableInfo.Column("badDark", "REAL", true, 0,
            null, 1))
        _columnsClassifierThresholdItem.put("badBlurry", TableInfo.Column("badBlurry", "REAL", true,
            0, null, 1))
        _columnsClassifierThresholdItem.put("badScore", TableInfo.Column("badScore", "REAL", true,
            0, null, 1))
        val _foreignKeysClassifierThresholdItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesClassifierThresholdItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoClassifierThresholdItem: TableInfo = TableInfo("ClassifierThresholdItem",
            _columnsClassifierThresholdItem, _foreignKeysClassifierThresholdItem,
            _indicesClassifierThresholdItem)
        val _existingClassifierThresholdItem: TableInfo = TableInfo.read(connection,
            "ClassifierThresholdItem")
        if (!_infoClassifierThresholdItem.equals(_existingClassifierThresholdItem)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |ClassifierThresholdItem(com.avast.android.cleaner.photoCleanup.db.entity.ClassifierThresholdItem).
              | Expected:
              |""".trimMargin() + _infoClassifierThresholdItem + "\n" +
                  """
                  | Found:
                  |""".trimMargin() + _existingClassifierThresholdItem)
        }
        // DuplicatesSet is checked last. Its photos column is not-null TEXT and time is not-null
        // INTEGER.
        val _columnsDuplicatesSet: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDuplicatesSet.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsDuplicatesSet.put("photos", TableInfo.Column("photos", "TEXT", true, 0, null, 1))
        _columnsDuplicatesSet.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        val _foreignKeysDuplicatesSet: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDuplicatesSet: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDuplicatesSet: TableInfo = TableInfo("DuplicatesSet", _columnsDuplicatesSet,
            _foreignKeysDuplicatesSet, _indicesDuplicatesSet)
        val _existingDuplicatesSet: TableInfo = TableInfo.read(connection, "DuplicatesSet")
        if (!_infoDuplicatesSet.equals(_existingDuplicatesSet)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |DuplicatesSet(com.avast.android.cleaner.photoCleanup.db.entity.DuplicatesSet).
              | Expected:
              |""".trimMargin() + _infoDuplicatesSet + "\n" +
                  """
                  | Found:
                  |""".trimMargin() + _existingDuplicatesSet)
        }
        // Reached only when all three tables matched, so no error message is needed.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables and no views, so exactly the three named tables are observed. A
    // table left out of this list would never notify observers of its changes.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MediaDbItem",
        "ClassifierThresholdItem", "DuplicatesSet")
  }

  public override fun clearAllTables() {
    // The first argument false tells performClear that no foreign keys are involved, consistent
    // with the empty foreign-key sets above. The rows of all three tables are deleted, while the
    // tables themselves remain.
    super.performClear(false, "MediaDbItem", "ClassifierThresholdItem", "DuplicatesSet")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares. This lets Room
   * check, when the database is built, that those converters were supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MediaDbItemDao::class, MediaDbItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ClassifierTresholdItemDao::class, ClassifierTresholdItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DuplicatesSetDao::class, DuplicatesSetDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // The set is empty because the auto migration below needs no spec class.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the migration Room applies when upgrading a version 2 database to version 3. The specs
   * map is not read because no spec is required.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(PhotoAnalyzerDatabase_AutoMigration_2_3_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor returns the single lazily built instance from the fields at the top of the
   * class.
   */
  public override fun getMediaDbItemDao(): MediaDbItemDao = mediaDbItemDaoLazy.value

  public override fun getClassifierTresholdItemDao(): ClassifierTresholdItemDao =
      classifierTresholdItemDaoLazy.value

  public override fun getDuplicatesSetDao(): DuplicatesSetDao = duplicatesSetDaoLazy.value
}
