/*
 * Room data-access code for the BatteryDrainFinalValues table. Each DAO method hands a lambda to
 * performBlocking, which runs it on a database connection. A private companion helper prepares the
 * SQL, binds arguments, steps the statement and always closes it in finally. Writes (insert,
 * deleteBefore) pass isReadOnly false and inTransaction true, and reads pass the reverse. Inserts
 * go through the shared insertAdapter, whose INSERT OR REPLACE statement overwrites a conflicting
 * row instead of failing.
 */
package com.avast.android.cleaner.batteryanalysis.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager.BatteryDrainResult
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class BatteryDrainFinalValuesDao_Impl(
    private val __db: RoomDatabase
) : BatteryDrainFinalValuesDao {
    /**
     * Binds one BatteryDrainFinalValues into the five placeholders, 1-based; the bind indexes in
     * bind() must stay in the same order as the column list in createQuery().
     */
    private val insertAdapter =
        object : EntityInsertAdapter<BatteryDrainFinalValues>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `BatteryDrainFinalValues` (`packageName`,`dayEnd`,`totalDrain`,`backgroundDrain`,`relativeDrain`) VALUES (?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: BatteryDrainFinalValues,
            ) {
                statement.bindText(1, entity.packageName)
                statement.bindLong(2, entity.dayEnd)
                statement.bindDouble(3, entity.totalDrain)
                statement.bindDouble(4, entity.backgroundDrain)
                statement.bindDouble(5, entity.relativeDrain)
            }
        }

    /**
     * Removes every row whose dayEnd is at or before the given value (inclusive) and returns how
     * many rows the delete changed.
     */
    override fun deleteBefore(dayEnd: Long): Int {
        val _result =
            performBlocking(
                __db,
                false,
                true,
                { _connection ->
                    executeDeleteBefore("DELETE FROM BatteryDrainFinalValues WHERE dayEnd <= ?", dayEnd, _connection)
                },
            ) as Int
        return _result
    }

    /**
     * Returns the newest stored dayEnd, or 0 when the table is empty because queryLong returns 0L
     * when no row comes back; saveDrainResultsToDb and scheduleBackup compare it with midnight
     * timestamps, so 0 never matches a saved day.
     */
    override fun getLatestDayEnd(): Long {
        val _result =
            performBlocking(
                __db,
                true,
                false,
                { _connection ->
                    queryLong("SELECT dayEnd FROM BatteryDrainFinalValues ORDER BY dayEnd DESC LIMIT 1", _connection)
                },
            ) as Long
        return _result
    }

    /**
     * COUNT(packageName) counts only rows with a non-null packageName; the result is read as a
     * Long and narrowed to Int in queryInt.
     */
    override fun count(): Int {
        val _result =
            performBlocking(
                __db,
                true,
                false,
                { _connection ->
                    queryInt("SELECT COUNT(packageName) FROM BatteryDrainFinalValues", _connection)
                },
            ) as Int
        return _result
    }

    /**
     * Sums the three drain columns over all rows for packageName whose dayEnd is at or after the
     * given value. The aggregate query yields one row even when nothing matches, and then
     * packageName is NULL, which the column null check turns into a null name.
     */
    override fun getBatteryDrainResult(
        packageName: String,
        dayEnd: Long,
    ): BatteryDrainResult? {
        val _result =
            performBlocking(
                __db,
                true,
                false,
                { _connection ->
                    queryDrainResult(
                        "SELECT packageName as packageName, SUM(totalDrain) as totalDrain, SUM(backgroundDrain) as backgroundDrain, SUM(relativeDrain) as relativeDrain FROM BatteryDrainFinalValues WHERE packageName == ? AND  dayEnd >= ?",
                        packageName,
                        dayEnd,
                        _connection,
                    )
                },
            ) as BatteryDrainResult?
        return _result
    }

    override fun insert(batteryDrainFinalValues: BatteryDrainFinalValues) {
        performBlocking(
            __db,
            false,
            true,
            { _connection ->
                insertValues(
                    this@BatteryDrainFinalValuesDao_Impl,
                    batteryDrainFinalValues,
                    _connection,
                )
            },
        )
    }

    companion object {
        private fun executeDeleteBefore(
            sql: String,
            dayEnd: Long,
            connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, dayEnd)
                _stmt.step()
                // getTotalChangedRows reports the rows changed by the statement just stepped on
                // this connection, which is the count deleteBefore returns.
                return getTotalChangedRows(connection)
            } finally {
                _stmt.close()
            }
        }

        private fun queryLong(
            sql: String,
            connection: SQLiteConnection,
        ): Long {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                // An empty result set yields 0L rather than an exception.
                val _result = if (_stmt.step()) _stmt.getLong(0) else 0L
                return _result
            } finally {
                _stmt.close()
            }
        }

        private fun queryDrainResult(
            sql: String,
            packageName: String,
            dayEnd: Long,
            connection: SQLiteConnection,
        ): BatteryDrainResult? {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, packageName)
                _argIndex = 2
                _stmt.bindLong(_argIndex, dayEnd)
                // Only the first row is read, and the column order follows the SELECT list: name,
                // total, background, relative.
                val _result =
                    if (_stmt.step()) {
                        val _entity =
                            BatteryDrainResult(
                                if (_stmt.isNull(0)) null else _stmt.getText(0),
                                _stmt.getDouble(1),
                                _stmt.getDouble(2),
                                _stmt.getDouble(3),
                            )
                        _entity
                    } else {
                        null
                    }
                return _result
            } finally {
                _stmt.close()
            }
        }

        private fun queryInt(
            sql: String,
            connection: SQLiteConnection,
        ): Int {
            val _stmt: SQLiteStatement = connection.prepare(sql)
            try {
                val _result = if (_stmt.step()) _stmt.getLong(0).toInt() else 0
                return _result
            } finally {
                _stmt.close()
            }
        }

        private fun insertValues(
            `this`: BatteryDrainFinalValuesDao_Impl,
            values: BatteryDrainFinalValues,
            connection: SQLiteConnection,
        ) {
            // Delegates to the instance's insertAdapter, which prepares the INSERT OR REPLACE
            // statement and binds the entity on this connection.
            `this`.insertAdapter.insert(connection, values)
        }

        /**
         * No type converters are needed because every column is a plain text, integer or real
         * value.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
