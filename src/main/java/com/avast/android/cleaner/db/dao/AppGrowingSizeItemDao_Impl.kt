/*
 * Runs AppGrowingSizeItemDao's statements on the shared RoomDatabase: writes in a transaction,
 * reads on a read-only connection, each row mapped into an AppGrowingSizeItem.
 */
package com.avast.android.cleaner.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleaner.db.entity.AppGrowingSizeItem

public class AppGrowingSizeItemDao_Impl(
  private val __db: RoomDatabase,
) : AppGrowingSizeItemDao {
  private val __insertAdapter: EntityInsertAdapter<AppGrowingSizeItem> = object : EntityInsertAdapter<AppGrowingSizeItem>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AppGrowingSizeItem` (`id`,`packageName`,`appSize`,`date`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AppGrowingSizeItem) {
      val _tmpId: Long? = entity.id
      if (_tmpId == null) statement.bindNull(1) else statement.bindLong(1, _tmpId)
      statement.bindText(2, entity.packageName)
      statement.bindLong(3, entity.appSize)
      statement.bindLong(4, entity.date)
    }
  }

  public override fun insert(item: AppGrowingSizeItem): Unit = performBlocking(__db, false, true) { connection ->
    __insertAdapter.insert(connection, item)
  }

  public override fun deleteOlderThan(prevTime: Long): Int = performBlocking(__db, false, true) { connection ->
    val _stmt: SQLiteStatement = connection.prepare("DELETE FROM AppGrowingSizeItem WHERE ? > date")
    try {
      _stmt.bindLong(1, prevTime)
      _stmt.step()
      getTotalChangedRows(connection)
    } finally {
      _stmt.close()
    }
  }

  public override fun queryByPackageName(packageName: String): MutableList<AppGrowingSizeItem> = performBlocking(__db, true, false) { connection ->
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM AppGrowingSizeItem WHERE packageName = ? ORDER BY date DESC")
    try {
      _stmt.bindText(1, packageName)
      val _id: Int = getColumnIndexOrThrow(_stmt, "id")
      val _packageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _appSize: Int = getColumnIndexOrThrow(_stmt, "appSize")
      val _date: Int = getColumnIndexOrThrow(_stmt, "date")
      val _result: MutableList<AppGrowingSizeItem> = ArrayList()
      while (_stmt.step()) {
        _result.add(
          AppGrowingSizeItem(
            if (_stmt.isNull(_id)) null else _stmt.getLong(_id),
            _stmt.getText(_packageName),
            _stmt.getLong(_appSize),
            _stmt.getLong(_date),
          ),
        )
      }
      _result
    } finally {
      _stmt.close()
    }
  }
}
