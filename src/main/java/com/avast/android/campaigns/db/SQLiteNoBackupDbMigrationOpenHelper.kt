/*
 * Wraps another SupportSQLiteOpenHelper and defers to it for everything. The first request for a
 * readable or writable database triggers a one-time move of this database's files from the
 * standard database directory into noBackupFilesDir. Only after that does the delegate open the
 * database. Exceptions during the move are logged and swallowed so that opening still proceeds,
 * while Errors are rethrown.
 */
package com.avast.android.campaigns.db

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.utils.io.FileUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Before the database is opened for the first time, moves the existing DB files from the
 * "data" directory into the "noBackup" directory, so they are excluded from backups.
 */
@SuppressWarnings("TooGenericExceptionCaught,SwallowedException")
internal class SQLiteNoBackupDbMigrationOpenHelper(
    private val context: Context,
    private val name: String,
    private val delegate: SupportSQLiteOpenHelper
) : SupportSQLiteOpenHelper {

    /**
     * getAndSet(false) lets exactly one caller attempt the move even under concurrent access. A
     * failed attempt is never retried by this instance.
     */
    private val migrationPending = AtomicBoolean(true)

    @Synchronized
    private fun migrateIfNeeded() {
        if (migrationPending.getAndSet(false)) {
            runCatching {
                val dbFile = context.getDatabasePath(name)
                // Nothing is done if no file exists yet, or if the database path already lies
                // inside the no-backup directory.
                if (dbFile.exists() && !dbFile.path.contains(context.noBackupFilesDir.path)) {
                    moveDbFilesToNoBackup(name, dbFile)
                } else {
                    LH.campaignsLog.info("Migration of $name db file skipped.")
                }
            }.onFailure {
                if (it !is Exception) throw it
                LH.campaignsLog.error(it, "Failed to migrate $name db file to noBackup directory.")
            }
        }
    }

    @Suppress("NestedBlockDepth")
    private fun moveDbFilesToNoBackup(dbName: String, dbFile: File): Boolean {
        val noBackupTarget = File(context.noBackupFilesDir, dbName)
        // If a copy already exists in the no-backup directory, the source files are deleted
        // instead of moved, so the existing copy wins.
        val isTargetAvailable = !noBackupTarget.exists()
        // This selects every file in the database's directory whose name starts with the database
        // name. For "campaigns_room.db" that includes the main file and companions such as
        // "campaigns_room.db-wal" and "campaigns_room.db-shm".
        val files = dbFile.parentFile?.listFiles { parent, name -> matchesDbFile(dbFile, dbName, parent, name) }

        // The IllegalStateException thrown here is caught and logged by migrateIfNeeded.
        if (files.isNullOrEmpty()) error("Unable to find db files for migration")

        files.forEach { file ->
            if (isTargetAvailable) {
                FileUtils.move(file, File(context.noBackupFilesDir, file.name))
            } else {
                file.delete()
            }
        }
        if (isTargetAvailable) {
            LH.campaignsLog.info("Migrated $dbName db file to ${noBackupTarget.absolutePath}.")
        } else {
            LH.campaignsLog.warn("Failed to migrate $dbName db to noBackup, target was already present.")
        }
        return isTargetAvailable
    }

    private fun matchesDbFile(dbFile: File, dbName: String, parent: File, name: String): Boolean {
        return parent == dbFile.parentFile && name.startsWith(dbName)
    }

    override fun close() {
        delegate.close()
    }

    override val databaseName: String?
        get() = delegate.databaseName

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        delegate.setWriteAheadLoggingEnabled(enabled)
    }

    override val writableDatabase: SupportSQLiteDatabase
        get() {
            // The move must happen before the delegate opens the database, because an opened
            // database keeps its files in use.
            migrateIfNeeded()
            return delegate.writableDatabase
        }

    override val readableDatabase: SupportSQLiteDatabase
        get() {
            migrateIfNeeded()
            return delegate.readableDatabase
        }
}
