/*
 * Exposes the collector's SQLite tables through Android's content provider interface, mapping each
 * URI path to one table and forwarding query, insert, update and delete to a CollectorDbHelper
 * created in onCreate. A static UriMatcher built by initUriMatcher turns each incoming URI into a
 * match code. Paths ending in a number address a single row by _id; the other paths address the
 * whole table. Because uriMatcher starts as null, initUriMatcher must run before any data method
 * is called. Each insert, update and delete that completes notifies the content resolver, so
 * cursors returned by query can refresh, and static helpers measure or remove the database files
 * directly on disk.
 */
package com.lanretro.starmobile.ncw.collector.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.lanretro.starmobile.ncw.collector.storage.ProviderContract;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.File;

public class CollectorDataProvider extends ContentProvider implements CollectorContract {
    public CollectorDataProvider() {
        super();
    }

    /**
     * Set once in onCreate. Every data method asks it for a database, so none of them can work
     * before the provider has been created.
     */
    private CollectorDbHelper databaseHelper;
    /**
     * Static, so one matcher is shared by all instances. It stays null until initUriMatcher runs,
     * and any getType, query, insert, update or delete call made before that fails at the call to
     * match.
     */
    private static UriMatcher uriMatcher = null;
    /**
     * Match codes returned by uriMatcher. They only need to be distinct from each other. Each
     * table has a code for its whole-table path, and some tables have a second code for the path
     * that ends in a numeric row id.
     */
    private static final int RUNTIMEINFO = 1;
    private static final int RUNTIMEINFOS = 2;
    private static final int OPTION = 3;
    private static final int OPTIONS = 4;
    private static final int LOGGEDITEMS = 5;
    private static final int PACKAGEINFO = 6;
    private static final int LOGGEDITEM = 7;
    private static final int COMMONITEMS = 8;
    private static final int DIGESTS = 20;
    private static final int MISCBINARY = 24;
    private static final int STRINGINDEX = 22;
    private static final int MISMATCH = 26;
    private static final int MISMATCH_ID = 27;
    private static final int TRUSTEDAPP = 28;
    private static final int TRUSTEDAPP_ID = 29;
    private static final int CALLREPU = 30;
    private static final int CALLREPU_ID = 31;

    /**
     * Full content URIs for three tables, built from ProviderContract.CONTENT_URI. They stay null
     * until initUriMatcher runs.
     */
    public static Uri digestUri;
    public static Uri stringIndexUri;
    public static Uri miscBinaryUri;


