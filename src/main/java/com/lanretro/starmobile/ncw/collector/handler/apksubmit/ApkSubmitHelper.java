/*
 * Reads and writes the sfhash, uploaded-apk and name tables through the shared ApkDataProvider
 * instance from getInstance(). Both setters upsert: they query for an existing row, insert when
 * the cursor is empty and otherwise update every matching row. Each method catches SQLException
 * and any other exception, logs it and returns a fallback value instead of throwing. Every cursor
 * is closed in a finally block.
 */
package com.lanretro.starmobile.ncw.collector.handler.apksubmit;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/**
 * The class encapsulates methods to set / get app <-> md5 / sfhash mapping
 * to local database. It also provides methods to check if the given app is
 * uploaded.
 *
 */
public final class ApkSubmitHelper {

    /**
     * return md5 string by check local sfhash table
     *
     * @param sfhash The sfhash to look up
     * @return The corresponding md5 string, or null if none is found
     */
    public static String getMd5BySfhash(final String sfhash) {
        // A null sfhash is rejected before any query, so callers get null without touching the
        // database.
        if (sfhash == null) {
            return null;
        }

        Cursor c = null;
        Uri uri = ApkDataProvider.apkSfhashUri;
        String md5 = null;

        try {
            String[] projection = {ApkDbHelper.ColApkSfhash.MD5};
            String where = ApkDbHelper.ColApkSfhash.SFHASH + "=?";
            String[] whereParams = {sfhash};

            // No sort order is passed, so the provider orders by md5; if several rows share this
            // sfhash, the lowest md5 is the one returned.
            c =
                    ApkDataProvider.getInstance().query(uri, projection, where,
                            whereParams, null);

            if (c == null) {
                return null;
            }

            // Only the first row is read; an empty cursor leaves md5 null.
            if (c.moveToFirst()) {
                int colIndex = c.getColumnIndex(ApkDbHelper.ColApkSfhash.MD5);
                md5 = c.getString(colIndex);
            }
        } catch (SQLException e) {
            CollectorUtils.logWarning("Get sql exception:", e);
        } catch (Exception e) {
            CollectorUtils.logWarning("Failed in IsApkUploaded.", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Null here means one of three things: no matching row, no cursor, or a logged exception.
        return md5;
    }

    /**
     * set sfhash to local database
     *
     * @param sfhash The sfhash of the app
     * @param md5    The md5 string of the app
     */
    public static boolean setMd5BySfhash(final String sfhash,
                                         final String md5) {
        // Returns false for a null sfhash, since the sfhash is the lookup key for both the insert
        // and the update paths.
        if (sfhash == null) {
            return false;
        }

        Cursor c = null;
        Uri uri = ApkDataProvider.apkSfhashUri;

        try {
            // Only _id is projected because the cursor is used just to count existing rows for
            // this sfhash.
            c =
                    ApkDataProvider.getInstance().query(uri,
                            new String[] {ApkDbHelper.ColApkSfhash._ID},
                            ApkDbHelper.ColApkSfhash.SFHASH + "=?",
                            new String[] {sfhash}, null);

            if (c == null) {
                return false;
            }

            ContentValues values = new ContentValues();
            // With no existing row, both columns are inserted. Otherwise only md5 is written, to
            // every row whose sfhash matches.
            if (c.getCount() == 0) {
                values.put(ApkDbHelper.ColApkSfhash.MD5, md5);
                values.put(ApkDbHelper.ColApkSfhash.SFHASH, sfhash);

                // Insert the record.
                ApkDataProvider.getInstance().insert(uri, values);
            } else {
                values.put(ApkDbHelper.ColApkSfhash.MD5, md5);

                final String where = ApkDbHelper.ColApkSfhash.SFHASH + "=?";
                final String[] whereParams = {sfhash};

                ApkDataProvider.getInstance().update(uri, values, where,
                        whereParams);
            }
        } catch (SQLException e) {
            CollectorUtils.logWarning("Get sql exception:", e);
            return false;
        } catch (Exception e) {
            CollectorUtils.logWarning("Failed to set sfhash.", e);
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // True means the insert or update call returned without throwing. The provider's insert
        // throws SQLException when no row id comes back, which the catch above turns into false.
        return true;
    }

    /**
     * marks given app as uploaded in local database
     *
     * @param md5 The md5 string of the app
     */
    public static boolean setApkUploaded(final String md5) {
        // md5 is used as given: it is not null-checked here, unlike the sfhash methods.
        Cursor c = null;
        try {
            c =
                    ApkDataProvider.getInstance().query(
                            ApkDataProvider.uploadedApkUri,
                            new String[] {ApkDbHelper.ColUploadedApk._ID},
                            ApkDbHelper.ColUploadedApk.MD5 + "=?",
                            new String[] {md5}, null);

            if (c == null) {
                return false;
            }

            ContentValues values = new ContentValues();
            // A new md5 gets a row with flag "1". Existing rows for that md5 only have their flag
            // overwritten with "1".
            if (c.getCount() == 0) {
                values.put(ApkDbHelper.ColUploadedApk.MD5, md5);
                values.put(ApkDbHelper.ColUploadedApk.FLAG, "1");
                // Insert the record.
                ApkDataProvider.getInstance().insert(
                        ApkDataProvider.uploadedApkUri, values);
            } else {
                values.put(ApkDbHelper.ColUploadedApk.FLAG, "1");

                final String where = ApkDbHelper.ColUploadedApk.MD5 + "=?";
                final String[] whereParams = {md5};

                ApkDataProvider.getInstance().update(
                        ApkDataProvider.uploadedApkUri, values, where,
                        whereParams);
            }
        } catch (SQLException e) {
            CollectorUtils.logWarning("Get sql exception:", e);
            return false;
        } catch (Exception e) {
            CollectorUtils.logWarning("Failed in SetUploadedApk.", e);
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return true;
    }

    /**
     * Result holder filled by getApkInfo. uploaded starts false and name stays null unless an
     * apk_name row is found.
     */
    public static final class ApkInfo {
        String md5;
        String name;
        boolean uploaded = false;
    }

    /**
     * return upload and name status for given app md5 string
     *
     * @param md5 The md5 string of the app
     * @return The app info, or null if the app is not marked as uploaded or a
     * query returns no cursor
     */
    public static ApkInfo getApkInfo(final String md5) {
        Cursor c = null;
        ApkInfo info = new ApkInfo();
        info.md5 = md5;

        try {
            c =
                    ApkDataProvider.getInstance().query(
                            ApkDataProvider.uploadedApkUri,
                            new String[] {ApkDbHelper.ColUploadedApk.MD5},
                            ApkDbHelper.ColUploadedApk.MD5 + "=?",
                            new String[] {md5}, null);

            if (c == null) {
                return null;
            }

            // Any uploaded_apk row with this md5 counts as uploaded; the flag column is not read.
            if (!c.moveToFirst()) {
                return null;
            }
            info.uploaded = true;
            // The first cursor is closed here because c is then reassigned, and the finally block
            // only closes the cursor c holds at the end.
            c.close();
            c =
                    ApkDataProvider.getInstance().query(
                            ApkDataProvider.apkNameUri,
                            new String[] {ApkDbHelper.ColApkName.MD5,
                                    ApkDbHelper.ColApkName.NAME},
                            ApkDbHelper.ColApkName.MD5 + "=?",
                            new String[] {md5}, null);

            // A missing second cursor yields null, even though the app is already known to be
            // uploaded.
            if (c == null) {
                return null;
            }

            // With no apk_name row, name stays null but info is still returned with uploaded true.
            if (c.moveToFirst()) {
                int index = c.getColumnIndex(ApkDbHelper.ColApkName.NAME);
                info.name = c.getString(index);
            }
        } catch (SQLException e) {
            CollectorUtils.logWarning("Get sql exception:", e);
        } catch (Exception e) {
            CollectorUtils.logWarning("get exception in getApkInfo:", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // After a caught exception the partly filled info is still returned. For example, a
        // failure in the name query gives uploaded true with a null name.
        return info;
    }
}
