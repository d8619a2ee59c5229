/*
 * Maps MobConfigEntry objects to rows of one SQLite table and back, acting as a DatabaseHelper
 * table definition. The generic insertRow and findByKey cast their arguments and delegate to
 * insertEntry and findByModuleName, so callers must pass a MobConfigEntry and a String. Inserting
 * first deletes rows with the same module name, which keeps one row per name for rows written
 * through this class. The three boolean flags are packed into one integer column. SQLException in
 * insertEntry, deleteEntry and findByModuleName is logged rather than thrown and surfaces as -1, 0
 * or null.
 */
package com.lanretro.starmobile.common.mobconfig.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.io.IoUtils;
import com.lanretro.starmobile.common.shasta.b.DatabaseHelper;

/**
 * Dao class of MobConfig that interact with database
 */
public final class MobConfigDao implements DatabaseHelper.TableDefinition{
    static final String MOBCONFIG_TABLE = "MobConfig";

    static final String MOBCONFIG_KEY = "moduleName";

    static final String MOBCONFIG_MODULE_STATUS = "moduleStatus";

    static final String MOBCONFIG_EXTRA_DATA_VERSION = "extraDataVersion";

    static final String MOBCONFIG_EXTRA_DATA_BYTES = "extraDataBytes";

    static final String MOBCONFIG_EXPIRATION = "expiration";

    /**
     * This column holds the packed enforced, restricted and throttled bits, not only the throttled
     * flag.
     */
    static final String MOBCONFIG_THROTTLING = "throttling";

    static final String MOBCONFIG_OPS_STATUS = "opsStatus";

    @Override
    public String getTableName() {
        return MOBCONFIG_TABLE;
    }

    /**
     * The NOCASE collation on moduleName makes the = comparisons in delete and find ignore ASCII
     * case, so "Foo" and "foo" address the same row. IF NOT EXISTS leaves an existing table
     * untouched.
     */
    @Override
    public String getCreateSql() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(MOBCONFIG_TABLE);
        builder.append(" (");
        builder.append("_id");
        builder.append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        builder.append(MOBCONFIG_KEY).append(" TEXT NOT NULL COLLATE NOCASE, ");
        builder.append(MOBCONFIG_MODULE_STATUS).append(" INTEGER NOT NULL, ");
        builder.append(MOBCONFIG_EXTRA_DATA_VERSION).append(" INTEGER NOT NULL,");
        builder.append(MOBCONFIG_EXPIRATION).append(" INT8 NOT NULL, ");
        builder.append(MOBCONFIG_EXTRA_DATA_BYTES).append(" BLOB, ");
        builder.append(MOBCONFIG_THROTTLING).append(" INTEGER NOT NULL, ");
        builder.append(MOBCONFIG_OPS_STATUS).append(" TEXT, ");

