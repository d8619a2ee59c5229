package com.lanretro.starmobile.common.shasta.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanretro.starmobile.common.StarLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class for general database operation, including:
 * Create tables for the database.
 */
public class DatabaseHelper<T, K> extends SQLiteOpenHelper {

    /**
     * Defines the interface top access objects as rows of a SQLite database.
     */
    public interface TableDefinition<T, K> {

        /**
         * This is the SQL query for any queries required to create this table.
         */
        String getCreateSql();

        /**
         * Get name of current entry.
         *
         * @return table name.
         */
        String getTableName();

        /**
         * Insert the row into a database.
         *
         * @param db
         *            database instance
         * @param t
         *            table entry instance
         * @return inserted row ID
         */
        long insertRow(SQLiteDatabase db, T t);

        /**
         * Finds a row using a key and returns an instance of the inherited class.
         *
         * @param db database instance
         * @param key key to identify the row in the table
         * @return -- an instance of the inherited class. null if not found
         */
        T findByKey(SQLiteDatabase db, K key);
    }

    /**
     * Definition of inherited class instance.
     */
    protected final TableDefinition<T, K> table;

    /**
     * Database instance.
     */
    protected final SQLiteDatabase db;

    /**
     * Flag that stores the current status of the database connection.
     */
    public final AtomicBoolean closed;

    /**
     * Returns a Database Helper object for the given table using the standard Android Context.
     * @param context a valid Android Context.
     * @param name is the name of the database where this table will be stored.
     * @param version the version for the table
     * @param table is the {@link TableDefinition} of the underlying table.
     */
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
            TableDefinition<T, K> table) {
        super(context, name, factory, version);
        this.closed = new AtomicBoolean(false);
        // Must be assigned before getWritableDatabase below, because that call can run onCreate or
        // onUpgrade, and both read the table.
        this.table = table;
        // Opening here can create, upgrade or downgrade the database synchronously on the
        // constructing thread. While it runs, the db field is still unassigned, which is why the
        // callbacks use their parameter.
        this.db = getWritableDatabase(); // This ensures that we access a WRITABLE database, rather than read-only
    }

    /**
     * Find the row for the given key.
     *
     * @param key
     *            key of the row
     * @return the row, or null if the database is closed
     */
    public T findById(K key) {
        // After close, a lookup returns null, which callers cannot tell apart from a missing row.
        if (closed.get()) {
            return null;
        }

        return table.findByKey(db, key);
    }

    /**
     * Drop the table from sqlite database.
     */
    public void dropTable(SQLiteDatabase db) {
        // Uses the db argument rather than the field, since this runs from onUpgrade or
        // onDowngrade during construction, before the field is set.
        db.execSQL("DROP TABLE IF EXISTS " + this.table.getTableName());
    }

    /**
     * Insert a new database entry.
     */
    public long insert(T t) {
        if (closed.get()) {
            // -1 matches the value SQLiteDatabase.insert returns on failure.
            return -1;
        }

        return table.insertRow(db, t);
    }

    @Override
    public void close() {
        try {
            super.close();
            // Set only after the close succeeds. If super.close throws, the error is logged and
            // the helper keeps reporting itself open.
            closed.set(true);
        } catch (Exception e) {
            StarLog.errorWithThrowable("Database close failed.", e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(table.getCreateSql()); // create the table
        StarLog.debug("Created table: " + table.getTableName());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StarLog.debug("Upgrading database from version %d to %d", oldVersion, newVersion);

        // we're just going to dump any old data
        StarLog.debug("Drop and recreate all tables needed");
        // All existing rows are discarded on any version change. No data is migrated.
        dropTable(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        StarLog.debug("Downgrading database from version %d to version %d", oldVersion, newVersion);

        // we're just going to dump any old data
        StarLog.debug("Drop and recreate all tables needed");
        // Without this override, SQLiteOpenHelper throws on a downgrade. Here a downgrade is
        // handled the same way as an upgrade.
        dropTable(db);
        onCreate(db);
    }
}
