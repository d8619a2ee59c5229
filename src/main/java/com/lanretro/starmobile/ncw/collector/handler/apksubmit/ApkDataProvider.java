package com.lanretro.starmobile.ncw.collector.handler.apksubmit;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.lanretro.starmobile.ncw.collector.Collector;

/**
 * Data Provider responsible for creating, deleting, updating, and querying the apk submit
 * subfeature's tables.
 *
 */
public class ApkDataProvider extends ContentProvider {

    /*The authority the content provider should be referenced by.*/
    private static String authority = null;
    /**
     * These statics and the public URIs below stay null until the first getInstance call fills
     * them in.
     */
    private static Uri baseUri = null;
    private static UriMatcher uriMatcher = null;

    private ApkDbHelper dbHelper = null;
    private static ApkDataProvider instance = null;

    public static Uri uploadedApkUri = null;
    public static Uri apkNameUri = null;
    public static Uri cachedApkUri = null;
    public static Uri apkSfhashUri = null;

    /**
     * Return the shared instance of {@code ApkDataProvider}, creating it on first use.
     */
    public static synchronized ApkDataProvider getInstance() {
        // After the first call, every later call returns the same object and skips the setup
        // below.
        if (instance != null) {
            return instance;
        }

        // Create new instance based on application context
        instance = new ApkDataProvider();

        authority = Collector.getAppContext().getPackageName() + ".submit.provider";
        baseUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build();
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Match codes: 1 uploaded_apk, 2 apk_name, 3 cached_apk, 4 apk_sfhash
        uriMatcher.addURI(authority, "uploaded_apk", 1);
        uriMatcher.addURI(authority, "apk_name", 2);
        uriMatcher.addURI(authority, "cached_apk", 3);
        uriMatcher.addURI(authority, "apk_sfhash", 4);

        // These paths must match the ones registered on the matcher above, or every provider
        // method rejects them with IllegalArgumentException.
        uploadedApkUri = Uri.withAppendedPath(baseUri, "uploaded_apk");
        apkNameUri = Uri.withAppendedPath(baseUri, "apk_name");
        cachedApkUri = Uri.withAppendedPath(baseUri, "cached_apk");
        apkSfhashUri = Uri.withAppendedPath(baseUri, "apk_sfhash");

        // The provider is built by hand rather than by the system, so attachInfo supplies the
        // context that getContext() returns. dbHelper is only set in onCreate, and every other
        // method dereferences it.
        instance.attachInfo(Collector.getAppContext(), null);
        instance.onCreate();

        return instance;
    }

    /**
     * Remove a row from the database.
     *
     * @param uri           The URI of the table from which to remove the row.
     * @param selection     The WHERE clause.
     * @param selectionArgs The arguments for the WHERE clause.
     * @return The number of rows deleted.
     */
    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        String table;
        // Open the database for writing.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        // The database is opened before the URI is checked, so an unknown URI still opens it
        // before throwing. Listeners are notified even when no row was deleted. Codes 1 to 4 must
        // stay in step with getInstance.
        switch (uriMatcher.match(uri)) {
            case 1:
                table = "uploaded_apk";
                break;
            case 2:
                table = "apk_name";
                break;
            case 3:
                table = "cached_apk";
                break;
            case 4:
                table = "apk_sfhash";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        //Delete any rows which match the given WHERE clause and WHERE clause argument.
        int rowsDeleted = db.delete(table, selection, selectionArgs);

        // Notify all listeners registered for the URI.
        getContext().getContentResolver().notifyChange(uri, null);

        return rowsDeleted;
    }

