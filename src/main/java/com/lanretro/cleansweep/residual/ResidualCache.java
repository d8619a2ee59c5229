/*
 * Persists residual-file results per package. Each row in the CacheDatabaseHelper table stores the
 * package name, the app name and the ResidualFiles object as Gson JSON. Each icon is written as a
 * PNG file, named after its package, in a subdirectory of the app's files directory. save writes
 * the row and then the icon; readEntry rebuilds an entry by decoding the JSON and loading the icon
 * file if present; removeByPackage deletes both. The constructor creates the icon directory, so it
 * exists before any save.
 */
package com.lanretro.cleansweep.residual;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class ResidualCache {
    /**
     * Appended to the app files directory, this gives <files>/residualFiles/icon_cache.
     */
    private static final String CACHE_DIR_SUFFIX = File.separator + "residualFiles" + File.separator + "icon_cache";

    private final Context context;
    private final CacheDatabaseHelper db;
    private final Gson gson;
    private final String cacheDir;

    public ResidualCache(Context context) {
        this(context, new CacheDatabaseHelper(context), new Gson(), buildCacheDir(context));
    }

    /**
     * Lets callers in the package supply the helper, Gson and directory directly. It throws a
     * RuntimeException if the directory cannot be made.
     */
    ResidualCache(Context context, CacheDatabaseHelper db, Gson gson, String cacheDir) {
        this.context = context;
        this.db = db;
        this.gson = gson;
        this.cacheDir = cacheDir;

        ensureDirectory(this.cacheDir);
    }

    private static String buildCacheDir(final Context context) {
        return context.getFilesDir().getAbsolutePath() + CACHE_DIR_SUFFIX;
    }

    private static void ensureDirectory(final String path) {
        final File dir = new File(path);
        try {
            // forceMkdir fails when a plain file occupies the path or the directory cannot be
            // created. The fallback deletes that path and retries once, and the RuntimeException
            // carries the first failure, not the second.
            org.apache.commons.io.FileUtils.forceMkdir(dir);
        } catch (final IOException e) {
            // remove whatever blocks the directory and try once more
            try {
                org.apache.commons.io.FileUtils.forceDelete(dir);
                org.apache.commons.io.FileUtils.forceMkdir(dir);
            } catch (final Throwable t) {
                throw new RuntimeException("failed to build cache directory", e);
            }
        }
    }

    /**
     * Saves a cache entry into database, and its icon into the cache directory.
     * @param entry the cache entry
     */
    public void save(CacheEntry entry) {
        final SQLiteDatabase sqlite = db.getWritableDatabase();

        final ContentValues values = new ContentValues();
        values.put(CacheDatabaseHelper.COLUMN_PACKAGE_NAME, entry.getPackageName());
        values.put(CacheDatabaseHelper.COLUMN_APP_NAME, entry.getAppName());
        values.put(CacheDatabaseHelper.COLUMN_RESIDUAL_FILES, gson.toJson(entry.getResidualFiles()));
        // replace inserts or overwrites the row whose primary key is the package name, so saving
        // the same package twice keeps one row.
        sqlite.replace(CacheDatabaseHelper.TABLE_NAME, null, values);

        // The icon is written after the row, and an icon write error is swallowed, so a row can
        // exist without an icon file. A null icon leaves any earlier icon file in place.
        cacheIcon(entry);
    }

    private void cacheIcon(final CacheEntry entry) {
        final Drawable drawable = entry.getIcon();
        if (drawable != null) {
            final Bitmap bitmap = toBitmap(drawable);
            try {
                saveIcon(entry.getPackageName(), bitmap);
            } catch (IOException e) {
            }
        }
    }

    private Bitmap toBitmap(final Drawable drawable) {
        // A BitmapDrawable that has a bitmap is used directly. Any other drawable is rendered onto
        // a new ARGB_8888 bitmap.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }

        // Drawables without an intrinsic size report -1, so each side is clamped to at least 1
        // pixel; for example, a -1 by 48 drawable becomes a 1 by 48 bitmap.
        final Bitmap bitmap = Bitmap.createBitmap(
                Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // A drawable's default bounds are empty, so without this step draw would leave the bitmap
        // blank.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private String saveIcon(final String packageName, final Bitmap bitmap)
            throws IOException {
        FileOutputStream fos = null;
        String iconFile;

        try {
            iconFile = iconPath(packageName);
            // Passing false truncates any existing icon file for the package.
            fos = new FileOutputStream(iconFile, false);
            // PNG is lossless, so the quality argument of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } finally {
            org.apache.commons.io.IOUtils.closeQuietly(fos);
        }

        return iconFile;
    }

    /**
     * Removes all cache data (cache entry, residual files, application icon) for a particular app.
     * @param packageName the app package name
     */
    public void removeByPackage(final String packageName) {
        final SQLiteDatabase sqlite = db.getWritableDatabase();

        // remove residual files from cache
        final String where = String.format(
                Locale.US,
                "%s=?",
                CacheDatabaseHelper.COLUMN_PACKAGE_NAME);
        // Deleting a package that has no row affects nothing, and the icon delete below also
        // ignores a missing file.
        sqlite.delete(CacheDatabaseHelper.TABLE_NAME, where, new String[] { packageName });
        
        // remove icon from cache dir
        deleteIcon(packageName);
    }
    
    private void deleteIcon(final String packageName) {
        final String file = iconPath(packageName);
        org.apache.commons.io.FileUtils.deleteQuietly(new File(file));
    }

    /**
     * Finds the cache entry of a particular app (by package name).
     * @param packageName the application package name
     * @return the cache entry for the app; or null if not found
     */
    public CacheEntry findByPackage(final String packageName) {    
        Cursor cursor = null;

        try {
            final SQLiteDatabase sqlite = db.getReadableDatabase();
            final String selection = String.format(
                    Locale.US,
                    "%s=?",
                    CacheDatabaseHelper.COLUMN_PACKAGE_NAME);
            cursor = sqlite.query(
                    CacheDatabaseHelper.TABLE_NAME,
                    CacheDatabaseHelper.COLUMNS,
                    selection,
                    new String[] { packageName },
                    null,
                    null,
                    null,
                    null);

            // moveToFirst is false for an empty result. Since the package name is the primary key,
            // at most one row matches, and only that row is read.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }

            return readEntry(cursor);

        } finally {
            // closeQuietly accepts null, which covers both the early return and a query that threw
            // before assigning the cursor.
            org.apache.commons.io.IOUtils.closeQuietly(cursor);
        }
    }

    /**
     * Gets all cache entries from database
     * @return all cache entries
     */
    public Collection<CacheEntry> getAll() {
        Cursor cursor = null;

        try {
            final Collection<CacheEntry> entries = new ArrayList<>();

            final SQLiteDatabase sqlite = db.getReadableDatabase();
            final String stmt = String.format(Locale.US, "SELECT * FROM %s", CacheDatabaseHelper.TABLE_NAME);
            cursor = sqlite.rawQuery(stmt, null);

            if (cursor != null) {
                // moveToNext starts before the first row, so the loop visits every row and returns
                // an empty list for an empty table.
                while (cursor.moveToNext()) {
                    entries.add(readEntry(cursor));
                }
            }

            return entries;
        } finally {
            org.apache.commons.io.IOUtils.closeQuietly(cursor);
        }
    }

    /**
     * Columns are read by position 0, 1, 2, which matches both the COLUMNS projection in
     * findByPackage and the table order returned by SELECT * in getAll.
     */
    private CacheEntry readEntry(final Cursor cursor) {
        final String packageName = cursor.getString(0);
        final String appName = cursor.getString(1);
        final String json = cursor.getString(2);
        // Gson returns null for a null column value, and that null is then passed to CacheEntry's
        // residualFiles precondition.
        final ResidualFiles residualFiles = gson.fromJson(json, ResidualFiles.class);

        // read icon from cache dir, if any
        final Drawable icon;
        final String iconFile = iconPath(packageName);
        // The icon path depends only on the package name, so it matches the file saveIcon wrote. A
        // missing file yields a null icon.
        if (new File(iconFile).exists()) {
            icon = new BitmapDrawable(context.getResources(), iconFile);
        } else {
            icon = null;
        }

        return new CacheEntry(packageName, appName, icon, residualFiles);
    }

    private String iconPath(final String packageName) {
        // The package name is used as the file name as is.
        return cacheDir + File.separator + packageName;
    }

    public void close() {
        try {
            // getWritableDatabase may open or create the database only to close it here. Any
            // exception is ignored.
            db.getWritableDatabase().close();
        } catch (Exception e) {
        }
    }
}