    public static void initUriMatcher() {
        // The early return keeps repeated calls from building a second matcher or rebuilding the
        // three static URIs.
        if (uriMatcher != null) {
            return;
        }
        // NO_MATCH is the code returned for any URI not added below. Every switch sends that code
        // to its default branch, which throws IllegalArgumentException.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "runtimeinfo", RUNTIMEINFO);
        // The "#" wildcard matches one segment made only of digits. So "runtimeinfo/42" yields
        // RUNTIMEINFOS, while "runtimeinfo/abc" yields NO_MATCH. This is what lets the id branches
        // read segment 1 as the row id.
        uriMatcher.addURI(ProviderContract.AUTHORITY, "runtimeinfo/#", RUNTIMEINFOS);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "settings", OPTION);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "settings/#", OPTIONS);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "loggeditems", LOGGEDITEMS);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "packageinfo", PACKAGEINFO);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "loggeditems/#", LOGGEDITEM);

        uriMatcher.addURI(ProviderContract.AUTHORITY, "digest", DIGESTS);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "commonitems", COMMONITEMS);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "stringindex", STRINGINDEX);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "miscbinary", MISCBINARY);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "mismatch", MISMATCH);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "mismatch/#", MISMATCH_ID);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "trustedapp", TRUSTEDAPP);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "trustedapp/#", TRUSTEDAPP_ID);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "callrepu", CALLREPU);
        uriMatcher.addURI(ProviderContract.AUTHORITY, "callrepu/#", CALLREPU_ID);

        digestUri = Uri.withAppendedPath(ProviderContract.CONTENT_URI, "digest");
        stringIndexUri = Uri.withAppendedPath(ProviderContract.CONTENT_URI, "stringindex");
        miscBinaryUri = Uri.withAppendedPath(ProviderContract.CONTENT_URI, "miscbinary");
    }

    /**
     * Delete the database files forcibly
     */
    public static void deleteDatabaseFiles(Context context){
        // The database path is used only to locate the folder that holds the database. Nothing is
        // deleted unless the main file exists.
        File databaseFile = context.getDatabasePath("symc_collector.db");
        if(databaseFile.exists()){
            File[] files = databaseFile.getParentFile().listFiles();
            if(files != null) {
                // Remove the database files
                for(File file: files){
                    // The prefix test catches the main file and its companions, such as
                    // symc_collector.db-journal, symc_collector.db-wal and symc_collector.db-shm.
                    // Other databases in the same folder are left alone.
                    if(file.isFile() && file.getName().startsWith("symc_collector.")){
                        try{
                            file.delete();
                        }catch(Exception e){
                            // A failure on one file is logged and the loop moves on to the rest.
                            // deleteOnExit instead asks for that file to be removed when the
                            // virtual machine exits.
                            CollectorUtils.logDebugThrowable("get exception:", e);
                            try{
                                file.deleteOnExit();
                            }catch(Exception deleteOnExitException){
                                // Ignore it
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Get the size of the database files
     * @return the whole size of all files in the database folder whose names start with the database prefix
     */
    public static long getDatabaseFilesSize(Context context){
        // Returns 0 when the main database file is absent or when the folder cannot be listed.
        long size= 0;
        File databaseFile = context.getDatabasePath("symc_collector.db");
        if(databaseFile.exists()){
            File[] files = databaseFile.getParentFile().listFiles();
            if(files != null) {
                // Get the size of the database files
                for(File file: files){
                    // Uses the same prefix rule as deleteDatabaseFiles, so side files are counted
                    // too. For example, a 40960-byte symc_collector.db plus a 16384-byte
                    // symc_collector.db-wal gives 57344.
                    if(file.isFile() && file.getName().startsWith("symc_collector.")){
                        size += file.length();
                    }
                }

            }
        }
        return size;
    }


    /**
     * Use vacuum command to defragment the database to reduce file size
     */
    public final void vacuumDatabase(){
        try{
            // VACUUM rebuilds the whole database into a compacted file, so it needs the writable
            // database. A SQLException is logged and swallowed, so the method returns normally
            // either way.
            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            database.execSQL("VACUUM");
        }
        catch (SQLException e) {
            CollectorUtils.logDebugThrowable("get sql exception:", e);
        }
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The writable database is opened before the URI is matched, so an unknown URI still opens
        // it before the exception is thrown.
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case RUNTIMEINFO:
                count = database.delete("runtime_info", selection, selectionArgs);
                // After runtime_info is cleared, a full write-ahead-log checkpoint asks SQLite to
                // copy logged pages back into the main file. Any failure is ignored, because the
                // rows are already deleted and count is already set.
                try {
                    database.execSQL("PRAGMA  wal_checkpoint(FULL)");
                } catch (Exception e) {
                    //ignore exception when trying to do wal checkpoint
                }
                break;
            case RUNTIMEINFOS:
                // Segment 0 is the table path and segment 1 is the digits matched by "#". The id
                // text is placed straight into the clause, and the caller's selection, if any, is
                // wrapped in parentheses and joined with AND. Example: runtimeinfo/7 with
                // selection "time<?" and args ["100"] deletes where "_id=7 AND (time<?)".
                String id = uri.getPathSegments().get(1);
                count = database.delete("runtime_info",
                        "_id=" + id
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            case OPTION:
                count = database.delete("setting", selection, selectionArgs);
                break;
            case OPTIONS:
                id = uri.getPathSegments().get(1);
                count = database.delete("setting",
                        "_id=" + id
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            case LOGGEDITEMS:
                count = database.delete("logged_items", selection, selectionArgs);
                break;
            case LOGGEDITEM:
                // Example: loggeditems/5 with selection "name=?" and args ["x"] gives "_id=? AND
                // (name=?)" bound to ["5","x"]. With null args, only ["5"] is bound.
                id = uri.getPathSegments().get(1);
                // The id goes in as the first selection argument, ahead of the caller's.
                count = database.delete("logged_items",
                        "_id=?"
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""),
                        selectionArgs == null ? new String[] { id }
                                : DatabaseUtils.appendSelectionArgs(new String[] { id }, selectionArgs));
                break;
            case COMMONITEMS:
                count = database.delete("common_items", selection, selectionArgs);
                break;
            case PACKAGEINFO:
                count = database.delete("inventory_info", selection, selectionArgs);
                break;
            case DIGESTS:
                count = database.delete("digest_info", selection, selectionArgs);
                break;
            case STRINGINDEX:
                count = database.delete("string_index", selection, selectionArgs);
                break;
            case MISCBINARY:
                count = database.delete("misc_binary", selection, selectionArgs);
                break;
            case MISMATCH:
                count = database.delete("pqs_stapler_mismatch", selection, selectionArgs);
                break;
            case MISMATCH_ID:
                id = uri.getPathSegments().get(1);
                count = database.delete("pqs_stapler_mismatch",
                        "_id=" + id
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            case TRUSTEDAPP:
                count = database.delete("trusted_apps", selection, selectionArgs);
                break;
            case TRUSTEDAPP_ID:
                id = uri.getPathSegments().get(1);
                count = database.delete("trusted_apps",
                        "_id=" + id
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            case CALLREPU:
                count = database.delete("call_reputation", selection, selectionArgs);
                break;
            case CALLREPU_ID:
                id = uri.getPathSegments().get(1);
                count = database.delete("call_reputation",
                        "_id=" + id
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);

        }
        // Observers are notified even when count is 0. The notification uses the URI as given, so
        // a whole-table delete announces the table URI and a row delete announces the row URI.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // "item" types answer single-row URIs and "dir" types answer whole-table URIs. LOGGEDITEM
        // and COMMONITEMS have no case here, so getType throws IllegalArgumentException for them.
        switch (uriMatcher.match(uri)) {
            case RUNTIMEINFOS:
                return "vnd.android.cursor.item/vnd.symantec.smrs.runtimeinfo";
            case RUNTIMEINFO:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.runtimeinfo";
            case OPTIONS:
                return "vnd.android.cursor.item/vnd.symantec.smrs.settings";
            case OPTION:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.settings";
            case LOGGEDITEMS:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.loggeditems";
            case PACKAGEINFO:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.packageinfo";
            case DIGESTS:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.digest";
            case STRINGINDEX:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.stringindex";
            case MISCBINARY:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.miscbinary";
            case MISMATCH:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.mismatch";
            case MISMATCH_ID:
                return "vnd.android.cursor.item/vnd.symantec.smrs.mismatch";
            case TRUSTEDAPP:
                return "vnd.android.cursor.dir/vnc.symantec.smrs.trustedapp";
            case TRUSTEDAPP_ID:
                return "vnd.android.cursor.item/vnc.symantec.smrs.trustedapp";
            case CALLREPU:
                return "vnd.android.cursor.dir/vnc.symantec.smrs.callrepu";
            case CALLREPU_ID:
                return "vnd.android.cursor.item/vnc.symantec.smrs.callrepu";

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // serialize inserts on this provider
        synchronized (this) {
            int uriType = uriMatcher.match(uri);
            // Only whole-table codes are accepted. A URI with a row id, such as runtimeinfo/3, is
            // rejected here, because the new row's id comes from the database.
            if (uriType != RUNTIMEINFO && uriType != OPTION && uriType != LOGGEDITEMS && uriType != MISCBINARY
                    && uriType != PACKAGEINFO && uriType != DIGESTS && uriType != STRINGINDEX && uriType != COMMONITEMS
                    && uriType != MISMATCH && uriType != TRUSTEDAPP && uriType != CALLREPU) {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }

            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            long id = 0;

            if (uriType == RUNTIMEINFO) {
                // Rows without a time get the current wall-clock milliseconds, which the "time
                // desc" default in query sorts by. The caller's ContentValues object is changed in
                // place.
                if (!values.containsKey("time")) {
                    values.put("time", System.currentTimeMillis());
                }
                // The second argument names a column to set to NULL when values is empty, since
                // SQLite cannot insert a row with no columns. The branches that pass null instead
                // need at least one value, or the insert fails and this method throws.
                id = database.insert("runtime_info", "data", values);
            } else if (uriType == OPTION) {
                id = database.insert("setting", "option", values);
            } else if (uriType == PACKAGEINFO) {
                if (!values.containsKey("time")) {
                    values.put("time", System.currentTimeMillis());
                }
                id = database.insert("inventory_info", "data", values);
            } else if (uriType == LOGGEDITEMS) {
                id = database.insert("logged_items", "package_digest", values);
            } else if (uriType == COMMONITEMS) {
                id = database.insert("common_items", "key", values);
            } else if (uriType == DIGESTS) {
                id = database.insert("digest_info", null, values);
            } else if (uriType == STRINGINDEX) {
                id = database.insert("string_index", null, values);
            } else if (uriType == MISCBINARY) {
                id = database.insert("misc_binary", null, values);
            } else if (uriType == MISMATCH) {
                CollectorUtils.logInfoMessage("insert mismatch called...");
                id = database.insert("pqs_stapler_mismatch", null, values);
            } else if (uriType == TRUSTEDAPP) {
                CollectorUtils.logDebug("insert query of trusted app called...");
                id = database.insert("trusted_apps", null, values);
            } else if (uriType == CALLREPU) {
                CollectorUtils.logDebug("insert query of call reputation called...");
                id = database.insert("call_reputation", null, values);
            }


            // SQLiteDatabase.insert returns -1 on failure, so any id not above 0 ends in
            // SQLException. Example: row 12 inserted through .../runtimeinfo returns
            // .../runtimeinfo/12, and that same URI is announced to observers.
            if (id > 0) {
                CollectorUtils.logDebug(" insert query completed with row id: " + id);
                Uri insertedItemUri = ContentUris.withAppendedId(uri, id);
                getContext().getContentResolver().notifyChange(insertedItemUri, null);
                return insertedItemUri;
            }
            throw new SQLException("Failed to insert row into " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // Only the helper is created here. It opens or creates the database on the first
        // getWritableDatabase or getReadableDatabase call, which keeps provider start-up cheap.
        // Returning true reports that the provider loaded.
        databaseHelper = new CollectorDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Each case picks the table, adds an _id restriction for row URIs, and fills in a default
        // sort when the caller passed none. The builder then applies the caller's selection on
        // top.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        switch(uriMatcher.match(uri)) {
            case RUNTIMEINFO:
                queryBuilder.setTables("runtime_info");
                // Example: a caller passing null or "" as sortOrder gets the newest rows by time
                // first. Any non-empty order is used unchanged.
                sortOrder = TextUtils.isEmpty(sortOrder) ? "time desc"
                        : sortOrder;
                break;
            case RUNTIMEINFOS:
                queryBuilder.setTables("runtime_info");
                // appendWhere adds "_id=<segment>" to the WHERE clause, and the builder combines
                // it with the caller's selection using AND.
                queryBuilder.appendWhere("_id="
                        + uri.getPathSegments().get(1));
                sortOrder = TextUtils.isEmpty(sortOrder) ? "time desc"
                        : sortOrder;
                break;
            case OPTION:
                queryBuilder.setTables("setting");
                sortOrder = TextUtils.isEmpty(sortOrder) ? "option asc"
                        : sortOrder;
                break;
            case OPTIONS:
                queryBuilder.setTables("setting");
                queryBuilder.appendWhere("_id="
                        + uri.getPathSegments().get(1));
                sortOrder = TextUtils.isEmpty(sortOrder) ? "option asc"
                        : sortOrder;
                break;
            case LOGGEDITEMS:
                queryBuilder.setTables("logged_items");
                sortOrder = TextUtils.isEmpty(sortOrder) ? "_id asc"
                        : sortOrder;
                break;
            case COMMONITEMS:
                queryBuilder.setTables("common_items");
                sortOrder = TextUtils.isEmpty(sortOrder) ? "key asc"
                        : sortOrder;
                break;
            case PACKAGEINFO:
                queryBuilder.setTables("inventory_info");
                sortOrder = TextUtils.isEmpty(sortOrder) ? "time desc"
                        : sortOrder;
                break;
            case DIGESTS:
                queryBuilder.setTables("digest_info");
                // These defaults name a column without a direction, so SQLite sorts ascending.
                sortOrder = TextUtils.isEmpty(sortOrder) ? "package"
                        : sortOrder;
                break;
            case STRINGINDEX:
                queryBuilder.setTables("string_index");
                sortOrder = TextUtils.isEmpty(sortOrder) ? "idx"
                        : sortOrder;
                break;
            case MISCBINARY:
                queryBuilder.setTables("misc_binary");
                sortOrder = TextUtils.isEmpty(sortOrder) ? "option"
                        : sortOrder;
                break;
            case MISMATCH:
                queryBuilder.setTables("pqs_stapler_mismatch");
                sortOrder = TextUtils.isEmpty(sortOrder) ? "time desc"
                        : sortOrder;
                break;
            case MISMATCH_ID:
                queryBuilder.setTables("pqs_stapler_mismatch");
                queryBuilder.appendWhere("_id="
                        + uri.getPathSegments().get(1));
                sortOrder = TextUtils.isEmpty(sortOrder) ? "time desc"
                        : sortOrder;
                break;
            case TRUSTEDAPP:
                queryBuilder.setTables("trusted_apps");
                sortOrder = TextUtils.isEmpty(sortOrder) ? "time desc"
                        : sortOrder;
                break;
            case TRUSTEDAPP_ID:
                queryBuilder.setTables("trusted_apps");
                queryBuilder.appendWhere("_id="
                        + uri.getPathSegments().get(1));
                sortOrder = TextUtils.isEmpty(sortOrder) ? "time desc"
                        : sortOrder;
                break;
            case CALLREPU:
                queryBuilder.setTables("call_reputation");
                sortOrder = TextUtils.isEmpty(sortOrder) ? "time desc"
                        : sortOrder;
                break;
            case CALLREPU_ID:
                queryBuilder.setTables("call_reputation");
                queryBuilder.appendWhere("_id="
                        + uri.getPathSegments().get(1));
                sortOrder = TextUtils.isEmpty(sortOrder) ? "time desc"
                        : sortOrder;
                break;
            // Unmatched URIs land here, and so does LOGGEDITEM, since no case in this switch
            // handles it. Both throw IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // The query itself asks only for the readable database, since it does not write.
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        Cursor cursor = queryBuilder.query(database, projection, selection,
                selectionArgs, null, null, sortOrder);
        // Registering the URI means observers of the returned cursor are told about later
        // notifyChange calls from insert, update and delete on a matching URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Same layout as delete: whole-table codes pass the caller's clause straight through, and
        // row codes put "_id=<segment>" in front of it.
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        int count = 0;
        String id;
        switch (uriMatcher.match(uri)) {
            case RUNTIMEINFO:
                count = database.update("runtime_info", values, selection,
                        selectionArgs);
                break;
            case RUNTIMEINFOS:
                id = uri.getPathSegments().get(1);
                count = database.update("runtime_info", values, "_id="
                                + id
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            case OPTION:
                count = database.update("setting", values, selection,
                        selectionArgs);
                break;
            case OPTIONS:
                id = uri.getPathSegments().get(1);
                count = database.update("setting", values, "_id="
                                + id
                                + (!TextUtils.isEmpty(selection) ? " AND ("
                                + selection + ')' : ""), selectionArgs);
                break;
            case LOGGEDITEMS:
                count = database.update("logged_items", values, selection,
                        selectionArgs);
                break;
            case LOGGEDITEM:
                id = uri.getPathSegments().get(1);
                // Unlike the delete branch for this code, the id is written into the clause text
                // rather than bound as an argument. So selectionArgs only fill the caller's own
                // placeholders. Example: loggeditems/5 with selection "name=?" updates where
                // "_id=5 AND (name=?)".
                count = database.update("logged_items", values, "_id="
                        + id
                        + (!TextUtils.isEmpty(selection) ? " AND ("
                        + selection + ')' : ""), selectionArgs);
                break;
            case COMMONITEMS:
                count = database.update("common_items", values, selection,
                        selectionArgs);
                break;
            case DIGESTS:
                count = database.update("digest_info", values, selection,
                        selectionArgs);
                break;
            case STRINGINDEX:
                count = database.update("string_index", values, selection,
                        selectionArgs);
                break;
            case MISCBINARY:
                count = database.update("misc_binary", values, selection,
                        selectionArgs);
                break;
            case MISMATCH:
                count = database.update("pqs_stapler_mismatch", values, selection,
                        selectionArgs);
                break;
            case MISMATCH_ID:
                id = uri.getPathSegments().get(1);
                count = database.update("pqs_stapler_mismatch", values, "_id="
                        + id
                        + (!TextUtils.isEmpty(selection) ? " AND ("
                        + selection + ')' : ""), selectionArgs);
                break;
            case TRUSTEDAPP:
                count = database.update("trusted_apps", values, selection,
                        selectionArgs);
                break;
            case TRUSTEDAPP_ID:
                id = uri.getPathSegments().get(1);
                count = database.update("trusted_apps", values, "_id="
                        + id
                        + (!TextUtils.isEmpty(selection) ? " AND ("
                        + selection + ')' : ""), selectionArgs);
                break;
            case CALLREPU:
                count = database.update("call_reputation", values, selection,
                        selectionArgs);
                break;
            case CALLREPU_ID:
                id = uri.getPathSegments().get(1);
                count = database.update("call_reputation", values, "_id="
                        + id
                        + (!TextUtils.isEmpty(selection) ? " AND ("
                        + selection + ')' : ""), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // As in delete, the change is announced on the URI as passed, even when no row matched and
        // count is 0.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
