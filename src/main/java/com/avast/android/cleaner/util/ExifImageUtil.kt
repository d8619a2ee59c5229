/*
 * Reads the EXIF orientation of an image (ExifInterface.ORIENTATION_*; NORMAL when it has none).
 */
package com.avast.android.cleaner.util

import androidx.exifinterface.media.ExifInterface

object ExifImageUtil {
    fun getOrientation(exif: ExifInterface): Int =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
