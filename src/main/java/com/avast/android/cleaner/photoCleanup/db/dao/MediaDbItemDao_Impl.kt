/*
 * Reads and writes rows of the MediaDbItem table through a RoomDatabase, turning each row's
 * nineteen columns into a MediaDbItem and back. Every write that stores an entity goes through one
 * shared insert adapter. Its INSERT OR REPLACE statement serves inserting and updating alike.
 * Reads either run once on the calling thread through performBlocking, or are wrapped in LiveData
 * that runs the query again after the table changes. Most queries pick overlapping subsets by the
 * integer flags mediaStoreAnalyzed, cvAnalyzed, wasClassified, wasAnalyzedForDuplicates, isBad and
 * invalid. So the order in which callers set those flags decides which lists and counts a row
 * appears in.
 */
package com.avast.android.cleaner.photoCleanup.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import kotlin.reflect.KClass

/**
 * Implements MediaDbItemDao on top of the given RoomDatabase. The database and the insert adapter
 * built from it are the only state, both fixed at construction. Each method prepares its own
 * statement on the connection that Room lends it and closes that statement before returning. So no
 * cursor or statement stays open between calls, and the object can be shared by callers on
 * different threads as far as the database allows.
 */
@Suppress("ktlint:standard:property-naming")
public class MediaDbItemDao_Impl(
  __db: RoomDatabase,
) : MediaDbItemDao {
  /**
   * Every one-shot method passes this to performBlocking, and the LiveData methods use its
   * invalidationTracker. So all reads, writes and change notifications go through the same
   * database instance.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by insertItem, insertItems and updateItem. It takes the
   * statement text from createQuery and fills it with bind for each entity it is given.
   */
  private val __insertAdapterOfMediaDbItem: EntityInsertAdapter<MediaDbItem>
  /**
   * Both vals are assigned here. The adapter is an anonymous subclass whose two overrides Room
   * calls whenever insert runs.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMediaDbItem = object : EntityInsertAdapter<MediaDbItem>() {
      // The nineteen placeholders follow the column list in order, and bind fills them by the same
      // 1-based positions. Adding, removing or reordering a column therefore means editing both
      // together. OR REPLACE makes SQLite delete any existing row that conflicts on a primary key
      // or unique constraint and then insert the new one, so a conflicting write replaces the old
      // row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `MediaDbItem` (`id`,`path`,`invalid`,`androidId`,`width`,`height`,`date`,`orientation`,`blurry`,`color`,`dark`,`facesCount`,`score`,`mediaStoreAnalyzed`,`cvAnalyzed`,`wasClassified`,`wasAnalyzedForDuplicates`,`isBad`,`badTimeAnalysis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions are 1-based: id is 1, path is 2, and so on up to badTimeAnalysis at 19. Booleans
      // are stored as the integers 1 or 0, which is what the queries' = 1, = 0 and != 1 filters
      // compare against. Int fields are widened to Long, and Double fields are bound as REAL.
      protected override fun bind(statement: SQLiteStatement, entity: MediaDbItem) {
        val _tmpId: Long? = entity.id
        // A null id is bound as SQL NULL, not as a number. A non-null id is written as given, so a
        // row already holding that key is replaced by this one.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindText(2, entity.path)
        // true becomes 1 and false becomes 0. Only these two values are ever written here, so
        // reading back with != 0 and filtering with invalid != 1 agree for every row stored
        // through this class.
        val _tmp: Int = if (entity.invalid) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.androidId)
        // width and height are Ints widened without loss. The readers narrow them back with
        // toInt(), so values written here round-trip exactly.
        statement.bindLong(5, entity.width.toLong())
        statement.bindLong(6, entity.height.toLong())
        statement.bindLong(7, entity.date)
        statement.bindLong(8, entity.orientation.toLong())
        // blurry, color, dark and score go in as REAL and come back through getDouble, so neither
        // side rounds them to whole numbers.
        statement.bindDouble(9, entity.blurry)
        statement.bindDouble(10, entity.color)
        statement.bindDouble(11, entity.dark)
        statement.bindLong(12, entity.facesCount.toLong())
        statement.bindDouble(13, entity.score)
        val _tmp_1: Int = if (entity.mediaStoreAnalyzed) 1 else 0
        statement.bindLong(14, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.cvAnalyzed) 1 else 0
        statement.bindLong(15, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.wasClassified) 1 else 0
        statement.bindLong(16, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.wasAnalyzedForDuplicates) 1 else 0
        statement.bindLong(17, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isBad) 1 else 0
        statement.bindLong(18, _tmp_5.toLong())
        // badTimeAnalysis is bound as a plain Long. countItemsSince compares it with a strict
        // less-than against its argument, and deleteAllItems resets it to 0.
        statement.bindLong(19, entity.badTimeAnalysis)
      }
    }
  }

  /**
   * Returns the path of every row, including rows flagged invalid or isBad. The order is whatever
   * SQLite's scan gives, since there is no ORDER BY, and an empty table gives an empty list. The
   * flags true, false ask Room for a read-only connection without a transaction.
   */
  public override fun getAllPaths(): List<String> {
    val _sql: String = "SELECT path FROM MediaDbItem"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even if reading a row throws, so the
      // connection goes back to Room with no statement left open.
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // path is the only selected column, so position 0 is read directly without looking up a
          // name.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects rows with cvAnalyzed = 1, mediaStoreAnalyzed = 1 and wasClassified = 0. It skips
   * invalid rows and any path containing screenshot or screencapture, and puts the newest date
   * first. LIKE is case-insensitive for ASCII letters, so a path such as /DCIM/Screenshots/a.png
   * is excluded as well. Once a row is stored with wasClassified true, it drops out of this list.
   */
  public override fun getAllItems(): List<MediaDbItem> {
    val _sql: String =
        "SELECT * FROM MediaDbItem WHERE cvAnalyzed = 1 AND mediaStoreAnalyzed = 1 AND wasClassified = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%' ORDER BY date DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop. So the mapping does not
        // depend on the order in which SELECT * returns the columns, and the lookup is not
        // repeated for every row.
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
        val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
        val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
        val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
        val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
        val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
        val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
        val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
        val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
        val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
        val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
        val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
            "wasAnalyzedForDuplicates")
        val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
        val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
        val _result: MutableList<MediaDbItem> = mutableListOf()
        // step() returns false when no row remains. So when nothing matches, the method returns an
        // empty list, never null.
        while (_stmt.step()) {
          val _item: MediaDbItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpInvalid: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
          // Any nonzero integer reads as true, so the Boolean is true exactly when the stored
          // value is not 0. For rows written by bind, that means the value 1.
          _tmpInvalid = _tmp != 0
          val _tmpAndroidId: Long
          _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
          val _tmpWidth: Int
          // The stored value is read as Long and narrowed to Int. Values written through bind came
          // from Ints, so they fit without change.
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpOrientation: Int
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
          val _tmpBlurry: Double
          _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
          val _tmpColor: Double
          _tmpColor = _stmt.getDouble(_columnIndexOfColor)
          val _tmpDark: Double
          _tmpDark = _stmt.getDouble(_columnIndexOfDark)
          val _tmpFacesCount: Int
          _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          val _tmpMediaStoreAnalyzed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
          _tmpMediaStoreAnalyzed = _tmp_1 != 0
          val _tmpCvAnalyzed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
          _tmpCvAnalyzed = _tmp_2 != 0
          val _tmpWasClassified: Boolean
          val _tmp_3: Int
          // The WHERE clause requires wasClassified = 0, so this flag is always false in the
          // returned items.
          _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
          _tmpWasClassified = _tmp_3 != 0
          val _tmpWasAnalyzedForDuplicates: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
          _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
          val _tmpIsBad: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
          _tmpIsBad = _tmp_5 != 0
          val _tmpBadTimeAnalysis: Long
          _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
          // The constructor arguments are passed by position in the same order as the insert
          // column list. If the MediaDbItem constructor parameters are reordered, this call must
          // change to match in every query method.
          _item =
              MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
              _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
              _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns valid rows whose date is exactly 0. Together with getCachedItems, which takes date >
   * 0, it splits the valid rows by date. A row with date 0 lands here, one with date 42 lands
   * there, and a row with a negative date appears in neither.
   */
  public override fun getUnsortedItems(): List<MediaDbItem> {
    val _sql: String = "SELECT * FROM MediaDbItem WHERE date = 0 AND invalid != 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
        val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
        val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
        val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
        val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
        val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
        val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
        val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
        val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
        val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
        val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
        val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
            "wasAnalyzedForDuplicates")
        val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
        val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
        val _result: MutableList<MediaDbItem> = mutableListOf()
        // There is no ORDER BY, so rows come back in table scan order. Callers that need a
        // particular order must sort the list themselves.
        while (_stmt.step()) {
          val _item: MediaDbItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpInvalid: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
          _tmpInvalid = _tmp != 0
          val _tmpAndroidId: Long
          _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDate: Long
          // The WHERE clause fixes date at 0, so every item returned here carries date 0.
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpOrientation: Int
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
          val _tmpBlurry: Double
          _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
          val _tmpColor: Double
          _tmpColor = _stmt.getDouble(_columnIndexOfColor)
          val _tmpDark: Double
          _tmpDark = _stmt.getDouble(_columnIndexOfDark)
          val _tmpFacesCount: Int
          _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          val _tmpMediaStoreAnalyzed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
          _tmpMediaStoreAnalyzed = _tmp_1 != 0
          val _tmpCvAnalyzed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
          _tmpCvAnalyzed = _tmp_2 != 0
          val _tmpWasClassified: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
          _tmpWasClassified = _tmp_3 != 0
          val _tmpWasAnalyzedForDuplicates: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
          _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
          val _tmpIsBad: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
          _tmpIsBad = _tmp_5 != 0
          val _tmpBadTimeAnalysis: Long
          _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
          _item =
              MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
              _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
              _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns valid rows with a positive date, in no particular order. Nothing else narrows the set,
   * so unlike getAllItems it includes screenshot paths and rows in any analysis state.
   */
  public override fun getCachedItems(): List<MediaDbItem> {
    val _sql: String = "SELECT * FROM MediaDbItem WHERE date > 0 AND invalid != 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
        val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
        val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
        val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
        val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
        val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
        val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
        val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
        val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
        val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
        val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
        val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
            "wasAnalyzedForDuplicates")
        val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
        val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
        val _result: MutableList<MediaDbItem> = mutableListOf()
        // Each pass through the loop builds a new MediaDbItem, so the list holds separate objects.
        // The statement is closed in finally before the list reaches the caller.
        while (_stmt.step()) {
          val _item: MediaDbItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpInvalid: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
          _tmpInvalid = _tmp != 0
          val _tmpAndroidId: Long
          _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDate: Long
          // The WHERE clause requires date > 0, so this value is at least 1 for every returned
          // item.
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpOrientation: Int
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
          val _tmpBlurry: Double
          _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
          val _tmpColor: Double
          _tmpColor = _stmt.getDouble(_columnIndexOfColor)
          val _tmpDark: Double
          _tmpDark = _stmt.getDouble(_columnIndexOfDark)
          val _tmpFacesCount: Int
          _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          val _tmpMediaStoreAnalyzed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
          _tmpMediaStoreAnalyzed = _tmp_1 != 0
          val _tmpCvAnalyzed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
          _tmpCvAnalyzed = _tmp_2 != 0
          val _tmpWasClassified: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
          _tmpWasClassified = _tmp_3 != 0
          val _tmpWasAnalyzedForDuplicates: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
          _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
          val _tmpIsBad: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
          _tmpIsBad = _tmp_5 != 0
          val _tmpBadTimeAnalysis: Long
          _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
          _item =
              MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
              _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
              _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns valid, non-screenshot rows with mediaStoreAnalyzed = 1 and cvAnalyzed = 0, in no
   * particular order. countItems counts cvAnalyzed = 0 under the same invalid and path filters but
   * does not require mediaStoreAnalyzed. So its number can be larger than this list's size: a
   * valid row with both flags 0 is counted there but not returned here.
   */
  public override fun getSelectedItems(): List<MediaDbItem> {
    val _sql: String =
        "SELECT * FROM MediaDbItem WHERE mediaStoreAnalyzed = 1 AND cvAnalyzed = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
        val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
        val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
        val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
        val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
        val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
        val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
        val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
        val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
        val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
        val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
        val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
            "wasAnalyzedForDuplicates")
        val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
        val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
        val _result: MutableList<MediaDbItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDbItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpInvalid: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
          _tmpInvalid = _tmp != 0
          val _tmpAndroidId: Long
          _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpOrientation: Int
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
          val _tmpBlurry: Double
          _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
          val _tmpColor: Double
          _tmpColor = _stmt.getDouble(_columnIndexOfColor)
          val _tmpDark: Double
          _tmpDark = _stmt.getDouble(_columnIndexOfDark)
          val _tmpFacesCount: Int
          _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          val _tmpMediaStoreAnalyzed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
          _tmpMediaStoreAnalyzed = _tmp_1 != 0
          val _tmpCvAnalyzed: Boolean
          val _tmp_2: Int
          // The query fixes cvAnalyzed at 0 and mediaStoreAnalyzed at 1, so in this result the
          // first is always false and the second always true.
          _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
          _tmpCvAnalyzed = _tmp_2 != 0
          val _tmpWasClassified: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
          _tmpWasClassified = _tmp_3 != 0
          val _tmpWasAnalyzedForDuplicates: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
          _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
          val _tmpIsBad: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
          _tmpIsBad = _tmp_5 != 0
          val _tmpBadTimeAnalysis: Long
          _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
          _item =
              MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
              _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
              _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns valid rows with mediaStoreAnalyzed = 0, screenshot paths included. countAll uses
   * exactly the same condition, so countAll() equals this list's size when no write happens
   * between the two calls. After deleteAllItems, every valid row qualifies again, because that
   * reset sets mediaStoreAnalyzed to 0.
   */
  public override fun getHiddenItems(): List<MediaDbItem> {
    val _sql: String =
        "SELECT * FROM MediaDbItem WHERE mediaStoreAnalyzed = 0 AND invalid != 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
        val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
        val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
        val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
        val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
        val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
        val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
        val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
        val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
        val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
        val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
        val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
            "wasAnalyzedForDuplicates")
        val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
        val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
        val _result: MutableList<MediaDbItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDbItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpInvalid: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
          _tmpInvalid = _tmp != 0
          val _tmpAndroidId: Long
          _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpOrientation: Int
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
          val _tmpBlurry: Double
          _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
          val _tmpColor: Double
          _tmpColor = _stmt.getDouble(_columnIndexOfColor)
          val _tmpDark: Double
          _tmpDark = _stmt.getDouble(_columnIndexOfDark)
          val _tmpFacesCount: Int
          _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          val _tmpMediaStoreAnalyzed: Boolean
          val _tmp_1: Int
          // Every row selected here has mediaStoreAnalyzed 0, so this field is always false in the
          // result.
          _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
          _tmpMediaStoreAnalyzed = _tmp_1 != 0
          val _tmpCvAnalyzed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
          _tmpCvAnalyzed = _tmp_2 != 0
          val _tmpWasClassified: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
          _tmpWasClassified = _tmp_3 != 0
          val _tmpWasAnalyzedForDuplicates: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
          _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
          val _tmpIsBad: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
          _tmpIsBad = _tmp_5 != 0
          val _tmpBadTimeAnalysis: Long
          _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
          _item =
              MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
              _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
              _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the paths of rows with isBad = 1, with no invalid filter and no ordering.
   * getBadItemsLiveData selects the same rows as full items and keeps them current.
   */
  public override fun getTrashedItems(): List<String> {
    val _sql: String = "SELECT path FROM MediaDbItem WHERE isBad = 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row not flagged invalid, with no condition on any analysis flag or path and no
   * ordering. That makes it the widest one-shot item query in this class. getAllItemsLiveData runs
   * the same condition as observable data.
   */
  public override fun getDuplicateItems(): List<MediaDbItem> {
    val _sql: String = "SELECT * FROM MediaDbItem WHERE invalid != 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
        val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
        val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
        val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
        val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
        val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
        val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
        val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
        val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
        val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
        val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
        val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
            "wasAnalyzedForDuplicates")
        val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
        val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
        val _result: MutableList<MediaDbItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDbItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpInvalid: Boolean
          val _tmp: Int
          // For rows written through this class, which stores only 0 or 1, the invalid != 1 filter
          // means this is always false here.
          _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
          _tmpInvalid = _tmp != 0
          val _tmpAndroidId: Long
          _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpOrientation: Int
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
          val _tmpBlurry: Double
          _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
          val _tmpColor: Double
          _tmpColor = _stmt.getDouble(_columnIndexOfColor)
          val _tmpDark: Double
          _tmpDark = _stmt.getDouble(_columnIndexOfDark)
          val _tmpFacesCount: Int
          _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          val _tmpMediaStoreAnalyzed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
          _tmpMediaStoreAnalyzed = _tmp_1 != 0
          val _tmpCvAnalyzed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
          _tmpCvAnalyzed = _tmp_2 != 0
          val _tmpWasClassified: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
          _tmpWasClassified = _tmp_3 != 0
          val _tmpWasAnalyzedForDuplicates: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
          _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
          val _tmpIsBad: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
          _tmpIsBad = _tmp_5 != 0
          val _tmpBadTimeAnalysis: Long
          _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
          _item =
              MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
              _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
              _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes rows with both cvAnalyzed and mediaStoreAnalyzed set that are valid and not screenshots.
   * It then keeps those that are either not yet analyzed for duplicates or dated strictly after
   * time, newest first. With time = 1000: a row with wasAnalyzedForDuplicates = 1 and date 1500 is
   * returned, the same row with date 1000 or 900 is not, and a row with the flag 0 is returned
   * whatever its date.
   */
  public override fun getItemsByTime(time: Long): List<MediaDbItem> {
    val _sql: String =
        "SELECT * FROM MediaDbItem WHERE cvAnalyzed = 1 AND mediaStoreAnalyzed = 1 AND invalid != 1 AND (wasAnalyzedForDuplicates = 0 OR ? < date) AND path not like '%screenshot%' AND path not like '%screencapture%' ORDER BY date DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // time fills the single placeholder inside the OR in brackets. It is bound before the
        // first step(), which is when SQLite evaluates the condition.
        _stmt.bindLong(_argIndex, time)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
        val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
        val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
        val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
        val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
        val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
        val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
        val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
        val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
        val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
        val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
        val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
            "wasAnalyzedForDuplicates")
        val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
        val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
        val _result: MutableList<MediaDbItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDbItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpInvalid: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
          _tmpInvalid = _tmp != 0
          val _tmpAndroidId: Long
          _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpOrientation: Int
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
          val _tmpBlurry: Double
          _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
          val _tmpColor: Double
          _tmpColor = _stmt.getDouble(_columnIndexOfColor)
          val _tmpDark: Double
          _tmpDark = _stmt.getDouble(_columnIndexOfDark)
          val _tmpFacesCount: Int
          _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          val _tmpMediaStoreAnalyzed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
          _tmpMediaStoreAnalyzed = _tmp_1 != 0
          val _tmpCvAnalyzed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
          _tmpCvAnalyzed = _tmp_2 != 0
          val _tmpWasClassified: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
          _tmpWasClassified = _tmp_3 != 0
          val _tmpWasAnalyzedForDuplicates: Boolean
          val _tmp_4: Int
          // This can be true only for rows whose date exceeds time. Rows with false passed the
          // filter regardless of their date.
          _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
          _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
          val _tmpIsBad: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
          _tmpIsBad = _tmp_5 != 0
          val _tmpBadTimeAnalysis: Long
          _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
          _item =
              MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
              _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
              _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds the first row whose path matches the argument under LIKE, or null if none does. With
   * LIKE, any % or _ in the argument acts as a wildcard, and ASCII letters match without regard to
   * case. LIMIT 1 means that when several rows match, only the first one SQLite reaches is
   * returned.
   */
  public override fun getItemByPath(path: String): MediaDbItem? {
    val _sql: String = "SELECT * FROM MediaDbItem WHERE path LIKE ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, path)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
        val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
        val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
        val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
        val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
        val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
        val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
        val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
        val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
        val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
        val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
        val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
            "wasAnalyzedForDuplicates")
        val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
        val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
        val _result: MediaDbItem?
        if (_stmt.step()) {
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpInvalid: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
          _tmpInvalid = _tmp != 0
          val _tmpAndroidId: Long
          _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpOrientation: Int
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
          val _tmpBlurry: Double
          _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
          val _tmpColor: Double
          _tmpColor = _stmt.getDouble(_columnIndexOfColor)
          val _tmpDark: Double
          _tmpDark = _stmt.getDouble(_columnIndexOfDark)
          val _tmpFacesCount: Int
          _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          val _tmpMediaStoreAnalyzed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
          _tmpMediaStoreAnalyzed = _tmp_1 != 0
          val _tmpCvAnalyzed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
          _tmpCvAnalyzed = _tmp_2 != 0
          val _tmpWasClassified: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
          _tmpWasClassified = _tmp_3 != 0
          val _tmpWasAnalyzedForDuplicates: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
          _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
          val _tmpIsBad: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
          _tmpIsBad = _tmp_5 != 0
          val _tmpBadTimeAnalysis: Long
          _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
          _result =
              MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
              _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
              _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes one row with INSERT OR REPLACE inside a write transaction; the flags false, true mean
   * not read-only and in a transaction. An existing row that conflicts on a key is replaced
   * instead of raising an error. Active LiveData queries in this class are then run again.
   */
  public override fun insertItem(newMediaItem: MediaDbItem) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMediaDbItem.insert(_connection, newMediaItem)
    }
  }

  /**
   * The whole list goes through the adapter inside one transaction. If an insert throws partway,
   * the transaction is not committed and the earlier rows of the list are not kept. An empty list
   * commits nothing. Items in the same list that share a key are applied in list order, so the
   * later one replaces the earlier.
   */
  public override fun insertItems(list: List<MediaDbItem>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMediaDbItem.insert(_connection, list)
    }
  }

  /**
   * Returns rows whose longer side is strictly greater than sizeMax and whose shorter side is
   * strictly greater than sizeMin. It applies no invalid filter, no ordering and no limit. With
   * sizeMax 1920 and sizeMin 1080, a 4000x3000 item passes (4000 > 1920, 3000 > 1080). A 1920x1080
   * item does not, because neither comparison allows equality.
   */
  public override fun getItemsPage(sizeMax: Int, sizeMin: Int): List<MediaDbItem> {
    val _sql: String = "SELECT * FROM MediaDbItem WHERE max(width, height) > ? AND min(width, height) > ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sizeMax.toLong())
        _argIndex = 2
        // Parameter 1 is compared with the longer side and parameter 2 with the shorter. Swapping
        // the two binds would change which images pass.
        _stmt.bindLong(_argIndex, sizeMin.toLong())
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
        val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
        val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
        val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
        val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
        val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
        val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
        val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
        val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
        val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
        val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
        val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
            "wasAnalyzedForDuplicates")
        val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
        val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
        val _result: MutableList<MediaDbItem> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediaDbItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpInvalid: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
          _tmpInvalid = _tmp != 0
          val _tmpAndroidId: Long
          _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
          val _tmpWidth: Int
          // When sizeMin is 0 or more, the shorter side must be at least 1 to pass, so neither
          // width nor height is ever 0 in this result.
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpOrientation: Int
          _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
          val _tmpBlurry: Double
          _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
          val _tmpColor: Double
          _tmpColor = _stmt.getDouble(_columnIndexOfColor)
          val _tmpDark: Double
          _tmpDark = _stmt.getDouble(_columnIndexOfDark)
          val _tmpFacesCount: Int
          _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
          val _tmpScore: Double
          _tmpScore = _stmt.getDouble(_columnIndexOfScore)
          val _tmpMediaStoreAnalyzed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
          _tmpMediaStoreAnalyzed = _tmp_1 != 0
          val _tmpCvAnalyzed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
          _tmpCvAnalyzed = _tmp_2 != 0
          val _tmpWasClassified: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
          _tmpWasClassified = _tmp_3 != 0
          val _tmpWasAnalyzedForDuplicates: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
          _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
          val _tmpIsBad: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
          _tmpIsBad = _tmp_5 != 0
          val _tmpBadTimeAnalysis: Long
          _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
          _item =
              MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
              _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
              _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same INSERT OR REPLACE as insertItem, so it writes every column of the item passed
   * in, not only the changed ones. If no row conflicts, it adds a new row rather than doing
   * nothing. An item read back from the table carries its id, so writing it replaces that row.
   */
  public override fun updateItem(mediaDbItem: MediaDbItem) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfMediaDbItem.insert(_connection, mediaDbItem)
    }
  }

  /**
   * Deletes only the row whose id equals the argument. If no row has that id, the statement
   * succeeds and changes nothing. Like every write here, it runs in a transaction and causes
   * active LiveData queries in this class to run again.
   */
  public override fun deleteItemsBefore(id: Long) {
    val _sql: String = "DELETE FROM MediaDbItem WHERE id == ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // For a DELETE, step() executes the statement. Its return value is ignored because the
        // statement produces no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The DELETE has no WHERE clause, so it removes every row whatever its isBad or other flags.
   * Afterwards every query here returns an empty list, 0 or null until new rows are inserted.
   */
  public override fun deleteMarked() {
    val _sql: String = "DELETE FROM MediaDbItem"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps every row but sets the six state columns and both dimensions to 0. path, date,
   * androidId, invalid, blurry, color, dark, score, facesCount and orientation are left as they
   * are. Traced through the other queries: mediaStoreAnalyzed = 0 puts each valid row into
   * getHiddenItems and countAll, and isBad = 0 empties getTrashedItems and getBadItemsLiveData.
   * width = height = 0 keeps every row out of getItemsPage for any non-negative sizes, since 0 > 0
   * is false.
   */
  public override fun deleteAllItems() {
    val _sql: String =
        "UPDATE MediaDbItem SET mediaStoreAnalyzed = 0, cvAnalyzed = 0, wasClassified = 0, isBad = 0, badTimeAnalysis = 0, wasAnalyzedForDuplicates = 0, width = 0, height = 0"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns LiveData that runs the query when observed and again whenever Room's invalidation
   * tracker reports a change to MediaDbItem, the only table listed. The false flag runs the query
   * outside a transaction. The filter takes cvAnalyzed = 1 and excludes screenshot paths, but
   * unlike getAllItems it does not exclude invalid rows and does not check mediaStoreAnalyzed.
   */
  public override fun getAnalyzedItemsLiveData(): LiveData<List<MediaDbItem>> {
    val _sql: String =
        "SELECT * FROM MediaDbItem WHERE cvAnalyzed = 1 AND path not like '%screenshot%' AND path not like '%screencapture%'"
    // Every write method in this class modifies MediaDbItem. So each insert, update, delete or
    // reset makes this block run again for active observers, on a thread Room picks rather than
    // the caller's.
    return __db.invalidationTracker.createLiveData(arrayOf("MediaDbItem"), false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
          val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
          val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
          val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
          val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
          val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
          val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
          val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
          val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
          val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
          val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
          val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
          val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
          val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
          val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
          val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
          val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
              "wasAnalyzedForDuplicates")
          val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
          val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
          // A new list is built on every run, so observers receive a fresh List instance for each
          // change rather than an altered old one.
          val _result: MutableList<MediaDbItem> = mutableListOf()
          while (_stmt.step()) {
            val _item: MediaDbItem
            val _tmpId: Long?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId)
            }
            val _tmpPath: String
            _tmpPath = _stmt.getText(_columnIndexOfPath)
            val _tmpInvalid: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
            // This query does not filter on invalid, so items marked invalid can appear here with
            // this field true.
            _tmpInvalid = _tmp != 0
            val _tmpAndroidId: Long
            _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
            val _tmpWidth: Int
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
            val _tmpHeight: Int
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
            val _tmpDate: Long
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
            val _tmpOrientation: Int
            _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
            val _tmpBlurry: Double
            _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
            val _tmpColor: Double
            _tmpColor = _stmt.getDouble(_columnIndexOfColor)
            val _tmpDark: Double
            _tmpDark = _stmt.getDouble(_columnIndexOfDark)
            val _tmpFacesCount: Int
            _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
            val _tmpScore: Double
            _tmpScore = _stmt.getDouble(_columnIndexOfScore)
            val _tmpMediaStoreAnalyzed: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
            _tmpMediaStoreAnalyzed = _tmp_1 != 0
            val _tmpCvAnalyzed: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
            _tmpCvAnalyzed = _tmp_2 != 0
            val _tmpWasClassified: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
            _tmpWasClassified = _tmp_3 != 0
            val _tmpWasAnalyzedForDuplicates: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
            _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
            val _tmpIsBad: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
            _tmpIsBad = _tmp_5 != 0
            val _tmpBadTimeAnalysis: Long
            _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
            _item =
                MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
                _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
                _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * Observable form of every row not flagged invalid, in no particular order. It uses the same
   * condition as getDuplicateItems, so the two see the same set of rows when no write is in
   * progress.
   */
  public override fun getAllItemsLiveData(): LiveData<List<MediaDbItem>> {
    val _sql: String = "SELECT * FROM MediaDbItem WHERE invalid != 1"
    return __db.invalidationTracker.createLiveData(arrayOf("MediaDbItem"), false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
          val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
          val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
          val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
          val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
          val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
          val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
          val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
          val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
          val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
          val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
          val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
          val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
          val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
          val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
          val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
          val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
              "wasAnalyzedForDuplicates")
          val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
          val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
          val _result: MutableList<MediaDbItem> = mutableListOf()
          while (_stmt.step()) {
            val _item: MediaDbItem
            val _tmpId: Long?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId)
            }
            val _tmpPath: String
            _tmpPath = _stmt.getText(_columnIndexOfPath)
            val _tmpInvalid: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
            _tmpInvalid = _tmp != 0
            val _tmpAndroidId: Long
            _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
            val _tmpWidth: Int
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
            val _tmpHeight: Int
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
            val _tmpDate: Long
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
            val _tmpOrientation: Int
            _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
            val _tmpBlurry: Double
            _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
            val _tmpColor: Double
            _tmpColor = _stmt.getDouble(_columnIndexOfColor)
            val _tmpDark: Double
            _tmpDark = _stmt.getDouble(_columnIndexOfDark)
            val _tmpFacesCount: Int
            _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
            val _tmpScore: Double
            _tmpScore = _stmt.getDouble(_columnIndexOfScore)
            val _tmpMediaStoreAnalyzed: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
            _tmpMediaStoreAnalyzed = _tmp_1 != 0
            val _tmpCvAnalyzed: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
            _tmpCvAnalyzed = _tmp_2 != 0
            val _tmpWasClassified: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
            _tmpWasClassified = _tmp_3 != 0
            val _tmpWasAnalyzedForDuplicates: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
            _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
            val _tmpIsBad: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
            _tmpIsBad = _tmp_5 != 0
            val _tmpBadTimeAnalysis: Long
            _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
            _item =
                MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
                _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
                _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * Emits all rows with mediaStoreAnalyzed = 1, including invalid ones and screenshot paths, in no
   * particular order. After deleteAllItems it emits an empty list, because that reset sets the
   * flag to 0 on every row.
   */
  public override fun getPendingItems(): LiveData<List<MediaDbItem>> {
    val _sql: String = "SELECT * FROM MediaDbItem WHERE mediaStoreAnalyzed = 1"
    return __db.invalidationTracker.createLiveData(arrayOf("MediaDbItem"), false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
          val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
          val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
          val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
          val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
          val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
          val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
          val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
          val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
          val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
          val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
          val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
          val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
          val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
          val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
          val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
          val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
              "wasAnalyzedForDuplicates")
          val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
          val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
          val _result: MutableList<MediaDbItem> = mutableListOf()
          while (_stmt.step()) {
            val _item: MediaDbItem
            val _tmpId: Long?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId)
            }
            val _tmpPath: String
            _tmpPath = _stmt.getText(_columnIndexOfPath)
            val _tmpInvalid: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
            _tmpInvalid = _tmp != 0
            val _tmpAndroidId: Long
            _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
            val _tmpWidth: Int
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
            val _tmpHeight: Int
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
            val _tmpDate: Long
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
            val _tmpOrientation: Int
            _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
            val _tmpBlurry: Double
            _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
            val _tmpColor: Double
            _tmpColor = _stmt.getDouble(_columnIndexOfColor)
            val _tmpDark: Double
            _tmpDark = _stmt.getDouble(_columnIndexOfDark)
            val _tmpFacesCount: Int
            _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
            val _tmpScore: Double
            _tmpScore = _stmt.getDouble(_columnIndexOfScore)
            val _tmpMediaStoreAnalyzed: Boolean
            val _tmp_1: Int
            // The WHERE clause requires mediaStoreAnalyzed = 1, so this is always true in what
            // this LiveData emits.
            _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
            _tmpMediaStoreAnalyzed = _tmp_1 != 0
            val _tmpCvAnalyzed: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
            _tmpCvAnalyzed = _tmp_2 != 0
            val _tmpWasClassified: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
            _tmpWasClassified = _tmp_3 != 0
            val _tmpWasAnalyzedForDuplicates: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
            _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
            val _tmpIsBad: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
            _tmpIsBad = _tmp_5 != 0
            val _tmpBadTimeAnalysis: Long
            _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
            _item =
                MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
                _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
                _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * Emits rows with isBad = 1 as full items. getTrashedItems reads the same condition once and
   * returns only the paths. Neither one filters out invalid rows.
   */
  public override fun getBadItemsLiveData(): LiveData<List<MediaDbItem>> {
    val _sql: String = "SELECT * FROM MediaDbItem WHERE isBad = 1"
    return __db.invalidationTracker.createLiveData(arrayOf("MediaDbItem"), false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
          val _columnIndexOfPath: Int = getColumnIndex(_stmt, "path")
          val _columnIndexOfInvalid: Int = getColumnIndex(_stmt, "invalid")
          val _columnIndexOfAndroidId: Int = getColumnIndex(_stmt, "androidId")
          val _columnIndexOfWidth: Int = getColumnIndex(_stmt, "width")
          val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
          val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
          val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
          val _columnIndexOfBlurry: Int = getColumnIndex(_stmt, "blurry")
          val _columnIndexOfColor: Int = getColumnIndex(_stmt, "color")
          val _columnIndexOfDark: Int = getColumnIndex(_stmt, "dark")
          val _columnIndexOfFacesCount: Int = getColumnIndex(_stmt, "facesCount")
          val _columnIndexOfScore: Int = getColumnIndex(_stmt, "score")
          val _columnIndexOfMediaStoreAnalyzed: Int = getColumnIndex(_stmt, "mediaStoreAnalyzed")
          val _columnIndexOfCvAnalyzed: Int = getColumnIndex(_stmt, "cvAnalyzed")
          val _columnIndexOfWasClassified: Int = getColumnIndex(_stmt, "wasClassified")
          val _columnIndexOfWasAnalyzedForDuplicates: Int = getColumnIndex(_stmt,
              "wasAnalyzedForDuplicates")
          val _columnIndexOfIsBad: Int = getColumnIndex(_stmt, "isBad")
          val _columnIndexOfBadTimeAnalysis: Int = getColumnIndex(_stmt, "badTimeAnalysis")
          val _result: MutableList<MediaDbItem> = mutableListOf()
          while (_stmt.step()) {
            val _item: MediaDbItem
            val _tmpId: Long?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId)
            }
            val _tmpPath: String
            _tmpPath = _stmt.getText(_columnIndexOfPath)
            val _tmpInvalid: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfInvalid).toInt()
            _tmpInvalid = _tmp != 0
            val _tmpAndroidId: Long
            _tmpAndroidId = _stmt.getLong(_columnIndexOfAndroidId)
            val _tmpWidth: Int
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
            val _tmpHeight: Int
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
            val _tmpDate: Long
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
            val _tmpOrientation: Int
            _tmpOrientation = _stmt.getLong(_columnIndexOfOrientation).toInt()
            val _tmpBlurry: Double
            _tmpBlurry = _stmt.getDouble(_columnIndexOfBlurry)
            val _tmpColor: Double
            _tmpColor = _stmt.getDouble(_columnIndexOfColor)
            val _tmpDark: Double
            _tmpDark = _stmt.getDouble(_columnIndexOfDark)
            val _tmpFacesCount: Int
            _tmpFacesCount = _stmt.getLong(_columnIndexOfFacesCount).toInt()
            val _tmpScore: Double
            _tmpScore = _stmt.getDouble(_columnIndexOfScore)
            val _tmpMediaStoreAnalyzed: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfMediaStoreAnalyzed).toInt()
            _tmpMediaStoreAnalyzed = _tmp_1 != 0
            val _tmpCvAnalyzed: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfCvAnalyzed).toInt()
            _tmpCvAnalyzed = _tmp_2 != 0
            val _tmpWasClassified: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfWasClassified).toInt()
            _tmpWasClassified = _tmp_3 != 0
            val _tmpWasAnalyzedForDuplicates: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfWasAnalyzedForDuplicates).toInt()
            _tmpWasAnalyzedForDuplicates = _tmp_4 != 0
            val _tmpIsBad: Boolean
            val _tmp_5: Int
            // isBad is fixed at 1 by the query, so every item emitted here has it true.
            _tmp_5 = _stmt.getLong(_columnIndexOfIsBad).toInt()
            _tmpIsBad = _tmp_5 != 0
            val _tmpBadTimeAnalysis: Long
            _tmpBadTimeAnalysis = _stmt.getLong(_columnIndexOfBadTimeAnalysis)
            _item =
                MediaDbItem(_tmpId,_tmpPath,_tmpInvalid,_tmpAndroidId,_tmpWidth,_tmpHeight,_tmpDate,
                _tmpOrientation,_tmpBlurry,_tmpColor,_tmpDark,_tmpFacesCount,_tmpScore,_tmpMediaStoreAnalyzed,
                _tmpCvAnalyzed,_tmpWasClassified,_tmpWasAnalyzedForDuplicates,_tmpIsBad,_tmpBadTimeAnalysis)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * COUNT(cvAnalyzed) counts rows where that column is not NULL. The WHERE already requires it to
   * equal 0, so the result is simply the number of matching rows. An aggregate without GROUP BY
   * always returns exactly one row, so the else branch giving 0 only covers step() finding none.
   */
  public override fun countItems(): Int {
    val _sql: String =
        "SELECT COUNT(cvAnalyzed) FROM MediaDbItem WHERE cvAnalyzed = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          // COUNT produces a 64-bit integer. toInt() keeps the low 32 bits, which is exact for any
          // table with fewer than Int.MAX_VALUE rows.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts valid, non-screenshot rows with wasAnalyzedForDuplicates = 0, whatever their other
   * flags. Those among them that also have both analysis flags set are always included by
   * getItemsByTime, whatever time it is given.
   */
  public override fun countPending(): Int {
    val _sql: String =
        "SELECT COUNT(wasAnalyzedForDuplicates) FROM MediaDbItem WHERE wasAnalyzedForDuplicates = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts valid, non-screenshot rows with wasClassified = 0, whatever their analysis flags.
   * getAllItems returns the subset of these with cvAnalyzed = 1 and mediaStoreAnalyzed = 1. So its
   * size never exceeds this count when both are read with no write in between.
   */
  public override fun countSelected(): Int {
    val _sql: String =
        "SELECT COUNT(wasClassified) FROM MediaDbItem WHERE wasClassified = 0 AND invalid != 1 AND path not like '%screenshot%' AND path not like '%screencapture%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same condition as getHiddenItems but returns a number. For example, a table with 10
   * valid rows, 3 of them with mediaStoreAnalyzed = 1, gives 7.
   */
  public override fun countAll(): Int {
    val _sql: String =
        "SELECT COUNT(mediaStoreAnalyzed) FROM MediaDbItem WHERE mediaStoreAnalyzed = 0 AND invalid != 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows with isBad = 1 whose badTimeAnalysis is strictly greater than since, invalid rows
   * included. With since = 100, a row at 100 is not counted and a row at 101 is. With since = -1,
   * every bad row whose badTimeAnalysis is 0 or more is counted. The ORDER BY does not change the
   * single row that the aggregate returns.
   */
  public override fun countItemsSince(since: Long): Int {
    val _sql: String =
        "SELECT COUNT(isBad) FROM MediaDbItem WHERE isBad = 1 AND ? < badTimeAnalysis ORDER BY date DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // since is bound before step(). Passing Long.MAX_VALUE makes the strict comparison fail
        // for every row, so the result is 0.
        _stmt.bindLong(_argIndex, since)
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports the converter classes this DAO depends on. The list is empty because every column maps
   * directly to a Long, Int, Double, Boolean or String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
