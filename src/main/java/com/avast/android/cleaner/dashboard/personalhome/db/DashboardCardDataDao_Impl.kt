/*
 * Implements the card DAO on Room's statement API. Each method prepares one SQL statement on a
 * connection from performBlocking, binds arguments by 1-based index, steps it, and closes it in a
 * finally block. One converter encodes card type, design and filter config into column values and
 * decodes them back. Inserts go through an adapter built at construction. Both reads map rows to
 * DashboardCardData the same way, and observeAll wraps that mapping in a Flow.
 */
package com.avast.android.cleaner.dashboard.personalhome.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData.CardDesign
import com.avast.android.cleaner.dashboard.personalhome.model.DashboardCardData.CardType
import com.avast.android.cleaner.listAndGrid.filter.FilterConfig

import kotlinx.coroutines.flow.Flow

@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "RemoveRedundantQualifierName",
  "UNCHECKED_CAST",
  "UNUSED_ANONYMOUS_PARAMETER",
)
/**
 * Receives the database that every method runs on. The constructor stores it and builds the insert
 * adapter before any call.
 */
public class DashboardCardDataDao_Impl(
  __db: RoomDatabase,
) : DashboardCardDataDao() {
  private val __db: RoomDatabase

  /**
   * Created once in init. It holds the INSERT OR REPLACE text and the per-entity binding that
   * insert uses.
   */
  private val __insertAdapterOfDashboardCardData: EntityInsertAdapter<DashboardCardData>

  /**
   * A single converter shared by the insert binding, update and both readers, so writes and reads
   * use the same encodings.
   */
  private val __converters: DashboardCardDataRoomConverter = DashboardCardDataRoomConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfDashboardCardData = object : EntityInsertAdapter<DashboardCardData>() {
      // nullif turns a bound id of 0 into NULL, so a card with id 0 gets its key from the
      // database. Any other id is stored as given, and OR REPLACE overwrites a conflicting row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `personal_home_card` (`id`,`order`,`card_type`,`title`,`card_config`,`card_design`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Binds in statement column order: id, order, card type, title, config text, design. Nulls
      // need bindNull because bindText and bindLong take non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: DashboardCardData) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.order.toLong())
        statement.bindLong(3, __converters.fromCardType(entity.cardType).toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        val _tmpUnsafeFilterConfig: FilterConfig? = entity.unsafeFilterConfig
        // The converter receives the config even when it is null. If it returns null, column 5 is
        // bound as NULL.
        val _tmp: String? = __converters.fromFilterConfig(_tmpUnsafeFilterConfig)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmpCardDesign: CardDesign? = entity.cardDesign
        // Unlike the config, a null design never reaches the converter and goes straight to NULL
        // in column 6.
        val _tmp_1: Int? = if (_tmpCardDesign == null) {
          null
        } else {
          __converters.fromCardDesign(_tmpCardDesign)
        }
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1.toLong())
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns the row id the adapter reports. For an id of
   * 0, that is the newly assigned id.
   */
  public override fun insert(data: DashboardCardData): Long = performBlocking(__db,
      false, true) { _connection ->
      return@performBlocking __insertAdapterOfDashboardCardData.insertAndReturnId(_connection,
          data)
  }

  public override fun update(
    id: Long,
    order: Int,
    title: String?,
    cardDesign: CardDesign?,
  ) {
    // Placeholders bind in SQL order: order, title, design, then id for WHERE. That is why id
    // takes index 4 even though it is the first parameter.
    val _sql: String = "UPDATE personal_home_card SET `order` = ?, title = ?, card_design = ?  WHERE id == ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, order.toLong())
        _argIndex = 2
        if (title == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, title)
        }
        _argIndex = 3
        // A null design is written as NULL, which clears any stored design instead of keeping it.
        val _tmp: Int? = if (cardDesign == null) {
          null
        } else {
          __converters.fromCardDesign(cardDesign)
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp.toLong())
        }
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        // step runs the update. If no row has this id, nothing changes and no error is raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteByIds(ids: List<Long>) {
    // The SQL is built before the database block because its placeholder count depends only on the
    // list size. For example, ids [3, 7] give IN (?,?), with 3 bound at index 1 and 7 at index 2.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM personal_home_card WHERE id IN (")
    val _inputSize: Int = ids.size
    // An empty list yields IN (), which SQLite accepts and which matches no row, so nothing is
    // deleted.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun count(): Int {
    val _sql: String = "SELECT COUNT(*) from personal_home_card"
    // Read-only but in a transaction. COUNT(*) always returns one row, so the 0 branch is reached
    // only if step finds none.
    return performBlocking(__db, true, true) { _connection ->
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

  public override fun getAll(): List<DashboardCardData> {
    val _sql: String = "SELECT * from personal_home_card"
    // Read-only and outside a transaction. The result is a new list, which is empty when the table
    // has no rows.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved once by name before stepping. getColumnIndexOrThrow throws
        // if any column is absent.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfCardType: Int = getColumnIndexOrThrow(_stmt, "card_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilterConfig: Int = getColumnIndexOrThrow(_stmt, "card_config")
        val _columnIndexOfCardDesign: Int = getColumnIndexOrThrow(_stmt, "card_design")
        val _result: MutableList<DashboardCardData> = mutableListOf()
        while (_stmt.step()) {
          val _item: DashboardCardData
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpCardType: Int
          _tmpCardType = _stmt.getLong(_columnIndexOfCardType).toInt()
          val _tmpCardType_1: CardType
          // card_type is read without a null check and always passed to the converter to get a
          // CardType.
          _tmpCardType_1 = __converters.toCardType(_tmpCardType)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpFilterConfig: FilterConfig?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfFilterConfig)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfFilterConfig)
          }
          // As on write, toFilterConfig receives the nullable text, so a NULL column is handed to
          // the converter rather than skipped.
          _tmpFilterConfig = __converters.toFilterConfig(_tmp)
          val _tmpCardDesign: CardDesign?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfCardDesign)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCardDesign).toInt()
          }
          _tmpCardDesign = if (_tmp_1 == null) {
            null
          } else {
            __converters.toCardDesign(_tmp_1)
          }
          _item = DashboardCardData(
            id = _tmpId,
            order = _tmpOrder,
            cardType = _tmpCardType_1,
            title = _tmpTitle,
            unsafeFilterConfig = _tmpFilterConfig,
            cardDesign = _tmpCardDesign,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAll(): Flow<List<DashboardCardData>> {
    val _sql: String = "SELECT * from personal_home_card"
    // Not run in a transaction. createFlow watches personal_home_card and reruns this block to
    // emit a fresh list each time that table is invalidated by writes.
    return createFlow(__db, false, arrayOf("personal_home_card")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The row mapping is identical to getAll, so a change to one must be repeated in the
        // other.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfCardType: Int = getColumnIndexOrThrow(_stmt, "card_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfFilterConfig: Int = getColumnIndexOrThrow(_stmt, "card_config")
        val _columnIndexOfCardDesign: Int = getColumnIndexOrThrow(_stmt, "card_design")
        val _result: MutableList<DashboardCardData> = mutableListOf()
        while (_stmt.step()) {
          val _item: DashboardCardData
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpCardType: Int
          _tmpCardType = _stmt.getLong(_columnIndexOfCardType).toInt()
          val _tmpCardType_1: CardType
          _tmpCardType_1 = __converters.toCardType(_tmpCardType)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpFilterConfig: FilterConfig?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfFilterConfig)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfFilterConfig)
          }
          _tmpFilterConfig = __converters.toFilterConfig(_tmp)
          val _tmpCardDesign: CardDesign?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfCardDesign)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfCardDesign).toInt()
          }
          _tmpCardDesign = if (_tmp_1 == null) {
            null
          } else {
            __converters.toCardDesign(_tmp_1)
          }
          _item = DashboardCardData(
            id = _tmpId,
            order = _tmpOrder,
            cardType = _tmpCardType_1,
            title = _tmpTitle,
            unsafeFilterConfig = _tmpFilterConfig,
            cardDesign = _tmpCardDesign,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMaxOrder(): Int {
    val _sql: String = "SELECT MAX(`order`) from personal_home_card"
    // One row always comes back. On an empty table MAX is NULL and getLong reads it as 0, so the
    // result is 0 both when there are no cards and when the highest order is 0.
    return performBlocking(__db, true, true) { _connection ->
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

  public companion object {
    public fun getEmptyList(): List<DashboardCardData> = emptyList()
  }
}
