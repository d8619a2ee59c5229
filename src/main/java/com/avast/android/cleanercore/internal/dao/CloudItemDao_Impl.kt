/*
 * Stores and queries CloudItem rows in the cloudqueue table through Room. Each public method
 * builds its SQL text and hands a companion helper to DBUtil.performBlocking, which supplies the
 * connection. Writes run with the read-only flag off and inside a transaction, while reads run
 * read-only outside one. The helpers that prepare a statement bind arguments by 1-based index,
 * step it, and close it in a finally block. The status and error filters use LIKE, so % and _
 * inside an argument act as wildcards and ASCII letters match regardless of case; the path
 * filters use =, so a path matches only itself.
 */
package com.avast.android.cleanercore.internal.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleanercore.internal.entity.CloudItem
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class CloudItemDao_Impl(
  private val database: RoomDatabase,
) : CloudItemDao {
  /**
   * Writes one CloudItem per call with INSERT OR REPLACE, so a row that conflicts on a key is
   * replaced instead of making the insert fail.
   */
  private val insertAdapter: EntityInsertAdapter<CloudItem> = object : EntityInsertAdapter<CloudItem>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `cloudqueue` (`_id`,`queue`,`path`,`storage`,`account`,`error`,`status`,`size`) VALUES (?,?,?,?,?,?,?,?)"

        // The placeholder numbers used here must stay in step with the column list in createQuery.
        // Nullable fields bind SQL NULL when they are null, and storage and size always bind as
        // integers.
        protected override fun bind(statement: SQLiteStatement, entity: CloudItem) {
            val _tmpId: Long? = entity.id
            if (_tmpId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpId)
            }
            val _tmpQueue: Int? = entity.queue
            if (_tmpQueue == null) {
                statement.bindNull(2)
            } else {
                // queue is widened to Long for binding, and the read helpers narrow it back with
                // toInt.
                statement.bindLong(2, _tmpQueue.toLong())
            }
            val _tmpPath: String? = entity.path
            if (_tmpPath == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPath)
            }
            // storage has no NULL branch because the entity field is a non-null Int; it is widened
            // to Long for bindLong.
            statement.bindLong(4, entity.storage.toLong())
            val _tmpAccount: String? = entity.account
            if (_tmpAccount == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpAccount)
            }
            val _tmpError: String? = entity.error
            if (_tmpError == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpError)
            }
            val _tmpStatus: String? = entity.status
            if (_tmpStatus == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpStatus)
            }
            // size is passed to bindLong directly, with no NULL branch.
            statement.bindLong(8, entity.size)
        }
    }


  /**
   * Deletes the rows whose path equals the given one, so "a_b" does not remove "axb".
   */
  override fun delete(path: String) {
    val _sql: String = "DELETE FROM cloudqueue WHERE path = ?"
    // The flags false, true mark a write that runs inside a transaction, so the DELETE is rolled
    // back if the block throws.
    return performBlocking(database, false, true) { _connection ->
      executeDeleteByPath(_sql, path, _connection)
    }
  }

  // Clears the status of the items whose status matches the given pattern
  override fun deleteByPath(status: String) {
    // status is bound as the LIKE pattern. The matched rows are not removed; once their error is
    // also null, getAll returns them again.
    val _sql: String = "UPDATE cloudqueue SET status=null WHERE status LIKE ?"
    return performBlocking(database, false, true) { _connection ->
      executeClearStatus(_sql, status, _connection)
    }
  }

  /**
   * Sets error to title on every row whose path equals the given one. A null title binds NULL,
   * which clears error for those rows.
   */
  override fun updateTitle(path: String, title: String?) {
    val _sql: String = "UPDATE cloudqueue SET error=? WHERE path = ?"
    return performBlocking(database, false, true) { _connection ->
      executeUpdateError(_sql, title, path, _connection)
    }
  }

  // Clears the error of the items whose error matches the given pattern
  override fun deleteByCategory(error: String) {
    // Once error is null, deleteByStatus can remove the row again, because it skips only rows that
    // still carry an error.
    val _sql: String = "UPDATE cloudqueue SET error=null WHERE error LIKE ?"
    return performBlocking(database, false, true) { _connection ->
      executeClearError(_sql, error, _connection)
    }
  }

  /**
   * Delegates to insertAdapter through executeInsert, which receives this explicitly because a
   * companion function cannot reach the instance field.
   */
  override fun insert(cloudItem: CloudItem): Unit {
    val _db = this.database
    return performBlocking(_db, false, true) { _connection ->
        executeInsert(this@CloudItemDao_Impl, cloudItem, _connection)
    }
  }

  /**
   * Writes size into every row whose path equals the given one. If no path matches, nothing
   * changes and no error is raised.
   */
  override fun updateTimestamp(path: String, size: Long) {
    val _sql: String = "UPDATE cloudqueue SET size=? WHERE path = ?"
    return performBlocking(database, false, true) { _connection ->
      executeUpdateSize(_sql, size, path, _connection)
    }
  }

  /**
   * Returns only rows where both status and error are null. Rows marked by updateStatus, or by
   * updateTitle with a non-null title, drop out until deleteByPath or deleteByCategory clears the
   * mark. An empty table gives an empty list.
   */
  override fun getAll(): List<CloudItem> {
    val _sql: String = "SELECT * FROM cloudqueue WHERE status IS NULL AND error IS NULL"
    // The flags true, false mark a read-only call that runs without a transaction.
    return performBlocking(database, true, false) { _connection ->
      queryWithoutStatusOrError(_sql, _connection)
    }
  }

  override fun deleteAll() {
    val _sql: String = "DELETE FROM cloudqueue"
    return performBlocking(database, false, true) { _connection ->
      executeDeleteAll(_sql, _connection)
    }
  }

  /**
   * Returns rows whose status matches the pattern. Rows with a null status never match, since NULL
   * LIKE anything is not true.
   */
  override fun findByPath(status: String): List<CloudItem> {
    val _sql: String = "SELECT * FROM cloudqueue WHERE status LIKE ?"
    return performBlocking(database, true, false) { _connection ->
      queryCloudItemsByStatus(_sql, status, _connection)
    }
  }

  /**
   * status is non-null here, so this call can set a status but never clear it; clearing goes
   * through deleteByPath.
   */
  override fun updateStatus(path: String, status: String) {
    val _sql: String = "UPDATE cloudqueue SET status=? WHERE path = ?"
    return performBlocking(database, false, true) { _connection ->
      executeUpdateStatus(_sql, status, path, _connection)
    }
  }

  // Removes the items whose storage is not among the given ids
  override fun insertAll(storageIds: List<Int>) {
    // Appends one ? per storage id, so three ids give NOT IN (?,?,?). executeDeleteNotInStorages
    // must bind exactly that many values.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM cloudqueue WHERE storage NOT IN (")
    // An empty list yields NOT IN (), which SQLite accepts and treats as true for every row, so
    // every row is deleted.
    appendPlaceholders(_stringBuilder, storageIds.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(database, false, true) { _connection ->
      executeDeleteNotInStorages(_sql, storageIds, _connection)
    }
  }

  /**
   * Returns rows whose error matches the pattern. Rows with a null error never match.
   */
  override fun findByError(error: String): List<CloudItem> {
    val _sql: String = "SELECT * FROM cloudqueue WHERE error LIKE ?"
    return performBlocking(database, true, false) { _connection ->
      queryCloudItemsByError(_sql, error, _connection)
    }
  }

  /**
   * A row is deleted only when its status matches and its error is null, so items that carry an
   * error survive even when their status matches.
   */
  override fun deleteByStatus(status: String) {
    val _sql: String = "DELETE FROM cloudqueue WHERE status LIKE ? AND error IS NULL"
    return performBlocking(database, false, true) { _connection ->
      executeDeleteByStatus(_sql, status, _connection)
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to Long, Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Maps every row with a null status and a null error to a CloudItem. The SQL has no
     * placeholders, so nothing is bound.
     */
    private fun queryWithoutStatusOrError(_sql: String, _connection: SQLiteConnection): List<CloudItem> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Each column index is taken once before the loop and reused for every row.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfQueue: Int = getColumnIndexOrThrow(_stmt, "queue")
            val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_stmt, "storage")
            val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
            val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _result: MutableList<CloudItem> = mutableListOf()
            // step moves to the next row and returns false after the last one, which ends the
            // loop. An empty result leaves the list empty.
            while (_stmt.step()) {
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpQueue: Int?
                if (_stmt.isNull(_columnIndexOfQueue)) {
                    _tmpQueue = null
                } else {
                    // Values outside Int range keep only their low 32 bits, so 4294967297 becomes
                    // 1.
                    _tmpQueue = _stmt.getLong(_columnIndexOfQueue).toInt()
                }
                val _tmpPath: String?
                if (_stmt.isNull(_columnIndexOfPath)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _stmt.getText(_columnIndexOfPath)
                }
                val _tmpStorage: Int
                // storage and size are read without a null check, matching the non-null fields of
                // CloudItem.
                _tmpStorage = _stmt.getLong(_columnIndexOfStorage).toInt()
                val _tmpAccount: String?
                if (_stmt.isNull(_columnIndexOfAccount)) {
                    _tmpAccount = null
                } else {
                    _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                }
                val _tmpError: String?
                if (_stmt.isNull(_columnIndexOfError)) {
                    _tmpError = null
                } else {
                    _tmpError = _stmt.getText(_columnIndexOfError)
                }
                val _tmpStatus: String?
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                }
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                // Arguments are passed by name, so the constructor's parameter order does not
                // affect the mapping.
                _result.add(CloudItem(
                    id = _tmpId,
                    queue = _tmpQueue,
                    path = _tmpPath,
                    storage = _tmpStorage,
                    account = _tmpAccount,
                    error = _tmpError,
                    status = _tmpStatus,
                    size = _tmpSize,
                ))
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when stepping or mapping throws.
            _stmt.close()
        }
    }

    /**
     * Binds the error pattern, here named title, to the only placeholder, then maps rows the same
     * way as queryWithoutStatusOrError.
     */
    private fun queryCloudItemsByError(
        _sql: String,
        title: String,
        _connection: SQLiteConnection,
    ): List<CloudItem> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, title)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfQueue: Int = getColumnIndexOrThrow(_stmt, "queue")
            val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_stmt, "storage")
            val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
            val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _result: MutableList<CloudItem> = mutableListOf()
            while (_stmt.step()) {
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpQueue: Int?
                if (_stmt.isNull(_columnIndexOfQueue)) {
                    _tmpQueue = null
                } else {
                    // The same 32-bit truncation applies here as in the unfiltered query.
                    _tmpQueue = _stmt.getLong(_columnIndexOfQueue).toInt()
                }
                val _tmpPath: String?
                if (_stmt.isNull(_columnIndexOfPath)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _stmt.getText(_columnIndexOfPath)
                }
                val _tmpStorage: Int
                _tmpStorage = _stmt.getLong(_columnIndexOfStorage).toInt()
                val _tmpAccount: String?
                if (_stmt.isNull(_columnIndexOfAccount)) {
                    _tmpAccount = null
                } else {
                    _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                }
                val _tmpError: String?
                if (_stmt.isNull(_columnIndexOfError)) {
                    _tmpError = null
                } else {
                    _tmpError = _stmt.getText(_columnIndexOfError)
                }
                val _tmpStatus: String?
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                }
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                _result.add(CloudItem(
                    id = _tmpId,
                    queue = _tmpQueue,
                    path = _tmpPath,
                    storage = _tmpStorage,
                    account = _tmpAccount,
                    error = _tmpError,
                    status = _tmpStatus,
                    size = _tmpSize,
                ))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds the status pattern, then maps rows exactly as the other two queries do. A change to
     * CloudItem's columns has to be made in all three copies.
     */
    private fun queryCloudItemsByStatus(
        _sql: String,
        status: String,
        _connection: SQLiteConnection,
    ): List<CloudItem> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, status)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
            val _columnIndexOfQueue: Int = getColumnIndexOrThrow(_stmt, "queue")
            val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
            val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_stmt, "storage")
            val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
            val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _result: MutableList<CloudItem> = mutableListOf()
            while (_stmt.step()) {
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpQueue: Int?
                if (_stmt.isNull(_columnIndexOfQueue)) {
                    _tmpQueue = null
                } else {
                    _tmpQueue = _stmt.getLong(_columnIndexOfQueue).toInt()
                }
                val _tmpPath: String?
                if (_stmt.isNull(_columnIndexOfPath)) {
                    _tmpPath = null
                } else {
                    _tmpPath = _stmt.getText(_columnIndexOfPath)
                }
                val _tmpStorage: Int
                _tmpStorage = _stmt.getLong(_columnIndexOfStorage).toInt()
                val _tmpAccount: String?
                if (_stmt.isNull(_columnIndexOfAccount)) {
                    _tmpAccount = null
                } else {
                    _tmpAccount = _stmt.getText(_columnIndexOfAccount)
                }
                val _tmpError: String?
                if (_stmt.isNull(_columnIndexOfError)) {
                    _tmpError = null
                } else {
                    _tmpError = _stmt.getText(_columnIndexOfError)
                }
                val _tmpStatus: String?
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                }
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                _result.add(CloudItem(
                    id = _tmpId,
                    queue = _tmpQueue,
                    path = _tmpPath,
                    storage = _tmpStorage,
                    account = _tmpAccount,
                    error = _tmpError,
                    status = _tmpStatus,
                    size = _tmpSize,
                ))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds the pattern, here named prefix, and steps once. An UPDATE returns no rows, so the
     * result of step is not used.
     */
    private fun executeClearStatus(
        _sql: String,
        prefix: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, prefix)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * size is bound before path because the SQL places SET size=? ahead of WHERE path = ?.
     */
    private fun executeUpdateSize(
        _sql: String,
        size: Long,
        path: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, size)
            _argIndex = 2
            _stmt.bindText(_argIndex, path)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * There are no arguments to bind; a single step runs the DELETE.
     */
    private fun executeDeleteAll(_sql: String, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * One step deletes every row with a matching path. Zero matches is not an error.
     */
    private fun executeDeleteByPath(
        _sql: String,
        path: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, path)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * A null title binds NULL to the first placeholder, so the UPDATE clears error. path always
     * binds as text to the second placeholder.
     */
    private fun executeUpdateError(
        _sql: String,
        title: String?,
        path: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            if (title == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, title)
            }
            _argIndex = 2
            _stmt.bindText(_argIndex, path)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Both arguments are non-null text and are bound in SQL order: status first, then path.
     */
    private fun executeUpdateStatus(
        _sql: String,
        status: String,
        path: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, status)
            _argIndex = 2
            _stmt.bindText(_argIndex, path)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds the ids to placeholders 1 through n in list order, matching the count appended by
     * insertAll. A duplicate id simply binds the same value twice.
     */
    private fun executeDeleteNotInStorages(
        _sql: String,
        storageIds: List<Int>,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            for (_item: Int in storageIds) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Passes the connection and the item to insertAdapter. The receiver is supplied explicitly
     * because this is a companion function.
     */
    private fun executeInsert(
        _this: CloudItemDao_Impl,
        cloudItem: CloudItem,
        _connection: SQLiteConnection,
    ) {
        _this.insertAdapter.insert(_connection, cloudItem)
    }

    /**
     * Binds the error pattern. Rows whose error is already null never match it.
     */
    private fun executeClearError(
        _sql: String,
        error: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, error)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds the status pattern to the only placeholder; the error IS NULL condition needs no
     * argument.
     */
    private fun executeDeleteByStatus(
        _sql: String,
        status: String,
        _connection: SQLiteConnection,
    ) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, status)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
  }
}
