/*
 * Stores app notification records in the AppNotificationItem table and reads them back, filtered
 * by package name and optionally by notification id. Every method runs through performBlocking on
 * the shared RoomDatabase. Inserts and deletes use a writable connection inside a transaction,
 * while queries use a read-only connection with no transaction. Inserts go through one adapter
 * built in init, which binds the entity's fields to the statement's placeholders. Each query
 * prepares its statement, binds its arguments, maps each row into an AppNotificationItem in
 * postTime order, and closes the statement in a finally block.
 */
package com.avast.android.cleaner.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleaner.db.entity.AppNotificationItem

@Suppress("UNCHECKED_CAST")
public class AppNotificationItemDao_Impl(
  private val __db: RoomDatabase,
) : AppNotificationItemDao {
  /**
   * Built once in init and reused for every insert, so the SQL and the binding logic live in one
   * place.
   */
  private val __insertAdapterOfAppNotificationItem: EntityInsertAdapter<AppNotificationItem>
  init {
    this.__insertAdapterOfAppNotificationItem = object : EntityInsertAdapter<AppNotificationItem>() {
      // OR REPLACE means an item whose id already exists overwrites that row instead of failing on
      // the primary key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AppNotificationItem` (`id`,`notificationId`,`packageName`,`postTime`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AppNotificationItem) {
        val _tmpId: Long? = entity.id
        // A null id binds NULL, so SQLite assigns the next rowid. For example, id null adds a new
        // row, while id 5 replaces row 5.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        // The Int is widened because SQLite integers bind as Long, and the read side narrows it
        // back with toInt.
        statement.bindLong(2, entity.notificationId.toLong())
        statement.bindText(3, entity.packageName)
        statement.bindLong(4, entity.postTime)
      }
    }
  }

  /**
   * The flags mean not read-only and in a transaction, so the write commits or rolls back as a
   * whole.
   */
  public override fun insert(appNotificationItem: AppNotificationItem): Unit = performBlocking(__db, false, true) { connection ->
    __insertAdapterOfAppNotificationItem.insert(connection, appNotificationItem)
    Unit
  }

  // Deletes items posted before the given time and returns the number of deleted rows.
  public override fun deleteOlderThan(prevTime: Long): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM AppNotificationItem WHERE ? > postTime"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The condition is strict, so a row posted exactly at prevTime is kept. With prevTime 1000,
      // a row at 999 is deleted and a row at 1000 stays.
      _stmt.bindLong(_argIndex, prevTime)
      _stmt.step()
      // The count is read from the same connection right after step, so it reflects this DELETE.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public override fun getItemsByPackage(packageName: String): List<AppNotificationItem> {
    // LIKE treats the argument as a pattern, so % and _ act as wildcards. For example,
    // "com.my_app" also matches "com.myXapp".
    val _sql: String = "SELECT * FROM AppNotificationItem WHERE packageName LIKE ? ORDER BY postTime"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, packageName)
        // Column positions are looked up by name once, before the loop, and a missing column
        // throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _result: MutableList<AppNotificationItem> = ArrayList()
        // step returns false when there are no more rows, so no match yields an empty list.
        while (_stmt.step()) {
          val _item: AppNotificationItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpNotificationId: Int
          // Narrowed back to Int, which mirrors the Long binding on insert.
          _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          _item = AppNotificationItem(_tmpId, _tmpNotificationId, _tmpPackageName, _tmpPostTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getItemsByPackageAndNotification(packageName: String, notificationId: Int): List<AppNotificationItem> {
    val _sql: String = "SELECT * FROM AppNotificationItem WHERE packageName LIKE ? AND notificationId == ? ORDER BY postTime"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, packageName)
        // The second placeholder takes the notification id, after the package pattern in slot 1.
        _argIndex = 2
        _stmt.bindLong(_argIndex, notificationId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNotificationId: Int = getColumnIndexOrThrow(_stmt, "notificationId")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfPostTime: Int = getColumnIndexOrThrow(_stmt, "postTime")
        val _result: MutableList<AppNotificationItem> = ArrayList()
        while (_stmt.step()) {
          val _item: AppNotificationItem
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpNotificationId: Int
          _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId).toInt()
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpPostTime: Long
          _tmpPostTime = _stmt.getLong(_columnIndexOfPostTime)
          _item = AppNotificationItem(_tmpId, _tmpNotificationId, _tmpPackageName, _tmpPostTime)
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
     * The call is fully qualified so it reaches the standard library function instead of calling
     * itself.
     */
    public fun emptyList(): List<Class<out Any>> = kotlin.collections.emptyList()
  }
}
