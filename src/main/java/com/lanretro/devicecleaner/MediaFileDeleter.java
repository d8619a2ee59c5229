package com.lanretro.devicecleaner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * Deletes a file together with its entry in the Android media store.
 */
class MediaFileDeleter {

    private final ContentResolver resolver;
    private final File file;

    MediaFileDeleter(Context context, File file) {
        this.file = file;
        this.resolver = context.getContentResolver();
    }

    /**
     * perform the file deletion.
     *
     * @return the size of the deleted file, or 0 if it was not deleted
     */
    long deleteFile() {
        // Read before deleting, because length() of a deleted file is 0.
        long size = file.length();

        if (!file.exists()) {
            return size;
        }

        if(file.isDirectory()) {
            // we not delete a directory
            return 0l;
        }

        // Without the external files table there is no row to remove, so nothing is deleted and 0
        // is returned.
        if (MediaStore.Files.getContentUri("external") == null) {
            // no media store available
            return 0l;
        }

        // Delete or Update media uri of this file in MediaStore Database
        // at first, then delete the file itself.
        if (isIndexedMedia()) {
            // it is an indexed media, just delete it from the MediaStore
            removeMediaRow(-1);
        } else {
            // it is not an indexed media file, try to delete it directly
            FileUtils.deleteQuietly(file);
        }

        // Success is judged only by whether the file is still on disk. Each retry rewrites the
        // row's media type before deleting the row, and runs only while the file remains.
        if (file.exists()) {
            // the file is still there, retry through the MediaStore
            // with other media types
            removeMediaRow(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            if (file.exists()) {
                removeMediaRow(MediaStore.Files.FileColumns.MEDIA_TYPE_PLAYLIST);
            }
        }

        // Returns 0 when the file survived every attempt.
        return file.exists() ? 0l : size;
    }

    /*
     * @return whether the file has a row with a media type in the MediaStore Database
     */
    private boolean isIndexedMedia() {
        final Cursor cursor = queryMediaRow();
        if (cursor == null) {
            return false;
        }

        try {
            if (!cursor.moveToFirst()) {
                return false;
            }

            // Rows with MEDIA_TYPE_NONE are plain files. They are treated as not indexed, so the
            // file is deleted directly.
            final int originalMediaType = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
            return originalMediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        } finally {
            cursor.close();
        }
    }

    /*
     * sets the media type of the file's row in the MediaStore Database
     * to the given value if it is positive, then deletes the row
     */
    private void removeMediaRow(int action) {
        // findMediaUri inserts a row when none exists, so a row delete is attempted even for an
        // unindexed file.
        final Uri mediaUri = findMediaUri();

        if (mediaUri == null) {
            return;
        }
        // A non-positive action, such as -1, skips the update and only deletes the row.
        if (action > 0) {
            // try to update
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Files.FileColumns.MEDIA_TYPE, action);
            resolver.update(mediaUri, contentValues, null, null);
        }
        // delete the media
        resolver.delete(mediaUri, null, null);
    }

    /*
     * @return the cursor for the media of this file in the MediaStore Database
     */
    private Cursor queryMediaRow() {
        final String [] fields = new String[] { MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE };
        final String whereClause = MediaStore.Files.FileColumns.DATA + "=?";
        final String [] whereArgs = new String[] { file.getAbsolutePath() };
        // Sorted by _ID, so the first row is the one with the lowest id for this path.
        return resolver.query(MediaStore.Files.getContentUri("external"), fields, whereClause, whereArgs, MediaStore.Files.FileColumns._ID);
    }

    /*
     * @return the uri of the DB record of the given file.
     */
    private Uri findMediaUri() {
        final Cursor cursor = queryMediaRow();
        if (cursor == null) {
            return null;
        }

        try {
            // If several rows share the path, only the first is used.
            if (cursor.moveToFirst()) {
                final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                // the row must match the exact path of this file
                if (!path.equals(file.getAbsolutePath())) {
                    return null;
                }
                final long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                return MediaStore.Files.getContentUri("external", id);
            } else {
                // With no row for this path, one is inserted so there is a uri to delete.
                final ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
                return resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            }
        } finally {
            cursor.close();
        }
    }
}
