package com.lanretro.starmobile.detection;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanretro.starmobile.common.StarLog;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Maintains a table of submitted APK file SHA-256 hashes and provides
 * operations to add or delete an entry.
 */
public final class SubmissionDatabase extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static final String NAME = "mse.db";
    private static SubmissionDatabase instance;
    private int openCount = 0;
    private SQLiteDatabase database = null;

    private final Lock dbLock = new ReentrantLock();
    /**
     * Cached row count of SubmittedApks, with -1 meaning not read yet. It is guarded by rowLock
     * and updated on each insert and delete made here.
     */
    long rowCount = -1L;
    final Lock rowLock = new ReentrantLock();

    private SubmissionDatabase(final Context context) {
        super(context, NAME, null, VERSION);
    }

    /**
     * Retrieves the number of rows in the submission table.
     * @param database SQLiteDatabase instance.
     * @return the number of rows in the submission table, or -1 if none could be read.
     * @throws SQLException if the SQLite statement is invalid
     */
    static long countRows(final SQLiteDatabase database) throws SQLException {
        Cursor cursor = null;
        try {
            // COUNT(*) yields one row even for an empty table, so -1 is returned only if the
            // cursor holds none.
            cursor = database.rawQuery("SELECT COUNT(*) FROM SubmittedApks", null);
            if (!cursor.moveToFirst()) {
                return -1L;
            }
            return cursor.getLong(0);
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Get or create the singleton instance of SubmissionDatabase based on the given Application Context
     * @param context application context
     * @return the SubmissionDatabase object
     */
    public static SubmissionDatabase getInstance(final Context context) {
        synchronized (SubmissionDatabase.class) {
            // The instance is built only once. A null context before that returns null, and later
            // calls ignore their context.
            if (context != null && instance == null) {
                // Keeps the application context rather than the caller's, and falls back to the
                // given one when none is available.
                instance = context.getApplicationContext() == null
                        ? new SubmissionDatabase(context)
                        : new SubmissionDatabase(context.getApplicationContext());
            }
            return instance;
        }
    }

    private static void closeCursor(final Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    private boolean insertRow(final SQLiteDatabase database, final ContentValues values) throws SQLException {
        try {
            rowLock.lock();

            // The first use counts rows lazily. If the count cannot be read, nothing is inserted
            // and false is returned.
            if (rowCount < 0L) {
                rowCount = countRows(database);
                if (rowCount < 0L) {
                    return false;
                }
            }

            // A duplicate hash, compared without regard to case, breaks the primary key and throws
            // SQLException, leaving rowCount unchanged.
            final long rowID = database.insertOrThrow("SubmittedApks", null, values);
            if (rowID == -1L) {
                return false;
            }
            rowCount += 1L;
        } finally {
            rowLock.unlock();
        }
        return true;
    }

    private boolean deleteRow(final SQLiteDatabase database, final String fileSha2) throws SQLException {
        try {
            rowLock.lock();

            if (rowCount < 0L) {
                rowCount = countRows(database);
                if (rowCount < 0L) {
                    return false;
                }
            }
            // COLLATE NOCASE on the column makes the match case-insensitive, and the primary key
            // keeps deletedRows at 0 or 1.
            final int deletedRows = database.delete("SubmittedApks", "fileSha2 = ?", new String[] { fileSha2 });
            if (deletedRows == 0) {
                return false;
            }
            rowCount -= deletedRows;
        } finally {
            rowLock.unlock();
        }
        return true;
    }

    /**
     * Open the writable database, counting nested opens.
     * @return writable database, or null if it could not be opened
     */
    final SQLiteDatabase openDatabase() {
        try {
            dbLock.lock();
            // Reference counted: only the first open calls getWritableDatabase, which may run
            // onCreate and reset rowCount.
            if (openCount == 0) {
                database = getWritableDatabase();
            }
            openCount++;
            return database;
        } catch (final SQLException dbException) {
            StarLog.errorWithThrowable("APK submission database open failed.", dbException);
            return null;
        } finally {
            dbLock.unlock();
        }
    }

    /**
     * Adds a submitted file entry to the SQLite database.
     * @param fileSha2 file sha256 string.
     * @return true if an entry is created.
     */
    public final boolean addSubmission(final String fileSha2) {
        final ContentValues values = new ContentValues();

        values.put("fileSha2", fileSha2);
        values.put("timestamp", System.currentTimeMillis());
        SQLiteDatabase database = null;

        try {
            database = openDatabase();
            if (database == null) {
                return false;
            }
            return insertRow(database, values);
        } catch (final SQLException dbException) {
            StarLog.warnWithThrowable("APK submission database insertion failed.", dbException);
            return false;
        } finally {
            // Closing only after a successful open keeps openCount balanced.
            if (database != null) {
                closeDatabase();
            }
        }
    }

    final void closeDatabase() {
        try {
            dbLock.lock();
            // Extra closes are ignored, and the connection closes only when the last opener
            // releases it.
            if (openCount > 0) {
                if (openCount == 1) {
                    database.close();
                    database = null;
                }
                openCount--;
            }
        } finally {
            dbLock.unlock();
        }
    }

    /**
     * Delete the submitted entry associated with the given file SHA2 from the SQLite Database.
     * @param fileSha2 the file SHA2 string of the submitted file.
     * @return true if an entry is deleted.
     */
    public final boolean removeSubmission(final String fileSha2) {
        SQLiteDatabase database = null;
        try {
            database = openDatabase();
            if (database == null) {
                return false;
            }
            return deleteRow(database, fileSha2);
        } catch (final SQLException dbException) {
            StarLog.errorWithThrowable("APK submission database deletion failed.", dbException);
            return false;
        } finally {
            if (database != null) {
                closeDatabase();
            }
        }
    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        final StringBuilder query = new StringBuilder("CREATE TABLE IF NOT EXISTS SubmittedApks");
        query.append("(fileSha2 TEXT PRIMARY KEY NOT NULL COLLATE NOCASE, timestamp INT8 NOT NULL);");
        database.execSQL(query.toString());

        try {
            rowLock.lock();
            // A new table is empty, so the cached count starts at zero without a query.
            rowCount = 0L;
        } finally {
            rowLock.unlock();
        }
        StarLog.debug("Created tables done");
    }

    @Override
    public final void onDowngrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        StarLog.debug("Downgrading database from version %d to %d", oldVersion, newVersion);

        // Drop and recreate the table; existing data is discarded
        StarLog.debug("Drop and recreate all tables needed");
        // onCreate below also resets rowCount to match the dropped rows.
        database.execSQL("DROP TABLE IF EXISTS SubmittedApks");
        onCreate(database);
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        StarLog.debug("Upgrading database from version %d to %d", oldVersion, newVersion);

        // Only the downgrade path recreates the tables
        if (oldVersion >= newVersion) {
            onDowngrade(database, oldVersion, newVersion);
        }
    }
}
