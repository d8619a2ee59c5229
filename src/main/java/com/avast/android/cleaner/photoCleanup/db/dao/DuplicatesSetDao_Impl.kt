/*
 * Implements DuplicatesSetDao on top of a RoomDatabase, in the form Room generates. The photos map
 * of a set goes through the database's Converters to and from its JSON text column.
 */
package com.avast.android.cleaner.photoCleanup.db.dao

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleaner.photoCleanup.db.Converters
import com.avast.android.cleaner.photoCleanup.db.entity.DuplicatesSet
import kotlin.reflect.KClass

public class DuplicatesSetDao_Impl(
  __db: RoomDatabase,
) : DuplicatesSetDao {
  private val __db: RoomDatabase = __db

  private val __converters: Converters = Converters()

  private val __insertAdapterOfDuplicatesSet: EntityInsertAdapter<DuplicatesSet> =
      object : EntityInsertAdapter<DuplicatesSet>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `DuplicatesSet` (`id`,`photos`,`time`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DuplicatesSet) {
      val _tmpId: Long? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId)
      }
      statement.bindText(2, __converters.photosToJson(entity.photos))
      statement.bindLong(3, entity.time)
    }
  }

  private fun readAll(_stmt: SQLiteStatement): List<DuplicatesSet> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfPhotos: Int = getColumnIndexOrThrow(_stmt, "photos")
    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
    val _result: MutableList<DuplicatesSet> = mutableListOf()
    while (_stmt.step()) {
      val _tmpId: Long? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId)
      _result.add(DuplicatesSet(_tmpId, __converters.jsonToPhotos(_stmt.getText(_columnIndexOfPhotos)),
          _stmt.getLong(_columnIndexOfTime)))
    }
    return _result
  }

  private fun query(_sql: String, bind: (SQLiteStatement) -> Unit = {}): List<DuplicatesSet> =
      performBlocking(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          bind(_stmt)
          readAll(_stmt)
        } finally {
          _stmt.close()
        }
      }

  public override fun getAll(): List<DuplicatesSet> = query("SELECT * FROM DuplicatesSet")

  public override fun duplicatesSets(): LiveData<List<DuplicatesSet>> {
    val _sql: String = "SELECT * FROM DuplicatesSet"
    return __db.invalidationTracker.createLiveData(arrayOf("DuplicatesSet"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readAll(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun rowCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM DuplicatesSet"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun selectRow(limit: Int, offset: Int): List<DuplicatesSet> =
      query("SELECT * FROM DuplicatesSet LIMIT ? OFFSET ?") { _stmt ->
        _stmt.bindLong(1, limit.toLong())
        _stmt.bindLong(2, offset.toLong())
      }

  public override fun insert(duplicatesSet: DuplicatesSet) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDuplicatesSet.insert(_connection, duplicatesSet)
    }
  }

  public override fun insertAll(duplicatesSets: List<DuplicatesSet>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDuplicatesSet.insert(_connection, duplicatesSets)
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM DuplicatesSet"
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
