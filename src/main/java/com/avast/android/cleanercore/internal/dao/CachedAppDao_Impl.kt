package com.avast.android.cleanercore.internal.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleanercore.internal.entity.CachedApp
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CachedAppDao_Impl(
  __db: RoomDatabase,
) : CachedAppDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCachedApp: EntityInsertAdapter<CachedApp>
  init {
    this.__db = __db
    this.__insertAdapterOfCachedApp = object : EntityInsertAdapter<CachedApp>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CachedApp` (`packageName`,`title`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CachedApp) {
        statement.bindText(1, entity.packageName)
        statement.bindText(2, entity.title)
      }
    }
  }

  public override fun insert(cachedApp: CachedApp): Unit = performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      __insertAdapterOfCachedApp.insert(_connection, cachedApp)
    }
  })

  public override fun delete(packageName: String): Unit = performBlocking(__db, false, true, object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM CachedApp WHERE packageName LIKE ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, packageName)
        _stmt.step()
      }
    }
  })

  public override fun getAll(): List<CachedApp> {
    val _sql: String = "SELECT * FROM CachedApp"
    return performBlocking(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<CachedApp> = mutableListOf()
        while (_stmt.step()) {
          val _item: CachedApp
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item = CachedApp(_tmpPackageName,_tmpTitle)
          _result.add(_item)
        }
        _result
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
