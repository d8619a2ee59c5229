/*
 * Runs AppDataUsageItemDao's statements on the shared RoomDatabase: writes in a transaction,
 * reads on a read-only connection, each row mapped into an AppDataUsageItem.
 */
package com.avast.android.cleaner.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleaner.db.entity.AppDataUsageItem

public class AppDataUsageItemDao_Impl(
  private val __db: RoomDatabase,
) : AppDataUsageItemDao {
  private val __insertAdapter: EntityInsertAdapter<AppDataUsageItem> = object : EntityInsertAdapter<AppDataUsageItem>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AppDataUsageItem` (`id`,`packageName`,`dataUsage`,`date`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AppDataUsageItem) {
      val _tmpId: Long? = entity.id
      if (_tmpId == null) statement.bindNull(1) else statement.bindLong(1, _tmpId)
      statement.bindText(2, entity.packageName)
      statement.bindLong(3, entity.dataUsage)
      statement.bindLong(4, entity.date)
    }
  }

  public override fun insert(item: AppDataUsageItem): Unit = performBlocking(__db, false, true) { connection ->
    __insertAdapter.insert(connection, item)
  }

  public override fun delete(packageName: String): Int = performBlocking(__db, false, true) { connection ->
    val _stmt: SQLiteStatement = connection.prepare("DELETE FROM AppDataUsageItem WHERE packageName = ?")
    try {
      _stmt.bindText(1, packageName)
      _stmt.step()
      getTotalChangedRows(connection)
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteOlderThan(prevTime: Long): Int = performBlocking(__db, false, true) { connection ->
    val _stmt: SQLiteStatement = connection.prepare("DELETE FROM AppDataUsageItem WHERE ? > date")
    try {
      _stmt.bindLong(1, prevTime)
      _stmt.step()
      getTotalChangedRows(connection)
    } finally {
      _stmt.close()
    }
  }

  public override fun getByPackageName(packageName: String): List<AppDataUsageItem> = performBlocking(__db, true, false) { connection ->
    val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM AppDataUsageItem WHERE packageName = ? ORDER BY date")
    try {
      _stmt.bindText(1, packageName)
      val _id: Int = getColumnIndexOrThrow(_stmt, "id")
      val _packageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
      val _dataUsage: Int = getColumnIndexOrThrow(_stmt, "dataUsage")
      val _date: Int = getColumnIndexOrThrow(_stmt, "date")
      val _result: MutableList<AppDataUsageItem> = ArrayList()
      while (_stmt.step()) {
        _result.add(
          AppDataUsageItem(
            if (_stmt.isNull(_id)) null else _stmt.getLong(_id),
            _stmt.getText(_packageName),
            _stmt.getLong(_dataUsage),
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
