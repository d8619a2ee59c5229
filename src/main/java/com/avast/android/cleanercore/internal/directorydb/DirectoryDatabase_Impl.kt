/*
 * Implements DirectoryDatabase for Room. It creates, validates and drops the five tables, hands
 * out DAO instances, and names the tables the invalidation tracker watches. Room uses the delegate
 * from createOpenDelegate when it opens the database. The delegate creates the tables on a new
 * file, compares each existing table with an expected TableInfo, and registers each opened
 * connection with the tracker. The same five table names appear in createAllTables, dropAllTables,
 * createInvalidationTracker and clearAllTables, so all four must change together. DAOs are built
 * on first request and shared afterwards.
 */
package com.avast.android.cleanercore.internal.directorydb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.avast.android.cleanercore.internal.directorydb.dao.AloneDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.AloneDirDao_Impl
import com.avast.android.cleanercore.internal.directorydb.dao.AppLeftOverDao
import com.avast.android.cleanercore.internal.directorydb.dao.AppLeftOverDao_Impl
import com.avast.android.cleanercore.internal.directorydb.dao.ExcludedDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.ExcludedDirDao_Impl
import com.avast.android.cleanercore.internal.directorydb.dao.JunkDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.JunkDirDao_Impl
import com.avast.android.cleanercore.internal.directorydb.dao.UsefulCacheDirDao
import com.avast.android.cleanercore.internal.directorydb.dao.UsefulCacheDirDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DirectoryDatabase_Impl : DirectoryDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
   * AppLeftOverDao_Impl. Passing this gives the DAO this database's connections.
   */
  private val _appLeftOverDao: Lazy<AppLeftOverDao> = lazy {
    AppLeftOverDao_Impl(this)
  }

  private val _aloneDirDao: Lazy<AloneDirDao> = lazy {
    AloneDirDao_Impl(this)
  }

  private val _excludedDirDao: Lazy<ExcludedDirDao> = lazy {
    ExcludedDirDao_Impl(this)
  }

  private val _junkDirDao: Lazy<JunkDirDao> = lazy {
    JunkDirDao_Impl(this)
  }

  private val _usefulCacheDirDao: Lazy<UsefulCacheDirDao> = lazy {
    UsefulCacheDirDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version matches @Database. The first hash string is the same value createAllTables
    // writes to room_master_table, so a schema change must update both places and the version
    // together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(10, "ec9e6d5644fd178c691ec2be8401347b", "f35cb6362ed7a0546057174381b4dafd") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes a repeated call harmless. path is the only nullable text column in
        // the schema. AUTOINCREMENT ids are never reused after rows are deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AppLeftOver` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `externalCacheUseful` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AloneDir` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dir` TEXT NOT NULL, `type` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ExcludedDir` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `residualDirId` INTEGER NOT NULL, `excludedDir` TEXT NOT NULL, `dataType` TEXT NOT NULL)")
        // residualDirId here, in ExcludedDir and in UsefulCacheDir is a plain INTEGER with no
        // foreign key, so SQLite does not enforce any link.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `JunkDir` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `residualDirId` INTEGER NOT NULL, `junkDir` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UsefulCacheDir` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `residualDirId` INTEGER NOT NULL, `usefulCacheDir` TEXT NOT NULL, `usefulCacheType` TEXT NOT NULL)")
        // room_master_table holds one row with a fixed id, and INSERT OR REPLACE keeps it at
        // exactly one row holding the current identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec9e6d5644fd178c691ec2be8401347b')")
      }

      // No seed data or extra setup runs after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's helper removes its full-text-search sync triggers before any migration step runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Registers this connection with the invalidation tracker, so observers learn of writes to
        // the five tables.
        internalInitInvalidationTracker(connection)
      }

      // room_master_table is left in place; a later createAllTables overwrites its single row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `AppLeftOver`")
        connection.execSQL("DROP TABLE IF EXISTS `AloneDir`")
        connection.execSQL("DROP TABLE IF EXISTS `ExcludedDir`")
        connection.execSQL("DROP TABLE IF EXISTS `JunkDir`")
        connection.execSQL("DROP TABLE IF EXISTS `UsefulCacheDir`")
      }

      // Checks tables in declaration order and returns at the first mismatch, so later tables are
      // not examined. The result is valid only when all five match.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsAppLeftOver: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, type affinity, notNull, primary-key position and default
        // value. id is position 1 and all other columns are 0, and no column has a default.
        _columnsAppLeftOver.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here because the CREATE statement leaves path nullable; the two must
        // agree or validation fails.
        _columnsAppLeftOver.put("path", TableInfo.Column("path", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppLeftOver.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAppLeftOver.put("appName", TableInfo.Column("appName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppLeftOver.put("externalCacheUseful", TableInfo.Column("externalCacheUseful",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the live table must have no foreign keys and no indices. Adding an index
        // in SQL without adding it here makes validation fail.
        val _foreignKeysAppLeftOver: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAppLeftOver: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAppLeftOver: TableInfo = TableInfo("AppLeftOver", _columnsAppLeftOver,
            _foreignKeysAppLeftOver, _indicesAppLeftOver)
        // read inspects the live table's columns, foreign keys and indices through the connection.
        val _existingAppLeftOver: TableInfo = read(connection, "AppLeftOver")
        if (!_infoAppLeftOver.equals(_existingAppLeftOver)) {
          // trimMargin removes everything up to the bar, so the message reads like
          // "AppLeftOver(...).", then " Expected:" with the expected info, a blank line, and "
          // Found:" with the live info.
          return ValidationResult(false, """
              |AppLeftOver(com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOver).
              | Expected:
              |""".trimMargin() + _infoAppLeftOver + """
              |
              | Found:
              |""".trimMargin() + _existingAppLeftOver)
        }
        val _columnsAloneDir: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAloneDir.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAloneDir.put("dir", TableInfo.Column("dir", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // type is an INTEGER column, unlike ExcludedDir.dataType and
        // UsefulCacheDir.usefulCacheType, which are TEXT.
        _columnsAloneDir.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAloneDir: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAloneDir: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAloneDir: TableInfo = TableInfo("AloneDir", _columnsAloneDir, _foreignKeysAloneDir,
            _indicesAloneDir)
        val _existingAloneDir: TableInfo = read(connection, "AloneDir")
        if (!_infoAloneDir.equals(_existingAloneDir)) {
          return ValidationResult(false, """
              |AloneDir(com.avast.android.cleanercore.internal.directorydb.entity.AloneDir).
              | Expected:
              |""".trimMargin() + _infoAloneDir + """
              |
              | Found:
              |""".trimMargin() + _existingAloneDir)
        }
        val _columnsExcludedDir: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExcludedDir.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExcludedDir.put("residualDirId", TableInfo.Column("residualDirId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExcludedDir.put("excludedDir", TableInfo.Column("excludedDir", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // dataType is stored as TEXT NOT NULL, which is the form DirectoryConverters produces.
        _columnsExcludedDir.put("dataType", TableInfo.Column("dataType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExcludedDir: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExcludedDir: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExcludedDir: TableInfo = TableInfo("ExcludedDir", _columnsExcludedDir,
            _foreignKeysExcludedDir, _indicesExcludedDir)
        val _existingExcludedDir: TableInfo = read(connection, "ExcludedDir")
        if (!_infoExcludedDir.equals(_existingExcludedDir)) {
          return ValidationResult(false, """
              |ExcludedDir(com.avast.android.cleanercore.internal.directorydb.entity.ExcludedDir).
              | Expected:
              |""".trimMargin() + _infoExcludedDir + """
              |
              | Found:
              |""".trimMargin() + _existingExcludedDir)
        }
        val _columnsJunkDir: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsJunkDir.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Same residualDirId shape as in ExcludedDir and UsefulCacheDir: INTEGER, not null, no
        // key.
        _columnsJunkDir.put("residualDirId", TableInfo.Column("residualDirId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsJunkDir.put("junkDir", TableInfo.Column("junkDir", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJunkDir: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesJunkDir: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoJunkDir: TableInfo = TableInfo("JunkDir", _columnsJunkDir, _foreignKeysJunkDir,
            _indicesJunkDir)
        val _existingJunkDir: TableInfo = read(connection, "JunkDir")
        if (!_infoJunkDir.equals(_existingJunkDir)) {
          return ValidationResult(false, """
              |JunkDir(com.avast.android.cleanercore.internal.directorydb.entity.JunkDir).
              | Expected:
              |""".trimMargin() + _infoJunkDir + """
              |
              | Found:
              |""".trimMargin() + _existingJunkDir)
        }
        val _columnsUsefulCacheDir: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUsefulCacheDir.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsefulCacheDir.put("residualDirId", TableInfo.Column("residualDirId", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsefulCacheDir.put("usefulCacheDir", TableInfo.Column("usefulCacheDir", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // usefulCacheType is TEXT NOT NULL. A value written as anything other than text in SQL
        // would still pass validation, because only the declared type is compared.
        _columnsUsefulCacheDir.put("usefulCacheType", TableInfo.Column("usefulCacheType", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsefulCacheDir: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsefulCacheDir: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUsefulCacheDir: TableInfo = TableInfo("UsefulCacheDir", _columnsUsefulCacheDir,
            _foreignKeysUsefulCacheDir, _indicesUsefulCacheDir)
        val _existingUsefulCacheDir: TableInfo = read(connection, "UsefulCacheDir")
        if (!_infoUsefulCacheDir.equals(_existingUsefulCacheDir)) {
          return ValidationResult(false, """
              |UsefulCacheDir(com.avast.android.cleanercore.internal.directorydb.entity.UsefulCacheDir).
              | Expected:
              |""".trimMargin() + _infoUsefulCacheDir + """
              |
              | Found:
              |""".trimMargin() + _existingUsefulCacheDir)
        }
        // Reached only when all five tables matched.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables and no views exist, so both maps stay empty and the tracker watches
    // just the five base tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppLeftOver", "AloneDir",
        "ExcludedDir", "JunkDir", "UsefulCacheDir")
  }

  public override fun clearAllTables() {
    // false tells performClear that no table has foreign keys, which matches the empty foreign-key
    // sets checked above.
    super.performClear(false, "AppLeftOver", "AloneDir", "ExcludedDir", "JunkDir", "UsefulCacheDir")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Each DAO returns an empty converter list, so every map value is empty.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AppLeftOverDao::class, AppLeftOverDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AloneDirDao::class, AloneDirDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ExcludedDirDao::class, ExcludedDirDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(JunkDirDao::class, JunkDirDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UsefulCacheDirDao::class, UsefulCacheDirDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so this always returns an empty set.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Returns no automatic migrations, so moving between versions depends entirely on what the
    // database builder is given.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its Lazy, creating the DAO on the first call and returning the same
   * instance afterwards.
   */
  public override fun appLeftOverDao(): AppLeftOverDao = _appLeftOverDao.value

  public override fun aloneDirDao(): AloneDirDao = _aloneDirDao.value

  public override fun excludedDirDao(): ExcludedDirDao = _excludedDirDao.value

  public override fun junkDirDao(): JunkDirDao = _junkDirDao.value

  public override fun usefulCacheDirDao(): UsefulCacheDirDao = _usefulCacheDirDao.value
}
