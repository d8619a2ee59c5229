/*
 * Reads and writes AppLeftOver rows and assembles each one with its JunkDir, UsefulCacheDir and
 * ExcludedDir children. insert writes one row in a write transaction and returns its row id. The
 * three finders share one pattern. A first pass over the query records every AppLeftOver id in
 * three LongSparseArray maps, each id with an empty list. The loader helpers then fill those lists
 * with one IN query per child table. A second pass over the rewound statement builds the parent
 * entities and attaches the filled lists, so the loaders must run between the two passes.
 */
package com.avast.android.cleanercore.internal.directorydb.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleanercore.internal.directorydb.DirectoryConverters
import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOver
import com.avast.android.cleanercore.internal.directorydb.entity.AppLeftOverWithDirs
import com.avast.android.cleanercore.internal.directorydb.entity.ExcludedDir
import com.avast.android.cleanercore.internal.directorydb.entity.JunkDir
import com.avast.android.cleanercore.internal.directorydb.entity.UsefulCacheDir
import com.avast.android.cleanercore.internal.directorydb.model.DataType
import kotlin.reflect.KClass

/**
 * Implements AppLeftOverDao over one RoomDatabase. Every method gets its own connection through
 * performBlocking, so calls share no state apart from the fields set once in init.
 */
@Suppress("UNCHECKED_CAST")
public class AppLeftOverDao_Impl(
  __db: RoomDatabase,
) : AppLeftOverDao {
  /**
   * Database whose connections performBlocking hands to each query and insert block.
   */
  private val __db: RoomDatabase

  /**
   * Holds the insert SQL and the binding of one AppLeftOver to its five placeholders; it is built
   * once in init and reused by every insert.
   */
  private val __insertAdapterOfAppLeftOver: EntityInsertAdapter<AppLeftOver>

  /**
   * Used only by the loaders, to turn the stored type text of UsefulCacheDir and ExcludedDir rows
   * into DataType values.
   */
  private val __converters: DirectoryConverters = DirectoryConverters()

  init {
    this.__db = __db
    this.__insertAdapterOfAppLeftOver = object : EntityInsertAdapter<AppLeftOver>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so an AppLeftOver whose id is still 0 is
      // written without a given id. A nonzero id is written as it is, and OR REPLACE overwrites
      // any row it conflicts with.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AppLeftOver` (`id`,`path`,`packageName`,`appName`,`externalCacheUseful`) VALUES (nullif(?, 0),?,?,?,?)"

      // Binds in the column order of the INSERT: 1 id, 2 path, 3 packageName, 4 appName, 5
      // externalCacheUseful.
      protected override fun bind(statement: SQLiteStatement, entity: AppLeftOver) {
        statement.bindLong(1, entity.id)
        val _tmpPath: String? = entity.path
        // path is the only nullable column here; a null path is stored as SQL NULL, not as text.
        if (_tmpPath == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpPath)
        }
        statement.bindText(3, entity.packageName)
        statement.bindText(4, entity.appName)
        // The Int is stored as an integer column; the finders read it back as a long and narrow it
        // with toInt.
        statement.bindLong(5, entity.externalCacheUseful.toLong())
      }
    }
  }

  /**
   * Runs as a write (isReadOnly false) inside a transaction (inTransaction true). It returns the
   * row id that SQLite reports for the written or replacing row.
   */
  public override fun insert(aloneDir: AppLeftOver): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfAppLeftOver.insertAndReturnId(_connection, aloneDir)
    _result
  }

  /**
   * Returns every AppLeftOver whose packageName matches the argument under SQL LIKE, each with its
   * three child lists. % and _ in the argument act as wildcards, and SQLite's LIKE ignores ASCII
   * case by default, so "com.Example" also matches "com.example". An empty table gives an empty
   * list.
   */
  public override fun findByPackage(packageName: String): List<AppLeftOverWithDirs> {
    val _sql: String = "SELECT * FROM AppLeftOver WHERE packageName LIKE ?"
    // Read-only and without a transaction; the statement stays open across both passes and the
    // child queries.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, packageName)
        // Column positions are looked up by name once; getColumnIndexOrThrow throws if SELECT *
        // lacks one of the five columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfExternalCacheUseful: Int = getColumnIndexOrThrow(_stmt, "externalCacheUseful")
        // One map per child table, keyed by AppLeftOver id. The lists put here are the same
        // objects that the loaders fill and that the second pass attaches.
        val _collectionJunkDirs: LongSparseArray<MutableList<JunkDir>> = LongSparseArray<MutableList<JunkDir>>()
        val _collectionUsefulCacheDirs: LongSparseArray<MutableList<UsefulCacheDir>> = LongSparseArray<MutableList<UsefulCacheDir>>()
        val _collectionExcludedDirs: LongSparseArray<MutableList<ExcludedDir>> = LongSparseArray<MutableList<ExcludedDir>>()
        // The first pass only registers ids. containsKey keeps a single list per id, so a repeated
        // id shares one list and does not get a fresh one.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionJunkDirs.containsKey(_key)) {
            _collectionJunkDirs.put(_key, mutableListOf<JunkDir>())
          }
          if (!_collectionUsefulCacheDirs.containsKey(_key)) {
            _collectionUsefulCacheDirs.put(_key, mutableListOf<UsefulCacheDir>())
          }
          if (!_collectionExcludedDirs.containsKey(_key)) {
            _collectionExcludedDirs.put(_key, mutableListOf<ExcludedDir>())
          }
        }
        // reset rewinds the statement to before its first row and keeps the bound packageName, so
        // the second loop reads the same query again.
        _stmt.reset()
        // Each loader queries on the same connection and fills the lists in place. When no row
        // matched, the maps are empty and all three loaders return at once.
        loadJunkDirs(_connection, _collectionJunkDirs)
        loadUsefulCacheDirs(_connection, _collectionUsefulCacheDirs)
        loadExcludedDirs(_connection, _collectionExcludedDirs)
        val _result: MutableList<AppLeftOverWithDirs> = mutableListOf<AppLeftOverWithDirs>()
        // The second pass builds each AppLeftOver from the current row and pairs it with its three
        // lists.
        while (_stmt.step()) {
          val _item: AppLeftOver
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpExternalCacheUseful: Int
          _tmpExternalCacheUseful = _stmt.getLong(_columnIndexOfExternalCacheUseful).toInt()
          _item = AppLeftOver(_tmpId,_tmpPath,_tmpPackageName,_tmpAppName,_tmpExternalCacheUseful)
          val _tmpJunkDirsCollection: MutableList<JunkDir>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // Every id read here was given a list in the first pass over the same statement, so
          // checkNotNull finds one. The list is still empty when the child table has no row for
          // that id.
          _tmpJunkDirsCollection = checkNotNull(_collectionJunkDirs.get(_key_1))
          val _tmpUsefulCacheDirsCollection: MutableList<UsefulCacheDir>
          val _key_2: Long
          _key_2 = _stmt.getLong(_columnIndexOfId)
          _tmpUsefulCacheDirsCollection = checkNotNull(_collectionUsefulCacheDirs.get(_key_2))
          val _tmpExcludedDirsCollection: MutableList<ExcludedDir>
          val _key_3: Long
          _key_3 = _stmt.getLong(_columnIndexOfId)
          _tmpExcludedDirsCollection = checkNotNull(_collectionExcludedDirs.get(_key_3))
          val _item_1: AppLeftOverWithDirs = AppLeftOverWithDirs(_item,_tmpJunkDirsCollection,_tmpUsefulCacheDirsCollection,_tmpExcludedDirsCollection)
          _result.add(_item_1)
        }
        // Entries keep the row order in which SQLite returned the parents.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass assembly as findByPackage, but it matches the path column with LIKE. Rows whose
   * path is NULL never match, because NULL LIKE anything is never true.
   */
  public override fun findByPath(path: String): List<AppLeftOverWithDirs> {
    val _sql: String = "SELECT * FROM AppLeftOver WHERE path LIKE ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, path)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfExternalCacheUseful: Int = getColumnIndexOrThrow(_stmt, "externalCacheUseful")
        val _collectionJunkDirs: LongSparseArray<MutableList<JunkDir>> = LongSparseArray<MutableList<JunkDir>>()
        val _collectionUsefulCacheDirs: LongSparseArray<MutableList<UsefulCacheDir>> = LongSparseArray<MutableList<UsefulCacheDir>>()
        val _collectionExcludedDirs: LongSparseArray<MutableList<ExcludedDir>> = LongSparseArray<MutableList<ExcludedDir>>()
        // The child lists must exist in the maps before the loaders run, because the loaders only
        // fill lists that they find there.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionJunkDirs.containsKey(_key)) {
            _collectionJunkDirs.put(_key, mutableListOf<JunkDir>())
          }
          if (!_collectionUsefulCacheDirs.containsKey(_key)) {
            _collectionUsefulCacheDirs.put(_key, mutableListOf<UsefulCacheDir>())
          }
          if (!_collectionExcludedDirs.containsKey(_key)) {
            _collectionExcludedDirs.put(_key, mutableListOf<ExcludedDir>())
          }
        }
        // The bound path stays in place across reset, so the second loop sees the same parents.
        _stmt.reset()
        loadJunkDirs(_connection, _collectionJunkDirs)
        loadUsefulCacheDirs(_connection, _collectionUsefulCacheDirs)
        loadExcludedDirs(_connection, _collectionExcludedDirs)
        val _result: MutableList<AppLeftOverWithDirs> = mutableListOf<AppLeftOverWithDirs>()
        while (_stmt.step()) {
          val _item: AppLeftOver
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpExternalCacheUseful: Int
          _tmpExternalCacheUseful = _stmt.getLong(_columnIndexOfExternalCacheUseful).toInt()
          _item = AppLeftOver(_tmpId,_tmpPath,_tmpPackageName,_tmpAppName,_tmpExternalCacheUseful)
          val _tmpJunkDirsCollection: MutableList<JunkDir>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpJunkDirsCollection = checkNotNull(_collectionJunkDirs.get(_key_1))
          val _tmpUsefulCacheDirsCollection: MutableList<UsefulCacheDir>
          val _key_2: Long
          _key_2 = _stmt.getLong(_columnIndexOfId)
          _tmpUsefulCacheDirsCollection = checkNotNull(_collectionUsefulCacheDirs.get(_key_2))
          val _tmpExcludedDirsCollection: MutableList<ExcludedDir>
          val _key_3: Long
          _key_3 = _stmt.getLong(_columnIndexOfId)
          _tmpExcludedDirsCollection = checkNotNull(_collectionExcludedDirs.get(_key_3))
          val _item_1: AppLeftOverWithDirs = AppLeftOverWithDirs(_item,_tmpJunkDirsCollection,_tmpUsefulCacheDirsCollection,_tmpExcludedDirsCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads every AppLeftOver with its child lists and binds no argument. With more than 999
   * parents, each loader splits its IN query into batches.
   */
  public override fun getAll(): List<AppLeftOverWithDirs> {
    val _sql: String = "SELECT * FROM AppLeftOver"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfAppName: Int = getColumnIndexOrThrow(_stmt, "appName")
        val _columnIndexOfExternalCacheUseful: Int = getColumnIndexOrThrow(_stmt, "externalCacheUseful")
        val _collectionJunkDirs: LongSparseArray<MutableList<JunkDir>> = LongSparseArray<MutableList<JunkDir>>()
        val _collectionUsefulCacheDirs: LongSparseArray<MutableList<UsefulCacheDir>> = LongSparseArray<MutableList<UsefulCacheDir>>()
        val _collectionExcludedDirs: LongSparseArray<MutableList<ExcludedDir>> = LongSparseArray<MutableList<ExcludedDir>>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionJunkDirs.containsKey(_key)) {
            _collectionJunkDirs.put(_key, mutableListOf<JunkDir>())
          }
          if (!_collectionUsefulCacheDirs.containsKey(_key)) {
            _collectionUsefulCacheDirs.put(_key, mutableListOf<UsefulCacheDir>())
          }
          if (!_collectionExcludedDirs.containsKey(_key)) {
            _collectionExcludedDirs.put(_key, mutableListOf<ExcludedDir>())
          }
        }
        // With nothing bound, reset only rewinds the statement for the second pass.
        _stmt.reset()
        loadJunkDirs(_connection, _collectionJunkDirs)
        loadUsefulCacheDirs(_connection, _collectionUsefulCacheDirs)
        loadExcludedDirs(_connection, _collectionExcludedDirs)
        val _result: MutableList<AppLeftOverWithDirs> = mutableListOf<AppLeftOverWithDirs>()
        while (_stmt.step()) {
          val _item: AppLeftOver
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPath: String?
          if (_stmt.isNull(_columnIndexOfPath)) {
            _tmpPath = null
          } else {
            _tmpPath = _stmt.getText(_columnIndexOfPath)
          }
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpAppName: String
          _tmpAppName = _stmt.getText(_columnIndexOfAppName)
          val _tmpExternalCacheUseful: Int
          _tmpExternalCacheUseful = _stmt.getLong(_columnIndexOfExternalCacheUseful).toInt()
          _item = AppLeftOver(_tmpId,_tmpPath,_tmpPackageName,_tmpAppName,_tmpExternalCacheUseful)
          val _tmpJunkDirsCollection: MutableList<JunkDir>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _tmpJunkDirsCollection = checkNotNull(_collectionJunkDirs.get(_key_1))
          val _tmpUsefulCacheDirsCollection: MutableList<UsefulCacheDir>
          val _key_2: Long
          _key_2 = _stmt.getLong(_columnIndexOfId)
          _tmpUsefulCacheDirsCollection = checkNotNull(_collectionUsefulCacheDirs.get(_key_2))
          val _tmpExcludedDirsCollection: MutableList<ExcludedDir>
          val _key_3: Long
          _key_3 = _stmt.getLong(_columnIndexOfId)
          _tmpExcludedDirsCollection = checkNotNull(_collectionExcludedDirs.get(_key_3))
          val _item_1: AppLeftOverWithDirs = AppLeftOverWithDirs(_item,_tmpJunkDirsCollection,_tmpUsefulCacheDirsCollection,_tmpExcludedDirsCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For each AppLeftOver id key in _map, fills that key's list with the JunkDir rows whose
   * residualDirId equals the key. Nothing is returned; the results exist only in the lists the
   * caller already holds.
   */
  private fun loadJunkDirs(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<JunkDir>>) {
    // No keys means no query, so an empty IN () list is never built.
    if (_map.isEmpty()) {
      return
    }
    // One statement binds at most 999 keys here, which matches SQLite's long-standing default
    // limit on host parameters. A larger map goes through recursiveFetchLongSparseArray, which
    // calls back with smaller maps, e.g. 2,500 keys give batches of 999, 999 and 502.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        // Too many keys for one query; load them in batches
        loadJunkDirs(_connection, _tmpMap)
      }
      return
    }
    // Builds one placeholder per key. With keys 4, 9 and 12 the SQL ends in IN (?,?,?), and the
    // loop below binds 4, 9 and 12 to parameters 1 to 3.
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`residualDirId`,`junkDir` FROM `JunkDir` WHERE `residualDirId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Without a residualDirId column the rows cannot be matched to parents, so the lists stay
      // empty; the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "residualDirId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions follow the column order of the SELECT built above: id, residualDirId,
      // junkDir.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfResidualDirId: Int = 1
      val _columnIndexOfJunkDir: Int = 2
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose key is not in _map is skipped. The IN filter returns only bound keys, so a
        // list is normally found.
        val _tmpRelation: MutableList<JunkDir>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: JunkDir
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpResidualDirId: Long
          _tmpResidualDirId = _stmt.getLong(_columnIndexOfResidualDirId)
          val _tmpJunkDir: String
          _tmpJunkDir = _stmt.getText(_columnIndexOfJunkDir)
          _item_1 = JunkDir(_tmpId,_tmpResidualDirId,_tmpJunkDir)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same empty check, batching and placeholder scheme as loadJunkDirs, but for
   * UsefulCacheDir rows, whose usefulCacheType text is turned into a DataType.
   */
  private fun loadUsefulCacheDirs(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<UsefulCacheDir>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        // Too many keys for one query; load them in batches
        loadUsefulCacheDirs(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`residualDirId`,`usefulCacheDir`,`usefulCacheType` FROM `UsefulCacheDir` WHERE `residualDirId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "residualDirId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions match id, residualDirId, usefulCacheDir and usefulCacheType in the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfResidualDirId: Int = 1
      val _columnIndexOfUsefulCacheDir: Int = 2
      val _columnIndexOfUsefulCacheType: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<UsefulCacheDir>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: UsefulCacheDir
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpResidualDirId: Long
          _tmpResidualDirId = _stmt.getLong(_columnIndexOfResidualDirId)
          val _tmpUsefulCacheDir: String
          _tmpUsefulCacheDir = _stmt.getText(_columnIndexOfUsefulCacheDir)
          val _tmpUsefulCacheType: DataType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfUsefulCacheType)
          // stringToDataType turns the stored text into the DataType that the UsefulCacheDir
          // entity holds.
          _tmpUsefulCacheType = __converters.stringToDataType(_tmp)
          _item_1 = UsefulCacheDir(_tmpId,_tmpResidualDirId,_tmpUsefulCacheDir,_tmpUsefulCacheType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Does the same as loadUsefulCacheDirs for ExcludedDir rows. ExcludedDirDao_Impl writes their
   * dataType text through dataTypeToString, and this method reads it back with stringToDataType.
   */
  private fun loadExcludedDirs(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ExcludedDir>>) {
    if (_map.isEmpty()) {
      return
    }
    // Larger key sets are again split into batches of at most 999 keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        // Too many keys for one query; load them in batches
        loadExcludedDirs(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`residualDirId`,`excludedDir`,`dataType` FROM `ExcludedDir` WHERE `residualDirId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "residualDirId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions match id, residualDirId, excludedDir and dataType in the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfResidualDirId: Int = 1
      val _columnIndexOfExcludedDir: Int = 2
      val _columnIndexOfDataType: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ExcludedDir>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ExcludedDir
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpResidualDirId: Long
          _tmpResidualDirId = _stmt.getLong(_columnIndexOfResidualDirId)
          val _tmpExcludedDir: String
          _tmpExcludedDir = _stmt.getText(_columnIndexOfExcludedDir)
          val _tmpDataType: DataType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDataType)
          _tmpDataType = __converters.stringToDataType(_tmp)
          _item_1 = ExcludedDir(_tmpId,_tmpResidualDirId,_tmpExcludedDir,_tmpDataType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converter classes are listed; DirectoryConverters is instantiated directly in the
     * __converters field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
