/*
 * Test host: a device's media provider has a row for each photo on the shared storage, which the
 * photo analyzer reads by the file's path (MediaStore.Images, "_data = ?"); Robolectric has no
 * media provider, so the query answers null. This one answers those queries from the file itself:
 * its id, no rotation, the image's width and height, and its modification time as both the
 * modified and the taken date (no EXIF reading: the app reads the photo's own EXIF date). A test
 * registers it under MediaStore.AUTHORITY.
 */
package com.avast.android.cleaner.core

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore.Images.ImageColumns
import java.io.File

class MediaStoreImagesProvider : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(ImageColumns._ID, ImageColumns.DATA)
        val cursor = MatrixCursor(columns)
        val file = selectionArgs?.singleOrNull()?.takeIf { selection == "${ImageColumns.DATA}=?" }?.let(::File) ?: return cursor
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth <= 0) return cursor
        val modifiedSeconds = file.lastModified() / 1000
        cursor.addRow(columns.map { column ->
            when (column) {
                ImageColumns._ID -> file.path.hashCode().toLong() and 0xFFFFFFFFL
                ImageColumns.DATA -> file.path
                ImageColumns.WIDTH -> bounds.outWidth
                ImageColumns.HEIGHT -> bounds.outHeight
                ImageColumns.DATE_MODIFIED -> modifiedSeconds
                ImageColumns.DATE_TAKEN -> modifiedSeconds * 1000
                else -> 0
            }
        })
        return cursor
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