        // Because _id is already unique, this pair constraint never rejects a second row with the
        // same name. One row per name holds only through insertEntry's prior delete.
        builder.append("UNIQUE ( ").append("_id").append(", ");
        builder.append(MOBCONFIG_KEY).append(") ");
        builder.append(");");
        return builder.toString();
    }

    @Override
    public long insertRow(SQLiteDatabase database, Object row) {
        return insertEntry(database, (MobConfigEntry) row);
    }

    @Override
    public Object findByKey(SQLiteDatabase database, Object key) {
        return findByModuleName(database, (String) key);
    }

    /**
     * Replaces any row for the entry's module name and returns the new row id. It returns -1 when
     * the insert fails or an SQLException is caught.
     */
    public final long insertEntry(final SQLiteDatabase db, final MobConfigEntry entry) {
        long id = -1;
        try {
            // Removes earlier rows with this name, matched case-insensitively, so a reinsert
            // replaces the row instead of adding a duplicate.
            deleteEntry(db, entry);
            ContentValues values = new ContentValues();
            values.put(MobConfigDao.MOBCONFIG_KEY, entry.getModuleName());
            values.put(MobConfigDao.MOBCONFIG_MODULE_STATUS, entry.getModuleStatus());
            values.put(MobConfigDao.MOBCONFIG_EXTRA_DATA_VERSION, entry.getExtraDataVersion());
            values.put(MobConfigDao.MOBCONFIG_EXTRA_DATA_BYTES, entry.getExtraDataBytes());
            values.put(MobConfigDao.MOBCONFIG_EXPIRATION, entry.getExpiration());
            // Bit 0 holds enforced, bit 1 restricted and bit 2 throttled. For example, enforced
            // and throttled but not restricted gives 1 | 4 = 5. findByModuleName reverses this
            // with the masks 1, 2 and 4.
            int flags = 0;
            flags |= entry.isEnforced() ? 1 : 0;
            flags |= (entry.isRestricted() ? 1 : 0) << 1;
            flags |= (entry.isThrottled() ? 1 : 0) << 2;
            values.put(MobConfigDao.MOBCONFIG_THROTTLING, flags);
            values.put(MobConfigDao.MOBCONFIG_OPS_STATUS, entry.getOpsStatus());
            id = db.insert(MobConfigDao.MOBCONFIG_TABLE, null, values);
        } catch (SQLException e) {
            StarLog.errorWithThrowable("MobConfig has an error.", e);
        }
        return id;
    }

    /**
     * Returns the number of deleted rows, or 0 if an SQLException was caught and logged.
     */
    public final int deleteEntry(final SQLiteDatabase db, final MobConfigEntry entry) {
        int rows = 0;
        try {
            rows = deleteByModuleName(db, entry.getModuleName());
        } catch (SQLException e) {
            StarLog.errorWithThrowable("MobConfig has an error.", e);
        }
        return rows;
    }

    /**
     * Unlike deleteEntry, this lets SQLException propagate to the caller.
     */
    public final int deleteByModuleName(final SQLiteDatabase db, final String moduleName) {
        String whereClause = MOBCONFIG_KEY + " = ?";
        String[] whereArgs = {moduleName};
        return db.delete(MobConfigDao.MOBCONFIG_TABLE, whereClause, whereArgs);
    }

    /**
     * Returns the first matching row as an entry, or null when nothing matches or an SQLException
     * or IllegalStateException is logged. The cursor is closed in every case.
     */
    public final MobConfigEntry findByModuleName(final SQLiteDatabase db, final String name) {
        Cursor cursor         = null;
        try {
            final String query = "SELECT * FROM " + MobConfigDao.MOBCONFIG_TABLE + " WHERE "
                    + MobConfigDao.MOBCONFIG_KEY + " = ?";
            StarLog.debug("   query: %s", query);
            // a null name is looked up as the text "null"
            cursor     = db.rawQuery(query, new String[]{String.valueOf(name)});

            // moveToFirst is false on an empty result, so the method then returns null; any rows
            // after the first are ignored.
            if (null != cursor && cursor.moveToFirst()) {
                MobConfigEntry entry = new MobConfigEntry();
                entry.setModuleName(cursor.getString(cursor.getColumnIndex(MOBCONFIG_KEY)));
                entry.setModuleStatus(cursor.getInt(cursor.getColumnIndex(MOBCONFIG_MODULE_STATUS)));
                entry.setExtraDataVersion(cursor.getInt(cursor.getColumnIndex(MOBCONFIG_EXTRA_DATA_VERSION)));
                entry.setExtraDataBytes(cursor.getBlob(cursor.getColumnIndex(MOBCONFIG_EXTRA_DATA_BYTES)));
                entry.setExpiration(cursor.getLong(cursor.getColumnIndex(MOBCONFIG_EXPIRATION)));
                int flags = cursor.getInt(cursor.getColumnIndex(MOBCONFIG_THROTTLING));
                entry.setEnforced((flags & 1) != 0);
                entry.setRestricted((flags & 2) != 0);
                entry.setThrottled((flags & 4) != 0);
                entry.setOpsStatus(cursor.getString(cursor.getColumnIndex(MOBCONFIG_OPS_STATUS)));
                StarLog.info("MobConfig query db: " + entry.getModuleName() + ","+ entry.isEnforced() + "," +  entry.isRestricted() + "," + entry.isThrottled());

                return entry;
            }

            return null;
        } catch (SQLException e) {
            StarLog.errorWithThrowable("MobConfig has an error.", e);
        } catch (IllegalStateException e) {
            StarLog.errorWithThrowable("MobConfig has an error.", e);
        } finally {
            IoUtils.close(cursor);
        }
        return null;
    }
}
