/*
 * Reads when a photo was taken from its EXIF data, in ms since the epoch; null when the file has no
 * such date or can't be read.
 */
package com.avast.android.cleaner.util

import androidx.exifinterface.media.ExifInterface
import java.io.IOException

object ExifUtil {
    fun getExifTakenDate(path: String): Long? =
        try {
            ExifInterface(path).let { it.dateTimeOriginal ?: it.dateTime }
        } catch (e: IOException) {
            null
        }
}
