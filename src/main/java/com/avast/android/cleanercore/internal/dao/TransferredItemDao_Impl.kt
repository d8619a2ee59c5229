/*
 * Stores and reads TransferredItem rows through Room's blocking connection helper. The constructor
 * builds one insert adapter whose INSERT OR REPLACE statement binds fileId, fileSize and
 * fileModificationDate in that order, and insert reuses it for every call. delete and getAll
 * prepare a fresh statement on each call and always close it in a finally block, even when
 * stepping throws. Writes pass read-only false and run inside a transaction; getAll passes
 * read-only true and no transaction.
 */
package com.avast.android.cleanercore.internal.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleanercore.internal.entity.TransferredItem
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 1)
public class TransferredItemDao_Impl(
  __db: RoomDatabase,
) : TransferredItemDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call, so the SQL text and bind order are fixed
   * for the life of this object.
   */
  private val __insertAdapterOfTransferredItem: EntityInsertAdapter<TransferredItem>
  init {
    this.__db = __db
    this.__insertAdapterOfTransferredItem = object : EntityInsertAdapter<TransferredItem>() {
      // INSERT OR REPLACE means a row that clashes on a unique key is deleted and replaced rather
      // than causing an error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TransferredItem` (`fileId`,`fileSize`,`fileModificationDate`) VALUES (?,?,?)"

      // Bind indices are 1-based and must follow the column list in createQuery, so fileId is 1,
      // fileSize 2 and fileModificationDate 3.
      protected override fun bind(statement: SQLiteStatement, entity: TransferredItem) {
        statement.bindText(1, entity.fileId)
        statement.bindLong(2, entity.fileSize)
        statement.bindLong(3, entity.fileModificationDate)
      }
    }
  }

  public override fun insert(transferredItem: TransferredItem): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTransferredItem.insert(_connection, transferredItem)
  }

  /**
   * Deleting an id with no matching row changes nothing and raises no error.
   */
  public override fun delete(id: String) {
    val _sql: String = "DELETE FROM TransferredItem WHERE fileId == ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // A single step executes the DELETE; it returns no rows, so the result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): List<TransferredItem> {
    val _sql: String = "SELECT * FROM TransferredItem"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so SELECT * column order does not matter; a missing
        // column throws before any row is read.
        val _columnIndexOfFileId: Int = getColumnIndexOrThrow(_stmt, "fileId")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfFileModificationDate: Int = getColumnIndexOrThrow(_stmt,
            "fileModificationDate")
        val _result: MutableList<TransferredItem> = mutableListOf()
        // step returns false once rows run out, so an empty table yields an empty list.
        while (_stmt.step()) {
          val _item: TransferredItem
          val _tmpFileId: String
          _tmpFileId = _stmt.getText(_columnIndexOfFileId)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpFileModificationDate: Long
          _tmpFileModificationDate = _stmt.getLong(_columnIndexOfFileModificationDate)
          _item = TransferredItem(_tmpFileId,_tmpFileSize,_tmpFileModificationDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column binds as plain text or long, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
