/*
 * Room DAO implementation (in the form Room's compiler writes) for ConsentEntity rows: inserts
 * replace the row of the same document type in one transaction, and observeAll is a Flow that
 * reruns its query whenever the table changes.
 */
package com.pritario.consent

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@SuppressWarnings(value = ["unchecked", "deprecation", "removal"])
public class ConsentEntityDao_Impl(
  private val __db: RoomDatabase,
) : ConsentEntityDao {
  private val __insertAdapterOfConsentEntity: EntityInsertAdapter<ConsentEntity> = object : EntityInsertAdapter<ConsentEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ConsentEntity` (`documentType`,`value`,`source`,`timestamp`,`state`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ConsentEntity) {
      statement.bindText(1, entity.documentType)
      entity.value?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
      entity.source?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
      entity.timestamp?.let { statement.bindLong(4, it) } ?: statement.bindNull(4)
      statement.bindText(5, entity.state)
    }
  }

  public override suspend fun insert(vararg consentEntity: ConsentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConsentEntity.insert(_connection, consentEntity)
  }

  public override fun observeAll(): Flow<List<ConsentEntity>> {
    val _sql: String = "SELECT * FROM ConsentEntity"
    return createFlow(__db, false, arrayOf("ConsentEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _cDocumentType: Int = getColumnIndexOrThrow(_stmt, "documentType")
        val _cValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _cSource: Int = getColumnIndexOrThrow(_stmt, "source")
        val _cTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _cState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _result: MutableList<ConsentEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(ConsentEntity(
            _stmt.getText(_cDocumentType),
            if (_stmt.isNull(_cValue)) null else _stmt.getText(_cValue),
            if (_stmt.isNull(_cSource)) null else _stmt.getText(_cSource),
            if (_stmt.isNull(_cTimestamp)) null else _stmt.getLong(_cTimestamp),
            _stmt.getText(_cState)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