    /**
     * Get the MIME Type of data associated
     * with a particular URI.
     *
     * @param uri The URI of the data requested.
     * @return The corresponding MIME Type.
     */
    @Override
    public String getType(final Uri uri) {
        // Only whole-table (dir) types exist. No id pattern is registered, so a row URI like the
        // one insert returns does not match and throws here.
        switch (uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.UPLOADED_APK_TABLE";
            case 2:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.APK_NAME_TABLE";
            case 3:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.CACHED_APK_TABLE";
            case 4:
                return "vnd.android.cursor.dir/vnd.symantec.smrs.APK_SFHASH_TABLE";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Insert a row in the database.
     *
     * @param uri The URI of the table in which to insert the row.
     */
    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        long rowId = 0;
        String table;
        int uriId = uriMatcher.match(uri);

        // UriMatcher.NO_MATCH is -1, so an unknown URI is rejected here before the database is
        // opened.
        if (uriId < 0) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Open the database for writing.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Insert the record
        switch (uriId) {
            case 1:
                table = "uploaded_apk";
                rowId = db.insert(table, null, values);
                break;
            case 2:
                table = "apk_name";
                rowId = db.insert(table, null, values);
                break;
            case 3:
                table = "cached_apk";
                rowId = db.insert(table, null, values);
                break;
            case 4:
                table = "apk_sfhash";
                rowId = db.insert(table, null, values);
                break;
            default:
                break;
        }

        //If a record was sucessfully inserted into a table, notify
        //all listeners registered with the URI and return inserted URI.
        if (rowId > 0) {
            // For row 7 of uploaded_apk this gives .../uploaded_apk/7, and observers are notified
            // with that row URI, not the table URI.
            final Uri newUri = ContentUris.withAppendedId(uri, rowId);
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        }

        //If the insertion wasn't sucessful, throw the SQLException
        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public boolean onCreate() {
        // Creating the helper does not open the database file; that happens on the first
        // getWritableDatabase or getReadableDatabase call.
        dbHelper = new ApkDbHelper(getContext());
        return true;
    }

    /**
     * Perform a database query.
     *
     * @param uri           Query the specific URI.
     * @param projection    Contains a list of the table columns to return for each row.
     * @param selection     The WHERE clause.
     * @param selectionArgs The arguments for the WHERE clause.
     * @param sortOrder     How the rows in the cursor should be sorted before returned.
     * @return A Cursor containing the results of the query.
     */
    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
                        final String sortOrder) {
        //Create the new cursor and specify the various tables to query.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String defaultOrder;

        switch (uriMatcher.match(uri)) {
            case 1:
                qb.setTables("uploaded_apk");
                defaultOrder = ApkDbHelper.ColUploadedApk.MD5;
                break;
            case 2:
                qb.setTables("apk_name");
                defaultOrder = ApkDbHelper.ColApkName.MD5;
                break;
            case 3:
                qb.setTables("cached_apk");
                defaultOrder = ApkDbHelper.ColCachedApk.PATH;
                break;
            case 4:
                qb.setTables("apk_sfhash");
                defaultOrder = ApkDbHelper.ColApkSfhash.MD5;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        //If no sort order is specified use the table's default.
        String orderBy;
        // A null or an empty sortOrder both fall back to the table's default column.
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = defaultOrder;
        } else {
            orderBy = sortOrder;
        }

        // Open the database for reading.
        final SQLiteDatabase db = dbHelper.getReadableDatabase();

        //Query the database and specify an underlying cursor to invalidate whenever the contents
        //of the queried tables refresh.
        Cursor c = qb.query(
                db,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                orderBy);

        // Make sure that potential listeners of the first URI corresponding
        // to this cursor are aware of its content.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Update one or more rows of a table.
     *
     * @param uri           Specify which table to update.
     * @param values        values to update a row.
     * @param selection     The WHERE clause.
     * @param selectionArgs The arguments for the WHERE clause.
     * @return The number of updated rows.
     */
    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        String table;

        // Open the database for writing.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();

        // As in delete, the database is opened before the URI check, and listeners are notified
        // even when no row matched.
        switch (uriMatcher.match(uri)) {
            case 1:
                table = "uploaded_apk";
                break;
            case 2:
                table = "apk_name";
                break;
            case 3:
                table = "cached_apk";
                break;
            case 4:
                table = "apk_sfhash";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        //Update any rows which match the given WHERE clause and WHERE clause argument.
        int updateRows = db.update(table, values, selection, selectionArgs);

        // Notify all listeners registered for the URI
        getContext().getContentResolver().notifyChange(uri, null);

        return updateRows;
    }
}
