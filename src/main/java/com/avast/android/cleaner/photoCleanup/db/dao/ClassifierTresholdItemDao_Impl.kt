/*
 * Implements ClassifierTresholdItemDao on top of a RoomDatabase, in the form Room generates: one
 * insert adapter for writes, blocking reads and a LiveData read that runs again after the table
 * changes.
 */
package com.avast.android.cleaner.photoCleanup.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleaner.photoCleanup.db.entity.ClassifierThresholdItem
import kotlin.reflect.KClass

public class ClassifierTresholdItemDao_Impl(
  __db: RoomDatabase,
) : ClassifierTresholdItemDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfClassifierThresholdItem: EntityInsertAdapter<ClassifierThresholdItem> =
      object : EntityInsertAdapter<ClassifierThresholdItem>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ClassifierThresholdItem` (`id`,`badDark`,`badBlurry`,`badScore`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ClassifierThresholdItem) {
      val _tmpId: Long? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId)
      }
      statement.bindDouble(2, entity.badDark)
      statement.bindDouble(3, entity.badBlurry)
      statement.bindDouble(4, entity.badScore)
    }
  }

  public override fun getLatest(): ClassifierThresholdItem? {
    val _sql: String = "SELECT * FROM ClassifierThresholdItem ORDER BY id DESC LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readLatest(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun thresholds(): LiveData<ClassifierThresholdItem?> {
    val _sql: String = "SELECT * FROM ClassifierThresholdItem ORDER BY id DESC LIMIT 1"
    return __db.invalidationTracker.createLiveData(arrayOf("ClassifierThresholdItem"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readLatest(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readLatest(_stmt: SQLiteStatement): ClassifierThresholdItem? {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfBadDark: Int = getColumnIndexOrThrow(_stmt, "badDark")
    val _columnIndexOfBadBlurry: Int = getColumnIndexOrThrow(_stmt, "badBlurry")
    val _columnIndexOfBadScore: Int = getColumnIndexOrThrow(_stmt, "badScore")
    if (!_stmt.step()) {
      return null
    }
    val _tmpId: Long? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId)
    return ClassifierThresholdItem(_tmpId, _stmt.getDouble(_columnIndexOfBadDark),
        _stmt.getDouble(_columnIndexOfBadBlurry), _stmt.getDouble(_columnIndexOfBadScore))
  }

  public override fun insert(item: ClassifierThresholdItem) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfClassifierThresholdItem.insert(_connection, item)
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM ClassifierThresholdItem"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
